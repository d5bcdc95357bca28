/*
 * Declares one callback, onReady, with no arguments.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface ReadyListener {
    void onReady();
}
