/*
 * Fans each onEvent call out into three deliveries: one immediate dispatch, then two scheduled
 * EventBridge$12$3 tasks whose fourth dispatch flag and schedule flag are false and true
 * respectively.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$12 implements CallContext {

    final EventBridge eventBridge;

    EventBridge$12(EventBridge eventBridge) {
        this.eventBridge = eventBridge;
    }

    @Override
    public final void onEvent(String name, List<Object> args) {
        EventBridge.dispatchEvent(this.eventBridge, name, true, false, args);
        this.eventBridge.schedule(new EventBridge$12$3(this, name, false, args), false);
        this.eventBridge.schedule(new EventBridge$12$3(this, name, true, args), true);
    }
}
