/*
 * Declares one callback, onFrame, with no arguments and no result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface FrameListener {
    void onFrame();
}
