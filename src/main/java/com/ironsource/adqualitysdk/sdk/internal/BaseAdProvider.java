/*
 * Base for ad providers, holding the application context, the session config, a list of entries
 * and the latest non-empty message. request stores a message, then stores whatever session.fetch
 * returns. When the fetch's callback delivers a result, that result is stored and every entry is
 * refreshed. release stops and destroys each entry, then clears the list on a background task.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdProvider implements Lifecycle {
    private Config session;
    private Context context;
    private List<Entry> entries;
    private String message;

    public BaseAdProvider(Context context, Config config) {
        // Keeps the application context rather than the one passed in, so the provider does not
        // hold on to a short-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.session = config;
        this.entries = new ArrayList<>();
    }

    public final Context getContext() {
        return this.context;
    }

    public final Config getSession() {
        return this.session;
    }

    public final void addEntry(Entry entry) {
        this.entries.add(entry);
    }

    public final void setMessage(String message) {
        storeMessage(message);
    }

    public final void request(String message, String host, String payload) {
        storeMessage(message);
        this.storeMessage(this.session.fetch(host, payload, new ResultCallback() {
            @Override
            public final void onResult(String result) {
                BaseAdProvider.this.storeMessage(result);
                for (Entry entry : BaseAdProvider.this.entries) {
                    entry.refresh();
                }
            }
        }));
    }

    protected final synchronized String getMessage() {
        return this.message;
    }

    @Override
    public final void release() {
        for (Entry entry : this.entries) {
            entry.stop();
            entry.destroy();
        }
        // Clearing is posted to BackgroundRunner, so the stopped entries stay in the list until
        // that task runs.
        BackgroundRunner.post(new RunnableTask() {
            @Override
            public final void execute() {
                BaseAdProvider.this.entries.clear();
            }
        });
    }

    public String getName() {
        return this.getProviderName();
    }

    protected final synchronized List<Entry> getEntries() {
        // Returns a copy so callers can iterate while the live list changes.
        return this.entries != null ? new ArrayList<>(this.entries) : new ArrayList<>();
    }

    synchronized private void storeMessage(String message) {
        // Null or empty messages are ignored and the previous one survives; for example,
        // request("", host, payload) keeps the old message until fetch or its callback supplies
        // text.
        if (!TextUtils.isEmpty(message)) {
            this.message = message;
        }
    }
}
