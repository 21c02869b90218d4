/*
 * Callbacks for saving the customer profile: a progress dialog, the response, or an error with no
 * details.
 */
package com.ralnotec.billpayment.view;

import com.gonuclei.billpayments.v1.messages.SaveCustomerProfileResponse;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BpRegistrationView extends MvpView {

    void handleSaveCustomerProfileResponseError();

    void processSaveCustomerProfileResponse(SaveCustomerProfileResponse saveCustomerProfileResponse);

    void showProgressDialog();
}
