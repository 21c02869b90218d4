/*
 * Builds a two-button terms dialog and reports the choice as a string to a callback. Subclasses
 * change only the message, by overriding termsText.
 */
package com.ixrelor.mconnect.giftcard;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.ixrelor.mconnect.R;

/** The gift card's terms: the user proceeds (PROCEED) or cancels (CANCEL), told to the callback. */
public class GiftTermCondition extends DialogFragment {

    public interface Callback {
        void onChoice(String choice);
    }

    /**
     * Must be set before a button is tapped, because the button handlers call it without a null
     * check.
     */
    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The text of the terms. */
    public int termsText() {
        // ReloadbleTermCondition overrides this, so the same dialog shows the reloadable card's
        // terms.
        return R.string.mc_gift_terms;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Proceed reports "PROCEED" and Cancel reports "CANCEL". Both buttons also close the
        // dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.mc_terms_title)
                .setMessage(termsText())
                .setPositiveButton(R.string.mc_proceed, (dialog, which) -> callback.onChoice("PROCEED"))
                .setNegativeButton(R.string.cancel, (dialog, which) -> callback.onChoice("CANCEL"))
                .create();
    }
}
