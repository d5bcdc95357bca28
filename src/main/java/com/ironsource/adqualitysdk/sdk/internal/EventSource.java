/*
 * Keeps an ordered list of listeners and passes each generated event to all of them, in the order
 * they were added. The nested EventListener declared here is its own type, with onEventGenerated,
 * and is distinct from the package-level EventListener.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Generates the session's events and hands each to its listeners.
class EventSource {
    private final List<EventListener> listeners = new ArrayList<>();

    void addListener(EventListener listener) {
        listeners.add(listener);
    }

    void generate(JSONObject event) {
        // Looping over a copy lets a listener add listeners during dispatch without a
        // ConcurrentModificationException; listeners added that way first get the next event.
        for (EventListener listener : new ArrayList<>(listeners)) {
            listener.onEventGenerated(event);
        }
    }

    interface EventListener {
        void onEventGenerated(JSONObject event);
    }
}
