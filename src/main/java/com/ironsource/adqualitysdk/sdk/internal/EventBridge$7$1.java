/*
 * Deferred task posted by EventBridge$7: when run, it repeats the stored event through
 * EventBridge$7.dispatchDeferred, which dispatches it again with the immediate flag false.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

final class EventBridge$7$1 extends ThrowingTask {

    private EventBridge$7 callbacks;

    private String eventName;

    private List arguments;

    EventBridge$7$1(EventBridge$7 callbacks, String eventName, List arguments) {
        super();
        this.callbacks = callbacks;
        this.eventName = eventName;
        this.arguments = arguments;
    }

    @Override
    public final void run() {
        EventBridge$7.dispatchDeferred(this.callbacks, this.eventName, this.arguments);
    }
}
