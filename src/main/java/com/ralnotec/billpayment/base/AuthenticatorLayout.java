/*
 * Shows one labelled input field for a bill authenticator, with a clear icon, an optional
 * sample-bill link, an underline that changes colour and an error line. bindData copies the field
 * name, data type, validation pattern and error message from an Authenticators message into the
 * view. The pattern and message are used later, when the field loses focus. A text watcher shows
 * the clear icon only while there is text, and focus changes drive the underline colour and
 * validation. The isErrorActivated flag, set by showValidationErrorMessage and cleared by
 * hideValidationErrorMessage, stops a focus gain from painting over the red error underline.
 */
package com.ralnotec.billpayment.base;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gonuclei.billpayments.v1.messages.Authenticators;
import com.gonuclei.billpayments.v1.messages.DataType;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class AuthenticatorLayout extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {
    private EditText edtAuthenticator;
    private ImageView imgCrossEdtAuthenticator;
    private TextView tv_OpenSampleBill;
    private View viewNotFocus;
    private String validationRegex;
    private String errorMessage;
    /**
     * Read by onFocusChange so that gaining focus keeps the red underline instead of switching to
     * the primary colour.
     */
    private boolean isErrorActivated = false;
    /**
     * Null until setListener is called; taps on the sample bill link do nothing until then.
     */
    private SampleBillDialogCallBack listener;
    private TextView tvAuthenticatorError;
    private TextInputLayout tilCustomInput;

    public AuthenticatorLayout(Context context) {
        super(context);
        init(context);
    }

    public AuthenticatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthenticatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Checks the raw Editable, not the trimmed text, so a field holding only spaces still shows
     * the clear icon.
     */
    private void edtAuthenticatorTextWatcherListener() {
        edtAuthenticator.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                if (s.toString().isEmpty()) {
                    ViewUtils.setVisibility(imgCrossEdtAuthenticator, GONE);
                } else {
                    ViewUtils.setVisibility(imgCrossEdtAuthenticator, VISIBLE);
                }
            }
        });
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout;
     * listeners are attached only after initView has found the views they use.
     */
    private void init(Context context) {
        View childView = LayoutInflater.from(context).inflate(R.layout.layout_authenticator, this, true);
        initView(childView);
        edtAuthenticatorTextWatcherListener();
        imgCrossEdtAuthenticator.setOnClickListener(this);
        tv_OpenSampleBill.setOnClickListener(this);
        edtAuthenticator.setOnFocusChangeListener(this);
    }

    private void initView(View view) {
        edtAuthenticator = view.findViewById(R.id.edtAuthenticator);
        imgCrossEdtAuthenticator = view.findViewById(R.id.imgCrossEdtAuthenticator);
        tv_OpenSampleBill = view.findViewById(R.id.tv_OpenSampleBill);
        viewNotFocus = view.findViewById(R.id.viewNotFocus);
        tvAuthenticatorError = view.findViewById(R.id.authenticatorError);
        tilCustomInput = view.findViewById(R.id.til_customInput);
    }

    private void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    private void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    /**
     * Uses the pattern stored by bindData. String.matches must match the whole trimmed text, so
     * with a pattern such as [0-9]+ the text "12 34" fails and shows the error, while "1234" hides
     * it.
     */
    private void validateRegex() {
        String enteredData = getAuthenticatorEdtData();
        if (!enteredData.matches(validationRegex)) {
            showValidationErrorMessage();
        } else {
            hideValidationErrorMessage();
        }
    }

    /**
     * Must run before the field can be validated, because it stores the pattern and message used
     * on focus loss; the title becomes the TextInputLayout hint.
     */
    public void bindData(Authenticators authenticator) {
        setTitle(authenticator.getFieldName());
        setInputType(authenticator.getDataType());
        setValidationRegex(authenticator.getValidationRegex());
        setErrorMessage(authenticator.getErrorMessage());
    }

    public void clearAuthenticatorField() {
        edtAuthenticator.setText("");
    }

    public String getAuthenticatorEdtData() {
        return edtAuthenticator.getText().toString().trim();
    }

    /**
     * INVISIBLE rather than GONE keeps the error row's space, so the layout doesn't shift when an
     * error appears.
     */
    public void hideValidationErrorMessage() {
        ViewUtils.setVisibility(tvAuthenticatorError, INVISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_underline_color));
        isErrorActivated = false;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == imgCrossEdtAuthenticator.getId()) {
            clearAuthenticatorField();
        } else if (viewId == tv_OpenSampleBill.getId()) {
            if (listener != null) {
                listener.onSampleBillBtnClick();
            }
        }
    }

    /**
     * On focus gain the underline takes the theme's primary colour unless an error is showing, and
     * the clear icon returns if there is trimmed text. On focus loss the icon hides and the text
     * is validated.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int viewId = view.getId();
        if (viewId == edtAuthenticator.getId()) {
            if (hasFocus) {
                if (!isErrorActivated) {
                    viewNotFocus.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorPrimary, getContext()));
                }
                if (!BasicUtils.isNullOrEmpty(getAuthenticatorEdtData())) {
                    ViewUtils.setVisibility(imgCrossEdtAuthenticator, VISIBLE);
                }
            } else {
                ViewUtils.setVisibility(imgCrossEdtAuthenticator, GONE);
                validateRegex();
            }
        }
    }

    /**
     * ALPHANUMERIC and STRING both get a plain text keyboard; any other value leaves the current
     * input type unchanged.
     */
    public void setInputType(DataType dataType) {
        switch (dataType) {
            case NUMERIC:
                edtAuthenticator.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case DATE:
                edtAuthenticator.setInputType(InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE);
                break;
            case ALPHANUMERIC:
            case STRING:
                edtAuthenticator.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            default:
                break;
        }
    }

    public void setListener(SampleBillDialogCallBack listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        tilCustomInput.setHint(title);
    }

    public void showSampleBillBtn() {
        tv_OpenSampleBill.setVisibility(VISIBLE);
    }

    /**
     * Shakes the error text once, fills it with the bound message, shows it and turns the
     * underline red.
     */
    public void showValidationErrorMessage() {
        Context context = NucleiApplication.getInstanceContext();
        ViewUtils.jiggleView(context, tvAuthenticatorError, 1);
        ViewUtils.setText(tvAuthenticatorError, errorMessage);
        ViewUtils.setVisibility(tvAuthenticatorError, VISIBLE);
        viewNotFocus.setBackgroundColor(NucleiApplication.getInstanceContext().getResources().getColor(R.color.nu_text_color_red));
        isErrorActivated = true;
    }

    public interface SampleBillDialogCallBack {
        void onSampleBillBtnClick();
    }
}
