/*
 * Declares a fallback WebViewClient provider and the dispatch of a named call with its context.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.webkit.WebViewClient;

import java.util.List;

interface MethodHandler {
    WebViewClient getFallbackClient();

    Object dispatch(String name, List<Object> args, CallContext context, CallArguments arguments);
}
