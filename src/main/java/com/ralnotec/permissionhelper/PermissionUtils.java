package com.ralnotec.permissionhelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/** Asking the user again for a permission they turned down. */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Explains why the permission is needed and offers the app's settings screen, where a blocked
     * permission can be granted.
     */
    public static void askBlockedPermission(Activity activity, int titleId, int messageId) {
        new AlertDialog.Builder(activity)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
