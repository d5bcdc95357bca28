package com.ironsource.adqualitysdk.sdk.internal;

// Scratch state of a hidden-string decoder: it holds the fields the decoder names and decodes nothing.
final class GridCipherState {
    static final Object lock = new Object();
    static int index, firstRow, firstCol, secondRow, secondCol, firstColumn, secondColumn, pos, rowA, colA, rowB, colB;
    static char first, second, charA, charB;
}
