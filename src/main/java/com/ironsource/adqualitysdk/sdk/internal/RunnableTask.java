package com.ironsource.adqualitysdk.sdk.internal;

// A Runnable that subclasses fill by overriding run(), runChecked(), execute() or the
// callback run(String, Object); run() reaches the others in that order.
abstract class RunnableTask implements Runnable {
    @Override
    public void run() {
        try {
            runChecked();
        } catch (Exception e) {
            Logger.log("RunnableTask", "task failed", e);
        }
    }

    void runChecked() throws Exception {
        execute();
    }

    public void execute() {
        run(null, null);
    }

    public void run(String error, Object value) {
    }
}
