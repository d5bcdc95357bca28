package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class BlockCodec {
    static final Object lock = new Object();
    static int index;
}
