/*
 * Shows a read-only key/value row for a bill detail. setHint stores a label that doubles as the
 * value's hint, and setValue shows the value and moves that label into the key text above it. The
 * row has the same error display as the editable authenticator field, with a red underline and a
 * shaken error text. It keeps no error flag and does no validation, so callers decide when to show
 * or hide the error.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class BillDetailItemLayout extends LinearLayout {
    private NuTextView tvFieldKey, tvFieldValue;
    private View viewNotFocus;
    private NuTextView authenticatorError;
    private String errorMessage;
    /**
     * Kept so that setValue can copy it into the key label; call setHint first, or the key label
     * shows no text.
     */
    private String hintText;

    public BillDetailItemLayout(Context context) {
        super(context);
        init(context);
    }

    public BillDetailItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BillDetailItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View childView = LayoutInflater.from(context).inflate(R.layout.bill_detail_item, this, true);
        initView(childView);
    }

    private void initView(View view) {
        tvFieldKey = view.findViewById(R.id.tv_field_key);
        tvFieldValue = view.findViewById(R.id.tv_field_value);
        viewNotFocus = view.findViewById(R.id.viewNotFocus);
        authenticatorError = view.findViewById(R.id.authenticatorError);
    }


    /**
     * Returns the same trimmed value as getSelectedData.
     */
    public String getAuthenticatorEdtData() {
        return tvFieldValue.getText().toString().trim();
    }

    public String getSelectedData() {
        return tvFieldValue.getText().toString().trim();
    }

    public void hideValidationErrorMessage() {
        ViewUtils.setVisibility(authenticatorError, INVISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_underline_color));
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public void setHint(String text) {
        tvFieldValue.setHint(text);
        this.hintText = text;
    }

    /**
     * The key label appears only once a value has been set, and it shows the hint stored last.
     */
    public void setValue(String text) {
        tvFieldValue.setText(text);
        tvFieldKey.setText(hintText);
        tvFieldKey.setVisibility(VISIBLE);
    }

    /**
     * Shows the text given to setErrorMessage; if none was set, the error line is empty but still
     * turns visible and the underline still goes red.
     */
    public void showValidationErrorMessage() {
        Context context = NucleiApplication.getInstanceContext();
        ViewUtils.jiggleView(context, authenticatorError, 1);
        ViewUtils.setText(authenticatorError, errorMessage);
        ViewUtils.setVisibility(authenticatorError, VISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_text_color_red));
    }
}
