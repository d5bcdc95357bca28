package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

// TrackerRegistry's record of one ad, with the native tracker that reports on it.
class AdTracker {
    private JSONObject object;
    private AdDataInfo info;
    private NativeTracker tracker;

    AdTracker(JSONObject object, AdDataInfo info) {
        update(object, info);
    }

    void update(JSONObject object, AdDataInfo info) {
        this.object = object;
        this.info = info;
    }

    void setTracker(NativeTracker tracker) {
        this.tracker = tracker;
    }

    void clear() {
        object = null;
        info = null;
        tracker = null;
    }
}
