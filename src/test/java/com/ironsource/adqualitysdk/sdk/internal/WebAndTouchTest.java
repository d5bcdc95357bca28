/*
 * Checks that DelegatingWebViewClient forwards page-finished calls to two clients in a fixed
 * order. Also checks that TouchOverlay hands touches on its layout to its listener. Both tests
 * build a real Activity to give the views a context.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebAndTouchTest {
    @Test
    public void pageFinishedReachesTheSdkClientThenTheAppClient() {
        final List<String> calls = new ArrayList<>();
        WebViewClient sdk = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                calls.add("sdk " + url);
            }
        };
        WebViewClient app = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                calls.add("app " + url);
            }
        };
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The app client is passed first yet runs second: onPageFinished reaches the SDK client
        // before the app client, each with the same view and url.
        new DelegatingWebViewClient(app, sdk).onPageFinished(new WebView(activity), "page");
        assertEquals(List.of("sdk page", "app page"), calls);
    }

    @Test
    public void aTouchOnTheOverlayReachesItsOwner() {
        final List<MotionEvent> touches = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TouchOverlay overlay = new TouchOverlay(activity, new TouchOverlay.TouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                touches.add(event);
            }
        });
        long now = SystemClock.uptimeMillis();
        // A down event at (1, 1) with no meta state, with both its down time and event time set to
        // now.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        // The overlay's layout passes the event to the listener once, as the same object rather
        // than a copy.
        overlay.getLayout().dispatchTouchEvent(down);
        assertEquals(1, touches.size());
        assertSame(down, touches.get(0));
    }
}
