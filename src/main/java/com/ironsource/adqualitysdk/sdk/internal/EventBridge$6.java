/*
 * Decides whether a view matches by returning the boolean result of the stored Invoker, called
 * with the bridge's host, the bridge and a list holding only the view.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

import java.util.Collections;

final class EventBridge$6 implements ViewPredicate {

    private EventBridge eventBridge;

    private Invoker invoker;

    EventBridge$6(EventBridge eventBridge, Invoker invoker) {
        this.eventBridge = eventBridge;
        this.invoker = invoker;
    }

    @Override
    public final boolean matches(View view) {
        return this.invoker.invoke(EventBridge.getHost(this.eventBridge), this.eventBridge, Collections.singletonList(view)).getBoolean();
    }
}
