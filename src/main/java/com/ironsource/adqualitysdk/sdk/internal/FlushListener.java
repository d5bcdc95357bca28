/*
 * Declares one callback, flush, with no arguments and no result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface FlushListener {
    void flush();
}
