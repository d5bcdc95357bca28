/*
 * Pairs a lazily created singleton with one worker thread and an in-memory store that maps string
 * keys to event JSON strings. Callers post work to the thread and count, save, read or remove
 * events by key. Each store method is synchronized on the instance, so calls from posted tasks and
 * from other threads do not interleave.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// The event store and the thread it is used on: events kept by key, counted and read by key prefix.
class MainExecutor {
    private static MainExecutor instance;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();
    /**
     * Insertion order is kept, so reads return the oldest-saved events first; saving to an
     * existing key replaces the value but keeps its place.
     */
    private final Map<String, String> store = new LinkedHashMap<>();

    /**
     * Synchronizing the static getter prevents two threads from each creating an instance.
     */
    static synchronized MainExecutor getInstance() {
        if (instance == null) {
            instance = new MainExecutor();
        }
        return instance;
    }

    /**
     * Tasks run one at a time, in the order they were posted.
     */
    void post(Runnable runnable) {
        thread.execute(runnable);
    }

    synchronized int count(String prefix) {
        int count = 0;
        for (String key : store.keySet()) {
            if (key.startsWith(prefix)) {
                count++;
            }
        }
        return count;
    }

    synchronized void save(String key, String value) {
        store.put(key, value);
    }

    synchronized List<EventPayload> get(String prefix, int max) {
        List<EventPayload> events = new ArrayList<>();
        for (Map.Entry<String, String> entry : store.entrySet()) {
            // Once max events are collected, the remaining entries are skipped; max 0 gives an
            // empty list.
            if (events.size() < max && entry.getKey().startsWith(prefix)) {
                try {
                    // The payload gets the key with the prefix removed, so prefix "ev_" and key
                    // "ev_42" give "42". Values that are not valid JSON are logged and skipped and
                    // do not count toward max.
                    events.add(new EventPayload(new JSONObject(entry.getValue()), entry.getKey().substring(prefix.length())));
                } catch (JSONException e) {
                    Logger.log("MainExecutor", "unreadable event " + entry.getKey(), e);
                }
            }
        }
        return events;
    }

    synchronized void remove(String key) {
        store.remove(key);
    }
}
