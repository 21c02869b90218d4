/*
 * Shows a mobile number field with a country code, a flag, contact picker icons, a clear icon and
 * an error line, configured from a UserRegistrationItem. bindData stores the item's hint text as
 * both title and hint, along with the validation pattern and error message. Validation runs when
 * the field loses focus and when setMobileNumber fills it in code. The two contact icons swap: the
 * primary one shows after a number is set in code, and the grey one returns on the next text
 * change. The isErrorActivated flag keeps the red underline when the field regains focus.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gonuclei.billpayments.v1.messages.UserRegistrationItem;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.utils.BPUtils;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class MobileNumberViewLayout extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    private ImageView imgFlag, imgDownArrow, imgCrossEdtMobileNumber;
    private TextView txtCountryCode;
    public EditText edtMobileNumber;
    private View viewNotFocus;
    private String validationRegex;
    private String errorMessage;
    /**
     * Of these two, the grey one is shown after any text change and the primary one after
     * setMobileNumber.
     */
    public ImageView imgOpenContactGrey, imgOpenContactPrimary;
    private TextView tvInputError;
    private boolean isErrorActivated = false;
    private String hint, title;
    private TextInputLayout textInputLayout;

    public MobileNumberViewLayout(Context context) {
        super(context);
        init(context);
    }


    public MobileNumberViewLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MobileNumberViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void clearMobileField() {
        edtMobileNumber.setText("");
    }

    /**
     * Any edit, including the setText inside setMobileNumber, switches back to the grey contact
     * icon. The clear icon shows only while the raw text is non-empty.
     */
    private void edtMobileNumberTextWatcherListener() {
        edtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                imgOpenContactPrimary.setVisibility(GONE);
                imgOpenContactGrey.setVisibility(VISIBLE);
                if (s.toString().isEmpty() || s.toString().equals("")) {
                    ViewUtils.setVisibility(imgCrossEdtMobileNumber, GONE);
                } else {
                    ViewUtils.setVisibility(imgCrossEdtMobileNumber, VISIBLE);
                }
            }
        });
    }

    /**
     * The focus and clear-icon listeners are attached only after initView has found the views they
     * use.
     */
    private void init(Context context) {
        View childView = LayoutInflater.from(context).inflate(R.layout.layout_mobile_number, this, true);
        initView(childView);
        edtMobileNumberTextWatcherListener();
        edtMobileNumber.setOnFocusChangeListener(this);
        imgCrossEdtMobileNumber.setOnClickListener(this);
    }

    private void initView(View view) {
        textInputLayout = view.findViewById(R.id.til_mobileNumber);
        imgFlag = view.findViewById(R.id.imgFlag);
        txtCountryCode = view.findViewById(R.id.txtCountryCode);
        imgDownArrow = view.findViewById(R.id.imgDownArrow);
        edtMobileNumber = view.findViewById(R.id.edtMobileNumber);
        imgCrossEdtMobileNumber = view.findViewById(R.id.imgCrossEdtMobileNumber);
        imgOpenContactGrey = view.findViewById(R.id.imgOpenContact);
        imgOpenContactPrimary = view.findViewById(R.id.imgOpenContactPrimary);
        viewNotFocus = view.findViewById(R.id.viewNotFocus);
        tvInputError = view.findViewById(R.id.tvMobileInputError);
    }

    private void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    /**
     * Matches the whole trimmed number against the bound pattern. With [0-9]{10}, "9876543210"
     * hides the error and "98765 43210" shows it.
     */
    private void validateRegex() {
        String enteredData = getData();
        if (!enteredData.matches(validationRegex)) {
            showError();
        } else {
            hideError();
        }
    }

    /**
     * The same attribute hint text feeds both the floating title and the stored hint.
     */
    public void bindData(UserRegistrationItem userRegistrationItem) {
        setTitle(userRegistrationItem.getAttributeHintText());
        setHint(userRegistrationItem.getAttributeHintText());
        setValidationRegex(userRegistrationItem.getValidationRegex());
        setErrorMessage(userRegistrationItem.getErrorMessage());
    }

    public String getData() {
        return edtMobileNumber.getText().toString().trim();
    }

    public TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    /**
     * INVISIBLE keeps the error line's space, so the layout doesn't shift.
     */
    public void hideError() {
        ViewUtils.setVisibility(tvInputError, INVISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_underline_color));
        isErrorActivated = false;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == imgCrossEdtMobileNumber.getId()) {
            clearMobileField();
        }
    }

    /**
     * Clears the EditText's own hint on every focus change, leaving the TextInputLayout title as
     * the only label. Gaining focus opens the keyboard and paints the underline in the primary
     * colour unless an error is showing; losing focus validates.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int viewId = view.getId();
        if (viewId == edtMobileNumber.getId()) {
            edtMobileNumber.setHint("");
            if (hasFocus) {
                BPUtils.showKeyboard(edtMobileNumber);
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
     * setText fires the text watcher, which shows the grey contact icon, so the icon swap must
     * come after it to leave the primary icon showing. The cursor moves to the end, and the number
     * is validated directly so the error state matches it even if the field never had focus.
     */
    public void setMobileNumber(String phoneNumber) {
        edtMobileNumber.setText(phoneNumber);
        edtMobileNumber.setSelection(edtMobileNumber.getText().length());
        edtMobileNumber.clearFocus();
        imgOpenContactPrimary.setVisibility(VISIBLE);
        imgOpenContactGrey.setVisibility(GONE);
        validateRegex();
    }

    public void setTitle(String title) {
        this.title = title;
        textInputLayout.setHint(title);
    }


    /**
     * Shakes the error text once, shows the bound message and turns the underline red; the flag
     * set last keeps a later focus gain from restoring the primary colour.
     */
    public void showError() {
        Context context = NucleiApplication.getInstanceContext();
        ViewUtils.jiggleView(context, tvInputError, 1);
        ViewUtils.setText(tvInputError, errorMessage);
        ViewUtils.setVisibility(tvInputError, VISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_text_color_red));
        isErrorActivated = true;
    }

}
