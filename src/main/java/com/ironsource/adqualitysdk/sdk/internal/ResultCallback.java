/*
 * Declares one callback that receives a single result string.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface ResultCallback {
    void onResult(String result);
}
