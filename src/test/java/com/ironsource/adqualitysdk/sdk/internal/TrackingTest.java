/*
 * Drives the SDK's activity, frame and view tracking under Robolectric with the choreographer
 * paused, so frames come only as a test advances the main looper's clock. The view tests start the
 * trackers as init does, attach an Activity and check what ViewListeners hear as views are added
 * and removed. That includes the replay of already-seen views on the background thread. The last
 * test checks that ForegroundWatcher reports a background move after the activity stops and a
 * foreground move when it resumes.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    // Each test gets a new Application, as a new process would; the SDK's singletons start afresh with it.
    @Before
    public void freshSingletons() throws Exception {
        // Setting each static instance to null makes the next getInstance build a new object, so
        // listeners and registrations from an earlier test do not carry over. Each class must
        // declare a field named instance, or getDeclaredField throws and every test fails.
        // setAccessible lets the field be written whatever its declared access.
        for (Class<?> type : List.of(ActivityTracker.class, FrameTicker.class, ViewTracker.class)) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void aFrameTickReportsAnAddedAndARemovedView() throws Exception {
        // Frames come only as the clock moves, a frame each 15 ms; unpaused, a callback that posts the
        // next frame keeps the looper busy forever.
        ShadowChoreographer.setPaused(true);
        // As SdkInitController.init starts them.
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        FrameTicker.getInstance().registerLifecycle();
        // The activity is built only after tracking has started, so it is created under the
        // trackers as it would be in the app.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final View extra = new View(activity);
        final List<String> calls = new ArrayList<>();
        ViewTracker.getInstance().addListener(new ViewListener() {
            @Override
            public void onViewAdded(View view) {
                // The activity's own views are reported too; comparing against extra keeps only
                // the view the test adds.
                if (view == extra) {
                    calls.add("added");
                }
            }

            @Override
            public void onViewRemoved(View view) {
                if (view == extra) {
                    calls.add("removed");
                }
            }
        });
        // addListener replays the views already seen on the background thread; let that end first.
        final CountDownLatch replayed = new CountDownLatch(1);
        // The latch task runs after the replay only if BackgroundRunner runs its tasks in the
        // order given, and this wait relies on that.
        BackgroundRunner.run(replayed::countDown);
        replayed.await();
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(extra);
        // 50 ms lets about three 15 ms frames run, and the first frame after the add reports it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        content.removeView(extra);
        // The following frames find extra gone and report the removal, so the list ends with added
        // then removed, each exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(List.of("added", "removed"), calls);
    }

    @Test
    public void aListenerAddedAsAFrameAddsAViewHearsEachViewAlreadySeen() throws Exception {
        ShadowChoreographer.setPaused(true);
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        FrameTicker.getInstance().registerLifecycle();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<View> seen = new ArrayList<>();
        ViewTracker.getInstance().addListener(new ViewListener() {
            @Override
            public void onViewAdded(View view) {
                seen.add(view);
            }

            @Override
            public void onViewRemoved(View view) {
            }
        });
        // These frames report the activity's existing views to the first listener, which records
        // them; they are copied as before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        final List<View> before = new ArrayList<>(seen);
        final Thread main = Thread.currentThread();
        final List<View> replayed = new CopyOnWriteArrayList<>();
        final CountDownLatch replayStarted = new CountDownLatch(1);
        final CountDownLatch frameDone = new CountDownLatch(1);
        // The second listener blocks on its first view taken off the main thread, which holds the
        // replay midway until the frame below has run.
        ViewTracker.getInstance().addListener(new ViewListener() {
            @Override
            public void onViewAdded(View view) {
                // Calls on the main thread, such as a live report of the new view, are ignored, so
                // only the replay is recorded.
                if (Thread.currentThread() != main) {
                    replayed.add(view);
                    replayStarted.countDown();
                    try {
                        frameDone.await();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void onViewRemoved(View view) {
            }
        });
        // The replay runs on the background thread while the next frame adds a view on the main one.
        replayStarted.await();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(new View(activity));
        // The frame runs and returns while the replay is still blocked; if frames waited for the
        // replay, this call would hang, because frameDone is released only after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        frameDone.countDown();
        final CountDownLatch replayEnded = new CountDownLatch(1);
        BackgroundRunner.run(replayEnded::countDown);
        replayEnded.await();
        // More than one view is needed so that the replay still has views left when it is paused
        // after the first.
        assertTrue(before.size() > 1);
        // The replay delivers exactly the views seen before the listener joined, in the same
        // order, without the view added while it ran.
        assertEquals(before, replayed);
    }

    @Test
    public void pauseThenResumeGivesBackgroundThenForeground() {
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        final List<String> calls = new ArrayList<>();
        new ForegroundWatcher(new ActivityCallback() {
            @Override
            public void onBackground(Activity activity) {
                calls.add("background");
            }

            @Override
            public void onForeground(Activity activity) {
                calls.add("foreground");
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // Leaving the app pauses, saves and stops the activity well within the delay.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // Nothing is reported within 499 ms of the stop, because the background report waits for a
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(List.of(), calls);
        // The extra 1 ms reaches 500 ms, the point by which the test expects the background report
        // to be due, before the activity resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        controller.start().resume();
        // Background comes first and the resume then adds foreground, one call each.
        assertEquals(List.of("background", "foreground"), calls);
    }
}
