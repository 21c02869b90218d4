/*
 * A form field view that inflates a layout holding a TextInputLayout, an EditText, an underline
 * view and an error label into itself, then takes its title, input type, validation regex and
 * error text from a UserRegistrationItem through bindData. Focus changes drive its state: gaining
 * focus shows the keyboard and tints the underline with the theme's primary colour, and losing
 * focus checks the trimmed text against the regex and then shows or hides the error. The
 * isErrorActivated flag is shared between showError, hideError and the focus handler. bindData has
 * to run before the field loses focus, because validation uses the regex it stores.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gonuclei.billpayments.v1.messages.DataType;
import com.gonuclei.billpayments.v1.messages.UserRegistrationItem;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.utils.BPUtils;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class NucleiEditTextLayout extends LinearLayout implements View.OnFocusChangeListener {

    private TextInputLayout textInputLayout;
    private EditText edtCustomInput;
    private TextView tvInputError;
    private View viewNotFocus;
    private String title;
    private String hint;
    private String validationRegex;
    private String errorMessage;
    /**
     * Set by showError and cleared by hideError; the focus handler reads it so that gaining focus
     * keeps a red underline instead of repainting it with the primary colour.
     */
    private boolean isErrorActivated = false;

    public NucleiEditTextLayout(Context context) {
        super(context);
        init(context);
    }

    public NucleiEditTextLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NucleiEditTextLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The inflate call uses attachToRoot true, so the layout's children become children of this
     * LinearLayout; the focus listener is registered after initView because edtCustomInput is null
     * until then.
     */
    private void init(Context context) {
        View baseView = LayoutInflater.from(context).inflate(R.layout.layout_nuclei_edit_text, NucleiEditTextLayout.this, true);
        initView(baseView);
        edtCustomInput.setOnFocusChangeListener(this);
    }

    private void initView(View baseView) {
        textInputLayout = baseView.findViewById(R.id.til_customInput);
        edtCustomInput = baseView.findViewById(R.id.edtCustomInput);
        viewNotFocus = baseView.findViewById(R.id.viewNotFocus);
        tvInputError = baseView.findViewById(R.id.tvInputError);
    }

    private void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    /**
     * String.matches needs the whole trimmed text to match, e.g. with regex [0-9]{10}, "
     * 9876543210 " trims to ten digits and calls hideError, while "98765" calls showError; empty
     * text passes only if the regex accepts an empty string.
     */
    private void validateRegex() {
        String regex = getData();
        if (!regex.matches(validationRegex)) {
            showError();
        } else {
            hideError();
        }
    }

    /**
     * The title becomes the floating hint of the TextInputLayout, and the IME next action together
     * with single-line mode makes the keyboard's action key move on rather than insert a newline.
     */
    public void bindData(UserRegistrationItem userRegistrationItem) {
        setTitle(userRegistrationItem.getAttributeName());
        setHint(userRegistrationItem.getAttributeHintText());
        setInputType(userRegistrationItem.getDataType());
        setValidationRegex(userRegistrationItem.getValidationRegex());
        setErrorMessage(userRegistrationItem.getErrorMessage());
        edtCustomInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        edtCustomInput.setSingleLine(true);
    }

    /**
     * Leading and trailing spaces are removed, so both validation and callers see the same trimmed
     * value.
     */
    public String getData() {
        return edtCustomInput.getText().toString().trim();
    }

    public EditText getEditText() {
        return edtCustomInput;
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    /**
     * INVISIBLE rather than GONE keeps the label's space reserved, so showing and hiding the error
     * does not shift the layout.
     */
    public void hideError() {
        ViewUtils.setVisibility(tvInputError, View.INVISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_underline_color));
        isErrorActivated = false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The EditText's own hint is cleared on every focus change, which leaves the
        // TextInputLayout title set in setTitle as the only hint shown.
        if (v.getId() == edtCustomInput.getId()) {
            edtCustomInput.setHint("");
            if (hasFocus) {
                BPUtils.showKeyboard(edtCustomInput);
                if (!isErrorActivated) {
                    viewNotFocus.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getContext()));
                }
            } else {
                validateRegex();
            }
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * ALPHANUMERIC and STRING share the plain text keyboard, and DATE uses the date variation of
     * the datetime class; any other DataType reaches default and keeps the EditText's current
     * input type.
     */
    public void setInputType(DataType dataType) {
        switch (dataType) {
            case ALPHANUMERIC:
            case STRING:
                edtCustomInput.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case DATE:
                edtCustomInput.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                break;
            case NUMERIC:
                edtCustomInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
        textInputLayout.setHint(title);
    }

    /**
     * The label is animated through ViewUtils.jiggleView, filled with the errorMessage stored by
     * bindData, made visible, and the underline turns red; the flag is set last so the next focus
     * gain leaves the red colour in place.
     */
    public void showError() {
        ViewUtils.jiggleView(NucleiApplication.getInstanceContext(), tvInputError, 1);
        ViewUtils.setText(tvInputError, errorMessage);
        ViewUtils.setVisibility(tvInputError, View.VISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_text_color_red));
        isErrorActivated = true;
    }
}
