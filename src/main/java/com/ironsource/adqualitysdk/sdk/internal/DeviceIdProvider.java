/*
 * Supplies an identifier for the device. getDeviceId first reads a value from Settings.Secure
 * through the application context and returns it when it is not null. Otherwise it logs an event
 * and falls back to getOrCreateId, which reads an id from the app's SharedPreferences and, when
 * none is stored, generates a random UUID and saves it so later calls get the same id. The
 * setting, preference file and key names are built at run time by decode, a pairwise grid
 * substitution. The static counter and index fields are rewritten by each method, and in
 * getDeviceId their parity picks which of two lookups runs.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class DeviceIdProvider {
    private static int counter = 1;
    private static int index = 0;

    /**
     * Passes tag and message to Logger.log unchanged; the arithmetic around the call only updates
     * the shared counter and index fields.
     */
    public static void logMessage(String tag, String message) {
        int state = index + 121;
        counter = state % 128;
        Logger.log(tag, message);
        int next = index + 27;
        counter = next % 128;
        // Opaque predicate: dereferences null only when the state value is even
        if (next % 2 == 0) {
            ((DeviceIdProvider) null).superHashCode();
        }
    }

    /**
     * Passes tag and event name to Logger.logEvent; getDeviceId calls this to record that it took
     * the stored-id fallback.
     */
    public static void logEvent(String tag, String eventName) {
        int state = index + 53;
        counter = state % 128;
        Logger.logEvent(tag, eventName);
        int next = counter + 121;
        index = next % 128;
        // Opaque predicate: divides by zero only when the state value is odd
        if (next % 2 != 0) {
            int trap = 22 / 0;
        }
    }

    public static String getDeviceId(Context context) {
        int state = index + 19;
        counter = state % 128;
        String deviceId;
        // The parity of index + 19 chooses the branch; both branches query Settings.Secure, but
        // they pass differently derived arguments to decode.
        if (state % 2 == 0) {
            deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decode((byte) (112 >>> ViewConfiguration.getMinimumFlingVelocity() + 96), "", 74 / TextUtils.getOffsetAfter("", 0)).intern());
            // Only null is rejected here, so an empty string from Settings.Secure is returned as
            // the id without the fallback.
            if (deviceId != null) {
                return deviceId;
            }
        } else {
            deviceId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decode((byte) (93 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "", TextUtils.getOffsetAfter("", 0) + 10).intern());
            if (deviceId != null) {
                return deviceId;
            }
        }
        // Reached only when the Settings.Secure lookup returned null; the event is logged before
        // the stored id is read or created.
        int state2 = index + 95;
        counter = state2 % 128;
        logEvent(decode((byte) (101 + (ViewConfiguration.getTouchSlop() >> 8)), "", 31 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), decode((byte) (117 + View.combineMeasuredStates(0, 0)), "", 94 - AndroidCharacter.getMirror('0')).intern());
        deviceId = getOrCreateId(context);
        int state3 = index + 125;
        counter = state3 % 128;
        return deviceId;
    }

    /**
     * @return the unique device id generated in 1st run of app|SDK. Will always return the same id that was generated initially.
     */
    private static String getOrCreateId(Context context) {
        int state = counter + 49;
        index = state % 128;
        byte value = (byte) (79 - TextUtils.getCapsMode("", 0, 0));
        long key = SystemClock.uptimeMillis();
        // Mode 0 opens the preferences file as private to the app; the file name comes from decode
        // at run time.
        SharedPreferences prefs = context.getSharedPreferences(decode(value, "", (key > 0 ? 1 : (key == 0 ? 0 : -1)) + 10).intern(), 0);
        byte value2 = (byte) (75 + (ExpandableListView.getPackedPositionType(0L) + 0));
        long key2 = ExpandableListView.getPackedPositionForGroup(0);
        // The default of null means a missing entry arrives as null and takes the creation path
        // below.
        String deviceId = prefs.getString(decode(value2, "", (key2 > 0 ? 1 : (key2 == 0 ? 0 : -1)) + 18).intern(), null);
        // TextUtils.isEmpty is true for both null and an empty string, so a stored empty value is
        // also replaced by a new UUID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            // commit writes the new id synchronously before the method returns; its boolean result
            // is not checked, and the generated id is returned even when the write fails.
            prefs.edit().putString(decode((byte) (75 + (ViewConfiguration.getLongPressTimeout() >> 16)), "", Color.alpha(0) + 18).intern(), deviceId).commit();
            int state2 = index + 39;
            counter = state2 % 128;
        }
        return deviceId;
    }

    /**
     * alphabetSize is the side of the square grid that decode uses, and table holds the grid row
     * by row, so a cell sits at row * size + column.
     */
    private static char alphabetSize = 6;
    private static char[] table = {};
    // Decodes character pairs through the substitution table
    private static String decode(byte b, String src, int len) {
        char[] srcCharArray = (src != null ? src.toCharArray() : null);
        // The loop keeps its position and pair values in static fields of DecodeState, which other
        // decoders also use, so holding DecodeState.lock keeps concurrent calls from overwriting
        // each other's state.
        synchronized (DecodeState.lock) {
            final char[] alphabet = table;
            final char size = alphabetSize;
            char[] dst = new char[len];
            int dstOff = 0;
            int charCount = len;
            // With an odd len, the last char is not part of a pair; it is shifted down by b on its
            // own, and only the first len - 1 chars go through the pair loop.
            if (len % 2 != 0) {
                charCount -= 1;
                dst[charCount] = (char) (srcCharArray[charCount] - b);
            }
            if (charCount > 1) {
                for (DecodeState.index = 0; DecodeState.index < charCount; DecodeState.index += 2) {
                    DecodeState.first = srcCharArray[DecodeState.index];
                    DecodeState.second = srcCharArray[DecodeState.index + 1];
                    // A pair of identical chars is not looked up in the grid; both are simply
                    // shifted down by b.
                    if (DecodeState.first == DecodeState.second) {
                        dst[DecodeState.index] = (char) (DecodeState.first - b);
                        dst[DecodeState.index + 1] = (char) (DecodeState.second - b);
                    } else {
                        // Each char's row is char / size and its column is char % size; for
                        // example, with size 6, char 13 sits at row 2, column 1.
                        DecodeState.firstRow = DecodeState.first / size;
                        DecodeState.firstColumn = DecodeState.first % size;
                        DecodeState.secondRow = DecodeState.second / size;
                        DecodeState.secondColumn = DecodeState.second % size;
                        // When both chars share a column, each row moves back one with wraparound,
                        // so row 0 becomes size - 1; with size 6, chars 7 and 13 (rows 1 and 2,
                        // column 1) map to cells 1 and 7.
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
                            DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
                            int firstIndex = DecodeState.firstRow * size + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.secondColumn;
                            dst[DecodeState.index] = alphabet[firstIndex];
                            dst[DecodeState.index + 1] = alphabet[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = (DecodeState.firstColumn + size - 1) % size;
                            DecodeState.secondColumn = (DecodeState.secondColumn + size - 1) % size;
                            int firstIndex = DecodeState.firstRow * size + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.secondColumn;
                            dst[DecodeState.index] = alphabet[firstIndex];
                            dst[DecodeState.index + 1] = alphabet[secondIndex];
                        } else {
                            int firstIndex = DecodeState.firstRow * size + DecodeState.secondColumn;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.firstColumn;
                            dst[DecodeState.index] = alphabet[firstIndex];
                            dst[DecodeState.index + 1] = alphabet[secondIndex];
                        }
                    }
                }
            }
            // dstOff is always 0, so the result holds all len decoded chars.
            return new String(dst, dstOff, len);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
