/*
 * Landing-screen view that adds to MvpLceView's load, content and error callbacks. It handles
 * cart-id creation, removing a recent biller or marking it paid, a suggested biller's details,
 * reloading the landing and the registration form.
 */
package com.ralnotec.billpayment.view;

import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryResponse;
import com.gonuclei.billpayments.v1.messages.BillerDetailsResponse;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.gonuclei.billpayments.v1.messages.UserRegistrationResponse;
import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;

public interface BpLandingView extends MvpLceView {

    void handleCartIDError(Throwable tr);

    void handleCartIdFailureResponse(CartIdResponse cartIdResponse);

    void handleCartIdSuccessResponse(CartIdResponse cartIdResponse);

    void handleRemoveOrMarkAsPaidResponseError(Throwable tr);

    void handleSuggestedBillerDetailsError(Throwable tr);

    void onReloadLandingResponseFailed();

    void onReloadLandingResponseSuccess();

    void paySuggestedBill(BillerDetailsResponse billerDetailsResponse);

    void showFullScreenError(ErrorResponse errorResponse);

    void updateRecentBillerAdapter(RemoveOrMarkPaidResponse removeOrMarkPaidResponse, int adapterPosition, RecentBillerAdapter adapter, boolean isDelete, boolean isMarkPaid);

    void userRegistrationFormResponse(UserRegistrationResponse registrationResponse);

    /**
     * An overload, not an override: MvpLcePresenter calls setContent(Object), so this typed method
     * runs only when a caller passes a BillPaymentCategoryResponse statically typed as such.
     */
    void setContent(BillPaymentCategoryResponse data);
}
