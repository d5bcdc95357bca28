/*
 * Receives a named event with its arguments; EventBridge.dispatch forwards to it.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.List;

interface CallContext {
    void onEvent(String name, List<Object> args);
}
