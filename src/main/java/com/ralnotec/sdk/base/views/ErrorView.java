/*
 * A compound view that inflates nu_sdk_error_view into itself and exposes its four child views as
 * public fields for screens to adjust. setErrorType sets the image, title and description together
 * from resources for one of three types, and any unknown value falls to the server case. The
 * constructor starts in the server state, and setTitle and setErrorImage change single parts
 * afterwards.
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnotec.sdk.R;

/**
 * A screen's error state: a title, a description and a "Try again" button, for one of three
 * kinds of error ({@link #setErrorType}).
 */
public class ErrorView extends LinearLayout {

    /** The server answered with an error, or the call failed. */
    public static final int ERROR_TYPE_SERVER = 0;
    /** No internet connection. */
    public static final int ERROR_TYPE_NO_INTERNET = 1;
    /** Nothing was found. */
    public static final int ERROR_TYPE_NO_RESULT = 2;

    /**
     * Public so screens can set text and click listeners directly, as the order screens do with
     * tvErrorDesc and btnTryAgain.
     */
    public final ImageView ivError;
    public final TextView tvErrorTitle;
    public final TextView tvErrorDesc;
    public final Button btnTryAgain;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.nu_sdk_error_view, this, true);
        ivError = findViewById(R.id.iv_error);
        tvErrorTitle = findViewById(R.id.tv_error_title);
        tvErrorDesc = findViewById(R.id.tv_error_desc);
        btnTryAgain = findViewById(R.id.btn_try_again);
        // A freshly inflated view always shows the server state until told otherwise.
        setErrorType(ERROR_TYPE_SERVER);
    }

    public void setErrorType(int errorType) {
        // Each call overwrites all three parts, including an earlier setTitle or custom
        // description, so custom text has to be set after it.
        switch (errorType) {
            case ERROR_TYPE_NO_INTERNET:
                ivError.setImageResource(R.drawable.nu_sdk_error_no_internet);
                tvErrorTitle.setText(R.string.nu_sdk_error_no_internet_title);
                tvErrorDesc.setText(R.string.nu_sdk_error_no_internet_desc);
                break;
            case ERROR_TYPE_NO_RESULT:
                ivError.setImageResource(R.drawable.nu_sdk_error_no_result);
                tvErrorTitle.setText(R.string.nu_sdk_error_no_result_title);
                tvErrorDesc.setText(R.string.nu_sdk_error_no_result_desc);
                break;
            // Covers ERROR_TYPE_SERVER and any other int, so an unknown type still shows a
            // complete server error.
            default:
                ivError.setImageResource(R.drawable.nu_sdk_error_server);
                tvErrorTitle.setText(R.string.nu_sdk_error_server_title);
                tvErrorDesc.setText(R.string.nu_sdk_error_generic);
                break;
        }
    }

    public void setTitle(String title) {
        tvErrorTitle.setText(title);
    }

    /**
     * This overload treats the int as a string resource id.
     */
    public void setTitle(int titleId) {
        tvErrorTitle.setText(titleId);
    }

    public void setErrorImage(int drawableId) {
        ivError.setImageResource(drawableId);
    }
}
