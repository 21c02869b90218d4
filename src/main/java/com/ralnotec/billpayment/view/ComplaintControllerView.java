/*
 * Receives the complaint options response with a message, or a bare error signal.
 */
package com.ralnotec.billpayment.view;

import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ComplaintControllerView extends MvpView {

    void getComplaintResponse(GetComplaintResponse getComplaintResponse, String message);

    void showError();
}
