/*
 * View for SelectComplaintPresenter: full-page progress around a submission, showError for an
 * empty description, and the submitted complaint to open.
 */
package com.ralnotec.billpayment.view;

import com.gonuclei.billpayments.v1.messages.SubmitComplaintResponse;
import com.ralnotec.archbase.base.MvpLceView;

public interface SelectComplaintView extends MvpLceView {

    void showProgressFullPage();

    void hideProgressFullPage();

    void showError();

    void openComplaintOrder(SubmitComplaintResponse response);
}
