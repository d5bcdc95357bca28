/*
 * Infers app foreground and background from activity lifecycle callbacks registered with
 * ActivityTracker until release is called. A pause schedules a DelayedBackgroundTask 500 ms later
 * on a main-looper handler. A create, start, resume or destroy clears all pending handler work, so
 * moving between activities reports nothing. When the task runs it sets resumed, and the next
 * resume reports foreground and resets the flag.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ForegroundWatcher {

    ActivityCallback listener;
    private Handler handler;
    private CallbackRegistrar lifecycleCallback;
    /**
     * Set by DelayedBackgroundTask after background is reported; read and cleared in
     * onActivityResumed, both on the main looper.
     */
    boolean resumed = false;

    public ForegroundWatcher(ActivityCallback listener) {
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());

        lifecycleCallback = new ActivityCallbacks() {
            @Override
            public final void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(final Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(final Activity activity) {
                if (resumed) {
                    resumed = false;
                    if (ForegroundWatcher.this.listener != null) {
                        ForegroundWatcher.this.listener.onForeground(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityPaused(final Activity activity) {
                // Example: a pause at 0 ms followed by a resume at 300 ms cancels this task; with
                // no such event by 500 ms, background is reported.
                handler.postDelayed(new DelayedBackgroundTask(ForegroundWatcher.this, activity), 500);
            }

            @Override
            public final void onActivityStopped(final Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public final void onActivityDestroyed(final Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().register(lifecycleCallback);
    }

    public final void release() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleCallback != null) {
            ActivityTracker.getInstance().unregister(lifecycleCallback);
            lifecycleCallback = null;
        }
    }
}
