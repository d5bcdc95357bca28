/*
 * Routes the eight Object-typed track calls to abstract fire methods. The routing methods are
 * final, so a subclass only supplies the fire methods and cannot change which fire method a track
 * call reaches. It also declares eight abstract track overloads typed with WebView and Activity,
 * and five more that also take an extra argument, for the subclass to implement directly. A caller
 * therefore reaches one path or the other depending on the static types of its arguments.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

// A NativeTracker whose hook calls reach the fire methods; the bridge's handler implements them.
abstract class JsHandler extends NativeTracker {
    @Override
    public final void trackImpression(JSONObject data, Object first, Object second) {
        // An impression goes to fireLoad; no fire method carries the impression name in the
        // three-argument form.
        fireLoad(data, first, second);
    }

    @Override
    public final void trackClick(JSONObject data, Object first, Object second) {
        fireClick(data, first, second);
    }

    @Override
    public final void trackTouch(JSONObject data, Object first, Object second) {
        fireTouch(data, first, second);
    }

    @Override
    public final void trackHover(JSONObject data, Object first, Object second) {
        // A hover goes to fireEvent, and the hover call with the extra argument goes to
        // fireEventWithExtra.
        fireEvent(data, first, second);
    }

    @Override
    public final void trackFocus(JSONObject data, Object first, Object second) {
        fireFocus(data, first, second);
    }

    @Override
    public final void trackImpression(JSONObject data, Object first, Object extra, Object second) {
        // Only impression, hover and focus have extra-argument forms on this path, and each keeps
        // the extra in the third position.
        fireImpressionWithExtra(data, first, extra, second);
    }

    @Override
    public final void trackHover(JSONObject data, Object first, Object extra, Object second) {
        fireEventWithExtra(data, first, extra, second);
    }

    @Override
    public final void trackFocus(JSONObject data, Object first, Object extra, Object second) {
        fireFocusWithExtra(data, first, extra, second);
    }

    public abstract void fireClick(JSONObject data, Object first, Object second);

    public abstract void fireTouch(JSONObject data, Object first, Object second);

    public abstract void fireLoad(JSONObject data, Object first, Object second);

    public abstract void fireFocus(JSONObject data, Object first, Object second);

    public abstract void fireEvent(JSONObject data, Object first, Object second);

    public abstract void fireEventWithExtra(JSONObject data, Object first, Object extra, Object second);

    public abstract void fireImpressionWithExtra(JSONObject data, Object first, Object extra, Object second);

    public abstract void fireFocusWithExtra(JSONObject data, Object first, Object extra, Object second);

    /**
     * Overload resolution picks these more specific signatures whenever the arguments are
     * statically a WebView and an Activity, so such calls skip the fire methods and go straight to
     * the subclass.
     */
    public abstract void trackFocus(JSONObject data, WebView webView, Activity activity);

    public abstract void trackClick(JSONObject data, WebView webView, Activity activity);

    public abstract void trackHover(JSONObject data, WebView webView, Activity activity);

    public abstract void trackTouch(JSONObject data, WebView webView, Activity activity);

    public abstract void trackImpression(JSONObject data, WebView webView, Activity activity);

    public abstract void trackImpressionWithExtra(JSONObject data, WebView webView, Object extra, Activity activity);

    public abstract void trackClickWithExtra(JSONObject data, WebView webView, Object extra, Activity activity);

    public abstract void trackHoverWithExtra(JSONObject data, WebView webView, Object extra, Activity activity);
}
