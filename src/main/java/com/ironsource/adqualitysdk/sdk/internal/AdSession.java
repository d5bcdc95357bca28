/*
 * Event pipeline for a session. sendEvent pushes a JSON event through an EventSource whose
 * listeners are AdSession$4 and a forwarder to the caller's EventListener. MessageSender stores
 * events and counts them through checkCount, and reachedThreshold compares a count with threshold.
 * sendBatch asks MessageSender for threshold items and wraps their payloads as {"events": [...]}
 * for AdSession$1. The POSTing sendEvent sends a batch and then calls AdSession$1$5.onSent. The
 * constructor also replaces the process-wide uncaught-exception handler with AdSession$3.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The session: its events are stored, counted and sent to the events server in batches.
class AdSession {
    private final MessageSender messageSender;
    private final EventSource source = new EventSource();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Captured as a field initialiser, before the constructor installs AdSession$3, so it holds
     * the handler that was in force before this session.
     */
    private final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    private final Map<Object, String> urls = new HashMap<>();
    /**
     * A private identity key; urls maps it to eventsUrl, so lookup(getEventsKey(session)) returns
     * that URL.
     */
    private final Object eventsKey = new Object();
    /**
     * reachedThreshold is true when count >= threshold. For example, with threshold 10 a count of
     * 10 triggers and 9 does not.
     */
    private final int threshold;
    private final long delayMs;
    private boolean crashed;

    AdSession(String eventsUrl, int threshold, long delayMs, final EventListener listener) {
        this.messageSender = new MessageSender("AdSession", "event_", MainExecutor.getInstance());
        this.urls.put(eventsKey, eventsUrl);
        this.threshold = threshold;
        this.delayMs = delayMs;
        source.addListener(new AdSession$4(this));
        source.addListener(new EventSource.EventListener() {
            @Override
            public void onEventGenerated(JSONObject event) {
                listener.onEventReceived(event);
            }
        });
        // This handler is process-wide. A second AdSession would capture this one's handler as its
        // previous handler, which chains them.
        Thread.setDefaultUncaughtExceptionHandler(new AdSession$3(this));
    }

    void sendEvent(String name, JSONObject event) {
        // The name argument is ignored; only the JSON object reaches the source's listeners.
        source.generate(event);
    }

    void onCrash() {
        crashed = true;
    }

    static AdSession getSender(AdSession session) {
        return session;
    }

    static AdSession getUrlLookup(AdSession session) {
        return session;
    }

    static Object getEventsKey(AdSession session) {
        return session.eventsKey;
    }

    static long getDelayMs(AdSession session) {
        return session.delayMs;
    }

    static void scheduleFlush(AdSession session) {
        // The flush runs on the main thread after delayMs. Each call posts another runnable, so
        // repeated calls queue repeated flushes rather than replacing a pending one.
        session.handler.postDelayed(new AdSession$9$2(new AdSession$9(session, false)), session.delayMs);
    }

    static Handler getHandler(AdSession session) {
        return session.handler;
    }

    // Sends the stored events as one batch.
    static void sendBatch(final AdSession session) {
        session.messageSender.fetchItems(session.threshold, new MessageSender.ListCallback() {
            @Override
            public void onList(List<EventPayload> list) {
                // An empty store produces no batch and no EventSource.
                if (list.isEmpty()) {
                    return;
                }
                JSONArray batch = new JSONArray();
                for (EventPayload event : list) {
                    batch.put(event.getPayload());
                }
                // A new EventSource carries just this batch, so AdSession$1 hears only the wrapper
                // built from this list, and receives the fetched list alongside it.
                EventSource batchSource = new EventSource();
                batchSource.addListener(new AdSession$1(session, batch, list, new EventRecord()));
                batchSource.generate(new JSONObject(java.util.Collections.singletonMap("events", batch)));
            }
        });
    }

    static void checkCount(AdSession session) {
        session.messageSender.fetchCount(new AdSession$9(session, false));
    }

    static Thread.UncaughtExceptionHandler getPreviousHandler(AdSession session) {
        return session.previousHandler;
    }

    static boolean reachedThreshold(AdSession session, int count) {
        return count >= session.threshold;
    }

    static MessageSender getMessageSender(AdSession session) {
        return session.messageSender;
    }

    static void storeEvent(AdSession session, JSONObject event, Runnable done) {
        // The event is wrapped by MessageSender.wrapJson before being stored, and done is passed
        // to sendWithCallback.
        session.messageSender.sendWithCallback(MessageSender.wrapJson(event), done);
    }

    // POSTs a batch to the URL looked up for the key; on success the sent events are removed.
    void sendEvent(Object url, JSONObject batch, AdSession$1$5 done) {
        try {
            // url is cast to String. A null url fails in new URL, and the failure surfaces as a
            // RuntimeException.
            HttpURLConnection connection = (HttpURLConnection) new URL((String) url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // The body is the batch serialised as UTF-8 JSON. The stream is closed before the
            // status is read.
            OutputStream out = connection.getOutputStream();
            out.write(batch.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            connection.disconnect();
            // Only 2xx counts as success: 204 passes because 204/100 = 2, while 301 or 500 throws,
            // so onSent runs only after a 2xx answer.
            if (code / 100 != 2) {
                throw new IllegalStateException("events server answered " + code);
            }
            done.onSent();
        } catch (Exception e) {
            // Every failure, whether from the network or from the status, is rethrown unchecked,
            // so onSent is skipped and the calling thread receives the exception.
            throw new RuntimeException(e);
        }
    }

    Object lookup(Object key) {
        return urls.get(key);
    }
}
