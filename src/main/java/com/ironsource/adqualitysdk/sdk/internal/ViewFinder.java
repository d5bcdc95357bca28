/*
 * Declares a lookup that returns the WebViews found for a given host object.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebView;

import java.util.List;

interface ViewFinder {
    List<WebView> findWebViews(Object host);
}
