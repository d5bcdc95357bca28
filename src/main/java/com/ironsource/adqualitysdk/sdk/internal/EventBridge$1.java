/*
 * Captures an event name, its argument list and the owning EventBridge so that, when the Task
 * runs, they are forwarded to EventBridge.dispatchEvent with the flags true and false.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$1 extends Task {

    private EventBridge eventBridge;

    private String eventName;

    private List arguments;

    EventBridge$1(EventBridge eventBridge, String eventName, List arguments) {
        super();
        this.eventBridge = eventBridge;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        EventBridge.dispatchEvent(eventBridge, eventName, true, false, this.arguments);
    }
}
