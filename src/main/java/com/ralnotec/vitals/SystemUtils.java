package com.ralnotec.vitals;

import android.content.Context;
import android.provider.Settings;

/** Facts about the device. */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The id the device is known by to the back end. No advertising service is part of this
     * program, so it is the device's ANDROID_ID.
     */
    public static String getAdvertisingClientId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
