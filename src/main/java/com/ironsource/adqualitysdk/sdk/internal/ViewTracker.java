package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A utility class to track changes in visible views, notifying listeners when
 * views are added or removed from the view hierarchy.
 */
public final class ViewTracker {
    private FrameListener frameListener;

    private static ViewTracker instance;

    private List<View> visibleViews = new CopyOnWriteArrayList<>();
    private List<ViewListener> listeners = new ArrayList<>();
    private List<View> previousViews = new ArrayList<>();

    /**
     * Private constructor; initializes a FrameListener to check views each frame.
     */
    private ViewTracker() {
        this.frameListener = new FrameListener() {
            @Override
            public void onFrame() {
                List<View> currentViews = ViewUtils.getViews();

                previousViews.clear();
                previousViews.addAll(visibleViews);

                for (int i = 0; i < currentViews.size(); i++) {
                    View view = currentViews.get(i);
                    previousViews.remove(view);
                    if (!visibleViews.contains(view)) {
                        visibleViews.add(view);
                        notifyViewAdded(view);
                    }
                }

                for (int i = 0; i < previousViews.size(); i++) {
                    View removedView = previousViews.get(i);
                    visibleViews.remove(removedView);
                    notifyViewRemoved(removedView);
                }

                previousViews.clear();
            }
        };
    }

    /**
     * Provides the singleton instance of the {@link ViewTracker}.
     *
     * @return the instance of {@link ViewTracker}
     */
    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }

        return instance;
    }

    /**
     * Registers a listener to receive callbacks when views are added or removed from the view hierarchy.
     * Also triggers the callback for all currently visible views.
     *
     * @param listener the {@link ViewListener} to add.
     */
    public final void addListener(final ViewListener listener) {
        synchronized (this) {
            listeners.add(listener);
        }

        FrameTicker.getInstance().addListener(frameListener);

        BackgroundRunner.run(new SafeRunnable() {
            @Override
            public final void safeRun() {
                for (View view : visibleViews) {
                    listener.onViewAdded(view);
                }
            }
        });
    }

    /**
     * Removes a previously added listener and stops frame callbacks if no listeners remain.
     *
     * @param listener the {@link ViewListener} to remove.
     */
    public final void removeListener(ViewListener listener) {
        synchronized (this) {
            listeners.remove(listener);
            if (listeners.size() == 0) {
                FrameTicker.getInstance().removeListener(frameListener);
            }
        }
    }

    /**
     * Notifies registered listeners that a new view has been added.
     *
     * @param view the newly added view.
     */
    private synchronized void notifyViewAdded(View view) {
        for (ViewListener vListener : listeners) {
            vListener.onViewAdded(view);
        }
    }

    /**
     * Notifies registered listeners that a view has been removed.
     *
     * @param view the view that was removed.
     */
    private synchronized void notifyViewRemoved(View view) {
        for (ViewListener vListener : listeners) {
            vListener.onViewRemoved(view);
        }
    }
}
