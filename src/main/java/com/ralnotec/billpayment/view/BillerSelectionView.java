/*
 * Callbacks that a biller-selection presenter drives: loading the billers for a region, creating a
 * cart, and removing a recent biller or marking it paid. Cart creation has a separate success and
 * failure pair for the prepaid response. Failed responses and thrown errors arrive through
 * separate methods.
 */
package com.ralnotec.billpayment.view;

import com.gonuclei.billpayments.v1.messages.CartCreationResponse;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionResponse;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;

public interface BillerSelectionView extends MvpView {

    void handleBillerForRegionResponseError(Throwable error);

    void handleCartIDError(Throwable error);

    void handleCartIdFailureResponse(CartIdResponse cartIdResponse);

    void handleCartIdForPrepaidFailureResponse(CartCreationResponse cartCreationResponse);

    void handleCartIdForPrepaidSuccessResponse(CartCreationResponse cartCreationResponse);

    void handleCartIdSuccessResponse(CartIdResponse cartIdResponse);

    void handleRemoveOrMarkAsPaidResponseError(Throwable throwable);

    void processBillersForRegionResponse(GetBillersForRegionResponse billersForRegionResponse);

    void showFullScreenError(ErrorResponse errorResponse);

    /**
     * Gets back the row position, the adapter and the delete or mark-paid choice the request
     * started with, so the right row can be updated.
     */
    void updateRecentBillerAdapter(RemoveOrMarkPaidResponse removeOrMarkPaidResponse, int position, RecentBillerAdapter recentBillerAdapter, boolean delete, boolean markAsPaid);

    void showProgressDialog();

    void showErrorMsgCreateCart(String errorMsg);
}
