package com.ironsource.adqualitysdk.sdk.internal;

// Holds the callbacks of one init call; its controller is the SDK that the app started.
class SdkInitTask {
    SdkInitController controller;
}
