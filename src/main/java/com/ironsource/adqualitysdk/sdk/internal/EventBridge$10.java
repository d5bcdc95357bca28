package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class EventBridge$10 extends WebViewEventHandler {

    private static char[] encoded = {};

    private EventBridge eventBridge;

    private boolean immediate;

    EventBridge$10(EventBridge eventBridge, boolean z) {
        super();
        this.eventBridge = eventBridge;
        this.immediate = z;
    }

    @Override
    public final void fireClick(JSONObject jSONObject, Object obj, Object obj2) {
        trackImpression(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public final void fireTouch(JSONObject jSONObject, Object obj, Object obj2) {
        trackTouch(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public final void fireLoad(JSONObject jSONObject, Object obj, Object obj2) {
        trackFocus(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public final void fireFocus(JSONObject jSONObject, Object obj, Object obj2) {
        trackHover(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public final void fireEvent(JSONObject jSONObject, Object obj, Object obj2) {
        trackClick(jSONObject, (WebView) obj, (View) obj2);
    }

    @Override
    public final void fireEventWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        trackTouchWithExtra(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    @Override
    public final void fireImpressionWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        trackImpressionWithExtra(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    @Override
    public final void fireFocusWithExtra(JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
        trackFocusWithExtra(jSONObject, (WebView) obj, obj2, (View) obj3);
    }

    @Override
    public final void trackClick(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, null, view);
    }

    @Override
    public final void trackImpression(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, (Object) null, view);
    }

    @Override
    public final void trackImpressionWithExtra(JSONObject json, WebView webView, Object obj, View view) {
        dispatchWebEvent(decodeString(true, new int[]{}, "").intern(), json, webView, obj, view);
    }

    @Override
    public final void trackTouchWithExtra(JSONObject json, WebView webView, Object obj, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, obj, view);
    }

    @Override
    public final void trackTouch(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(true, new int[]{}, "").intern(), json, webView, (Object) null, view);
    }

    @Override
    public final void trackHover(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, (Object) null, view);
    }

    @Override
    public final void trackFocusWithExtra(JSONObject json, WebView webView, Object obj, View view) {
        dispatchWebEvent(decodeString(true, new int[]{}, "").intern(), json, webView, obj, view);
    }

    @Override
    public final void trackFocus(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, (Object) null, view);
    }

    private void dispatchWebEvent(String str, JSONObject jSONObject, WebView webView, Object obj, View view) {
        String str2 = decodeString(false, new int[]{}, "").intern();
        StringBuilder sb = new StringBuilder();
        sb.append(str2);
        sb.append(str);
        EventBridge.dispatchEvent(eventBridge, sb.toString(), immediate, false, Arrays.asList(new Object[]{jSONObject, webView, obj, view}));
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(boolean reverse, int[] params, String bits) {
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            synchronized (ShiftCipherState.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encoded;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                if (bitBytes != null) {
                    char[] unpacked = new char[length];
                    ShiftCipherState.index = 0;
                    char previous = '\0';
                    while (ShiftCipherState.index < length) {
                        if (bitBytes[ShiftCipherState.index] == 1) {
                            unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[ShiftCipherState.index] = (char) ((chars[ShiftCipherState.index] << 1) - previous);
                        }
                        previous = unpacked[ShiftCipherState.index];
                        ShiftCipherState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = chars[length - ShiftCipherState.index - 1];
                        ShiftCipherState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        chars[ShiftCipherState.index] = (char) (chars[ShiftCipherState.index] - params[2]);
                        ShiftCipherState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
