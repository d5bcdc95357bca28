/*
 * Handles one init call. If the context is an Application, it registers the activity and frame
 * trackers. It creates the event session (the events URL, a threshold of 10 and a 30000 ms delay)
 * and starts the shared AdLoader. Without a network it reports failure and stops; otherwise it
 * posts a 15000 ms timeout on the main thread and requests the config with one retry. When the
 * config arrives, onConfig builds a provider for each bridge entry and then signals ready.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

// One init call: it creates the loader, the session and the bridges with the callbacks of the call
// and sets them going; its controller is the SDK that the app started.
class SdkInitTask {
    static final long CONFIG_TIMEOUT_MS = 15000L;
    static final int EVENTS_THRESHOLD = 10;
    static final long EVENTS_DELAY_MS = 30000L;

    SdkInitController controller;
    AdSession session;

    void start(String serverUrl) {
        Context context = SdkInitController.getContext(controller);
        // The check guards the cast; with any other context type both trackers are skipped and
        // init goes on.
        if (context instanceof Application) {
            ActivityTracker.getInstance().start((Application) context);
            FrameTicker.getInstance().registerLifecycle();
        }
        // The session is created before the connectivity check, so it exists even when init stops
        // for lack of network.
        session = new AdSession(serverUrl + "/events", EVENTS_THRESHOLD, EVENTS_DELAY_MS, new EventCallback(this));
        AdLoader loader = AdLoader.getInstance();
        loader.start(context);
        // With no connection, no timeout is posted and no config is requested.
        if (!loader.getMonitor().isConnected()) {
            new ErrorCallback(this).onNoNetwork();
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                new ErrorCallback(SdkInitTask.this).onConfigTimeout();
            }
        };
        // The timeout is posted before the request; a result that arrives within 15000 ms removes
        // it before it runs.
        handler.postDelayed(timeout, CONFIG_TIMEOUT_MS);
        // The request is created with a retry count of 1.
        loader.load(new Request(serverUrl + "/config", 1), new ResultCallback() {
            @Override
            public void onResult(String config) {
                handler.removeCallbacks(timeout);
                try {
                    // A config that is not valid JSON is only logged, and neither ready nor
                    // failure is signalled.
                    onConfig(new JSONObject(config));
                } catch (JSONException e) {
                    Logger.log("SdkInitTask", "unreadable config", e);
                }
            }
        });
    }

    // Each bridge of the config gets its provider; an enabled one starts its bridges, a disabled one is released.
    void onConfig(JSONObject config) throws JSONException {
        Context context = SdkInitController.getContext(controller);
        JSONObject bridges = config.optJSONObject("bridges");
        // A missing "bridges" object gives an empty iterator, so the loop is skipped and ready
        // still fires.
        Iterator<String> names = bridges != null ? bridges.keys() : new ArrayList<String>().iterator();
        while (names.hasNext()) {
            // A bridge value that is not an object throws JSONException. This ends the loop before
            // ready, and the caller in onResult logs it.
            JSONObject bridge = bridges.getJSONObject(names.next());
            // "enabled" defaults to true when the key is absent.
            final ReportDispatcher provider = new ReportDispatcher(context, new BridgeConfig(bridge.toString(), null),
                    new Config(bridge.optBoolean("enabled", true)), new Reporter(), new Connector(null, context.getPackageName()));
            // When enabled the provider sends reports, and when disabled it is released; finish is
            // called straight away.
            new AdLoader.LoadCallback(provider, new AdLoader.StateListener() {
                @Override
                public void onDisabled() {
                    provider.release();
                }

                @Override
                public void onEnabled() {
                    provider.sendReports();
                }
            }).finish();
        }
        // Ready is signalled only after every bridge entry has been processed.
        new ReadyCallback(this).onReady();
    }
}
