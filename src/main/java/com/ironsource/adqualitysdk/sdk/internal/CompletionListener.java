/*
 * Called by NetworkMonitor.onConnected when a network becomes available.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface CompletionListener {
    void onReady();
}
