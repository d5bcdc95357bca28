package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$12 implements CallContext {

    final EventBridge eventBridge;

    EventBridge$12(EventBridge eventBridge2) {
        this.eventBridge = eventBridge2;
    }

    @Override
    public final void onEvent(String str, List<Object> list) {
        EventBridge.dispatchEvent(this.eventBridge, str, true, false, list);
        this.eventBridge.schedule(new EventBridge$12$3(this, str, false, list), false);
        this.eventBridge.schedule(new EventBridge$12$3(this, str, true, list), true);
    }
}
