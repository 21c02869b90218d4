/*
 * A thin static front over Android's Log, where log writes at debug level and logException at
 * error level. Every tagged call goes through tagOf, so a null or empty tag falls back to the
 * default one.
 */
package com.ralnotec.sdk.utilities;

import android.util.Log;

/**
 * The SDK's log: messages and exceptions go to logcat under the caller's tag (or "Nuclei").
 */
public final class Logger {

    private static final String DEFAULT_TAG = "Nuclei";

    private Logger() {
    }

    public static void log(Object message) {
        log(DEFAULT_TAG, message);
    }

    public static void log(String tag, Object message) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Log.d(tagOf(tag), String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tagOf(tag), message, throwable);
    }

    public static void logException(Throwable throwable) {
        // The exception's own toString doubles as the message, with its stack trace attached.
        Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
    }

    public static void logException(String tag, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(throwable), throwable);
    }

    public static void logException(String tag, String message) {
        Log.e(tagOf(tag), String.valueOf(message));
    }

    public static void logException(String tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(message), throwable);
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
