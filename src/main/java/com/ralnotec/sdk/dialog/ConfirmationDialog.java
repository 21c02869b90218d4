/*
 * Shows an alert built from four strings stored as fragment arguments: newInstance packs them and
 * onCreateDialog reads them back, which lets the framework rebuild the same dialog after
 * recreation.
 */
package com.ralnotec.sdk.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A message with a title and one or two buttons; an empty button text leaves that button out. */
public class ConfirmationDialog extends DialogFragment {

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";

    /**
     * Null button text is treated like empty text. With both buttons omitted, the dialog can only
     * be closed by cancelling it.
     */
    public static ConfirmationDialog newInstance(String title, String message, String positiveText,
                                                 String negativeText) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE, positiveText);
        args.putString(KEY_NEGATIVE, negativeText);
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws if the fragment was created without newInstance, because there are then no
        // arguments to read.
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(args.getString(KEY_TITLE))
                .setMessage(args.getString(KEY_MESSAGE));
        String positive = args.getString(KEY_POSITIVE);
        if (positive != null && !positive.isEmpty()) {
            // Both buttons only dismiss the dialog; the caller learns nothing about which one was
            // tapped.
            builder.setPositiveButton(positive, (dialog, which) -> dismiss());
        }
        String negative = args.getString(KEY_NEGATIVE);
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, (dialog, which) -> dismiss());
        }
        return builder.create();
    }
}
