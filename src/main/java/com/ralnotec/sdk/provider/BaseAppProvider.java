package com.ralnotec.sdk.provider;

import android.app.Activity;

import java.util.List;

/** The host app's side of the SDK's screens. */
public interface BaseAppProvider {

    /** Told when an SDK screen is left. */
    void onActivityBackPressed(Activity activity);

    /** The host's menu entries that SDK screens add to theirs. */
    List<String> getPartnerMenuList();

    /** The certificate the host trusts for its back end, as bytes. */
    byte[] getPartnerCertificateBytes();
}
