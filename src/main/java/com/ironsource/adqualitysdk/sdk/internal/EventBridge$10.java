/*
 * Adapts web view callbacks to EventBridge events. Each fire method casts its Object arguments to
 * WebView and View and forwards them to a track method, though not always the one with the
 * matching name: fireClick goes to trackImpression, and fireEvent goes to trackClick. Each track
 * method builds its event name with decodeString and calls dispatchWebEvent. dispatchWebEvent
 * prepends a decoded prefix and sends a four-element list of json, web view, extra and view to
 * EventBridge.dispatchEvent. Every dispatch passes the immediate flag given at construction.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.view.View;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class EventBridge$10 extends WebViewEventHandler {

    /**
     * Character table that decodeString copies slices from; the start and length come from the
     * first two entries of its params array.
     */
    private static char[] encoded = {};

    private EventBridge eventBridge;

    private boolean immediate;

    EventBridge$10(EventBridge eventBridge, boolean immediate) {
        super();
        this.eventBridge = eventBridge;
        this.immediate = immediate;
    }

    @Override
    public final void fireClick(JSONObject json, Object webView, Object view) {
        // The casts throw ClassCastException if the caller passes objects that are not a WebView
        // and a View; the same holds for the other fire methods.
        trackImpression(json, (WebView) webView, (View) view);
    }

    @Override
    public final void fireTouch(JSONObject json, Object webView, Object view) {
        trackTouch(json, (WebView) webView, (View) view);
    }

    @Override
    public final void fireLoad(JSONObject json, Object webView, Object view) {
        trackFocus(json, (WebView) webView, (View) view);
    }

    @Override
    public final void fireFocus(JSONObject json, Object webView, Object view) {
        trackHover(json, (WebView) webView, (View) view);
    }

    @Override
    public final void fireEvent(JSONObject json, Object webView, Object view) {
        trackClick(json, (WebView) webView, (View) view);
    }

    @Override
    public final void fireEventWithExtra(JSONObject json, Object webView, Object extra, Object view) {
        trackTouchWithExtra(json, (WebView) webView, extra, (View) view);
    }

    @Override
    public final void fireImpressionWithExtra(JSONObject json, Object webView, Object extra, Object view) {
        trackImpressionWithExtra(json, (WebView) webView, extra, (View) view);
    }

    @Override
    public final void fireFocusWithExtra(JSONObject json, Object webView, Object extra, Object view) {
        trackFocusWithExtra(json, (WebView) webView, extra, (View) view);
    }

    @Override
    public final void trackClick(JSONObject json, WebView webView, View view) {
        // Methods without an extra argument pass null in its slot, so the dispatched list always
        // has four entries.
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, null, view);
    }

    @Override
    public final void trackImpression(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, null, view);
    }

    @Override
    public final void trackImpressionWithExtra(JSONObject json, WebView webView, Object extra, View view) {
        dispatchWebEvent(decodeString(true, new int[]{}, "").intern(), json, webView, extra, view);
    }

    @Override
    public final void trackTouchWithExtra(JSONObject json, WebView webView, Object extra, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, extra, view);
    }

    @Override
    public final void trackTouch(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(true, new int[]{}, "").intern(), json, webView, null, view);
    }

    @Override
    public final void trackHover(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, null, view);
    }

    @Override
    public final void trackFocusWithExtra(JSONObject json, WebView webView, Object extra, View view) {
        dispatchWebEvent(decodeString(true, new int[]{}, "").intern(), json, webView, extra, view);
    }

    @Override
    public final void trackFocus(JSONObject json, WebView webView, View view) {
        dispatchWebEvent(decodeString(false, new int[]{}, "").intern(), json, webView, null, view);
    }

    private void dispatchWebEvent(String eventName, JSONObject json, WebView webView, Object extra, View view) {
        String prefix = decodeString(false, new int[]{}, "").intern();
        // Arrays.asList yields a fixed-size list in the order json, web view, extra, view;
        // receivers depend on these positions, and extra may be null.
        EventBridge.dispatchEvent(eventBridge, prefix + eventName, immediate, false, Arrays.asList(new Object[]{json, webView, extra, view}));
    }

    // Decodes an obfuscated string constant from the shared character table.
    private static String decodeString(boolean reverse, int[] params, String bits) {
        // Any Throwable from the steps below is rethrown unchanged through rethrow, so checked
        // exceptions escape without a throws clause.
        try {
            byte[] bitBytes = bits != null ? bits.getBytes("") : null;
            String result;
            // The loop counter lives in the shared ShiftCipherState, so all steps run under its
            // lock to keep concurrent decodes from overwriting it.
            synchronized (ShiftCipherState.lock) {
                // params must hold at least four entries: start and length select the slice of
                // encoded, shift is subtracted from each char, and rotation moves leading chars to
                // the end.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encoded;
                char[] chars = new char[length];
                System.arraycopy(source, start, chars, 0, length);
                // When bits is given, each char is unpacked as twice the stored value, plus the
                // bit at the same index, minus the previously unpacked char; stored 3, bit 1 and
                // previous 0 give 7.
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
                // Rotates left by rotation: for length 5 holding abcde and rotation 2, split is 3,
                // ab moves to the end and the result is cdeab.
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
                // Shift is applied last and lowers every char by params[2]; a zero or negative
                // shift leaves the chars unchanged.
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
        // The cast to the erased type parameter is unchecked, so the original throwable is thrown
        // as is; the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) th;
    }
}
