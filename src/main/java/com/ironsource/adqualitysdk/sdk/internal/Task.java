package com.ironsource.adqualitysdk.sdk.internal;

// Work submitted to TaskRunner or EventBridge.schedule; subclasses override run() or execute().
abstract class Task {
    public void run() {
        execute();
    }

    public void execute() {
    }
}
