/*
 * Shows the bill-payment cart review screen by turning the category data of a cart review response
 * into two lists of rows. consumeCategoryData decodes the packed bytes into CartReviewCategoryData
 * and then fills the bill-detail and bill-amount layouts with one ReviewBillItemLayout per
 * attribute. The layouts come from onControllerViewInitialized, and each fill step is skipped
 * while its layout is still null. Rows call back through FetchBillItemCallBack: the info icon on
 * the first amount row opens a popup with the detailed amount text. Cart updates are only logged.
 */
package com.ralnotec.billpayment.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.billpayments.v1.messages.CartReviewCategoryData;
import com.gonuclei.billpayments.v1.messages.ItemAttribute;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.base.ReviewBillItemLayout;
import com.ralnotec.billpayment.popups.BillPaymentGenericPopupDialog;
import com.ralnotec.billpayment.utils.BPUtils;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;

import java.util.List;

public class BillPaymentReviewController extends BaseController implements ReviewBillItemLayout.FetchBillItemCallBack, CartReviewDataConsumer {
    private LinearLayout llBillDetailAttributes, llBillAmountAttributes;
    /**
     * Decoded by consumeCategoryData; the populate methods and keyInfoIconClick read it, so they
     * must run only after a successful parse.
     */
    private CartReviewCategoryData categoryData;

    private void initViews(View view) {
        llBillDetailAttributes = view.findViewById(R.id.ll_bill_detail_attributes);
        llBillAmountAttributes = view.findViewById(R.id.ll_bill_amount_attributes);
    }

    private void log(String logData) {
        BPUtils.log(this, logData);
    }

    private void logException(Throwable t) {
        BPUtils.logException(this, t);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.controller_billpayment_cart_review;
    }

    @Override
    public void consumeCategoryData(CartReviewResponse carReviewResponse) {
        log("consumeCategoryData : carReviewResponse : " + carReviewResponse.toString());
        try {
            // The category data holds serialized bytes, so a parse failure is logged and neither
            // list is filled.
            categoryData = CartReviewCategoryData.parseFrom(carReviewResponse.getCategoryData().getValue());
            populateBillDetailsLinearLayout();
            populateBillAmountLinearLayout();
        } catch (InvalidProtocolBufferException e) {
            logException(e);
        }
    }

    @Override
    public void updateCartData(GetCartResponse cartData) {
        log("updateCartData: cartData : " + cartData.toString());
    }

    @Override
    public void onControllerViewInitialized(View view) {
        initViews(view);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void populateBillDetailsLinearLayout() {
        List<ItemAttribute> billData = categoryData.getBillData().getAttributesList();
        if (llBillDetailAttributes != null) {
            for (ItemAttribute billItem : billData) {
                ReviewBillItemLayout reviewBillItemLayout = new ReviewBillItemLayout(getActivity());
                reviewBillItemLayout.bindData(billItem);
                // Rows whose attribute key map has no "font_color" entry get a fixed key text
                // colour instead.
                if (!billItem.getKeyMap().containsKey("font_color")) {
                    reviewBillItemLayout.setItemKeyTextColor("#757f7e");
                }
                llBillDetailAttributes.addView(reviewBillItemLayout);
            }
        }
    }

    private void populateBillAmountLinearLayout() {
        List<ItemAttribute> billAmountData = categoryData.getAmountInfo().getAttributesList();
        if (llBillAmountAttributes != null) {
            for (int i = 0; i < billAmountData.size(); i++) {
                ItemAttribute item = billAmountData.get(i);
                ReviewBillItemLayout reviewBillItemLayout = new ReviewBillItemLayout(getActivity());
                reviewBillItemLayout.bindData(item);
                // Only row 0 gets the info icon and this controller as its listener, and only when
                // the detailed info text is non-empty. With three amount rows and some info text,
                // just the first row shows the icon.
                if (!categoryData.getAmountInfo().getDetailedAmtInfo().getInfoText().isEmpty() && i == 0) {
                    reviewBillItemLayout.showKeyInfoIcon();
                    reviewBillItemLayout.setItemListener(this);
                }
                llBillAmountAttributes.addView(reviewBillItemLayout);
            }
        }
    }

    @Override
    public void keyInfoIconClick() {
        // The popup gets an empty first argument and the same info text that decided whether the
        // icon was shown.
        BillPaymentGenericPopupDialog.newInstance("", categoryData.getAmountInfo().getDetailedAmtInfo().getInfoText(), true).showDialog(getActivity());
    }

    @Override
    public void valueInfoIconClick() {

    }
}
