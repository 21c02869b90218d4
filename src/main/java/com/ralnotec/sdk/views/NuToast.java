package com.ralnotec.sdk.views;

import android.widget.Toast;

import com.ralnotec.sdk.NucleiApplication;

/** A short toast over the running app, from anywhere. */
public final class NuToast {

    private NuToast() {
    }

    public static void show(int messageId) {
        show(NucleiApplication.getString(messageId));
    }

    public static void show(String message) {
        Toast.makeText(NucleiApplication.getInstanceContext(), message, Toast.LENGTH_SHORT).show();
    }
}
