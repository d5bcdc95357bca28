package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$12$3 extends Task {

    private EventBridge$12 owner;

    private String eventName;

    private boolean onUiThread;

    private List arguments;

    EventBridge$12$3(EventBridge$12 eventBridge$12, String str, boolean z, List list) {
        super();
        this.owner = eventBridge$12;
        this.eventName = str;
        this.onUiThread = z;
        this.arguments = list;
    }

    @Override
    public final void run() {
        EventBridge.dispatchEvent(this.owner.eventBridge, this.eventName, false, this.onUiThread, this.arguments);
    }
}
