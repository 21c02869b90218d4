/*
 * Shows a no-bills-due screen built from a LastBillDataResponse, which travels through the
 * arguments as serialized protobuf bytes. When the view is created, the layout references are
 * looked up first, then the bytes are parsed, then the header text is set. After that, one
 * ReviewBillItemLayout row is appended per entry of the last-bill data map. initView must run
 * before populateDataOnUI, because the rows are added to the container it finds.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gonuclei.billpayments.v1.messages.LastBillDataResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.base.ReviewBillItemLayout;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.Map;

public class NoBillsDueController extends BaseController {

    private static final String TAG = NoBillsDueController.class.getSimpleName();
    public static final String KEY_LAST_BILL_DATA = "lastBillDataResponse";

    public LastBillDataResponse lastBillDataResponse;
    private TextView tvHeader;
    private LinearLayout llParameters;

    public NoBillsDueController() {
    }

    private void initComponent() {
        try {
            // Parses the bytes stored by newInstance. On a malformed payload the error is logged
            // and this controller is popped from the router.
            lastBillDataResponse = LastBillDataResponse.parseFrom(getArgs().getByteArray(KEY_LAST_BILL_DATA));
        } catch (InvalidProtocolBufferException e) {
            Logger.log(TAG, e);
            getRouter().popController(this);
        }
    }

    private void initView(View view) {
        tvHeader = view.findViewById(R.id.tv_header);
        llParameters = view.findViewById(R.id.ll_list);
        llParameters.setBackground(getResources().getDrawable(R.color.nu_white));
        llParameters.setDividerDrawable(getResources().getDrawable(R.drawable.list_divider));
        // Dividers are drawn only between rows, so one map entry shows no divider and three
        // entries show two.
        llParameters.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
    }

    public static NoBillsDueController newInstance(LastBillDataResponse lastBillDataResponse) {
        Bundle bundle = new Bundle();
        bundle.putByteArray(KEY_LAST_BILL_DATA, lastBillDataResponse.toByteArray());

        return new NoBillsDueController(bundle);
    }

    private void populateDataOnUI() {
        ViewUtils.setText(tvHeader, lastBillDataResponse.getLastBillData().getHeaderText());
        // Each map entry becomes one key/value row, added in the iteration order of the map the
        // message returns.
        for (Map.Entry<String, String> entry : lastBillDataResponse.getLastBillData().getLastBillDataMap().entrySet()) {
            ReviewBillItemLayout reviewBillItemLayout = new ReviewBillItemLayout(getActivity());
            reviewBillItemLayout.bindData(entry.getKey(), entry.getValue());
            // Every row's key text gets the same fixed colour, overriding whatever the row layout
            // sets by default.
            reviewBillItemLayout.setItemKeyTextColor("#757f7e");
            llParameters.addView(reviewBillItemLayout);
        }
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.layout_no_bills_due;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        initView(view);
        initComponent();
        populateDataOnUI();
    }

    public NoBillsDueController(@Nullable Bundle args) {
        super(args);
    }
}
