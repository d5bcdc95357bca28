/*
 * Wraps a WebChromeClient so that each callback WebView raises goes first to a primary client and
 * then to a second wrapped client. The primary call sits in a try/catch that logs any Throwable
 * through Logger.log, and its return value is dropped. The log tag and message are built by
 * decryptString from a static character table. The second step calls delegate when it is non-null
 * and otherwise the WebChromeClient default through super, and only that step's result goes back
 * to WebView. Two static counters, flowCounter and flowIndex, are stepped modulo 128 throughout
 * the methods, and dispatchCommand lets callers fetch either client by a command name.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Every override follows the same order: primary client, then log on failure, then delegate or
 * super. The ClientHook side is served by dispatchCommand, which hands out the stored clients
 * rather than acting on them.
 */
public class WebChromeClientWrapper extends WebChromeClient implements Adapter.AdapterListener, ClientHook {

    // Control-flow counters, advanced on every call.
    private static int flowCounter = 1;
    /**
     * Second control-flow counter. Most methods recompute one counter as the other plus an odd
     * constant, modulo 128. Both start non-negative, so both stay in 0..127.
     */
    private static int flowIndex;
    /**
     * Character table that decryptString indexes by offset plus position. It is written once in
     * the static initializer and only read after that.
     */
    private static char[] decodeTable;
    /**
     * Long key that decryptString multiplies by each position. The product wraps in long
     * arithmetic, and the final cast to char keeps only the low 16 bits.
     */
    private static long decodeKey;

    /**
     * Wrapped client whose answers are handed back to WebView. When it is null, every callback
     * falls back to the WebChromeClient default through super. dispatchCommand returns it for
     * target 0.
     */
    private WebChromeClient delegate;

    /**
     * Client that sees every callback before delegate. Its return values are discarded, and any
     * Throwable it throws is caught and logged. So it cannot change what WebView receives, and it
     * cannot stop delegate from running.
     */
    private WebChromeClient primaryDelegate;

    static {
        // The charset name makes getBytes throw a checked exception. That exception, or any other
        // Throwable, is rethrown unchecked through rethrow, so a failure here fails class
        // initialization.
        try {
            // The table size must cover the largest offset plus length that any decryptString
            // caller passes.
            char[] table = new char[1051];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 1051);
            decodeTable = table;
            decodeKey = 8436583334994992305L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Stores both clients as given; either may be null. A null client sends every callback to
     * super. A null primaryClient makes each primary call throw NullPointerException, which that
     * callback's catch logs.
     */
    public WebChromeClientWrapper(WebChromeClient client, WebChromeClient primaryClient) {
        delegate = client;
        primaryDelegate = primaryClient;
    }

    /**
     * Returns delegate unchanged; the counter arithmetic around it never alters the value. Example
     * with flowCounter 1: entry is 50, so flowIndex becomes 50; exit is 51, so flowCounter becomes
     * 51.
     */
    private WebChromeClient getDelegate() {
        int entry = flowCounter + 49;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        WebChromeClient client = delegate;
        int exit = flowIndex + 1;
        flowCounter = exit % 128;
        if ((exit % 2 != 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return client;
            } catch (Throwable error) {
                throw error;
            }
        }
        return client;
    }

    /**
     * Returns primaryDelegate typed as Object, which is all dispatchCommand needs because it
     * returns Object as well.
     */
    private Object getPrimaryDelegate() {
        int entry = flowIndex + 81;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        WebChromeClient client = primaryDelegate;
        int exit = flowCounter + 81;
        flowIndex = exit % 128;
        if ((exit % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 52 / 0;
                return client;
            } catch (Throwable error) {
                throw error;
            }
        }
        return client;
    }

    /**
     * Reports load progress to the primary client, then to delegate or the default handler. A
     * primary failure is logged and never prevents the second call.
     */
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        int entry = flowIndex + 59;
        flowCounter = entry % 128;
        // Counter parity only picks between two branches that forward the same progress call to
        // the primary client.
        int branch = entry % 2 == 0 ? 94 : 81;
        try {
            if (branch != 81) {
                primaryDelegate.onProgressChanged(webView, newProgress);
                int length = ((Object[]) null).length;
            } else {
                primaryDelegate.onProgressChanged(webView, newProgress);
            }
        } catch (Throwable error) {
            // The platform calls inside each argument only supply decryptString's length, offset
            // and key char. intern returns the pooled instance of the decoded tag and message.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.log(decryptString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25,
                    ViewConfiguration.getDoubleTapTimeout() >> 16, (char) (64854 - (KeyEvent.getMaxKeyCode() >> 16)))
                    .intern(),
                    decryptString(37 - TextUtils.lastIndexOf("", '0', 0, 0), 24 - ExpandableListView.getPackedPositionGroup(0L),
                    (char) Gravity.getAbsoluteGravity(0, 0)).intern(), error, false);
        }
        // 61 comes back only for a non-null delegate. Null skips the counter step and runs the
        // WebChromeClient default.
        if ((delegate != null ? 61 : 58) != 61) {
            super.onProgressChanged(webView, newProgress);
            return;
        }
        // Counters advance here only on the delegate path, so a null delegate leaves them as they
        // were set at entry.
        int exit = flowIndex + 105;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
        delegate.onProgressChanged(webView, newProgress);
    }

    /**
     * Passes the page title to the primary client, then to delegate when one is set, otherwise to
     * super.
     */
    @Override
    public void onReceivedTitle(WebView webView, String title) {
        int entry = flowCounter + 35;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        try {
            primaryDelegate.onReceivedTitle(webView, title);
        } catch (Throwable error) {
            // Tag and message are decoded only after a failure, so a callback that succeeds does
            // no decoding work.
            String tag = decryptString(24 - (ViewConfiguration.getTouchSlop() >> 8),
                    ViewConfiguration.getMaximumFlingVelocity() >> 16,
                    (char) (64853 - ExpandableListView.getPackedPositionChild(0L))).intern();
            int textLength = 36 - Drawable.resolveOpacity(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.log(tag,
                    decryptString(textLength, 63 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    (char) (android.os.Process.myPid() >> 22)).intern(), error, false);
        }
        // 49 differs from 86, so this block runs exactly when delegate is non-null. It returns
        // before super is reached.
        if ((delegate != null ? 49 : 86) != 86) {
            delegate.onReceivedTitle(webView, title);
            int exit = flowIndex + 107;
            flowCounter = exit % 128;
            if ((exit % 2 == 0 ? 87 : 70) != 70) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return;
        }
        super.onReceivedTitle(webView, title);
    }

    /**
     * Forwards the page icon. Both clients receive the same Bitmap reference, and any failure on
     * the primary side is logged before the delegate call.
     */
    @Override
    public void onReceivedIcon(WebView webView, Bitmap icon) {
        int entry = flowCounter + 7;
        flowIndex = entry % 128;
        int branch = entry % 2 != 0 ? 0 : 1;
        // fallback gives exitBranch its non-38 value below; only its difference from 38 matters.
        int fallback = 48;
        try {
            if (branch != 0) {
                primaryDelegate.onReceivedIcon(webView, icon);
            } else {
                primaryDelegate.onReceivedIcon(webView, icon);
                int length = ((Object[]) null).length;
            }
        } catch (Throwable error) {
            int textLength = MotionEvent.axisFromString("") + 25;
            int textOffset = TextUtils.indexOf("", "");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Logger.log(decryptString(textLength, textOffset,
                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 64853)).intern(),
                    decryptString(35 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 146 - AndroidCharacter.getMirror('0'),
                    (char) (39358 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), error, false);
        }
        // A null delegate yields 22 rather than 67, so the default icon handling runs and the
        // method returns early.
        if ((delegate != null ? 67 : 22) != 67) {
            super.onReceivedIcon(webView, icon);
            return;
        }
        // Example: with flowIndex 10, exit is 117, which is odd, so exitBranch takes fallback's
        // 48.
        int exit = flowIndex + 107;
        flowCounter = exit % 128;
        int exitBranch = exit % 2 == 0 ? 38 : fallback;
        delegate.onReceivedIcon(webView, icon);
        if (exitBranch == 38) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Forwards the touch icon URL and the precomposed flag to the primary client, then to delegate
     * or super.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        int entry = flowIndex + 31;
        flowCounter = entry % 128;
        int branch = entry % 2 == 0 ? 80 : 68;
        try {
            if (branch != 80) {
                primaryDelegate.onReceivedTouchIconUrl(webView, url, precomposed);
            } else {
                primaryDelegate.onReceivedTouchIconUrl(webView, url, precomposed);
                int quotient = 36 / 0;
            }
        } catch (Throwable error) {
            int textLength = TextUtils.lastIndexOf("", '0', 0) + 25;
            int alpha = Color.alpha(0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Logger.log(decryptString(textLength, alpha,
                    (char) (64854 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))).intern(),
                    decryptString(Color.red(0) + 43, android.os.Process.getGidForName("") + 134,
                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 56612)).intern(), error, false);
        }
        // The test yields 92 only when delegate is set; otherwise super's default runs and the
        // counters are left alone.
        if ((delegate != null ? 92 : 91) != 92) {
            super.onReceivedTouchIconUrl(webView, url, precomposed);
            return;
        }
        int exit = flowCounter + 51;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
        delegate.onReceivedTouchIconUrl(webView, url, precomposed);
    }

    /**
     * Offers a custom full-screen view to the primary client, then to delegate or super. Both
     * clients get the same CustomViewCallback reference.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        int entry = flowCounter + 71;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        // zero supplies the not-null result of the test below. delegate == null gives 1 and routes
        // to super; anything else gives 0 and routes to delegate.
        int zero = 0;
        try {
            primaryDelegate.onShowCustomView(view, callback);
        } catch (Throwable error) {
            float minVolume = AudioTrack.getMinVolume();
            String tag = decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24,
                    ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (Color.red(0) + 64854)).intern();
            int textLength = 37 - TextUtils.getCapsMode("", 0, 0);
            int textOffset = 176 - Color.blue(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.log(tag,
                    decryptString(textLength, textOffset,
                    (char) (17403 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern(),
                    error, false);
        }
        if ((delegate == null ? 1 : zero) != 1) {
            int exit = flowCounter + 27;
            flowIndex = exit % 128;
            int exitParity = exit % 2;
            delegate.onShowCustomView(view, callback);
            return;
        }
        super.onShowCustomView(view, callback);
    }

    /**
     * Deprecated overload that also carries requestedOrientation. Unlike most callbacks, it steps
     * no counter before the primary call.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        int zero = 0;
        try {
            primaryDelegate.onShowCustomView(view, requestedOrientation, callback);
        } catch (Throwable error) {
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.log(decryptString(24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), Color.alpha(0),
                    (char) (ImageFormat.getBitsPerPixel(0) + 64855)).intern(),
                    decryptString(37 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getJumpTapTimeout() >> 16) + 176,
                    (char) (Gravity.getAbsoluteGravity(0, 0) + 17402)).intern(), error, false);
        }
        // Both parity branches pass the same view, orientation and callback to delegate. The later
        // counter step only decides how the method leaves.
        if (delegate != null) {
            int branch = flowCounter + 75;
            flowIndex = branch % 128;
            if ((branch % 2 != 0 ? 1 : zero) != 0) {
                delegate.onShowCustomView(view, requestedOrientation, callback);
                try {
                    ((WebChromeClientWrapper) null).superHashCode();
                } catch (Throwable error) {
                    throw error;
                }
            } else {
                delegate.onShowCustomView(view, requestedOrientation, callback);
            }
            int exit = flowCounter + 95;
            flowIndex = exit % 128;
            if ((exit % 2 != 0 ? 98 : 53) != 98) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    /**
     * Tells the primary client, then delegate or super, that the custom view is being hidden.
     */
    @Override
    public void onHideCustomView() {
        int entry = flowCounter + 27;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        int zero = 0;
        try {
            primaryDelegate.onHideCustomView();
        } catch (Throwable error) {
            int textLength = 23 - android.os.Process.getGidForName("");
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decryptString(textLength,
                    1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) (64854 - Color.green(0))).intern();
            float minVolume = AudioTrack.getMinVolume();
            Logger.log(tag,
                    decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 37,
                    (byte) KeyEvent.getModifierMetaStateMask() + 214,
                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), error, false);
        }
        // Because zero is 0, the test gives 1 only when delegate exists. A result of 0 means null,
        // and super runs.
        if ((delegate != null ? 1 : zero) != 1) {
            super.onHideCustomView();
            return;
        }
        int exit = flowIndex + 11;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
        delegate.onHideCustomView();
    }

    /**
     * Requests a new window. The primary's boolean is ignored, and the returned value comes from
     * delegate, or from super when delegate is null. Both clients receive the same resultMsg
     * reference.
     */
    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            primaryDelegate.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        } catch (Throwable error) {
            String tag = decryptString(24 - Color.alpha(0), 48 - AndroidCharacter.getMirror('0'),
                    (char) (64854 - TextUtils.indexOf("", "", 0, 0))).intern();
            int textLength = 35 - View.resolveSizeAndState(0, 0, 0);
            int textOffset = 250 - TextUtils.getOffsetBefore("", 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger.log(tag,
                    decryptString(textLength, textOffset,
                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27749)).intern(),
                    error, false);
        }
        if ((delegate != null ? 97 : 74) != 97) {
            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }
        // The counter steps before and after the delegate call do not touch handled, so the
        // delegate's answer is returned unchanged.
        int entry = flowCounter + 73;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        boolean handled = delegate.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        int exit = flowIndex + 25;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
        return handled;
    }

    /**
     * Forwards a focus request for the given WebView to the primary client, then to delegate or
     * super.
     */
    @Override
    public void onRequestFocus(WebView webView) {
        // Labeled block. A failure logs and then breaks out, skipping the counter step, so
        // counters advance here only when the primary call returned normally.
        primaryCall: {
            try {
                primaryDelegate.onRequestFocus(webView);
            } catch (Throwable error) {
                Logger.log(decryptString(24 - TextUtils.indexOf("", "", 0), ViewConfiguration.getWindowTouchSlop() >> 8,
                        (char) (64854 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).intern(),
                        decryptString(35 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        285 - (ViewConfiguration.getTapTimeout() >> 16), (char) TextUtils.indexOf("", "", 0, 0))
                        .intern(), error, false);
                break primaryCall;
            }
            int step = flowCounter + 51;
            flowIndex = step % 128;
            int stepParity = step % 2;
        }
        // 45 only for a non-null delegate; null runs super without stepping the counters.
        if ((delegate != null ? 45 : 47) != 45) {
            super.onRequestFocus(webView);
            return;
        }
        int exit = flowCounter + 59;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
        delegate.onRequestFocus(webView);
    }

    /**
     * Forwards a request to close the given WebView to the primary client, then to delegate or
     * super.
     */
    @Override
    public void onCloseWindow(WebView webView) {
        int entry = flowIndex + 87;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        try {
            primaryDelegate.onCloseWindow(webView);
        } catch (Throwable error) {
            int textLength = 23 - TextUtils.lastIndexOf("", '0');
            int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.log(decryptString(textLength, makeMeasureSpec,
                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 64853)).intern(),
                    decryptString(34 - (android.os.Process.myPid() >> 22), TextUtils.indexOf("", "", 0, 0) + 320,
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 39373)).intern(), error, false);
        }
        // A non-null delegate gives 97, not 75, and handles the close. Null falls through to
        // super.
        if ((delegate != null ? 97 : 75) != 75) {
            int exit = flowCounter + 21;
            flowIndex = exit % 128;
            int exitParity = exit % 2;
            delegate.onCloseWindow(webView);
            return;
        }
        super.onCloseWindow(webView);
    }

    /**
     * Handles a JavaScript alert. Both clients receive the same JsResult. The returned flag comes
     * only from delegate, or from super when delegate is null.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        int entry = flowIndex + 117;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        try {
            primaryDelegate.onJsAlert(webView, url, message, result);
        } catch (Throwable error) {
            Logger.log(decryptString(24 - KeyEvent.normalizeMetaState(0), -1 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) (64854 - TextUtils.getTrimmedLength(""))).intern(),
                    decryptString(ImageFormat.getBitsPerPixel(0) + 31, (ViewConfiguration.getEdgeSlop() >> 16) + 354,
                    (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), error, false);
        }
        if ((delegate != null ? 53 : 42) != 53) {
            return super.onJsAlert(webView, url, message, result);
        }
        // Example: with flowIndex 0, exit is 5, which is odd, so the test yields 1 and handled
        // comes from the else branch.
        int exit = flowIndex + 5;
        flowCounter = exit % 128;
        boolean handled;
        if ((exit % 2 == 0 ? 0 : 1) != 1) {
            handled = delegate.onJsAlert(webView, url, message, result);
            try {
                int quotient = 32 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            handled = delegate.onJsAlert(webView, url, message, result);
        }
        return handled;
    }

    /**
     * Handles a JavaScript confirm dialog the same way as the alert: the primary is told first,
     * and the answer comes from delegate or super.
     */
    @Override
    public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        int entry = flowIndex + 7;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        try {
            primaryDelegate.onJsConfirm(webView, url, message, result);
        } catch (Throwable error) {
            int textLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24;
            int textOffset = 48 - AndroidCharacter.getMirror('0');
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger.log(decryptString(textLength, textOffset,
                    (char) (64855 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))).intern(),
                    decryptString((ViewConfiguration.getEdgeSlop() >> 16) + 32, Drawable.resolveOpacity(0, 0) + 384,
                    (char) (TextUtils.getCapsMode("", 0, 0) + 51258)).intern(), error, false);
        }
        if ((delegate != null ? 41 : 14) != 41) {
            return super.onJsConfirm(webView, url, message, result);
        }
        // The delegate call runs before the counter step, so handled is fixed before the parity
        // check picks an exit path.
        boolean handled = delegate.onJsConfirm(webView, url, message, result);
        int exit = flowCounter + 73;
        flowIndex = exit % 128;
        if ((exit % 2 != 0 ? 91 : 46) != 91) {
            return handled;
        }
        try {
            int quotient = 65 / 0;
            return handled;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Handles a JavaScript prompt. Both clients receive the same JsPromptResult and defaultValue,
     * and the boolean from delegate or super is returned unchanged.
     */
    @Override
    public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        int entry = flowCounter + 81;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        int zero = 0;
        // branch is 1 for an even entry and 0 for an odd one. Example: flowCounter 1 gives entry
        // 82, which is even, so branch is 1. Both branches make the same primary call.
        int branch = entryParity != 0 ? 0 : 1;
        try {
            if (branch != 1) {
                primaryDelegate.onJsPrompt(webView, url, message, defaultValue, result);
                int quotient = 64 / 0;
            } else {
                primaryDelegate.onJsPrompt(webView, url, message, defaultValue, result);
            }
        } catch (Throwable error) {
            int textLength = 24 - Color.alpha(0);
            float minVolume = AudioTrack.getMinVolume();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.log(decryptString(textLength, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                    (char) (64854 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))).intern(),
                    decryptString(31 - (ViewConfiguration.getJumpTapTimeout() >> 16), View.MeasureSpec.getSize(0) + 416,
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 51776)).intern(), error, false);
        }
        // zero makes a null delegate give 0, which differs from 1, so super answers the prompt.
        if ((delegate != null ? 1 : zero) != 1) {
            return super.onJsPrompt(webView, url, message, defaultValue, result);
        }
        int exit = flowCounter + 69;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
        return delegate.onJsPrompt(webView, url, message, defaultValue, result);
    }

    /**
     * Handles a before-unload dialog. Unlike most callbacks, the super path also steps the
     * counters after computing its answer.
     */
    @Override
    public boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
        int entry = flowIndex + 7;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        int one = 1;
        int zero = 0;
        try {
            if (entryParity == 0) {
                primaryDelegate.onJsBeforeUnload(webView, url, message, result);
                int length = ((Object[]) null).length;
            } else {
                primaryDelegate.onJsBeforeUnload(webView, url, message, result);
            }
        } catch (Throwable error) {
            String tag = decryptString(TextUtils.lastIndexOf("", '0', 0, 0) + 25,
                    ViewConfiguration.getMinimumFlingVelocity() >> 16,
                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 64854)).intern();
            int textLength = 37 - (ViewConfiguration.getEdgeSlop() >> 16);
            int textOffset = 446 - (byte) KeyEvent.getModifierMetaStateMask();
            long uptimeMillis = SystemClock.uptimeMillis();
            Logger.log(tag,
                    decryptString(textLength, textOffset, (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                    .intern(), error, false);
        }
        // A non-null delegate yields 60, not 0, and returns the delegate's answer. Null falls
        // through to super.
        if ((delegate != null ? 60 : 0) != 0) {
            int branch = flowCounter + 17;
            flowIndex = branch % 128;
            // branchFlag is 1 for an even step and zero otherwise. Either way, handled is the
            // delegate's answer.
            int branchFlag = branch % 2 == 0 ? 1 : zero;
            boolean handled = delegate.onJsBeforeUnload(webView, url, message, result);
            if (branchFlag != 1) {
                try {
                    ((WebChromeClientWrapper) null).superHashCode();
                    return handled;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return handled;
        }
        boolean handled = super.onJsBeforeUnload(webView, url, message, result);
        int exit = flowCounter + 71;
        flowIndex = exit % 128;
        if ((exit % 2 == 0 ? 0 : one) != 0) {
            try {
                int length = ((Object[]) null).length;
                return handled;
            } catch (Throwable error) {
                throw error;
            }
        }
        return handled;
    }

    /**
     * Deprecated database quota callback. Both clients receive the URL, the database identifier,
     * the three sizes and the same QuotaUpdater.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // A failure breaks out before the counter step, so flowCounter changes here only on
        // success.
        primaryCall: {
            try {
                primaryDelegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                        quotaUpdater);
            } catch (Throwable error) {
                Logger.log(decryptString(TextUtils.getOffsetBefore("", 0) + 24, ViewConfiguration.getKeyRepeatDelay() >> 16,
                        (char) (View.MeasureSpec.getMode(0) + 64854)).intern(),
                        decryptString((ViewConfiguration.getFadingEdgeLength() >> 16) + 44,
                        484 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern(), error, false);
                break primaryCall;
            }
            int step = flowIndex + 107;
            flowCounter = step % 128;
            int stepParity = step % 2;
        }
        // With delegate set, the test yields 0, which differs from 17, so delegate handles the
        // quota. Null runs super.
        if ((delegate != null ? 0 : 17) != 17) {
            delegate.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                    quotaUpdater);
            int exit = flowIndex + 87;
            flowCounter = exit % 128;
            if ((exit % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int quotient = 90 / 0;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return;
        }
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    /**
     * Deprecated app-cache size callback, forwarded with the required size, the current quota and
     * the updater.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        int entry = flowIndex + 53;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        try {
            primaryDelegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable error) {
            Logger.log(decryptString(TextUtils.indexOf("", '0', 0) + 25, View.combineMeasuredStates(0, 0),
                    (char) (TextUtils.indexOf("", '0', 0, 0) + 64855)).intern(),
                    decryptString(45 - ExpandableListView.getPackedPositionGroup(0L), 528 - TextUtils.getOffsetBefore("", 0),
                    (char) (39316 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern(), error, false);
        }
        if ((delegate != null ? 16 : 17) != 16) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            return;
        }
        // Both steps read flowIndex, which does not change between them, so only the second
        // assignment to flowCounter survives.
        int branch = flowIndex + 103;
        flowCounter = branch % 128;
        int branchParity = branch % 2;
        delegate.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        int exit = flowIndex + 93;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Forwards a geolocation prompt for an origin. Both clients get the same
     * GeolocationPermissions.Callback.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        int zero = 0;
        // As in the other labeled blocks, a logged failure skips the counter step.
        primaryCall: {
            try {
                primaryDelegate.onGeolocationPermissionsShowPrompt(origin, callback);
            } catch (Throwable error) {
                Logger.log(decryptString((ViewConfiguration.getJumpTapTimeout() >> 16) + 24,
                        ViewConfiguration.getMaximumFlingVelocity() >> 16,
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 64854)).intern(),
                        decryptString(55 - (ViewConfiguration.getTapTimeout() >> 16), View.MeasureSpec.getMode(0) + 573,
                        (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 55848)).intern(), error, false);
                break primaryCall;
            }
            int step = flowIndex + 113;
            flowCounter = step % 128;
            int stepParity = step % 2;
        }
        // 13 rather than 79 means delegate is set, and it answers the prompt.
        if ((delegate != null ? 13 : 79) != 79) {
            delegate.onGeolocationPermissionsShowPrompt(origin, callback);
            int exit = flowCounter + 39;
            flowIndex = exit % 128;
            if ((exit % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return;
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * Tells both clients, primary first, that a pending geolocation prompt is being hidden.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        int entry = flowIndex + 99;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        try {
            primaryDelegate.onGeolocationPermissionsHidePrompt();
        } catch (Throwable error) {
            Logger.log(decryptString(View.MeasureSpec.makeMeasureSpec(0, 0) + 24, android.os.Process.getThreadPriority(0) + 20 >> 6,
                    (char) (TextUtils.lastIndexOf("", '0') + 64855)).intern(),
                    decryptString(54 - (byte) KeyEvent.getModifierMetaStateMask(), View.MeasureSpec.makeMeasureSpec(0, 0) + 628,
                    (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 47073)).intern(), error, false);
        }
        // A non-null delegate gives 19 and is called after a counter step; null gives 92 and uses
        // super.
        if ((delegate != null ? 19 : 92) != 92) {
            int exit = flowCounter + 49;
            flowIndex = exit % 128;
            int exitParity = exit % 2;
            delegate.onGeolocationPermissionsHidePrompt();
            return;
        }
        super.onGeolocationPermissionsHidePrompt();
    }

    /**
     * Forwards a web content permission request. The same PermissionRequest reaches the primary
     * client and then delegate or super.
     */
    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        int entry = flowCounter + 111;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        primaryCall: {
            try {
                primaryDelegate.onPermissionRequest(permissionRequest);
            } catch (Throwable error) {
                String tag = decryptString(AndroidCharacter.getMirror('0') - 24, TextUtils.getOffsetBefore("", 0),
                        (char) (Drawable.resolveOpacity(0, 0) + 64854)).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Logger.log(tag,
                        decryptString(41 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        683 - KeyEvent.normalizeMetaState(0), (char) ExpandableListView.getPackedPositionType(0L))
                        .intern(), error, false);
                break primaryCall;
            }
            int step = flowCounter + 51;
            flowIndex = step % 128;
            int stepParity = step % 2;
        }
        // 78 means a delegate is present; 65 sends the request to the default handler.
        if ((delegate != null ? 78 : 65) != 65) {
            int branch = flowIndex + 49;
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            delegate.onPermissionRequest(permissionRequest);
            return;
        }
        // On the super path, the counter step runs after super returns.
        super.onPermissionRequest(permissionRequest);
        int exit = flowIndex + 25;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
    }

    /**
     * Tells the primary client, then delegate or super, that a permission request was cancelled.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        int entry = flowIndex + 3;
        flowCounter = entry % 128;
        // Parity picks 25 for an even entry and 5 for an odd one. Both branches make the same
        // primary call.
        int branch = entry % 2 == 0 ? 25 : 5;
        int zero = 0;
        try {
            if (branch != 25) {
                primaryDelegate.onPermissionRequestCanceled(permissionRequest);
            } else {
                primaryDelegate.onPermissionRequestCanceled(permissionRequest);
                int length = ((Object[]) null).length;
            }
        } catch (Throwable error) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.log(decryptString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 23,
                    KeyEvent.keyCodeFromString(""), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 64854)).intern(),
                    decryptString(Color.blue(0) + 48, 723 - (KeyEvent.getMaxKeyCode() >> 16), (char) (38667 - Color.blue(0)))
                    .intern(), error, false);
        }
        if ((delegate != null ? 1 : zero) != 1) {
            super.onPermissionRequestCanceled(permissionRequest);
            return;
        }
        int exit = flowIndex + 105;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
        delegate.onPermissionRequestCanceled(permissionRequest);
    }

    /**
     * Deprecated JavaScript timeout query. The result comes from delegate or super, never from the
     * primary client.
     */
    @Override
    @Deprecated
    public boolean onJsTimeout() {
        int entry = flowIndex + 45;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        int zero = 0;
        primaryCall: {
            try {
                primaryDelegate.onJsTimeout();
            } catch (Throwable error) {
                int textLength = 24 - (ViewConfiguration.getEdgeSlop() >> 16);
                int textOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
                float maxVolume = AudioTrack.getMaxVolume();
                String tag = decryptString(textLength, textOffset,
                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64853)).intern();
                int messageLength = 80 - AndroidCharacter.getMirror('0');
                float currentMaxVolume = AudioTrack.getMaxVolume();
                Logger.log(tag,
                        decryptString(messageLength, 772 - (currentMaxVolume > 0.0F ? 1 : currentMaxVolume == 0.0F ? 0 : -1),
                        (char) (View.MeasureSpec.getMode(0) + 10513)).intern(), error, false);
                break primaryCall;
            }
            int step = flowCounter + 93;
            flowIndex = step % 128;
            int stepParity = step % 2;
        }
        // The test yields 1 when delegate exists, and any nonzero result selects delegate.
        if ((delegate != null ? 1 : zero) != 0) {
            return delegate.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * Deprecated console overload that takes a message, a line number and a source id. It steps no
     * counter before the primary call.
     */
    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceId) {
        try {
            primaryDelegate.onConsoleMessage(message, lineNumber, sourceId);
        } catch (Throwable error) {
            String tag = decryptString(24 - View.MeasureSpec.getMode(0), android.os.Process.myTid() >> 22,
                    (char) (TextUtils.indexOf("", "", 0) + 64854)).intern();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Logger.log(tag,
                    decryptString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 36,
                    803 - (android.os.Process.myTid() >> 22), (char) (32862 - TextUtils.getOffsetAfter("", 0))).intern(),
                    error, false);
        }
        // 12 rather than 66 means delegate is set. Counters step before and after the delegate
        // call.
        if ((delegate != null ? 12 : 66) != 66) {
            int branch = flowCounter + 67;
            flowIndex = branch % 128;
            int branchParity = branch % 2;
            delegate.onConsoleMessage(message, lineNumber, sourceId);
            int exit = flowIndex + 107;
            flowCounter = exit % 128;
            if ((exit % 2 == 0 ? 56 : 11) != 56) {
                return;
            }
            try {
                int quotient = 49 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    /**
     * Console callback taking a ConsoleMessage. Returns delegate's boolean, or super's when
     * delegate is null.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        int zero = 0;
        try {
            primaryDelegate.onConsoleMessage(consoleMessage);
        } catch (Throwable error) {
            Logger.log(decryptString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 24, -1 - TextUtils.lastIndexOf("", '0', 0),
                    (char) (Color.alpha(0) + 64854)).intern(),
                    decryptString(TextUtils.lastIndexOf("", '0', 0) + 38, 803 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 32862)).intern(), error, false);
        }
        // delegate == null gives 1 and takes super. Both paths step the counters from flowCounter,
        // with different constants.
        if ((delegate == null ? 1 : zero) != 0) {
            boolean handled = super.onConsoleMessage(consoleMessage);
            int exit = flowCounter + 51;
            flowIndex = exit % 128;
            int exitParity = exit % 2;
            return handled;
        }
        int exit = flowCounter + 97;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
        return delegate.onConsoleMessage(consoleMessage);
    }

    /**
     * Asks the primary client for a poster bitmap but discards it. The returned Bitmap comes from
     * delegate, or from super when delegate is null.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        int entry = flowIndex + 29;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        int one = 1;
        // branch is 1 on an even entry. Both branches make the same primary call.
        int branch = entryParity == 0 ? 1 : 0;
        try {
            if (branch != 1) {
                primaryDelegate.getDefaultVideoPoster();
            } else {
                primaryDelegate.getDefaultVideoPoster();
                int length = ((Object[]) null).length;
            }
        } catch (Throwable error) {
            String tag = decryptString(24 - (ViewConfiguration.getEdgeSlop() >> 16), ViewConfiguration.getScrollBarSize() >> 8,
                    (char) (64853 - (byte) KeyEvent.getModifierMetaStateMask())).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.log(tag,
                    decryptString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 43,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 840,
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1)).intern(), error, false);
        }
        // one makes a non-null delegate yield 1, so delegate supplies the poster.
        if ((delegate == null ? 0 : one) != 0) {
            Bitmap defaultVideoPoster = delegate.getDefaultVideoPoster();
            int exit = flowCounter + 59;
            flowIndex = exit % 128;
            int exitParity = exit % 2;
            return defaultVideoPoster;
        }
        return super.getDefaultVideoPoster();
    }

    /**
     * Returns the video loading view from delegate or super. The primary client's view is
     * requested but discarded.
     */
    @Override
    public View getVideoLoadingProgressView() {
        int entry = flowCounter + 13;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        primaryCall: {
            try {
                primaryDelegate.getVideoLoadingProgressView();
            } catch (Throwable error) {
                int textLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
                int textOffset = Color.rgb(0, 0, 0) + 16777216;
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Logger.log(decryptString(textLength, textOffset,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 64853)).intern(),
                        decryptString(View.resolveSizeAndState(0, 0, 0) + 48, View.combineMeasuredStates(0, 0) + 882,
                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), error, false);
                break primaryCall;
            }
            int step = flowCounter + 81;
            flowIndex = step % 128;
            int stepParity = step % 2;
        }
        // A null delegate takes super's view and steps the counters from flowIndex. A non-null
        // delegate steps from flowCounter instead.
        if ((delegate != null ? 60 : 14) != 60) {
            View videoLoadingProgressView = super.getVideoLoadingProgressView();
            int exit = flowIndex + 33;
            flowCounter = exit % 128;
            int exitParity = exit % 2;
            return videoLoadingProgressView;
        }
        int exit = flowCounter + 59;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
        return delegate.getVideoLoadingProgressView();
    }

    /**
     * Requests the visited-history list. Both clients receive the same ValueCallback, and nothing
     * is returned here.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        int entry = flowIndex + 35;
        flowCounter = entry % 128;
        int entryParity = entry % 2;
        int zero = 0;
        try {
            primaryDelegate.getVisitedHistory(valueCallback);
        } catch (Throwable error) {
            String tag = decryptString(24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.alpha(0),
                    (char) (64853 - TextUtils.indexOf("", '0', 0, 0))).intern();
            int textLength = -16777178 - Color.rgb(0, 0, 0);
            int textOffset = TextUtils.lastIndexOf("", '0') + 931;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.log(tag,
                    decryptString(textLength, textOffset,
                    (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                    .intern(), error, false);
        }
        // delegate == null gives 1; any other result routes the callback to delegate.
        if ((delegate == null ? 1 : zero) != 1) {
            int exit = flowIndex + 83;
            flowCounter = exit % 128;
            int exitParity = exit % 2;
            delegate.getVisitedHistory(valueCallback);
            return;
        }
        super.getVisitedHistory(valueCallback);
    }

    /**
     * Opens a file chooser request. Both clients receive the same ValueCallback of Uri arrays and
     * FileChooserParams, and the boolean comes from delegate or super.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback,
            FileChooserParams fileChooserParams) {
        int entry = flowCounter + 85;
        flowIndex = entry % 128;
        int entryParity = entry % 2;
        int zero = 0;
        try {
            if (entryParity != 0) {
                primaryDelegate.onShowFileChooser(webView, valueCallback, fileChooserParams);
                int length = ((Object[]) null).length;
            } else {
                primaryDelegate.onShowFileChooser(webView, valueCallback, fileChooserParams);
            }
        } catch (Throwable error) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String tag = decryptString(25 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    ViewConfiguration.getEdgeSlop() >> 16, (char) (64854 - Gravity.getAbsoluteGravity(0, 0))).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            Logger.log(tag,
                    decryptString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 38,
                    968 - View.resolveSizeAndState(0, 0, 0), (char) (ViewConfiguration.getFadingEdgeLength() >> 16))
                    .intern(), error, false);
        }
        // zero makes a null delegate yield 0, which routes to super's default.
        if ((delegate != null ? 1 : zero) != 1) {
            return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
        }
        int branch = flowCounter + 65;
        flowIndex = branch % 128;
        int branchParity = branch % 2;
        boolean handled = delegate.onShowFileChooser(webView, valueCallback, fileChooserParams);
        int exit = flowIndex + 115;
        flowCounter = exit % 128;
        if ((exit % 2 == 0 ? 7 : 77) != 7) {
            return handled;
        }
        try {
            int length = ((Object[]) null).length;
            return handled;
        } catch (Throwable error) {
            throw error;
        }
    }

    // Returns one of the wrapped clients for the given command name, or null for an unknown command.
    @Override
    public final Object dispatchCommand(String command, List<Object> args, CallContext callContext,
            CallArguments callArguments) {
        // Switches on hashCode first and then confirms with equals against the decoded name, so
        // another string with a colliding hash does not match. A null command throws
        // NullPointerException here.
        int hashCode = command.hashCode();
        int target = -1;
        // Each hash leads to at most one target. A hash match whose equals check fails leaves
        // target at -1.
        if (hashCode != 1395849045) {
            if (hashCode == 1442029578 && command.equals(decryptString(25 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1006,
                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                int step = flowIndex + 59;
                flowCounter = step % 128;
                int stepParity = step % 2;
                target = 0;
            }
        } else {
            long uptimeMillis = SystemClock.uptimeMillis();
            if ((command.equals(decryptString(21 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    1031 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (char) (KeyEvent.getMaxKeyCode() >> 16))
                    .intern()) ? 43 : 83) != 83) {
                int step = flowCounter + 95;
                flowIndex = step % 128;
                if (step % 2 != 0) {}
                target = 1;
            }
        }
        // target 0 returns delegate, 1 returns primaryDelegate, and -1 returns null. args,
        // callContext and callArguments are never read.
        if (target != 0) {
            if (target != 1) {
                return null;
            }
            return getPrimaryDelegate();
        }
        return getDelegate();
    }

    // Decodes a string of the given length from the packed character table.
    private static String decryptString(int length, int offset, char key) {
        // For position i, the output char is decodeTable[offset + i] XOR (i * decodeKey) XOR key,
        // computed in long and cast to char, which keeps the low 16 bits. At i = 0 the product is
        // 0, so the first char is just the table entry XOR key.
        String decoded;
        // The lock guards DecodeState.index, a shared static position. Without it, two threads
        // decoding at once would step the same index and mix up each other's characters.
        synchronized (DecodeState.lock) {
            // length must not be negative, and offset plus length must stay within the 1051-char
            // table; otherwise array creation or indexing throws.
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                chars[DecodeState.index] = (char) (int) (decodeTable[DecodeState.index + offset] ^ DecodeState.index * decodeKey ^ key);
                DecodeState.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws
     * clause at the call site. It never returns normally; the RuntimeException return type only
     * enables the throw rethrow(...) form used in the static initializer.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from WebChromeClient, read through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
