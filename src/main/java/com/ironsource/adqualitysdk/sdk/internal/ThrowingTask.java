package com.ironsource.adqualitysdk.sdk.internal;

// Work posted to EventBridge.post; a failure is logged by the bridge.
abstract class ThrowingTask {
    public void run() throws Exception {
    }
}
