package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$3 extends Task {

    private EventBridge eventBridge;

    private String eventName;

    private List list;

    EventBridge$3(EventBridge eventBridge, String str, List list2) {
        super();
        this.eventBridge = eventBridge;
        this.eventName = str;
        this.list = list2;
    }

    @Override
    public final void run() {
        EventBridge.dispatchEvent(this.eventBridge, this.eventName, false, false, this.list);
    }
}
