/*
 * Finds web views for a target by asking the stored Invoker and casting its result to a List. The
 * Invoker is called with the bridge's host, the bridge and a one-element list holding the target.
 * Any exception, including a result that is not a List, is logged with two decoded strings plus
 * the event name, and null is returned, so callers must handle null. The decoder rebuilds each
 * string from a starting char and running deltas read backwards from the shared tables.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class EventBridge$5 implements ViewFinder {

    /**
     * Used only when encodedBytes is null; both tables are read at indexBase plus an offset.
     */
    private static short[] encodedShorts;

    /**
     * Added to the firstChar argument to give the first decoded char.
     */
    private static int charBase = 89171320;

    /**
     * Added to lengthSeed to give the string length; a sum of -1 means the length is read from the
     * table instead.
     */
    private static int lengthBase = 88;

    private static int indexBase = 758539929;

    private static byte[] encodedBytes = {};

    private EventBridge eventBridge;

    private Invoker invoker;

    private String eventName;

    EventBridge$5(EventBridge eventBridge, Invoker invoker, String eventName) {
        this.eventBridge = eventBridge;
        this.invoker = invoker;
        this.eventName = eventName;
    }

    @Override
    public final List<WebView> findWebViews(Object target) {
        List list;
        try {
            // get() returns the raw result; the unchecked cast throws ClassCastException for a
            // non-List, which the catch below turns into a logged null.
            list = (List) this.invoker.invoke(EventBridge.getHost(this.eventBridge), this.eventBridge, Collections.singletonList(target)).get();
        } catch (Exception e) {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.log(decodeString((byte) Color.alpha(0),
                    (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                    TextUtils.lastIndexOf("", '0', 0) - 758539928,
                    -73 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                    -89171239 - android.os.Process.getGidForName("")).intern(),
                    decodeString((byte) (-1 - MotionEvent.axisFromString("")),
                            (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            Color.argb(0, 0, 0, 0) - 758539914,
                            Color.alpha(0) - 60,
                            -89171251 - Color.alpha(0)).intern() + this.eventName);
            return null;
        }
        return list;
    }

    // Decodes an obfuscated string constant stored as running character deltas.
    private static String decodeString(byte key, short delta, int offset, int lengthSeed, int firstChar) {
        String result;
        // DeltaCipherState fields are shared statics, so the decode holds its lock for the whole
        // build.
        synchronized (DeltaCipherState.lock) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + lengthBase;
            boolean lengthEncoded = length == -1;
            if (lengthEncoded) {
                if (encodedBytes != null) {
                    length = (byte) (encodedBytes[indexBase + offset] + lengthBase);
                } else {
                    length = (short) (encodedShorts[indexBase + offset] + lengthBase);
                }
            }
            if (length > 0) {
                // Reading starts at the last delta and walks backwards, starting one slot further
                // on when the first slot held the length.
                DeltaCipherState.position = offset + length - 2 + indexBase + (lengthEncoded ? 1 : 0);
                DeltaCipherState.key = key;
                DeltaCipherState.current = (char) (firstChar + charBase);
                builder.append(DeltaCipherState.current);
                DeltaCipherState.previous = DeltaCipherState.current;
                DeltaCipherState.count = 1;
                // Each next char is the previous char plus the stored value offset by delta and
                // XORed with key; previous 65, value 2, delta 1 and key 0 give 68. A length of
                // zero or less yields an empty string.
                while (DeltaCipherState.count < length) {
                    if (encodedBytes != null) {
                        byte value = encodedBytes[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + delta) ^ DeltaCipherState.key));
                    } else {
                        short value = encodedShorts[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + delta) ^ DeltaCipherState.key));
                    }
                    builder.append(DeltaCipherState.current);
                    DeltaCipherState.previous = DeltaCipherState.current;
                    DeltaCipherState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
