/*
 * Supplies tracking hooks for web views whose typed overloads all have empty bodies; a subclass
 * gets behaviour by overriding them. Each TrackerHook override casts its untyped arguments to
 * WebView and View and calls a typed overload. That overload is more specific than the Object
 * version, so the call does not recurse. An argument of another type throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewTracker implements TrackerHook {
    @Override
    public void trackImpression(JSONObject data, Object webView, Object view) {
        // This hook reaches trackClick; trackClick reaches trackImpression, hover reaches focus
        // and focus reaches hover, while trackTouch keeps its own name.
        trackClick(data, (WebView) webView, (View) view);
    }

    @Override
    public void trackImpression(JSONObject data, Object webView, Object view, Object adView) {
        // The four-argument hooks pass their third argument uncast: impression goes to the
        // four-argument trackTouch, hover to trackImpression, and focus to trackFocus.
        trackTouch(data, (WebView) webView, view, (View) adView);
    }

    @Override
    public void trackClick(JSONObject data, Object webView, Object view) {
        trackImpression(data, (WebView) webView, (View) view);
    }

    @Override
    public void trackTouch(JSONObject data, Object webView, Object view) {
        // The casts select the typed trackTouch(JSONObject, WebView, View) instead of this method,
        // so the call does not loop.
        trackTouch(data, (WebView) webView, (View) view);
    }

    @Override
    public void trackHover(JSONObject data, Object webView, Object view) {
        trackFocus(data, (WebView) webView, (View) view);
    }

    @Override
    public void trackFocus(JSONObject data, Object webView, Object view) {
        trackHover(data, (WebView) webView, (View) view);
    }

    @Override
    public void trackHover(JSONObject data, Object webView, Object view, Object adView) {
        trackImpression(data, (WebView) webView, view, (View) adView);
    }

    @Override
    public void trackFocus(JSONObject data, Object webView, Object view, Object adView) {
        trackFocus(data, (WebView) webView, view, (View) adView);
    }

    public void trackImpression(JSONObject data, WebView view, View adView) {
    }

    public void trackImpression(JSONObject data, WebView view, Object extraParam, View adView) {
    }

    public void trackClick(JSONObject data, WebView view, View adView) {
    }

    public void trackTouch(JSONObject data, WebView view, View adView) {
    }

    public void trackTouch(JSONObject data, WebView view, Object motionEvent, View adView) {
    }

    public void trackHover(JSONObject data, WebView view, View adView) {
    }

    public void trackFocus(JSONObject data, WebView view, View adView) {
    }

    public void trackFocus(JSONObject data, WebView view, Object hoverEvent, View adView) {
    }
}
