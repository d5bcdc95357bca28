package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class StreamCipherState {
    static final Object lock = new Object();
    static int index, position;

    // The four leading chars that the caller's loop skips, then a copy of the chars.
    static char[] prepare(long key, char[] chars, int seed) {
        char[] prepared = new char[chars.length + 4];
        System.arraycopy(chars, 0, prepared, 4, chars.length);
        return prepared;
    }
}
