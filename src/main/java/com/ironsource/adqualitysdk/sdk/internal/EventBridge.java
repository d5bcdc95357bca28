/*
 * A bridge holds script functions by name and runs each one against a call scope whose parent is
 * its config scope. Construction registers an activity listener with ActivityTracker; destroy
 * removes that listener, releases the foreground watcher and clears all functions. stop only
 * blocks later dispatchEvent calls. Work runs either on a main-thread Handler or on
 * BackgroundRunner's single thread, and the static helpers post, delay, repeat and cancel
 * RunnableTasks on the main Handler.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// One bridge of the loaded config: it runs the functions its scripts define for the events it hears.
class EventBridge implements Entry {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ReportDispatcher dispatcher;
    private final Reporter reporter;
    private final Connector connector;
    private final ChainLink chain;
    private final CallArguments config;
    private final Map<String, Invoker> functions = new HashMap<>();
    private final ViewUtils viewHelper = new ViewUtils();
    private final CallContext context = new EventBridge$12(this);
    private final EventBridge$7 activityEvents = new EventBridge$7(this, null);
    private final ForegroundWatcher foreground = new ForegroundWatcher(new EventBridge$11(this, null));
    private boolean stopped;

    EventBridge(ReportDispatcher dispatcher, Reporter reporter, Connector connector, ChainLink chain, CallArguments config) {
        this.dispatcher = dispatcher;
        this.reporter = reporter;
        this.connector = connector;
        this.chain = chain;
        this.config = config;
        ActivityTracker.getInstance().register(activityEvents);
    }

    void define(String name, Rule body) {
        // Defining a name again replaces the earlier function.
        functions.put(name, new Invoker(body));
    }

    Invoker getFunction(String name) {
        return functions.get(name);
    }

    static void dispatchEvent(EventBridge bridge, String name, boolean immediate, boolean onUiThread, List args) {
        Invoker function = bridge.functions.get(name);
        // Unknown names, and any event on a stopped bridge, are ignored without error.
        if (function != null && !bridge.stopped) {
            // The new argument scope is reparented onto config, so the function reads its
            // arguments first and config values second. The immediate and onUiThread flags are not
            // read, and the function runs on the caller's thread.
            function.invoke(bridge, bridge.config.withArgs(new CallArguments(args, bridge.config)));
        }
    }

    void schedule(final Task task, boolean onUiThread) {
        Runnable runnable = new SafeRunnable() {
            @Override
            public void safeRun() {
                task.run();
            }
        };
        // true posts to the main looper; false posts to the single background thread, where tasks
        // run in the order they were submitted.
        if (onUiThread) {
            MAIN.post(runnable);
        } else {
            BackgroundRunner.post(runnable);
        }
    }

    void post(final ThrowingTask task) {
        BackgroundRunner.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Exceptions from a ThrowingTask are logged with this bridge's tag instead of
                // propagating.
                try {
                    task.run();
                } catch (Exception e) {
                    Logger.log(getLogTag(), "task failed", e);
                }
            }
        });
    }

    static Object getHost(EventBridge bridge) {
        return bridge.dispatcher;
    }

    static boolean matchesActivity(Activity activity, List<String> names) {
        // A null or empty list matches every activity; otherwise the activity's fully qualified
        // class name must be in the list.
        return names == null || names.isEmpty() || names.contains(activity.getClass().getName());
    }

    ViewUtils getViewHelper() {
        return viewHelper;
    }

    String getLogTag() {
        return "EventBridge " + (chain != null ? chain.node.name : "");
    }

    static void cancel(RunnableTask callback) {
        MAIN.removeCallbacks(callback);
    }

    static void hide(RunnableTask callback) {
        MAIN.removeCallbacks(callback);
    }

    static void dispatch(RunnableTask callback, long delayMs) {
        MAIN.postDelayed(callback, delayMs);
    }

    void load(RunnableTask callback) {
        MAIN.post(callback);
    }

    // Stops a callback run once by load or repeated by update (whose runs carry the callback as token).
    void remove(RunnableTask callback) {
        MAIN.removeCallbacks(callback);
        MAIN.removeCallbacksAndMessages(callback);
    }

    void update(final RunnableTask callback, final long intervalMs) {
        // Each run reposts the wrapper intervalMs later, with callback as its token, before
        // calling callback. For example, with 1000 ms the callback runs at about 1 s, 2 s and 3 s,
        // until remove(callback) cancels it by token.
        MAIN.postAtTime(new Runnable() {
            @Override
            public void run() {
                MAIN.postAtTime(this, callback, SystemClock.uptimeMillis() + intervalMs);
                callback.run();
            }
        }, callback, SystemClock.uptimeMillis() + intervalMs);
    }

    @Override
    public void refresh() {
        // Runs the script function named "refresh" with no arguments.
        dispatchEvent(this, "refresh", true, false, java.util.Collections.emptyList());
    }

    @Override
    public void stop() {
        // The activity listener stays registered and functions stay defined until destroy.
        stopped = true;
    }

    @Override
    public void destroy() {
        ActivityTracker.getInstance().unregister(activityEvents);
        foreground.release();
        functions.clear();
    }

    @Override
    public void dispatch(String name, List<Object> args) {
        // Named events go through EventBridge$12 rather than directly to dispatchEvent.
        context.onEvent(name, args);
    }
}
