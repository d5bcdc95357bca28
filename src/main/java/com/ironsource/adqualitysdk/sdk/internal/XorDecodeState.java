package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class XorDecodeState {
    static final Object lock = new Object();
    static int position, offset;

    static char[] prepare(long key, char[] chars, int seed) {
        return StreamCipherState.prepare(key, chars, seed);
    }
}
