/*
 * Holds one AdLoader reference that other code sets and reads directly.
 */
package com.ironsource.adqualitysdk.sdk.internal;

class LoaderScope {
    AdLoader loader;
}
