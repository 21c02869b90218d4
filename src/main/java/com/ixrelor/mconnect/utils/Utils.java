package com.ixrelor.mconnect.utils;

import android.content.Context;
import android.provider.Settings;

public final class Utils {
    private Utils() {
    }

    /** The device's identifier as the adapters know it (the Android id of this device and app). */
    public static String getDeviceSerial(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
