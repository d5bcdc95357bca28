/*
 * Tells the owning task's controller that the SDK is ready each time the ready listener fires.
 */
package com.ironsource.adqualitysdk.sdk.internal;

final class ReadyCallback implements ReadyListener {
    private SdkInitTask outerRef;

    ReadyCallback(SdkInitTask task) {
        this.outerRef = task;
    }

    @Override
    public final void onReady() {
        SdkInitController.onReady(this.outerRef.controller);
    }
}
