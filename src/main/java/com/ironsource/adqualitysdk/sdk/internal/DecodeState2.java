package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class DecodeState2 {
    static final Object lock = new Object();
    static int index, firstRow, firstColumn, secondRow, secondColumn, firstCol, secondCol, pos, rowA, colA, rowB, colB;
    static char first, second, charA, charB;
}
