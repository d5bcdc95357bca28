/*
 * A stateless Rule whose evaluate returns a RuleResult holding null with interrupt() applied, and
 * whose toString returns one decoded, interned string.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.widget.ExpandableListView;

public final class EmptyRule extends Rule {
    // Branch counters; seed is never changed, so toString always takes the first decode.
    private static int seed;
    /**
     * Eighteen keys, used by decode in the same layout as ConditionalRule's: entries 0 to 15 per
     * round, and 16 and 17 at the end.
     */
    private static int[] cipherKey = {-1619725589, 323765714, 1667814247, -524304494, 1529137838, -1217990526, 1763579044, 492443110, -1178819516, -884999013, -1642421176, 826425830, -427451754, -1951052796, 751857771, 596003997, 1251519962, 1731827658};
    private static int state = 1;

    @Override
    public final RuleResult evaluate(CallArguments callArguments, EventBridge eventBridge) {
        // The result carries no value; interrupt() is applied before it is returned, so what the
        // caller receives is only what interrupt() sets on it.
        RuleResult result = new RuleResult(null);
        result.interrupt();
        // A counter update only; it does not change the returned result.
        int i = seed + 71;
        state = i % 128;
        return result;
    }

    @Override
    public final String toString() {
        int i = seed + 91;
        state = i % 128;
        // With seed at 0, i is 91, which is odd, so c is '*'.
        char c = i % 2 != 0 ? '*' : '\b';
        // ExpandableListView.getPackedPositionChild(0L) is -1 because 0L packs a group position,
        // so the '*' path keeps 10 - 1 = 9 of the twelve chars that six ints decode to.
        return (c == '*' ? decode(new int[]{-1434773487, 460747525, 283705671, -63576219, 588612661, 1462876861}, 10 + ExpandableListView.getPackedPositionChild(0L)) : decode(new int[]{-1434773487, 460747525, 283705671, -63576219, 588612661, 1462876861}, 75 / ExpandableListView.getPackedPositionChild(0L))).intern();
    }

    // Decodes an obfuscated string literal.
    private static String decode(int[] encoded, int length) {
        String str;
        // Locks CipherState because its index and block halves are static and shared with other
        // decoders.
        synchronized (CipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[encoded.length << 1];
            int[] keys = (int[]) cipherKey.clone();
            CipherState.index = 0;
            // Reads ints in pairs, two chars per int, using the same sixteen-round scheme and
            // closing key XORs as ConditionalRule's decode.
            while (CipherState.index < encoded.length) {
                block[0] = (char) (encoded[CipherState.index] >> 16);
                block[1] = (char) encoded[CipherState.index];
                block[2] = (char) (encoded[CipherState.index + 1] >> 16);
                block[3] = (char) encoded[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    CipherState.right = CipherState.roundFunction(CipherState.left ^= keys[round]) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                int swap = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = swap;
                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.reverseKeys(keys);
                output[CipherState.index << 1] = block[0];
                output[(CipherState.index << 1) + 1] = block[1];
                output[(CipherState.index << 1) + 2] = block[2];
                output[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Keeps the first length chars; the 9 requested by toString fit inside the 12
            // produced.
            str = new String(output, 0, length);
        }
        return str;
    }
}
