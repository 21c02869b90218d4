package com.ralnotec.sdk.deeplink;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.Logger;

/**
 * Opens a deep link from anywhere in the app: the link is viewed inside this app, whose entry for
 * links dispatches it through the modules' registries.
 */
public final class DeepLinkHandler {

    private static final String TAG = "DeepLinkHandler";

    private DeepLinkHandler() {
    }

    public static void openDeeplink(String link) {
        Context context = NucleiApplication.getInstanceContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logException(TAG, e);
            Toast.makeText(context, R.string.nu_sdk_link_not_opened, Toast.LENGTH_SHORT).show();
        }
    }
}
