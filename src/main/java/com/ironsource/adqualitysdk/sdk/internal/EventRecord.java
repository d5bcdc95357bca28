/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.ironsource.adqualitysdk.sdk.internal;

class EventRecord {
}
