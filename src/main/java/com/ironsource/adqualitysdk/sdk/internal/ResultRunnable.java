/*
 * Delivers one stored result string to its callback when run.
 */
package com.ironsource.adqualitysdk.sdk.internal;

// Hands a loaded config to its callback.
class ResultRunnable implements Runnable {
    private final ResultCallback callback;
    private final String result;

    ResultRunnable(ResultCallback callback, String key, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // The callback runs on whichever thread runs this Runnable.
        callback.onResult(result);
    }
}
