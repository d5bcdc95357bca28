/*
 * Base class giving an empty body to every lifecycle hook that ActivityTracker forwards, so a
 * subclass overrides only the hooks it uses.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Bundle;

// An activity lifecycle listener for ActivityTracker; subclasses override what they need.
abstract class ActivityCallbacks implements CallbackRegistrar {
    /**
     * The class implements CallbackRegistrar so that ActivityTracker.register, which takes that
     * type, can pick out lifecycle listeners with an instanceof check.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    public void onActivityReady(Activity activity) {
    }

    public void onActivityDisplayed(Activity activity) {
    }
}
