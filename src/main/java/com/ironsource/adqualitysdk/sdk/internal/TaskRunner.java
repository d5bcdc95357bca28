package com.ironsource.adqualitysdk.sdk.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Runs the tracker registry's tasks one at a time, in order, on its own thread.
final class TaskRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    static void submit(final Task task) {
        EXECUTOR.execute(new SafeRunnable() {
            @Override
            public void safeRun() {
                task.run();
            }
        });
    }
}
