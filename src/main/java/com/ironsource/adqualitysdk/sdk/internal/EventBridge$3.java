/*
 * Task that, when run, forwards the stored event name and arguments to EventBridge.dispatchEvent
 * on the stored bridge with both boolean flags false.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$3 extends Task {

    private EventBridge eventBridge;

    private String eventName;

    private List arguments;

    EventBridge$3(EventBridge eventBridge, String eventName, List arguments) {
        super();
        this.eventBridge = eventBridge;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        EventBridge.dispatchEvent(this.eventBridge, this.eventName, false, false, this.arguments);
    }
}
