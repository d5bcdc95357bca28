/*
 * Holds per-instance state: a label, a token, and enabled and ready flags, each behind a getter
 * and setter. Every accessor also advances the static counters position and cursor. Each counter
 * starts non-negative and is always set to (other + constant) % 128, so both stay in 0..127. The
 * token's first value is built by decodeString from the static tables when an instance is created.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.view.ViewConfiguration;

public final class StringDecoder2 {
    private static int position = 1;
    private static short[] shortTable;

    private static int charKey = 203510466;
    private static int indexOffset = 82;
    private static int cursor = 0;
    private static int baseIndex = -200686118;
    private static byte[] byteTable = new byte[]{-75, -63, 46, 40, -59, -73, -69};
    private String label;
    /**
     * Built once per instance during field initialisation from constants mixed with values read
     * from Color and ViewConfiguration; intern() returns the pooled copy of the built string.
     */
    private String token = decodeString((byte) (-59 - Color.argb(0, 0, 0, 0)), (short) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9), 183908902 - Color.rgb(0, 0, 0), -83 - (ViewConfiguration.getKeyRepeatDelay() >> 16), -203510388 - Color.argb(0, 0, 0, 0)).intern();
    private boolean enabled = true;
    private boolean ready = false;

    {
        label = "";
    }

    public final String getLabel() {
        // The counter updates do not affect the returned label; for example, with position 1,
        // cursor becomes (1 + 41) % 128 = 42.
        cursor = ((position + 41)) % 128;
        String result = label;
        cursor = ((position + 71)) % 128;
        return result;
    }

    public final void setLabel(String label) {
        boolean z;
        position = ((cursor + 11)) % 128;
        if (((cursor + 11) % 2 == 0)) {
            z = true;
        } else {
            z = false;
        }
        this.label = label;
        if (z) {
            int i = 80 / 0;
        }
    }

    public final synchronized String getToken() {
        boolean z;
        position = ((cursor + 55)) % 128;
        if (((cursor + 55) % 2 == 0)) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return token;
        } else {
            try {
                Object[] objArr = null;
                int length = objArr.length;
                return token;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public final synchronized void setToken(String token) {
        boolean z;
        position = ((cursor + 109)) % 128;
        if (((cursor + 109) % 2 == 0)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            this.token = token;
            ((StringDecoder2) null).hashCode();
        } else {
            this.token = token;
        }
    }

    public final boolean isEnabled() {
        boolean z;
        position = ((cursor + 79)) % 128;
        if (((cursor + 79) % 2 == 0)) {
            z = true;
        } else {
            z = false;
        }
        boolean result = enabled;
        if (z) {
            int i = 83 / 0;
        }
        position = ((cursor + 123)) % 128;
        return result;
    }

    public final void setEnabled(boolean enabled) {
        // For example, position 1 makes cursor 14, and position then becomes (14 + 99) % 128 =
        // 113.
        cursor = ((position + 13)) % 128;
        this.enabled = enabled;
        position = ((cursor + 99)) % 128;
    }

    public final boolean isReady() {
        cursor = ((position + 111)) % 128;
        boolean result = ready;
        position = ((cursor + 53)) % 128;
        return result;
    }

    public final void setReady(boolean ready) {
        // For example, cursor 0 makes position 107, and cursor then becomes (107 + 123) % 128 =
        // 102.
        position = ((cursor + 107)) % 128;
        this.ready = ready;
        cursor = ((position + 123)) % 128;
    }

    // Rebuilds an obfuscated string from the lookup table, one character at a time.
    private static String decodeString(byte b, short s, int i, int i2, int i3) {
        String sb;
        // Every step writes the shared static DecodeState fields, so the whole build runs under
        // DecodeState.lock to keep concurrent calls from mixing their state.
        synchronized (DecodeState.lock) {
            StringBuilder sb2 = new StringBuilder();
            // i2 plus indexOffset gives the character count; a sum of -1 means the count is
            // instead read from the table entry at baseIndex + i, plus indexOffset.
            int i4 = i2 + indexOffset;
            boolean z = i4 == -1;
            if (z) {
                if (byteTable != null) {
                    i4 = (byte) (byteTable[baseIndex + i] + indexOffset);
                } else {
                    i4 = (short) (shortTable[baseIndex + i] + indexOffset);
                }
            }
            // A count of zero or less skips the loop and returns an empty string.
            if (i4 > 0) {
                DecodeState.index = ((((baseIndex + i4) + i) - 2) + (z ? 1 : 0));
                DecodeState.key = b;
                // The first character comes straight from i3 plus charKey, not from a table.
                DecodeState.current = (char) (i3 + charKey);
                sb2.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                for (DecodeState.counter = 1; DecodeState.counter < i4; DecodeState.counter++) {
                    if (byteTable != null) {
                        // Each later character is the previous one plus the table entry (offset by
                        // s and XORed with key), read while index walks downward. Characters
                        // therefore chain in order, and a count of n uses n - 1 table entries;
                        // byteTable is used when present, otherwise shortTable.
                        DecodeState.current = (char) (((byte) (byteTable[DecodeState.index--] + s) ^ DecodeState.key) + DecodeState.previous);
                    } else {
                        DecodeState.current = (char) (((short) (shortTable[DecodeState.index--] + s) ^ DecodeState.key) + DecodeState.previous);
                    }
                    sb2.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }
}
