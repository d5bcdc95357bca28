/*
 * Deferred delivery task for EventBridge$12: when run, it dispatches the stored name and arguments
 * through the owner's bridge, with the third flag false and the stored boolean as the fourth.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$12$3 extends Task {

    private EventBridge$12 owner;

    private String eventName;

    private boolean onUiThread;

    private List arguments;

    EventBridge$12$3(EventBridge$12 owner, String eventName, boolean onUiThread, List arguments) {
        super();
        this.owner = owner;
        this.eventName = eventName;
        this.onUiThread = onUiThread;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        EventBridge.dispatchEvent(this.owner.eventBridge, this.eventName, false, this.onUiThread, this.arguments);
    }
}
