/*
 * Shows the card-payment instructions in a dialog whose OK button reports CLOSEINSTR, with an
 * empty value, to the host activity. The host must implement ListViewInterface, or the cast fails
 * on tap.
 */
package com.ixrelor.mconnect;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.ixrelor.mconnect.common.ListViewInterface;

/** How mVisa works, shown before the first card is registered; closing it reports CLOSEINSTR. */
public class BobmVisaInstruction extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps do not dismiss it, so OK is the only way to close it.
        setCancelable(false);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.mc_visa_title)
                .setMessage(R.string.mc_visa_instructions)
                .setPositiveButton(R.string.ok, (dialog, which) ->
                        ((ListViewInterface) getActivity()).onListItemAction("CLOSEINSTR", ""))
                .create();
    }
}
