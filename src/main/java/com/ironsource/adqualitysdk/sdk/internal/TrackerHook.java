package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

/**
 * Declares the tracking callbacks for impression, click, touch, hover and focus, each with data
 * and two objects. Only impression, hover and focus also have a form with an extra argument in the
 * third position; click and touch have none.
 */
interface TrackerHook {
    void trackImpression(JSONObject data, Object first, Object second);

    void trackClick(JSONObject data, Object first, Object second);

    void trackTouch(JSONObject data, Object first, Object second);

    void trackHover(JSONObject data, Object first, Object second);

    void trackFocus(JSONObject data, Object first, Object second);

    void trackImpression(JSONObject data, Object first, Object extra, Object second);

    void trackHover(JSONObject data, Object first, Object extra, Object second);

    void trackFocus(JSONObject data, Object first, Object extra, Object second);
}
