/*
 * Two-method listener told when an activity goes to the background or comes to the foreground.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

interface ActivityCallback {
    void onBackground(Activity activity);

    void onForeground(Activity activity);
}
