package com.ironsource.adqualitysdk.sdk.internal;

// Removes the events of a batch once the server has taken them.
class AdSession$1$5 {
    private final AdSession$1 outer;

    AdSession$1$5(AdSession$1 outer) {
        this.outer = outer;
    }

    void onSent() {
        for (Object event : outer.events) {
            AdSession.getMessageSender(outer.session).sendEvent((EventPayload) event);
        }
    }
}
