/*
 * Shows a popup with a title, a description, a dismiss button and a close icon, as a
 * BasePopupDialog fragment. newInstance stores the title, the description and the dismissible flag
 * in the fragment arguments. initViews reads the text back into the views once the base class
 * reports the view created, and isDismissible reads the flag. showDialog displays the dialog
 * through the support fragment manager, and onClick closes it for the matching view ids.
 */
package com.ralnotec.billpayment.popups;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.base.dialog.BasePopupDialog;
import com.ralnotec.sdk.utilities.Logger;

public class BillPaymentGenericPopupDialog extends BasePopupDialog implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvDescription;
    private Button btnOk;
    private RelativeLayout dialogContainer;
    private ImageView closeBtn;
    private final static String KEY_DESCRIPTION = "description";
    private final static String KEY_TITLE = "title";
    private final static String KEY_IS_DISMISSIBLE = "isDismissible";

    /**
     * Binds the views from the inflated layout, copies the title and description out of the
     * arguments, and registers this dialog as the click listener on the container, the button and
     * the close icon. Without arguments the text views keep the text the layout gives them.
     */
    private void initViews(View parentView) {
        tvTitle = parentView.findViewById(R.id.tv_title);
        tvDescription = parentView.findViewById(R.id.tv_description);
        btnOk = parentView.findViewById(R.id.dismiss);
        dialogContainer = parentView.findViewById(R.id.dialog_container);
        closeBtn = parentView.findViewById(R.id.close_dialog);

        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString(KEY_TITLE));
            tvDescription.setText(getArguments().getString(KEY_DESCRIPTION));
        }

        dialogContainer.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    /**
     * The values go into the arguments Bundle rather than into fields, so they come back when the
     * fragment is recreated.
     */
    public static BillPaymentGenericPopupDialog newInstance(String title, String description, boolean isDismissible) {
        final Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_DESCRIPTION, description);
        bundle.putBoolean(KEY_IS_DISMISSIBLE, isDismissible);
        BillPaymentGenericPopupDialog dialog = new BillPaymentGenericPopupDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popup_dialog;
    }

    @Override
    public boolean isDismissible() {
        if (getArguments() != null) {
            return getArguments().getBoolean(KEY_IS_DISMISSIBLE);
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dismiss || v.getId() == R.id.dialog_window || v.getId() == R.id.close_dialog) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View v) {
        initViews(v);
    }

    @Override
    public void showDialog(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            show(((AppCompatActivity) activity).getSupportFragmentManager(), BillPaymentGenericPopupDialog.class.getSimpleName());
        } else {
            Logger.logException(new IllegalArgumentException("dialog should be attached to AppCompatActivity"));
        }
    }
}
