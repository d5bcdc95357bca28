/*
 * Task that, when run, forwards the stored event name and arguments to EventBridge.dispatchEvent
 * with the third flag false and the fourth true, unlike EventBridge$3.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$4 extends Task {

    private EventBridge eventBridge;

    private String eventName;

    private List arguments;

    EventBridge$4(EventBridge eventBridge, String eventName, List arguments) {
        super();
        this.eventBridge = eventBridge;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        EventBridge.dispatchEvent(this.eventBridge, this.eventName, false, true, this.arguments);
    }
}
