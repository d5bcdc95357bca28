/*
 * Declares one callback taking a value and an error string.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface JsCallback {
    void call(Object arg, String error);
}
