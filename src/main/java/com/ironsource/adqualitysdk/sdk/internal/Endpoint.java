package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

// Where a bridge's extras come from: a ready URL, or a host to request with a payload.
class Endpoint {
    private final JSONObject json;

    Endpoint(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    String getUrl() {
        return json.optString("url");
    }

    String getHost() {
        return json.optString("host");
    }

    String getPayload() {
        return json.optString("payload");
    }
}
