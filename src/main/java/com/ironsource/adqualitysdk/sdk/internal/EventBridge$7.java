package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class EventBridge$7 extends ActivityCallbacks {

    private static long streamKey = -7794761422352063835L;

    private static char gridSize = '\u0006';

    private static char[] grid = {};

    private EventBridge eventBridge;

    private List activities;

    EventBridge$7(EventBridge eventBridge, List activities) {
        super();
        this.eventBridge = eventBridge;
        this.activities = activities;
    }

    // Lets the scheduled task repeat a dispatch as a non-immediate event.
    static void dispatchDeferred(EventBridge$7 callbacks, String eventName, List arguments) {
        callbacks.dispatch(eventName, false, arguments);
    }

    @Override
    public final void onActivityReady(Activity activity) {
        sendEvent(decodeXor("", -android.os.Process.getGidForName("")).intern(), activity);
    }

    @Override
    public final void onActivityDisplayed(Activity activity) {
        sendEvent(decodePairs((byte) (Color.argb(0, 0, 0, 0) + 41), "", 25 - Color.alpha(0)).intern(), activity);
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        if (EventBridge.matchesActivity(activity, this.activities)) {
            sendEventWithBundle(decodePairs((byte) (97 - View.MeasureSpec.makeMeasureSpec(0, 0)), "",
                    (byte) KeyEvent.getModifierMetaStateMask() + 18).intern(), activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (EventBridge.matchesActivity(activity, this.activities)) {
            sendEvent(decodeXor("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (EventBridge.matchesActivity(activity, this.activities)) {
            sendEvent(decodePairs((byte) (121 - TextUtils.indexOf("", "")), "",
                    TextUtils.getOffsetAfter("", 0) + 17).intern(), activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (EventBridge.matchesActivity(activity, this.activities)) {
            long uptimeMillis = SystemClock.uptimeMillis();
            sendEvent(decodePairs((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 28), "",
                    15 - ExpandableListView.getPackedPositionChild(0L)).intern(), activity);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (EventBridge.matchesActivity(activity, this.activities)) {
            sendEvent(decodeXor("", 1 - TextUtils.getCapsMode("", 0, 0)).intern(), activity);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        if (EventBridge.matchesActivity(activity, this.activities)) {
            sendEventWithBundle(decodeXor("", 1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), activity, bundle);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (EventBridge.matchesActivity(activity, this.activities)) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            sendEvent(decodePairs((byte) (121 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), "",
                    18 - TextUtils.indexOf("", '0', 0, 0)).intern(), activity);
        }
    }

    private void sendEvent(String eventName, Activity activity) {
        sendEventList(eventName, Collections.singletonList(activity));
    }

    private void sendEventWithBundle(String eventName, Activity activity, Bundle bundle) {
        sendEventList(eventName, Arrays.asList(new Object[]{activity, bundle}));
    }

    private void sendEventList(String eventName, List<Object> arguments) {
        dispatch(eventName, true, arguments);
        this.eventBridge.post(new EventBridge$7$1(this, eventName, arguments));
    }

    private void dispatch(String eventName, boolean immediate, List<Object> arguments) {
        EventBridge.dispatchEvent(this.eventBridge, decodePairs((byte) (33 - TextUtils.indexOf("", '0', 0)), "",
                18 - Color.green(0)).intern() + eventName, immediate, false, arguments);
    }

    // Decodes an obfuscated string constant with a position-keyed XOR stream.
    private static String decodeXor(String s, int seed) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (XorStreamState.lock) {
            char[] decoded = XorStreamState.prepare(streamKey, chars, seed);
            XorStreamState.index = 4;
            while (XorStreamState.index < decoded.length) {
                XorStreamState.offset = XorStreamState.index - 4;
                decoded[XorStreamState.index] = (char) (int) (decoded[XorStreamState.index] ^ decoded[XorStreamState.index % 4] ^ XorStreamState.offset * streamKey);
                XorStreamState.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string constant by looking up character pairs in a square grid.
    private static String decodePairs(byte delta, String s, int length) {
        char[] chars = s != null ? s.toCharArray() : null;
        String result;
        synchronized (PairCipherState.lock) {
            char[] table = grid;
            char size = gridSize;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - delta);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (PairCipherState.index < length) {
                    PairCipherState.first = chars[PairCipherState.index];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        decoded[PairCipherState.index] = (char) (PairCipherState.first - delta);
                        decoded[PairCipherState.index + 1] = (char) (PairCipherState.second - delta);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            decoded[PairCipherState.index] = table[firstIndex];
                            decoded[PairCipherState.index + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
