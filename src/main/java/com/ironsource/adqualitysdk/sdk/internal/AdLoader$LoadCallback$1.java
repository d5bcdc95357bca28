/*
 * Task that, when run, tells the load callback's state listener whether its provider's session is
 * enabled; onEnabled fires only while the callback is not yet done, so a finished load that is
 * still enabled gets no call.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class AdLoader$LoadCallback$1 extends RunnableTask {
    private AdLoader.LoadCallback loadCallback;

    AdLoader$LoadCallback$1(AdLoader.LoadCallback loadCallback) {
        super();
        this.loadCallback = loadCallback;
    }

    @Override
    public final void execute() {
        if (!this.loadCallback.getProvider().getSession().isEnabled()) {
            AdLoader.LoadCallback.getStateListener(this.loadCallback).onDisabled();
        } else if (!this.loadCallback.isDone()) {
            AdLoader.LoadCallback.getStateListener(this.loadCallback).onEnabled();
        }
    }
}
