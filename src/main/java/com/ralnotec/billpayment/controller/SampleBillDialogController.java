/*
 * Shows a sample bill image as a dismissible dialog by reusing the generic dialog layout. Its
 * standard dialog view is hidden and the sample-bill view is shown instead. The image URL is
 * passed through the arguments bundle, read when the view is created, and handed to the
 * sample-bill layout. The close icon and a tap on the background both pop this controller.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.base.DialogViewLayout;
import com.ralnotec.billpayment.base.SampleBillDialogLayout;
import com.ralnotec.sdk.base.BaseController;

public class SampleBillDialogController extends BaseController
        implements SampleBillDialogLayout.SampleBillLayoutCallBack{

    private static final String KEY_SAMPLE_BILL_IMG_URL = "sampleBillImgUrl";

    private SampleBillDialogLayout sampleBillDialogLayout;
    private DialogViewLayout dialogViewLayout;
    private View dialogBg;

    /**
     * Static, so every instance shares it, and it holds the URL read by whichever instance was
     * initialized most recently.
     */
    private static String sampleBillImgUrl;

    public SampleBillDialogController() {
        super();
    }

    public SampleBillDialogController(@Nullable Bundle args) {
        super(args);
    }

    private void onBackgroundClick(View v) {
        getRouter().popController(this);
    }

    private void initComponent() {
        sampleBillImgUrl = getArgs().getString(KEY_SAMPLE_BILL_IMG_URL);
        sampleBillDialogLayout.setSampleBillImgUrl(sampleBillImgUrl);
    }

    private void initView(View view) {
        dialogBg = view.findViewById(R.id.dialog_background);
        dialogViewLayout = view.findViewById(R.id.dialog_view);
        // The shared layout carries both views; hiding the standard dialog and showing the
        // sample-bill view turns it into an image dialog.
        dialogViewLayout.setVisibility(View.GONE);
        sampleBillDialogLayout = view.findViewById(R.id.sample_bill_view);
        sampleBillDialogLayout.setVisibility(View.VISIBLE);
    }

    public static Controller newInstance(String sampleBillImgUrl) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SAMPLE_BILL_IMG_URL, sampleBillImgUrl);
        return new SampleBillDialogController(bundle);
    }

    private void setClickListeners(View view) {
        sampleBillDialogLayout.setListener(this);
        dialogBg.setOnClickListener(v -> onBackgroundClick(v));
    }

    @Override
    public void closeImageClick() {
        getRouter().popController(this);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_generic_dialog;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // initView has to run first, because initComponent and setClickListeners use the views it
        // looks up.
        initView(view);
        initComponent();
        setClickListeners(view);
    }
}
