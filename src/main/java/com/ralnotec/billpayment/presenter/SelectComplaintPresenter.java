/*
 * Presenter for raising a complaint. loadFromServer fetches the options for the order set through
 * setOrderId, and an empty option list counts as no content. submitComplaintRequest then sends the
 * chosen option and its description. The order id must be set before loadData or a submission. The
 * option comes from the list set by setComplaintOptionList when the position fits it, and from
 * setComplaintOption otherwise.
 */
package com.ralnotec.billpayment.presenter;

import com.gonuclei.billpayments.v1.messages.ComplaintOption;
import com.gonuclei.billpayments.v1.messages.GetComplaintRequest;
import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.gonuclei.billpayments.v1.messages.SubmitComplaintRequest;
import com.gonuclei.billpayments.v1.messages.SubmitComplaintResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.view.SelectComplaintView;
import com.ralnotec.sdk.utilities.Logger;

import java.util.List;

import io.reactivex.Observable;

/**
 * Loads an order's complaint options and submits the complaint the user picks, with its
 * description (which must not be empty).
 */
public class SelectComplaintPresenter extends MvpLcePresenter<SelectComplaintView, GetComplaintResponse> {

    /**
     * Taken from the bill-payment application's graph when the presenter is constructed, so that
     * graph must exist by then.
     */
    private final IBillPaymentApi billPaymentsApi;
    private String orderId;
    private ComplaintOption complaintOption;
    private List<ComplaintOption> complaintOptionList;

    public SelectComplaintPresenter() {
        billPaymentsApi = BillPaymentApplication.getInstance().getComponent().getBillPaymentsApi();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setComplaintOption(ComplaintOption complaintOption) {
        this.complaintOption = complaintOption;
    }

    public void setComplaintOptionList(List<ComplaintOption> complaintOptionList) {
        this.complaintOptionList = complaintOptionList;
    }

    @Override
    public Observable<GetComplaintResponse> loadFromServer() {
        // orderId must be set first, because a protobuf builder throws on a null string.
        return billPaymentsApi.getComplaintResponse(GetComplaintRequest.newBuilder().setOrderId(orderId).build());
    }

    @Override
    public boolean isNoContent(GetComplaintResponse data) {
        // An order with no complaint options reaches the view through onNoContent rather than as
        // an empty list.
        return data.getComplaintOptionList().isEmpty();
    }

    /**
     * The option is the one at the checked position; an empty description shows the error and
     * sends nothing.
     */
    public void submitComplaintRequest(String description, int position) {
        // The description must not be null. Only the empty string is refused, and it never reaches
        // the server.
        if (description.isEmpty()) {
            ifViewAttached(SelectComplaintView::showError);
            return;
        }
        // Example: with a list of three options, position 1 picks the second one, while position 5
        // or an unset list falls back to complaintOption, which must then be set.
        ComplaintOption option = complaintOptionList != null && position < complaintOptionList.size()
                ? complaintOptionList.get(position) : complaintOption;
        SubmitComplaintRequest request = SubmitComplaintRequest.newBuilder()
                .setOrderId(orderId)
                .setComplaintOptionId(option.getId())
                .setDescription(description)
                .build();
        // Shown just before the call; onSubmitResponse and onSubmitError both hide it.
        ifViewAttached(SelectComplaintView::showProgressFullPage);
        // Added to the shared disposable set, so reload and destroy also cancel a pending
        // submission.
        compositeDisposable.add(billPaymentsApi.submitComplaintRequest(request)
                .subscribe(this::onSubmitResponse, this::onSubmitError));
    }

    private void onSubmitResponse(SubmitComplaintResponse response) {
        ifViewAttached(SelectComplaintView::hideProgressFullPage);
        // A delivered response can still fail: any code other than SUCCESS goes to onError, with
        // the server's message wrapped in an IllegalStateException.
        if (response.getResponseStatus().getResponseCode() == ResponseCode.SUCCESS) {
            ifViewAttached(view -> view.openComplaintOrder(response));
        } else {
            ifViewAttached(view -> view.onError(new IllegalStateException(response.getResponseStatus().getResponseMessage())));
        }
    }

    /**
     * Transport and stream errors are logged and then passed to the same onError as a failed
     * response, not to onNetworkError.
     */
    private void onSubmitError(Throwable throwable) {
        Logger.logException(throwable);
        ifViewAttached(SelectComplaintView::hideProgressFullPage);
        ifViewAttached(view -> view.onError(throwable));
    }
}
