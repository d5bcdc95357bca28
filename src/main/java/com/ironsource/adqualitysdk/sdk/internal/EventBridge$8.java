/*
 * Adapts JavaScript bridge callbacks into EventBridge events. Each fire method casts its Object
 * arguments to WebView and Activity and forwards them to a track method, often under a different
 * name: fireClick goes to trackFocus, and fireTouch goes to trackClick. Each track method decodes
 * its event name with a position-keyed XOR and calls dispatchWithExtra. dispatchWithExtra prepends
 * a decoded prefix and dispatches json, web view, extra and activity as a four-element list. Every
 * dispatch uses the immediate flag fixed at construction.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class EventBridge$8 extends JsHandler {

    /**
     * Only the low 16 bits of this value survive the char cast in decodeString, so it acts as a
     * fixed 16-bit XOR on every char.
     */
    private static long mask = -5805248006079898928L;

    private EventBridge eventBridge;

    /**
     * Passed as the third argument of every dispatch this handler makes.
     */
    private boolean immediate;

    EventBridge$8(EventBridge eventBridge, boolean immediate) {
        super();
        this.eventBridge = eventBridge;
        this.immediate = immediate;
    }

    @Override
    public final void fireClick(JSONObject json, Object webView, Object activity) {
        // The casts throw ClassCastException if the objects are not a WebView and an Activity;
        // null passes the casts.
        trackFocus(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void fireTouch(JSONObject json, Object webView, Object activity) {
        trackClick(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void fireLoad(JSONObject json, Object webView, Object activity) {
        trackHover(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void fireFocus(JSONObject json, Object webView, Object activity) {
        trackImpression(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void fireEvent(JSONObject json, Object webView, Object activity) {
        trackTouch(json, (WebView) webView, (Activity) activity);
    }

    @Override
    public final void fireEventWithExtra(JSONObject json, Object webView, Object extra, Object activity) {
        trackClickWithExtra(json, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public final void fireImpressionWithExtra(JSONObject json, Object webView, Object extra, Object activity) {
        trackImpressionWithExtra(json, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public final void fireFocusWithExtra(JSONObject json, Object webView, Object extra, Object activity) {
        trackHoverWithExtra(json, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public final void trackFocus(JSONObject json, WebView webView, Activity activity) {
        // Each track method passes its own decode key, and the three-argument ones put null in the
        // extra slot.
        dispatchWithExtra(decodeString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18127).intern(), json, webView, null, activity);
    }

    @Override
    public final void trackClick(JSONObject json, WebView webView, Activity activity) {
        dispatchWithExtra(decodeString("", 50891 - (android.os.Process.myTid() >> 22)).intern(), json, webView, null, activity);
    }

    @Override
    public final void trackImpressionWithExtra(JSONObject json, WebView webView, Object extra, Activity activity) {
        dispatchWithExtra(decodeString("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 42853).intern(), json, webView, extra, activity);
    }

    @Override
    public final void trackClickWithExtra(JSONObject json, WebView webView, Object extra, Activity activity) {
        dispatchWithExtra(decodeString("", View.getDefaultSize(0, 0) + 59281).intern(), json, webView, extra, activity);
    }

    @Override
    public final void trackHover(JSONObject json, WebView webView, Activity activity) {
        dispatchWithExtra(decodeString("", 3299 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), json, webView, null, activity);
    }

    @Override
    public final void trackTouch(JSONObject json, WebView webView, Activity activity) {
        dispatchWithExtra(decodeString("", TextUtils.getOffsetAfter("", 0) + 13649).intern(), json, webView, null, activity);
    }

    @Override
    public final void trackHoverWithExtra(JSONObject json, WebView webView, Object extra, Activity activity) {
        dispatchWithExtra(decodeString("", 58476 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), json, webView, extra, activity);
    }

    @Override
    public final void trackImpression(JSONObject json, WebView webView, Activity activity) {
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The key is a constant adjusted by the sign (-1, 0 or 1) of the global action key
        // timeout.
        dispatchWithExtra(decodeString("", 37172 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), json, webView, null, activity);
    }

    private void dispatchWithExtra(String eventName, JSONObject json, WebView webView, Object extra, Activity activity) {
        String prefix = decodeString("", 51749 - View.MeasureSpec.getMode(0)).intern();
        // The fixed-size list keeps the order json, web view, extra, activity, which receivers
        // read by position.
        EventBridge.dispatchEvent(this.eventBridge, prefix + eventName, this.immediate, false, Arrays.asList(new Object[]{json, webView, extra, activity}));
    }

    // Decodes an obfuscated string constant with a position-keyed XOR.
    private static String decodeString(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        // XorCipherState's key and index are shared statics, so decoding holds its lock
        // throughout.
        synchronized (XorCipherState.lock) {
            XorCipherState.key = key;
            // A null input leaves chars null, so this line throws NullPointerException.
            char[] decoded = new char[chars.length];
            XorCipherState.index = 0;
            while (XorCipherState.index < chars.length) {
                // Each output char is the input XOR index times key XOR mask; at index 0 the key
                // term is zero, so the first char depends on the mask alone.
                decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ mask);
                XorCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
