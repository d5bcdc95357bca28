/*
 * Runs the second, deferred delivery of an activity event: it sends the stored name and a
 * one-element list holding the activity through the callback's EventBridge, with both dispatch
 * flags false.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;

import java.util.Collections;

final class EventBridge$11$5 extends ThrowingTask {

    private EventBridge$11 callback;

    private String eventName;

    private Activity activity;

    EventBridge$11$5(EventBridge$11 callback, String eventName, Activity activity) {
        super();
        this.callback = callback;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void run() throws Exception {
        EventBridge.dispatchEvent(this.callback.eventBridge, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
