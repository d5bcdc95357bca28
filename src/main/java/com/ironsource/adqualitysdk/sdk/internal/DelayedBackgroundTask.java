/*
 * Deferred task that reports the app moving to the background after a paused activity saw no
 * further lifecycle event in time.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

final class DelayedBackgroundTask extends RunnableTask {

    private ForegroundWatcher monitor;
    private Activity activity ;

    DelayedBackgroundTask(ForegroundWatcher monitor, Activity activity) {
        this.monitor = monitor;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Set before notifying, so the next onActivityResumed reports a return to the foreground.
        monitor.resumed = true;
        if (monitor.listener != null) {
            monitor.listener.onBackground(activity);
        }
    }
}
