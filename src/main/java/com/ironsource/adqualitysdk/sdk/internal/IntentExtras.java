package com.ironsource.adqualitysdk.sdk.internal;

// Keys of the extras that the SDK puts on its broadcast intents.
final class IntentExtras {
    static final String EXTRA_JSON = "";
}
