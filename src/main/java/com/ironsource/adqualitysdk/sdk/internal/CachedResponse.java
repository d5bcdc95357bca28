/*
 * Holds one stored response: its raw JSON body, a Status made of a numeric code and an error
 * message, and a timestamp. All of these are fixed in the constructor and have no setters.
 * getJsonObject parses the body on demand, so each call builds a new JSONObject from the same
 * string.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CachedResponse {
    public CachedResponse(String json, int code, String errorMessage, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
        this.status = new Status(code, errorMessage);
    }

    public final String getJson() {
        return json;
    }

    public final JSONObject getJsonObject() throws JSONException {
        // A null or empty body gives an empty JSONObject instead of an error. A non-empty body
        // that is not valid JSON still throws JSONException to the caller.
        return !TextUtils.isEmpty(json) ? new JSONObject(json) : new JSONObject();
    }

    public final Status getStatus() {
        return status;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    private String json;
    private Status status;
    private long timestamp;

    /**
     * Pairs the numeric code with its message; the constructor above builds one from its code and
     * errorMessage arguments.
     */
    public final static class Status {
        private int code;
        private String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }
}
