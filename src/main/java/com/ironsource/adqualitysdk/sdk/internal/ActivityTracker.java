/*
 * Process-wide singleton that installs itself once as the Application's lifecycle callback and
 * passes each lifecycle event to the registered ActivityCallbacks. register and unregister change
 * the listener list under the instance lock. Every forwarding method loops over a copy made by
 * snapshot, so a listener can register or unregister during a callback without a
 * ConcurrentModificationException. Nothing is delivered until start has been called with an
 * Application.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Hears the application's activity lifecycle and hands each callback to the registered listeners.
final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityTracker instance;
    private final List<ActivityCallbacks> callbacks = new ArrayList<>();
    private Application application;

    static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /**
     * Only the first Application passed is kept and registered. Later calls, even with a different
     * Application, are ignored, so this object is never registered twice.
     */
    synchronized void start(Application app) {
        if (application == null) {
            application = app;
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    synchronized void register(CallbackRegistrar callback) {
        // A registrar that is not an ActivityCallbacks is dropped without error. A listener that
        // is already present is not added again, so each listener gets one call per event.
        if (callback instanceof ActivityCallbacks && !callbacks.contains(callback)) {
            callbacks.add((ActivityCallbacks) callback);
        }
    }

    synchronized void unregister(CallbackRegistrar callback) {
        callbacks.remove(callback);
    }

    /**
     * The copy is made under the lock and the callbacks run outside it, so listener code never
     * holds the tracker's lock while it runs.
     */
    private synchronized List<ActivityCallbacks> snapshot() {
        return new ArrayList<>(callbacks);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // ViewUtils.setCurrent is called before any listener hears about the resume.
        ViewUtils.setCurrent(activity);
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityCallbacks callback : snapshot()) {
            callback.onActivityDestroyed(activity);
        }
    }
}
