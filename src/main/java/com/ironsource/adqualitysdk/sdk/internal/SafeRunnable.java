package com.ironsource.adqualitysdk.sdk.internal;

// A Runnable whose failure is logged instead of ending the thread it runs on.
abstract class SafeRunnable implements Runnable {
    @Override
    public void run() {
        try {
            safeRun();
        } catch (Throwable e) {
            Logger.log("SafeRunnable", "task failed", e);
        }
    }

    public abstract void safeRun();
}
