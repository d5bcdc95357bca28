package com.ironsource.adqualitysdk.sdk.internal;

// Names of the events the SDK broadcasts inside the app.
final class EventName {
    static final String EVENT = "";
}
