package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

interface ActivityCallback {
    void onActivityCreated(Activity activity);

    void onActivityResumed(Activity activity);
}
