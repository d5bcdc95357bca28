/*
 * Declares two callbacks, one for moving to the foreground and one for moving to the background.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface WatcherListener {
    void onForeground();

    void onBackground();
}
