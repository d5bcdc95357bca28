/*
 * Relays each received event object to EventBroadcaster under EventName.EVENT, using the context
 * held by the owning task's controller.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

class EventCallback implements EventListener {
    private SdkInitTask outerRef;

    EventCallback(SdkInitTask task) {
        this.outerRef = task;
    }

    @Override
    public void onEventReceived(JSONObject object) {
        EventBroadcaster.broadcast(SdkInitController.getContext(this.outerRef.controller), EventName.EVENT, object);
    }
}
