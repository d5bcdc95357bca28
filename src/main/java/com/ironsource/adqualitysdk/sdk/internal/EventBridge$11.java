/*
 * Turns activity background and foreground callbacks into EventBridge events. Both callbacks go
 * through reportIfGranted, which ignores activities that EventBridge.matchesActivity rejects
 * against the stored name list. For an accepted activity it prefixes the event name and dispatches
 * it at once with the third flag true. It then posts an EventBridge$11$5 task that dispatches the
 * same name again with that flag false, so each matching event is delivered twice.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.Collections;
import java.util.List;

final class EventBridge$11 implements ActivityCallback {

    /**
     * Round keys for decodeString; at least eighteen entries are read, sixteen for the rounds and
     * two for the final whitening.
     */
    private static int[] subkeys = {};

    /**
     * Package-visible so the posted EventBridge$11$5 task can reach the bridge.
     */
    final EventBridge eventBridge;

    private List activityNames;

    EventBridge$11(EventBridge eventBridge, List activityNames) {
        this.eventBridge = eventBridge;
        this.activityNames = activityNames;
    }

    @Override
    public final void onBackground(Activity activity) {
        reportIfGranted(decodeString(new int[]{}, android.os.Process.getGidForName("") + 12).intern(), activity, this.activityNames);
    }

    @Override
    public final void onForeground(Activity activity) {
        reportIfGranted(decodeString(new int[]{}, 15 - View.MeasureSpec.getMode(0)).intern(), activity, this.activityNames);
    }

    private void reportIfGranted(String eventName, Activity activity, List<String> activityNames) {
        if (EventBridge.matchesActivity(activity, activityNames)) {
            String name = decodeString(new int[]{}, 17 - Color.alpha(0)).intern() + eventName;
            EventBridge.dispatchEvent(this.eventBridge, name, true, false, Collections.singletonList(activity));
            this.eventBridge.post(new EventBridge$11$5(this, name, activity));
        }
    }

    // Decrypts an obfuscated string constant with a 16-round Feistel network.
    private static String decodeString(int[] blocks, int length) {
        String result;
        // FeistelCipherState holds the index and the two block halves as shared statics, so the
        // whole decode runs under its lock.
        synchronized (FeistelCipherState.lock) {
            char[] halves = new char[4];
            char[] chars = new char[blocks.length << 1];
            // Keys are cloned because they are reversed in place before each block and reversed
            // back after it.
            int[] keys = subkeys.clone();
            FeistelCipherState.index = 0;
            // Each step consumes two ints, one 64-bit block, and writes four chars, so
            // blocks.length must be even; four ints yield eight chars.
            while (FeistelCipherState.index < blocks.length) {
                halves[0] = (char) (blocks[FeistelCipherState.index] >> 16);
                halves[1] = (char) blocks[FeistelCipherState.index];
                halves[2] = (char) (blocks[FeistelCipherState.index + 1] >> 16);
                halves[3] = (char) blocks[FeistelCipherState.index + 1];
                FeistelCipherState.left = (halves[0] << 16) + halves[1];
                FeistelCipherState.right = (halves[2] << 16) + halves[3];
                FeistelCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    FeistelCipherState.right = FeistelCipherState.feistel(FeistelCipherState.left ^= keys[round]) ^ FeistelCipherState.right;
                    int swap = FeistelCipherState.left;
                    FeistelCipherState.left = FeistelCipherState.right;
                    FeistelCipherState.right = swap;
                }
                int swap = FeistelCipherState.left;
                FeistelCipherState.left = FeistelCipherState.right;
                FeistelCipherState.right = swap;
                FeistelCipherState.right = swap ^ keys[16];
                FeistelCipherState.left ^= keys[17];
                halves[0] = (char) (FeistelCipherState.left >>> 16);
                halves[1] = (char) FeistelCipherState.left;
                halves[2] = (char) (FeistelCipherState.right >>> 16);
                halves[3] = (char) FeistelCipherState.right;
                FeistelCipherState.reverseKeys(keys);
                chars[FeistelCipherState.index << 1] = halves[0];
                chars[(FeistelCipherState.index << 1) + 1] = halves[1];
                chars[(FeistelCipherState.index << 1) + 2] = halves[2];
                chars[(FeistelCipherState.index << 1) + 3] = halves[3];
                FeistelCipherState.index += 2;
            }
            // length trims padding from the last block; for example, eight decoded chars are cut
            // to seven.
            result = new String(chars, 0, length);
        }
        return result;
    }
}
