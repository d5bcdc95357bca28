/*
 * Defers a fetch until the network is back: when the monitor reports readiness, this listener
 * unregisters itself and reloads its stored request and callback.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class FetchCallback implements CompletionListener {
    private Request request;
    private ResultCallback callback;
    private FetchTask task;

    FetchCallback(FetchTask task, Request request, ResultCallback callback) {
        this.task = task;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onReady() {
        // Removing itself first keeps this one-shot listener from staying registered on the
        // monitor once the reload starts.
        AdLoader.getNetwork(this.task.parent.loader).getMonitor().removeListener(this);
        AdLoader.reload(task.parent.loader, request, callback);
    }
}
