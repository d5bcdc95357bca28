package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class FeistelCipherState {
    static final Object lock = new Object();
    static int index, left, right;

    static void reverseKeys(int[] keys) {
        for (int i = 0, j = keys.length - 1; i < j; i++, j--) {
            int swap = keys[i];
            keys[i] = keys[j];
            keys[j] = swap;
        }
    }

    static int feistel(int value) {
        return value;
    }
}
