/*
 * Forwards ad display and close notifications to the ad listener that the owning task's controller
 * holds at call time, and drops them when that listener is null.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdEventCallback implements ISAdQualityAdListener {
    private SdkInitTask outerRef;

    AdEventCallback(SdkInitTask task) {
        this.outerRef = task;
    }

    @Override
    public final void adDisplayed(String adId, ISAdQualityAdType adType) {
        // The listener is fetched from the controller on each event rather than kept here, so a
        // listener swapped or cleared after this callback was built takes effect at once.
        if (SdkInitController.getAdListener(this.outerRef.controller) != null) {
            SdkInitController.getAdListener(this.outerRef.controller).adDisplayed(adId, adType);
        }
    }

    @Override
    public final void adClosed(String adId, ISAdQualityAdType adType) {
        if (SdkInitController.getAdListener(this.outerRef.controller) != null) {
            SdkInitController.getAdListener(this.outerRef.controller).adClosed(adId, adType);
        }
    }
}
