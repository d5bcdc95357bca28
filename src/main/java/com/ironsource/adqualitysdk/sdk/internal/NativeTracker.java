/*
 * Supplies tracking hooks for native ad views whose typed overloads all have empty bodies; a
 * subclass gets behaviour by overriding them. Each TrackerHook override casts its untyped
 * arguments to View and Activity and calls a typed overload. That overload is more specific than
 * the Object version, so the call does not recurse. An argument of another type throws
 * ClassCastException, while null passes through.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class NativeTracker implements TrackerHook {
    @Override
    public void trackImpression(JSONObject data, Object adView, Object activity) {
        // A hook does not always reach the typed method of its own name: trackImpression lands on
        // trackTouch, trackClick on trackFocus, trackTouch on trackImpression, trackHover on
        // trackClick and trackFocus on trackHover.
        trackTouch(data, (View) adView, (Activity) activity);
    }

    @Override
    public void trackImpression(JSONObject data, Object adView, Object view, Object activity) {
        trackTouch(data, (View) adView, view, (Activity) activity);
    }

    @Override
    public void trackClick(JSONObject data, Object adView, Object activity) {
        trackFocus(data, (View) adView, (Activity) activity);
    }

    @Override
    public void trackTouch(JSONObject data, Object adView, Object activity) {
        trackImpression(data, (View) adView, (Activity) activity);
    }

    @Override
    public void trackHover(JSONObject data, Object adView, Object activity) {
        trackClick(data, (View) adView, (Activity) activity);
    }

    @Override
    public void trackFocus(JSONObject data, Object adView, Object activity) {
        trackHover(data, (View) adView, (Activity) activity);
    }

    @Override
    public void trackHover(JSONObject data, Object adView, Object view, Object activity) {
        trackFocus(data, (View) adView, view, (Activity) activity);
    }

    @Override
    public void trackFocus(JSONObject data, Object adView, Object view, Object activity) {
        trackClick(data, (View) adView, view, (Activity) activity);
    }

    public void trackImpression(JSONObject data, View adView, Activity activity) {
    }

    public void trackClick(JSONObject data, View adView, Activity activity) {
    }

    public void trackClick(JSONObject data, View adView, Object motionEvent, Activity activity) {
    }

    public void trackTouch(JSONObject data, View adView, Activity activity) {
    }

    public void trackTouch(JSONObject data, View adView, Object motionEvent, Activity activity) {
    }

    public void trackHover(JSONObject data, View view, Activity activity) {
    }

    public void trackFocus(JSONObject data, View view, Activity activity) {
    }

    public void trackFocus(JSONObject data, View view, Object keyEvent, Activity activity) {
    }
}
