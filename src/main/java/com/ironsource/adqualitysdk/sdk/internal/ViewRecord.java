/*
 * Holds four mutable references for one record: the JSON object, the session, the ad unit config
 * and the view info.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

// TrackerRegistry's record of one tracked view.
class ViewRecord {
    private JSONObject object;
    private SessionInfo session;
    private AdUnitConfig config;
    private ViewInfo viewInfo;

    /**
     * The config and view info stay null until their setters are called.
     */
    ViewRecord(JSONObject object, SessionInfo session) {
        this.object = object;
        this.session = session;
    }

    void setSession(SessionInfo session) {
        this.session = session;
    }

    void setObject(JSONObject object) {
        this.object = object;
    }

    void setConfig(AdUnitConfig config) {
        this.config = config;
    }

    void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    /**
     * Nulling all four drops the record's hold on them, and the setters can fill it again later.
     */
    void clear() {
        object = null;
        session = null;
        config = null;
        viewInfo = null;
    }
}
