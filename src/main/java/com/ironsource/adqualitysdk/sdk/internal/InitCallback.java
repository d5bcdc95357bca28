/*
 * Passes init success and failure from the init listener straight to the owning task's controller,
 * with the error code and message unchanged.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitCallback implements ISAdQualityInitListener {
    private SdkInitTask outerRef;

    InitCallback(SdkInitTask task) {
        this.outerRef = task;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        SdkInitController.onInitSuccess(this.outerRef.controller);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String msg) {
        SdkInitController.onInitFailed(this.outerRef.controller, error, msg);
    }
}
