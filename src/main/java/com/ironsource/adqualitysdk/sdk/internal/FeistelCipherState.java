package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class FeistelCipherState {
    static final Object lock = new Object();
    static int index, left, right;

    static void reverseKeys(int[] keys) {
        CipherState.reverseKeys(keys);
    }

    static int feistel(int value) {
        return value;
    }
}
