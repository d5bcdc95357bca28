package com.ironsource.adqualitysdk.sdk.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The SDK's background thread: run() and post() both queue the work on it, in order.
final class BackgroundRunner {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
