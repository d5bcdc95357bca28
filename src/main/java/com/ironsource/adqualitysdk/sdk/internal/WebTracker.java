package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

// TrackerRegistry's record of one clicked web ad, with the tracker that reports on it.
class WebTracker {
    private JSONObject object;
    private WebViewTracker tracker;

    WebTracker(JSONObject object) {
        this.object = object;
    }

    void setObject(JSONObject object) {
        this.object = object;
    }

    void setTracker(WebViewTracker tracker) {
        this.tracker = tracker;
    }

    void clear() {
        object = null;
        tracker = null;
    }
}
