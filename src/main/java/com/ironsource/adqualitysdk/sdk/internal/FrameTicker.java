/*
 * Drives repeated per-frame callbacks to a set of listeners on the main thread. Changes to the
 * listener set and to the scheduled flag are posted to a main-looper handler, so those steps run
 * on that thread. While scheduled is true, a tick loop calls every listener on each pass and then
 * re-posts itself, through a Choreographer frame callback or, before API 16, a 50 ms handler
 * delay. A loop starts when addListener or registerLifecycle finds listeners and no loop running,
 * or when an activity resumes in that state. It ends when an activity pause clears scheduled.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

/**
 * A utility class that schedules regular callbacks using the {@link Choreographer}
 * frame callback or a fallback timer.
 */
public final class FrameTicker {
    /**
     * Lazily created under the class lock in getInstance, so one ticker is shared by the whole
     * process.
     */
    private static FrameTicker instance;

    /**
     * Always iterated through a copy, so a listener that changes the set during onFrame cannot
     * break the iteration in progress.
     */
    Set<FrameListener> listeners;
    /**
     * True while a tick loop is running; the loop checks it at the start of each pass and ends
     * itself once it reads false.
     */
    boolean scheduled;
    Handler handler;
    /**
     * Cached across ticks and bound to the runnable that created it; it is set back to null when a
     * loop ends, so the next loop builds a callback that re-enters its own runnable.
     */
    Choreographer.FrameCallback frameCallback;
    /**
     * Created at most once; being non-null is what stops registerLifecycle from registering a
     * second callback.
     */
    ActivityCallbacks lifecycleCallback;

    /**
     * Private constructor; use {@link #getInstance()} instead.
     */
    private FrameTicker() {
        listeners = new HashSet<>();
        // The main looper makes every posted step below run on the UI thread, where Choreographer
        // frame callbacks also arrive.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns the singleton instance.
     *
     * @return the {@link FrameTicker} instance.
     */
    public static synchronized FrameTicker getInstance() {
        if (instance == null) {
            instance = new FrameTicker();
        }

        return instance;
    }

    /**
     * Registers an activity lifecycle callback to pause/resume ticking as needed.
     */
    public final void registerLifecycle() {
        handler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Calls after the first do nothing once the callback exists.
                if (lifecycleCallback == null) {
                    lifecycleCallback = new ActivityCallbacks() {
                        @Override
                        public void onActivityPaused(Activity activity) {
                            // Cancels nothing already posted; the running loop reads false on its
                            // next pass and stops re-posting itself.
                            scheduled = false;
                        }

                        @Override
                        public void onActivityResumed(Activity activity) {
                            // Restarting only when no loop is running keeps at most one loop per
                            // start; an empty listener set leaves ticking off.
                            if (!scheduled && !new HashSet<>(listeners).isEmpty()) {
                                scheduled = true;
                                handler.post(new SafeRunnable() {
                                    @Override
                                    public final void safeRun() {
                                        if (scheduled) {
                                            // Iterates a copy so listeners may add or remove
                                            // entries from inside onFrame.
                                            for (FrameListener frameListener : new HashSet<>(listeners)) {
                                                frameListener.onFrame();
                                            }

                                            if (Build.VERSION.SDK_INT >= 16) {
                                                if (frameCallback == null) {
                                                    frameCallback = new Choreographer.FrameCallback() {
                                                        @Override
                                                        public final void doFrame(long frameTimeNanos) {
                                                            // FrameCallback has no run method, so this call
                                                            // resolves to the enclosing runnable, and each frame
                                                            // re-enters the same tick pass.
                                                            run();
                                                        }
                                                    };
                                                }
                                                Choreographer.getInstance().postFrameCallback(frameCallback);
                                            } else {
                                                // Without Choreographer, ticks fall back to a fixed
                                                // 50 ms delay, about 20 passes per second.
                                                handler.postDelayed(this, 50L);
                                            }
                                        } else {
                                            // Drops the frame callback bound to this ending loop
                                            // so a later loop does not reuse it.
                                            frameCallback = null;
                                        }
                                    }
                                });
                            }
                        }
                    };
                    // Registered inside the posted runnable, so the lifecycle setup happens on the
                    // main thread.
                    ActivityTracker.getInstance().register(lifecycleCallback);
                    // Starts a loop if listeners exist but none is running, for example after a
                    // pause cleared scheduled.
                    if (!scheduled && !new HashSet<>(listeners).isEmpty()) {
                        scheduled = true;
                        handler.post(new SafeRunnable() {
                            @Override
                            public final void safeRun() {
                                if (scheduled) {
                                    for (FrameListener frameListener : new HashSet<>(listeners)) {
                                        frameListener.onFrame();
                                    }

                                    if (Build.VERSION.SDK_INT >= 16) {
                                        if (frameCallback == null) {
                                            frameCallback = new Choreographer.FrameCallback() {
                                                @Override
                                                public final void doFrame(long frameTimeNanos) {
                                                    run();
                                                }
                                            };
                                        }

                                        Choreographer.getInstance().postFrameCallback(frameCallback);
                                    } else {
                                        handler.postDelayed(this, 50L);
                                    }
                                } else {
                                    frameCallback = null;
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Adds a listener to receive frame callbacks.
     *
     * @param frameListener the listener to add.
     */
    public final void addListener(final FrameListener frameListener) {
        // The add is posted, so the listener joins on a later main-thread turn, not before this
        // method returns.
        this.handler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                listeners.add(frameListener);
                // The first add while idle starts a loop; adds while a loop runs only join it.
                if (!scheduled && !new HashSet<>(listeners).isEmpty()) {
                    scheduled = true;
                    handler.post(new SafeRunnable() {
                        @Override
                        public final void safeRun() {
                            if (scheduled) {
                                for (FrameListener frameListener : new HashSet<>(listeners)) {
                                    frameListener.onFrame();
                                }
                                if (Build.VERSION.SDK_INT >= 16) {
                                    if (frameCallback == null) {
                                        frameCallback = new Choreographer.FrameCallback() {
                                            @Override
                                            public final void doFrame(long frameTimeNanos) {
                                                run();
                                            }
                                        };
                                    }

                                    Choreographer.getInstance().postFrameCallback(frameCallback);
                                } else {
                                    handler.postDelayed(this, 50L);
                                }
                            } else {
                                frameCallback = null;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Removes a listener from the frame callbacks.
     *
     * @param frameListener the listener to remove.
     */
    public final void removeListener(final FrameListener frameListener) {
        this.handler.post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Only removes the listener; scheduled stays set, so the loop keeps ticking until
                // an activity pause clears it.
                listeners.remove(frameListener);
            }
        });
    }
}
