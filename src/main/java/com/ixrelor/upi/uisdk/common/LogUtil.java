/*
 * Sends objects and exceptions to the Android log under one tag.
 */
package com.ixrelor.upi.uisdk.common;

import android.util.Log;

/** Debug logging of the UPI UI SDK. */
public final class LogUtil {
    private static final String TAG = "UpiUiSdk";

    private LogUtil() {
    }

    public static void printObject(Object object) {
        Log.d(TAG, String.valueOf(object));
    }

    public static void printException(Exception e) {
        // A null message is logged as "null", and the stack trace goes along as the throwable.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
