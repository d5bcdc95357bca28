/*
 * Writes the SDK's messages to logcat at info, error or debug level, according to which overload
 * is called and its flag.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.util.Log;

// The SDK's log: messages go to logcat; a flag marks the ones shown only while debugging.
final class Logger {
    static void log(String tag, String message) {
        // String.valueOf turns a null tag or message into the text "null" before it reaches Log.
        Log.i(String.valueOf(tag), String.valueOf(message));
    }

    static void log(String tag, String message, Throwable error) {
        Log.e(String.valueOf(tag), String.valueOf(message), error);
    }

    static void log(String tag, String message, Object detail, boolean debugOnly) {
        // A Throwable detail is passed as the exception and is not added to the text; any other
        // non-null detail is appended after a space. For example, a message "size" with detail 3
        // logs "size 3".
        String text = detail == null || detail instanceof Throwable ? message : message + " " + detail;
        // The flag picks debug level; otherwise this overload logs at error level, unlike the
        // two-argument form, which logs at info.
        if (debugOnly) {
            Log.d(String.valueOf(tag), String.valueOf(text), detail instanceof Throwable ? (Throwable) detail : null);
        } else {
            Log.e(String.valueOf(tag), String.valueOf(text), detail instanceof Throwable ? (Throwable) detail : null);
        }
    }

    static void logWithDetails(String tag, String message, String label, String details, boolean debugOnly) {
        // The text is message, label and details joined by single spaces, with no exception.
        log(tag, message + " " + label + " " + details, null, debugOnly);
    }

    static void logError(String tag, String message, String details, Throwable error) {
        log(tag, message + " " + details, error);
    }

    static void logEvent(String tag, String event) {
        Log.d(String.valueOf(tag), String.valueOf(event));
    }
}
