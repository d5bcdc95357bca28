/*
 * Sends a session event: sendEvent puts the given content into a new JSONObject under a key built
 * by decode and hands it to the session under an event name also built by decode. If building the
 * payload throws JSONException, it logs the error with the exception and returns without sending.
 * decode uses the same pairwise grid substitution as DeviceIdProvider, but on a grid with five
 * cells per side.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringDecryptor {
    private static int index = 0;
    private static int counter = 1;
    /**
     * Передаёт событие в сессию
     *
     * @param content Содержимое события
     * @param session Текущая сессия
     */
    public static void sendEvent(String content, AdSession session) {
        JSONObject payload = new JSONObject();
        try {
            // With the platform's org.json, putting a null value removes the key, so a null
            // content sends an empty payload.
            payload.put(decode((byte) (19 - KeyEvent.normalizeMetaState(0)), "", 4 - View.resolveSize(0, 0)).intern(), content);
            // The session call sits inside the try, so if the payload cannot be built, nothing is
            // sent.
            session.sendEvent(decode((byte) (20 - (ViewConfiguration.getTouchSlop() >> 8)), "", MotionEvent.axisFromString("") + 8).intern(), payload);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            // The log tag and message also come from decode, and the exception is passed to
            // Logger.log along with them.
            Logger.log(decode((byte) (88 - TextUtils.getOffsetBefore("", 0)), "", 21 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))).intern(), decode((byte) (70 + (ViewConfiguration.getJumpTapTimeout() >> 16)), "", View.MeasureSpec.makeMeasureSpec(0, 0) + 29).intern(), e);
            // Returning here skips the counter updates below, so the failure path leaves index
            // unchanged.
            return;
        }
        int state = counter + 111;
        index = state % 128;
        // Opaque predicate: dereferences null only when the state value is odd
        if (state % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
    /**
     * With five cells per side, a char's row is char / 5 and its column is char % 5; for example,
     * char 12 sits at row 2, column 2.
     */
    private static char alphabetSize = 5;
    private static char[] table = {};
    // Decodes character pairs through the substitution table
    private static String decode(byte b, String src, int len) {
        char[] srcCharArray = (src != null ? src.toCharArray() : null);
        // The lock is needed because the loop keeps its position and pair values in static
        // DecodeState fields that the other decoders share.
        synchronized (DecodeState.lock) {
            final char[] alphabet = table;
            final char size = alphabetSize;
            char[] dst = new char[len];
            int dstOff = 0;
            int charCount = len;
            // With an odd len, the final char is shifted down by b on its own, and only the pairs
            // before it use the grid.
            if (len % 2 != 0) {
                charCount -= 1;
                dst[charCount] = (char) (srcCharArray[charCount] - b);
            }
            if (charCount > 1) {
                for (DecodeState.index = 0; DecodeState.index < charCount; DecodeState.index += 2) {
                    DecodeState.first = srcCharArray[DecodeState.index];
                    DecodeState.second = srcCharArray[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        dst[DecodeState.index] = (char) (DecodeState.first - b);
                        dst[DecodeState.index + 1] = (char) (DecodeState.second - b);
                    } else {
                        DecodeState.firstRow = DecodeState.first / size;
                        DecodeState.firstColumn = DecodeState.first % size;
                        DecodeState.secondRow = DecodeState.second / size;
                        DecodeState.secondColumn = DecodeState.second % size;
                        // For a shared column, each row moves back one and wraps from 0 to 4;
                        // chars 2 and 7 (rows 0 and 1, column 2) map to cells 22 and 2.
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
            // dstOff is always 0, so the whole len-char buffer becomes the result.
            return new String(dst, dstOff, len);
        }
    }
}
