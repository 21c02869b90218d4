/*
 * Inflates the unable-to-fetch-bill layout and binds nothing to it.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.ralnotec.billpayment.R;
import com.ralnotec.sdk.base.BaseController;

public class UnableToFetchBillController extends BaseController {

    public UnableToFetchBillController() {
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.layout_unable_to_fetch_bill;
    }

    public UnableToFetchBillController(@Nullable final Bundle args) {
        super(args);
    }

    @Override
    public void onControllerViewInitialized(View view) {

    }

    public static UnableToFetchBillController newInstance() {

        Bundle args = new Bundle();
        // The arguments bundle stays empty, so this screen depends on no passed-in data.
        return new UnableToFetchBillController(args);
    }

}
