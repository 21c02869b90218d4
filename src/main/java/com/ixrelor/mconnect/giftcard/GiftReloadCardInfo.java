/*
 * Builds a one-button alert about the card category. The title and the message both switch on the
 * same reloadable test.
 */
package com.ixrelor.mconnect.giftcard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.ixrelor.mconnect.R;

/** About the card category chosen on the screen (its intent's TYPE: G gift, R reloadable). */
public class GiftReloadCardInfo extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Any TYPE other than R in either case, including a missing one, shows the gift texts.
        boolean reloadable = "R".equalsIgnoreCase(getActivity().getIntent().getStringExtra("TYPE"));
        return new AlertDialog.Builder(getActivity())
                .setTitle(reloadable ? R.string.mc_reloadable : R.string.mc_gift)
                .setMessage(reloadable ? R.string.mc_reloadable_info : R.string.mc_gift_info)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
