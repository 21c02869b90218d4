/*
 * Holds the partner's SDK switches and key, read once from boolean and string resources when
 * initialize runs. Those values then stay fixed for the life of that instance.
 */
package com.ralnotec.sdk.provider;

import android.content.Context;
import android.content.res.Resources;

import com.ralnotec.sdk.R;

/**
 * The partner's configuration of the SDK (which shared features it shows), read from the SDK's
 * resources when the SDK starts.
 */
public final class SDKManager {

    /**
     * Stays null until initialize runs, so getInstance returns null before that.
     */
    private static SDKManager instance;

    private final boolean couponsEnabled;
    private final boolean walletEnabled;
    private final boolean showPoweredBy;
    private final String partnerKey;

    private SDKManager(Resources resources) {
        couponsEnabled = resources.getBoolean(R.bool.nu_sdk_coupons_enabled);
        walletEnabled = resources.getBoolean(R.bool.nu_sdk_wallet_enabled);
        showPoweredBy = resources.getBoolean(R.bool.nu_sdk_show_powered_by);
        partnerKey = resources.getString(R.string.nu_sdk_partner_key);
    }

    /**
     * Each call builds a new instance and re-reads the resources, replacing the previous one.
     */
    public static void initialize(Context context) {
        instance = new SDKManager(context.getResources());
    }

    public static SDKManager getInstance() {
        return instance;
    }

    public boolean getIsCouponsEnabled() {
        return couponsEnabled;
    }

    public boolean getIsWalletEnabled() {
        return walletEnabled;
    }

    public boolean shouldShowPoweredBy() {
        return showPoweredBy;
    }

    public String getPartnerKey() {
        return partnerKey;
    }
}
