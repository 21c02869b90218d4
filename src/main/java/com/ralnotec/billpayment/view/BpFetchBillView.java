/*
 * Callbacks for the fetch-bill screen, grouped by request: fetching a new bill, fetching a recent
 * biller's bill, the last bill, a cart id and a cart review. Both bill fetches split their outcome
 * three ways, success, failed or no bill due, each with the BillFetchDetails. Thrown errors have
 * methods of their own, some with the throwable and some without. A missing connection and a bill
 * that is not found come through separate methods.
 */
package com.ralnotec.billpayment.view;

import com.common.proto.messages.CartReviewResponse;
import com.gonuclei.billpayments.v1.messages.BillFetchDetails;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.LastBillDataResponse;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BpFetchBillView extends MvpView {

    void handleBillNotFoundResponse(ErrorResponse errorResponse);

    void handleCartIDError(Throwable throwable);

    void handleCartIdFailureResponse(CartIdResponse cartIdResponse);

    void handleCartIdSuccessResponse(CartIdResponse cartIdResponse);

    void handleFetchBillError(Throwable throwable);

    void handleFetchBillFailedResponse(BillFetchDetails billFetchDetails);

    void handleFetchBillNoBillDueResponse(BillFetchDetails billFetchDetails);

    void handleFetchBillSuccessResponse(BillFetchDetails billFetchDetails);

    void handleFetchRecentBillError();

    void handleFetchRecentBillFailedResponse(BillFetchDetails billFetchDetails);

    void handleFetchRecentBillNoBillDueResponse(BillFetchDetails billFetchDetails);

    void handleFetchRecentBillSuccessResponse(BillFetchDetails billFetchDetails);

    void handleLastBillError();

    void handleLastBillSuccessResponse(LastBillDataResponse lastBillDataResponse);

    void onNoInternetConnection(Throwable throwable);

    void showFullScreenError(ErrorResponse errorResponse);

    void showProgressDialog();

    void handleBillReviewError();

    void handleBillReviewFailedResponse(CartReviewResponse cartReviewResponse);

    void handleBillReviewSuccessResponse(CartReviewResponse cartReviewResponse);
}
