/*
 * Lists every view in the current activity's window and offers view helpers. A static setter
 * records the current activity that the listing reads, and a recursive walk serves both the
 * listing and the search by type.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

// The views of the app's current windows, and the view helpers that bridge scripts call.
final class ViewUtils {
    /**
     * The activity stays referenced until setCurrent replaces it or sets null.
     */
    private static Activity current;

    static void setCurrent(Activity activity) {
        current = activity;
    }

    /**
     * A null activity or a missing window gives an empty list.
     */
    static List<View> getViews() {
        List<View> views = new ArrayList<>();
        if (current != null && current.getWindow() != null) {
            collect(current.getWindow().getDecorView(), views);
        }
        return views;
    }

    /**
     * The walk is depth-first and pre-order: a parent comes before its children, so the decor view
     * is first, then the first child's whole subtree, then the second child.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    /**
     * Loading starts at once; the view is not added to any layout here.
     */
    WebView createWebView(Activity activity, int id, String url) {
        WebView webView = new WebView(activity);
        webView.setId(id);
        webView.loadUrl(url);
        return webView;
    }

    /**
     * isShown is true only when the view and all its ancestors are visible and attached to a
     * window.
     */
    boolean checkView(View view) {
        return view != null && view.isShown();
    }

    /**
     * The root itself is checked first. With exact set, subclasses do not match; otherwise the
     * first instance found in pre-order is returned.
     */
    View findViewOfType(View root, Class type, boolean exact) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View view : views) {
            if (exact ? view.getClass() == type : type.isInstance(view)) {
                return view;
            }
        }
        return null;
    }

    /**
     * Throws if the activity has no window.
     */
    View getRootView(Activity activity) {
        return activity.getWindow().getDecorView().getRootView();
    }
}
