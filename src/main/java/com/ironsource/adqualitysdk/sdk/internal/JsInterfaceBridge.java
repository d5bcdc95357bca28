/*
 * Declares a marker interface with no methods.
 */
package com.ironsource.adqualitysdk.sdk.internal;

interface JsInterfaceBridge {
}
