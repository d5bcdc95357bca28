/*
 * Singleton that loads remote configs. load hashes the request URL with MD5 and hands the URL, the
 * request, the hash and the callback to a FetchTask scoped to this loader. start registers a
 * default-network callback, so that NetworkMonitor.onConnected wakes any waiting
 * CompletionListeners and then flushes the PendingRunner. Until start has run, NetworkMonitor
 * treats the device as online. Static accessors give helper classes, which receive the loader as
 * an argument, access to its map, its pending runnables and reload.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Loads configs: each request runs a FetchTask; a loaded config is cached under its key.
class AdLoader {
    private static AdLoader instance;
    private final Map<String, String> cache = new HashMap<>();
    private final List<Runnable> pending = new ArrayList<>();
    private final NetworkMonitor monitor = new NetworkMonitor();
    /**
     * Built around this loader; onConnected calls its flush after every listener has been told.
     */
    private final PendingRunner runner = new PendingRunner(this);
    private Context context;
    /**
     * Starts at 1000 ms and is only read, through getIntervalMs.
     */
    private long intervalMs = 1000L;

    static synchronized AdLoader getInstance() {
        if (instance == null) {
            instance = new AdLoader();
        }
        return instance;
    }

    // Learns when the device comes online, so that loads waiting for the network go on.
    void start(Context context) {
        // A non-null context means start has already run; returning here prevents a second network
        // callback from being registered.
        if (this.context != null) {
            return;
        }
        // The application context is kept rather than the caller's, so a passed Activity is not
        // held for the lifetime of the singleton.
        this.context = context.getApplicationContext();
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // onAvailable is called on a ConnectivityManager thread, so onConnected and the runner
        // flush run there and not on the main thread.
        manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                monitor.onConnected();
            }
        });
    }

    static AdLoader getNetwork(AdLoader loader) {
        return loader;
    }

    NetworkMonitor getMonitor() {
        return monitor;
    }

    static Map<String, String> getCache(AdLoader loader) {
        return loader.cache;
    }

    static String getKey() {
        return "";
    }

    static void reload(AdLoader loader, Request request, ResultCallback callback) {
        loader.load(request, callback);
    }

    static List<Runnable> getPending(AdLoader loader) {
        return loader.pending;
    }

    long getIntervalMs() {
        return intervalMs;
    }

    void load(Request request, ResultCallback callback) {
        // A request with retries below zero is dropped here and its callback is never called; zero
        // still loads. Config builds its requests with 1.
        if (request.retries < 0) {
            return;
        }
        // Each load gets its own LoaderScope pointing back at this loader, for the FetchTask.
        LoaderScope scope = new LoaderScope();
        scope.loader = this;
        new FetchTask(scope).execute(request.url, request, md5(request.url), callback);
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            // Each digest byte becomes two lowercase hex digits, giving 32 characters for MD5's 16
            // bytes. For example, byte 0x0a becomes "0a", and byte -1 becomes "ff" because %x
            // formats a Byte as its unsigned value.
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the raw text is returned as the key instead of a
            // hash.
            return text;
        }
    }

    // Whether the device is online, and who waits for it to be.
    class NetworkMonitor {
        private final List<CompletionListener> listeners = new ArrayList<>();

        boolean isConnected() {
            // Before start there is no context, so the device is treated as online.
            if (context == null) {
                return true;
            }
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing manager or the absence of an active network is reported as offline.
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        }

        synchronized void addListener(CompletionListener listener) {
            listeners.add(listener);
        }

        synchronized void removeListener(CompletionListener listener) {
            listeners.remove(listener);
        }

        void onConnected() {
            // Listeners are copied under the lock and called outside it, so a listener may remove
            // itself in onReady. The runner is flushed only after all listeners have run.
            List<CompletionListener> copy;
            synchronized (this) {
                copy = new ArrayList<>(listeners);
            }
            for (CompletionListener listener : copy) {
                listener.onReady();
            }
            runner.flush();
        }
    }

    // The outcome of an init load: the provider it made and who hears whether it is on.
    static class LoadCallback {
        private final BaseAdProvider provider;
        private final StateListener listener;
        private boolean done;

        LoadCallback(BaseAdProvider provider, StateListener listener) {
            this.provider = provider;
            this.listener = listener;
        }

        BaseAdProvider getProvider() {
            return provider;
        }

        boolean isDone() {
            return done;
        }

        // Enabled is reported once: done is set after the first report has run.
        void finish() {
            // Both runnables go in order to BackgroundRunner's single thread, so done becomes true
            // only after AdLoader$LoadCallback$1 has finished running.
            BackgroundRunner.post(new AdLoader$LoadCallback$1(this));
            BackgroundRunner.post(new Runnable() {
                @Override
                public void run() {
                    done = true;
                }
            });
        }

        static StateListener getStateListener(LoadCallback callback) {
            return callback.listener;
        }
    }

    interface StateListener {
        void onDisabled();

        void onEnabled();
    }
}
