package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class XorStreamState {
    static final Object lock = new Object();
    static int index, offset;

    static char[] prepare(long key, char[] chars, int seed) {
        return StreamCipherState.prepare(key, chars, seed);
    }
}
