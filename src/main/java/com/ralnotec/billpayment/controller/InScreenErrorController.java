/*
 * Shows a full-screen error built from an ErrorResponse passed in the arguments. newInstance
 * stores its protobuf bytes, and when the view is created the response is parsed, the image and
 * two text views are bound and then filled, in that order. The title is a fixed bill-details
 * string.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class InScreenErrorController extends BaseController {

    private static final String KEY_ERROR_RESPONSE = "key_error_response";

    private ErrorResponse errorResponse;
    private ImageView imgErrorViewIcon;
    private NuTextView textPrimaryText;
    private NuTextView textSecondaryText;

    public InScreenErrorController(@Nullable Bundle args) {
        super(args);
    }

    /**
     * On a parse failure the error is only logged, and errorResponse stays unset.
     */
    private void extractData() {
        try {
            errorResponse = ErrorResponse.parseFrom(getArgs().getByteArray(KEY_ERROR_RESPONSE));
        } catch (InvalidProtocolBufferException exp) {
            Logger.log(exp);
        }
    }

    public static InScreenErrorController newInstance(ErrorResponse errorResponse) {
        Bundle args = new Bundle();
        args.putByteArray(KEY_ERROR_RESPONSE, errorResponse.toByteArray());
        return new InScreenErrorController(args);
    }

    /**
     * Binds the icon and the title and subtitle views that populateUI fills.
     */
    private void onViewBound(View view) {
        imgErrorViewIcon = view.findViewById(R.id.imgError);
        textPrimaryText = view.findViewById(R.id.txtErrorTitle);
        textSecondaryText = view.findViewById(R.id.txtErrorSubtitle);
    }

    private void populateUI() {
        // The image is loaded by Glide from the response's URL; both texts are set through
        // ViewUtils.
        Glide.with(getActivity())
                .load(errorResponse.getImageUrl())
                .into(imgErrorViewIcon);
        ViewUtils.setText(textPrimaryText, errorResponse.getPrimaryText());
        ViewUtils.setText(textSecondaryText, errorResponse.getSecondaryText());
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_in_screen_error_layout;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        extractData();
        onViewBound(view);
        populateUI();
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_bill_details);
    }
}
