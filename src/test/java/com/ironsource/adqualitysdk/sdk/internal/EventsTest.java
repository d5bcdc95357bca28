/*
 * Runs the SDK's init against a local server and checks two paths for session events. One is a
 * local broadcast to registered receivers, and the other is a batch upload once enough events are
 * stored. Each test starts its own server and stops it afterwards.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stubs.StandInServer;

// The session's events, through the SDK as init joins it, with the stand-in server as the events server.
@RunWith(RobolectricTestRunner.class)
public class EventsTest {
    private StandInServer server;
    private Application app;
    private AdSession session;

    @Before
    public void startSdk() throws Exception {
        // Port 0 lets the system pick a free port, which port() then reports for the init URL.
        server = new StandInServer(0, "src/test/resources/config.json");
        app = RuntimeEnvironment.getApplication();
        // The session is taken from the task that init starts, so the tests drive the session the
        // SDK itself uses.
        session = SdkInitController.init(app, "http://127.0.0.1:" + server.port(), null, null).task.session;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sessionEventReachesRegisteredReceiverAsLocalBroadcast() throws Exception {
        final List<String> received = new ArrayList<>();
        BroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra(IntentExtras.EXTRA_JSON));
            }
        }, new IntentFilter(EventName.EVENT));
        session.sendEvent("shown", new JSONObject().put("ad", "a1"));
        // Idling the main looper runs the work posted to it, including the broadcast delivery,
        // before the check.
        ShadowLooper.idleMainLooper();
        // The extra carries the data object exactly as given, with no event name or wrapper added.
        assertEquals("[{\"ad\":\"a1\"}]", received.toString());
    }

    @Test
    public void storedEventsAtTheThresholdAreSentAtOnceThenRemoved() throws Exception {
        MainExecutor store = MainExecutor.getInstance();
        // Exactly the threshold count of events is stored under event_ keys, the amount checkCount
        // is expected to treat as enough to send.
        for (int i = 0; i < SdkInitTask.EVENTS_THRESHOLD; i++) {
            store.save("event_" + i, "{\"ad\":\"a" + i + "\"}");
        }
        AdSession.checkCount(session);
        // Polls up to 50 times at 100 ms, about five seconds, and idles the main looper between
        // sleeps so any step posted there can run; it stops as soon as the server holds a batch.
        for (int i = 0; i < 50 && server.events.isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // The first batch must contain a9, which needs a threshold of at least ten; on failure the
        // message shows every batch received.
        assertTrue(server.events.toString(), server.events.get(0).contains("\"ad\":\"a9\""));
        // Removal can finish after the batch arrives, so the count is polled for up to five
        // seconds, without idling the looper, instead of being checked once.
        for (int i = 0; i < 50 && store.count("event_") > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, store.count("event_"));
    }
}
