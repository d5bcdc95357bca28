/*
 * Told when config loading times out or when no network is available.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface ErrorListener {
    void onConfigTimeout();

    void onNoNetwork();
}
