/*
 * Static adapters that unpack positional arguments, forward them to the bridge's view helper and
 * return its result unchanged.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

public final class WebViewFunctions extends BaseReflector {
    public static WebView createWebView(EventBridge bridge, List<Object> args) {
        Activity activity = BaseReflector.<Activity>getArg(args, 0, Activity.class);
        // Expects [Activity, Integer, String], and the Integer is unboxed to int.
        return bridge.getViewHelper().createWebView(activity, BaseReflector.<Integer>getArg(args, 1, Integer.class).intValue(),
                BaseReflector.<String>getArg(args, 2, String.class));
    }

    public static boolean checkView(EventBridge bridge, List<Object> args) {
        return bridge.getViewHelper().checkView(BaseReflector.<View>getArg(args, 0, View.class));
    }

    public static <E extends View> E findViewOfType(EventBridge bridge, List<Object> args) {
        // The result is cast unchecked to the caller's E, so a wrong type fails only where the
        // caller uses it as E.
        return (E) bridge.getViewHelper().findViewOfType(BaseReflector.<View>getArg(args, 0, View.class),
                BaseReflector.<Class>getArg(args, 1, Class.class), BaseReflector.<Boolean>getArg(args, 2, Boolean.class).booleanValue());
    }

    public static View getRootView(EventBridge bridge, List<Object> args) {
        return bridge.getViewHelper().getRootView(BaseReflector.<Activity>getArg(args, 0, Activity.class));
    }
}
