/*
 * Concatenates two arrays into a new array typed like the first; for example, [a, b] and [c] give
 * [a, b, c].
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Arrays;

final class ArrayMerger {
    static <T> T[] merge(T[] first, T[] second) {
        T[] merged = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }
}
