/*
 * Wraps two WebViewClient instances so that one WebView reports each navigation, loading, error
 * and input callback to both of them. For each callback the primary client is called first inside
 * a try block, and any throwable from it is passed to Logger.log. Then the fallback client is
 * called, or the base WebViewClient method when the fallback is null, and for callbacks that
 * return a value it supplies the result. The URL-override callbacks work differently: they stop at
 * a primary that returns true and push a forced-true call down a chain of nested instances.
 * dispatch hands out either client by name, and two static decoders, serialized on shared static
 * state, build the log strings and the names that dispatch matches.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * A {@link WebViewClient} that forwards each callback to the primary client and then to the
 * fallback client, or to the default implementation when no fallback client is set.
 */
public class DelegatingWebViewClient extends WebViewClient implements JsInterfaceBridge,
        MethodHandler {

    /**
     * Selects the byte-array branch of decodeIndexed; while this is true, the char and int-array
     * branches are never reached.
     */
    private static boolean decodeFromBytes = true;
    /**
     * Read only when decodeFromBytes is false; it picks the char-array branch of decodeIndexed
     * over the int-array branch.
     */
    private static boolean decodeFromChars = true;
    /**
     * Subtracted from every character read out of indexedCipherTable, in all three decodeIndexed
     * branches.
     */
    private static int indexedCipherOffset = 193;
    /**
     * XORed, together with cipherKeyInt and cipherKeyChar, into each character that decodeString
     * produces; because it is a long, it widens that whole XOR to long before the result is cut
     * back to a char.
     */
    private static long cipherKeyLong;
    private static char cipherKeyChar = '\u8a12';
    private static int cipherKeyInt;
    /**
     * Lookup table shared by every decodeIndexed call; it is only read, under
     * IndexedCipherState.lock.
     */
    private static char[] indexedCipherTable = {};

    /**
     * Called first by every callback and dereferenced without a null check. A null primary is not
     * rejected: the resulting NullPointerException is caught and passed to Logger.log, and
     * handling goes on with the fallback.
     */
    private WebViewClient primaryClient;
    /**
     * Gets each callback after the primary; when it is null, the base WebViewClient method runs
     * instead. It may itself be a DelegatingWebViewClient, which both override paths detect so
     * they can forward forced overrides down the chain.
     */
    private WebViewClient fallbackClient;

    /**
     * Takes the fallback first and the primary second, the reverse of the order in which callbacks
     * reach them; neither argument is checked for null.
     */
    public DelegatingWebViewClient(WebViewClient fallbackClient, WebViewClient primaryClient) {
        this.fallbackClient = fallbackClient;
        this.primaryClient = primaryClient;
    }

    /**
     * Declared by one of the implemented interfaces; being final, it fixes what dispatch returns
     * for the fallback name in any subclass.
     */
    @Override
    public final WebViewClient getFallbackClient() {
        return fallbackClient;
    }

    /**
     * Typed as Object; its only caller is dispatch, which returns Object anyway.
     */
    private Object getPrimaryClient() {
        return primaryClient;
    }

    /**
     * True only for a non-null fallback whose runtime class is a strict subclass of WebViewClient.
     * A fallback that is exactly WebViewClient is passed over, since it would run the same base
     * method that shouldOverrideUrl calls at its end.
     */
    private boolean hasCustomFallback() {
        return fallbackClient != null && !fallbackClient.getClass().equals(WebViewClient.class);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return shouldOverrideUrl(view, url, false);
    }

    /**
     * A true result from the primary, or isCustom passed as true by an enclosing instance, means
     * the URL is handled. The call is then repeated with isCustom true on a nested
     * DelegatingWebViewClient fallback, and true is returned. Example: A(primary P1, fallback
     * B(primary P2, fallback plain client)); if P1 returns true, P2 is still called because ||
     * evaluates the primary first, and the plain client is never called.
     */
    private boolean shouldOverrideUrl(WebView view, String url, boolean isCustom) {
        try {
            if (primaryClient.shouldOverrideUrlLoading(view, url) || isCustom) {
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallbackClient).shouldOverrideUrl(view, url, true);
                }
                return true;
            }
        } catch (Throwable e) {
            // Reached when the primary throws. The exception jumps past the isCustom check, so
            // even a forced call then falls through to the fallback path below. The tag and
            // message are decoded and interned only here, on failure.
            Logger.log(decodeString(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                    (char) View.combineMeasuredStates(0, 0), "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127,
                            null, "").intern(), e, false);
        }
        // Reached only when the primary returned false or threw.
        if (hasCustomFallback()) {
            try {
                // The fallback's answer is final, so a false from it is returned and the base
                // method is skipped.
                return fallbackClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                // A throwing fallback is logged, and the decision drops to the base implementation
                // below.
                Logger.log(decodeString(Color.argb(0, 0, 0, 0), (char) Color.alpha(0),
                        "", "", "\0\0\0\0").intern(),
                        decodeIndexed(null, ExpandableListView.getPackedPositionGroup(0L) + 127,
                                null, "").intern(), e, false);
            }
        }

        // Runs when the primary declined or threw and no usable fallback gave an answer.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideRequest(view, request, false);
    }

    /**
     * Mirrors shouldOverrideUrl for the request overload, with one difference: any non-null
     * fallback is consulted here, including a plain WebViewClient, because hasCustomFallback is
     * not used.
     */
    private boolean shouldOverrideRequest(WebView view, WebResourceRequest request, boolean isCustom) {
        try {
            if (primaryClient.shouldOverrideUrlLoading(view, request) || isCustom) {
                if (fallbackClient instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) fallbackClient).shouldOverrideRequest(view, request, true);
                }
                return true;
            }
        } catch (Throwable e) {
            Logger.log(decodeString(TextUtils.indexOf("", '0') + 1,
                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, (KeyEvent.getMaxKeyCode() >> 16) + 127, null, "")
                            .intern(), e, false);
        }
        if (fallbackClient != null) {
            try {
                // Returns the fallback's answer directly; if the fallback throws, the log call
                // below runs and the base implementation decides.
                return fallbackClient.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                // These two platform values feed only the arithmetic for the tag and message
                // arguments, and they are read only on this failure path.
                float complexToFloat = TypedValue.complexToFloat(0);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Logger.log(decodeString(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        "", "", "\0\0\0\0").intern(),
                        decodeString(TextUtils.indexOf("", '0') + 1,
                                (char) (33784 - (packedPositionForChild < 0L ? -1
                                        : packedPositionForChild == 0L ? 0 : 1)),
                                "", "", "\0\0\0\0").intern(), e, false);
            }
        }

        return super.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // As in every void callback below, the primary runs first, and any throwable from it,
        // including errors, is logged and swallowed so that the fallback still runs.
        try {
            primaryClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.log(decodeString(1 - (globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, 127 - View.resolveSize(0, 0), null, "").intern(), e, false);
        }
        // Exactly one of the fallback or the base method runs. An exception from the fallback is
        // not caught here and reaches the WebView caller.
        if (fallbackClient != null) {
            fallbackClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            primaryClient.onPageFinished(view, url);
        } catch (Throwable e) {
            // The tag is decoded before the platform value for the message is read; both run only
            // when the primary has thrown.
            String tag = decodeString(ViewConfiguration.getDoubleTapTimeout() >> 16,
                    (char) (-1 - ImageFormat.getBitsPerPixel(0)),
                    "", "", "\0\0\0\0").intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.log(tag,
                    decodeString(887683296 - (globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        // Same rule as onPageStarted: the fallback replaces the base method rather than running
        // alongside it.
        if (fallbackClient != null) {
            fallbackClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        try {
            // The primary sees every resource load before the fallback does.
            primaryClient.onLoadResource(view, url);
        } catch (Throwable e) {
            Logger.log(decodeString(Color.argb(0, 0, 0, 0), (char) Color.green(0),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            null, "").intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // The primary's response is thrown away, so a primary can observe requests but can
            // never supply the response.
            primaryClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.log(decodeString(TextUtils.getOffsetBefore("", 0),
                    (char) ((packedPositionForChild < 0L ? -1
                            : packedPositionForChild == 0L ? 0 : 1) + 1),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1) + 127,
                            null, "").intern(), e, false);
        }
        // A null from the fallback is returned as is; the base method runs only when there is no
        // fallback at all.
        if (fallbackClient != null) {
            return fallbackClient.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {
        try {
            // As in the String overload, only the fallback or base result reaches the WebView.
            primaryClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            Logger.log(decodeString(KeyEvent.normalizeMetaState(0),
                    (char) (MotionEvent.axisFromString("") + 1),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, 126 - TextUtils.indexOf("", '0'), null, "").intern(),
                    e, false);
        }
        if (fallbackClient != null) {
            return fallbackClient.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            // Both Message arguments reach the primary and then the fallback or base, so either
            // side may send one of them.
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            Logger.log(decodeString(android.os.Process.myPid() >> 22,
                    (char) (ImageFormat.getBitsPerPixel(0) + 1),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                            null, "").intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            Logger.log(decodeString(View.resolveSizeAndState(0, 0, 0), (char) TextUtils.indexOf("", ""),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(KeyEvent.getDeadChar(0, 0), (char) View.resolveSizeAndState(0, 0, 0),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        // Both clients get the same error values; nothing the primary does changes what the
        // fallback receives.
        if (fallbackClient != null) {
            fallbackClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            primaryClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            Logger.log(decodeString(Color.red(0), (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        // Same forwarding as the older onReceivedError overload, for the request-based error.
        if (fallbackClient != null) {
            fallbackClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    @Override
    public void onReceivedHttpError(WebView view,
                                    WebResourceRequest request,
                                    WebResourceResponse errorResponse) {
        try {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } catch (Throwable e) {
            // The CPU-time reading feeds only the tag argument below, and it happens only when the
            // primary has thrown.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.log(decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1,
                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(ViewConfiguration.getTouchSlop() >> 8,
                            (char) (25889 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        // HTTP error responses follow the same primary-then-fallback order.
        if (fallbackClient != null) {
            fallbackClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        try {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } catch (Throwable e) {
            String tag = decodeString(Color.green(0), (char) (ImageFormat.getBitsPerPixel(0) + 1),
                    "", "", "\0\0\0\0").intern();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.log(tag,
                    decodeIndexed(null, 128 - (elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1),
                            null, "").intern(), e, false);
        }
        // Both Message arguments are forwarded on to the fallback or base method.
        if (fallbackClient != null) {
            fallbackClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } catch (Throwable e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.log(decodeString(ViewConfiguration.getEdgeSlop() >> 16,
                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(1817043670 - Gravity.getAbsoluteGravity(0, 0),
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 64807),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        // History updates reach both clients in order.
        if (fallbackClient != null) {
            fallbackClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try {
            // The primary may act on the handler, and the fallback or base then receives the same
            // handler. Both sides can therefore respond to a single SSL error.
            primaryClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.log(decodeString(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(TextUtils.getOffsetBefore("", 0) - 1656218454,
                            (char) (38192 - TextUtils.lastIndexOf("", '0', 0)),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        if (fallbackClient != null) {
            // With a null fallback, the base WebViewClient method gets the handler after the
            // primary has seen it.
            fallbackClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            // The same ClientCertRequest object goes to the primary and then to the fallback or
            // base, so both may act on it.
            primaryClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            Logger.log(decodeString(ViewConfiguration.getFadingEdgeLength() >> 16,
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(ViewConfiguration.getKeyRepeatTimeout() >> 16,
                            (char) (Color.rgb(0, 0, 0) + 16777216),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler,
                                          String host, String realm) {
        try {
            // Like the SSL case, one HttpAuthHandler is shared by the primary and whichever client
            // runs second.
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } catch (Throwable e) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.log(decodeString(View.resolveSizeAndState(0, 0, 0),
                    (char) ((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, 127 - (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1),
                            null, "").intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        try {
            // The primary's boolean is ignored; whether the key event is overridden depends only
            // on the fallback or the base method.
            primaryClient.shouldOverrideKeyEvent(view, event);
        } catch (Throwable e) {
            Logger.log(decodeString(ViewConfiguration.getEdgeSlop() >> 16,
                    (char) TextUtils.getOffsetBefore("", 0),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(653373634 - (android.os.Process.myPid() >> 22),
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 33350),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        if (fallbackClient != null) {
            return fallbackClient.shouldOverrideKeyEvent(view, event);
        } else {
            return super.shouldOverrideKeyEvent(view, event);
        }
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        try {
            // The primary is notified of unhandled key events, but it cannot stop them from
            // reaching the fallback.
            primaryClient.onUnhandledKeyEvent(view, event);
        } catch (Throwable e) {
            Logger.log(decodeString(View.resolveSizeAndState(0, 0, 0), (char) View.getDefaultSize(0, 0),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, 127 - Color.alpha(0), null, "").intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            // Scale changes are forwarded unchanged to both sides.
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            Logger.log(decodeString(TextUtils.indexOf("", "", 0), (char) KeyEvent.keyCodeFromString(""),
                    "", "", "\0\0\0\0").intern(),
                    decodeString(2059101306 - TextUtils.lastIndexOf("", '0'),
                            (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                            "", "", "\0\0\0\0").intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account,
                                       String args) {
        try {
            // Login requests follow the same primary-then-fallback order.
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            Logger.log(decodeString(ViewConfiguration.getLongPressTimeout() >> 16,
                    (char) View.MeasureSpec.getSize(0),
                    "", "", "\0\0\0\0").intern(),
                    decodeIndexed(null, 127 - KeyEvent.normalizeMetaState(0), null, "").intern(),
                    e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        try {
            // The last callback follows the same pattern; a primary failure is logged and the
            // fallback still runs.
            primaryClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decodeString(packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1,
                    (char) KeyEvent.keyCodeFromString(""),
                    "", "", "\0\0\0\0").intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.log(tag,
                    decodeIndexed(null, 128 - (scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1),
                            null, "").intern(), e, false);
        }
        if (fallbackClient != null) {
            fallbackClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    /**
     * Returns the primary for one name and the fallback for the other. Any other name yields null,
     * as does a name whose hash matches but whose text differs. The args list and both context
     * objects are ignored.
     */
    @Override
    public final Object dispatch(String methodName, List<Object> args,
                                 CallContext callContext, CallArguments callArgs) {
        // Matches the requested name against the two obfuscated client accessor names.
        switch (methodName.hashCode()) {
            // The hash only picks a branch, and the equals check below confirms the exact text.
            // methodName must be non-null, because hashCode is called on it first.
            case 368095040:
                if (methodName.equals(decodeIndexed(null, Gravity.getAbsoluteGravity(0, 0) + 127,
                        null, "").intern())) {
                    return getPrimaryClient();
                }
                // A hash match with different text returns null instead of falling through to the
                // other case.
                return null;
            case 381550901:
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (methodName.equals(decodeString(
                        -1639168136 - (byte) KeyEvent.getModifierMetaStateMask(),
                        (char) (1 - (globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1)),
                        "", "", "\0\0\0\0").intern())) {
                    return getFallbackClient();
                }
                // Same guard for the fallback branch: the accessor runs only when the decoded name
                // matches exactly.
                return null;
            default:
                return null;
        }
    }

    /**
     * Decodes an obfuscated string constant with a rolling key derived from {@code key} and
     * {@code state}.
     */
    private static String decodeString(int offset, char seed, String data, String key, String state) {
        // Works on clones of the key and state arrays, so repeated calls start from the same
        // inputs. Both arrays need at least four chars, because slots 0 to 3 are read and written.
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        // The loop counter and the next key char live in static fields of StringCipherState; the
        // lock stops concurrent decodes from overwriting each other's progress.
        synchronized (StringCipherState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            // The seed changes only the first key char, and the offset changes only the third
            // state char. The offset is cut to 16 bits, and the compound += wraps modulo 65536.
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] decoded = new char[length];
            StringCipherState.index = 0;
            while (StringCipherState.index < length) {
                // Each step reads key slot index%4 and state slot (index+2)%4, and writes slot
                // (index+3)%4. At index 0 it mixes slot 2 and writes slot 3; at index 1 it mixes
                // slot 3 and writes slot 0.
                int mixIndex = (StringCipherState.index + 2) % 4;
                int slot = (StringCipherState.index + 3) % 4;
                // The product-plus-state value is split by 65535: the remainder becomes the next
                // key char and the quotient is carried into state. Example at index 0 with
                // key[0]=1, state[2]=5: 32718+5=32723, which stays 32723 and becomes key[3].
                StringCipherState.nextChar = (char) ((keyCopy[StringCipherState.index % 4] * 32718
                        + stateCopy[mixIndex]) % 65535);
                // Uses the old key[slot] before it is overwritten on the next line. Example with
                // key[3]=2, state[2]=5: 65436+5=65441, and 65441/65535 gives 0, so state[3]
                // becomes 0.
                stateCopy[slot] = (char) ((keyCopy[slot] * 32718 + stateCopy[mixIndex]) / 65535);
                // Must come after the state update above; swapping the two lines would change
                // every later character.
                keyCopy[slot] = StringCipherState.nextChar;
                int position = StringCipherState.index;
                char encoded = dataChars[StringCipherState.index];
                // The XOR with the long field promotes the expression to long, and the int cast
                // followed by the char cast keeps only the low 16 bits.
                decoded[position] = (char) (int) (keyCopy[slot] ^ encoded ^ cipherKeyLong
                        ^ cipherKeyInt ^ cipherKeyChar);
                StringCipherState.index++;
            }
            // Empty data skips the loop and yields an empty string.
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Decodes an obfuscated string constant by looking up reversed indices in the cipher table.
     */
    private static String decodeIndexed(String chars, int offset, int[] indices, String bytes) {
        try {
            // Both index sources are converted before the lock is taken; an absent source stays
            // null and matters only if its branch is selected.
            byte[] byteIndices = bytes != null ? bytes.getBytes("") : null;
            char[] charIndices = chars != null ? chars.toCharArray() : null;
            String result;
            // Guards the shared IndexedCipherState.length and index fields, which every branch
            // rewrites.
            synchronized (IndexedCipherState.lock) {
                char[] table = indexedCipherTable;
                int tableOffset = indexedCipherOffset;
                // The branch order is fixed: bytes when decodeFromBytes is set, otherwise chars
                // when decodeFromChars is set, otherwise the int array. Only the chosen source is
                // read.
                if (decodeFromBytes) {
                    char[] decoded = new char[IndexedCipherState.length = byteIndices.length];
                    IndexedCipherState.index = 0;
                    while (IndexedCipherState.index < IndexedCipherState.length) {
                        // The output is reversed, so position i takes the index at length-1-i.
                        // Byte indices are signed and have the offset added. Example: bytes [2, 5]
                        // with offset 1 give decoded[0]=table[6]-193 and decoded[1]=table[3]-193.
                        decoded[IndexedCipherState.index] = (char) (table[byteIndices[
                                IndexedCipherState.length - 1 - IndexedCipherState.index] + offset]
                                - tableOffset);
                        IndexedCipherState.index++;
                    }
                    // Returning inside the synchronized block releases the lock as the method
                    // exits.
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[IndexedCipherState.length = charIndices.length];
                    IndexedCipherState.index = 0;
                    while (IndexedCipherState.index < IndexedCipherState.length) {
                        // Unlike the byte branch, char indices have the offset subtracted before
                        // the table lookup.
                        decoded[IndexedCipherState.index] = (char) (table[charIndices[
                                IndexedCipherState.length - 1 - IndexedCipherState.index] - offset]
                                - tableOffset);
                        IndexedCipherState.index++;
                    }
                    return new String(decoded);
                }
                // Fallback branch, taken when both flags are false; int indices also have the
                // offset subtracted.
                char[] decoded = new char[IndexedCipherState.length = indices.length];
                IndexedCipherState.index = 0;
                while (IndexedCipherState.index < IndexedCipherState.length) {
                    decoded[IndexedCipherState.index] = (char) (table[indices[
                            IndexedCipherState.length - 1 - IndexedCipherState.index] - offset]
                            - tableOffset);
                    IndexedCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable t) {
            // Any throwable, such as the checked UnsupportedEncodingException declared by getBytes
            // or an out-of-range table index, leaves the method unchanged and without a throws
            // clause.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. At the
        // call site T is inferred as RuntimeException, which lets callers skip a throws clause.
        // The RuntimeException return type exists only so that callers can write throw
        // sneakyThrow(t); the method never returns.
        throw (T) thrown;
    }
}
