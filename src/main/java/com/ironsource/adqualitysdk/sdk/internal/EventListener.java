/*
 * Declares one callback that receives a single event as a JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

interface EventListener {
    void onEventReceived(JSONObject event);
}
