package com.ironsource.adqualitysdk.sdk.internal;

import android.util.Log;

// The log of the device-id and session code; errors hand on to Logger.
final class Logger2 {
    static void logError(String tag, String message, Throwable error) {
        Logger.log(tag, message, error);
    }

    static void logException(String tag, String message, Throwable error) {
        Logger.log(tag, message, error);
    }

    static void logMessage(String tag, String message) {
        Logger.log(tag, message);
    }

    static void logEvent(String tag, String event) {
        Log.d(String.valueOf(tag), String.valueOf(event));
    }
}
