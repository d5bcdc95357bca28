/*
 * Local broadcast bus, with one manager per application context. Receivers register with an
 * IntentFilter. sendBroadcast queues the intent and asks the main-looper MessageHandler for a
 * message with what = 1 if none is waiting. deliverPending empties the queue and passes each
 * intent to every receiver whose filter matches it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Local broadcasts inside the app: one per application context, delivered on the main looper.
class BroadcastManager {
    private static final Map<Context, BroadcastManager> INSTANCES = new HashMap<>();
    private final Context context;
    private final Map<BroadcastReceiver, IntentFilter> receivers = new HashMap<>();
    private final List<Intent> pending = new ArrayList<>();
    private final MessageHandler handler;

    private BroadcastManager(Context context) {
        this.context = context;
        this.handler = new MessageHandler(this, Looper.getMainLooper());
    }

    static synchronized BroadcastManager getInstance(Context context) {
        // Keying by application context means an Activity and its application share one manager,
        // and no Activity is held in the static map.
        Context app = context.getApplicationContext();
        BroadcastManager manager = INSTANCES.get(app);
        if (manager == null) {
            manager = new BroadcastManager(app);
            INSTANCES.put(app, manager);
        }
        return manager;
    }

    synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        receivers.remove(receiver);
    }

    synchronized void sendBroadcast(Intent intent) {
        pending.add(intent);
        // Several sends made before the message is handled collapse into one message, and all the
        // queued intents go out in one pass.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    static void deliverPending(BroadcastManager manager) {
        List<Intent> intents;
        Map<BroadcastReceiver, IntentFilter> targets;
        // The queue and the receivers are copied and the queue cleared under the lock, so
        // receivers run without it. Registrations made during onReceive apply only to later
        // deliveries.
        synchronized (manager) {
            intents = new ArrayList<>(manager.pending);
            manager.pending.clear();
            targets = new HashMap<>(manager.receivers);
        }
        for (Intent intent : intents) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> target : targets.entrySet()) {
                // match returns a negative code on a mismatch; any non-negative match category
                // counts as a match.
                if (target.getValue().match(manager.context.getContentResolver(), intent, false, "BroadcastManager") >= 0) {
                    target.getKey().onReceive(manager.context, intent);
                }
            }
        }
    }
}
