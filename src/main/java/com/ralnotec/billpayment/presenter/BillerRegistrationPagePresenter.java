/*
 * Sends a user registration form to the bill payment API and passes the outcome to a registration
 * view. The constructor takes the view and a caller-owned CompositeDisposable, attaches the view
 * directly, and gets the API from the application component. saveCustomerProfileToServer
 * subscribes to the API call, then routes the response or the error to the view through
 * ifViewAttached. The presenter keeps its own attachedView field in place of the base class's view
 * handling, so attachView, detachView, getView and isViewAttached all work on that field.
 */
package com.ralnotec.billpayment.presenter;

import androidx.annotation.NonNull;

import com.gonuclei.billpayments.v1.messages.SaveCustomerProfileResponse;
import com.gonuclei.billpayments.v1.messages.UserRegistrationForm;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.view.BpRegistrationView;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

public class BillerRegistrationPagePresenter extends MvpBasePresenter<BpRegistrationView> {

    private BpRegistrationView attachedView;
    private IBillPaymentApi mBillPaymentsApi;
    private CompositeDisposable compositeDisposable;
    private SaveCustomerProfileResponse saveCustomerProfileResponse;
    private static final String TAG = BillerRegistrationPagePresenter.class.getSimpleName();

    /**
     * The view is attached here already, so callbacks reach it even before any attachView call.
     */
    public BillerRegistrationPagePresenter(BpRegistrationView bpRegistrationView, CompositeDisposable compositeDisposable) {
        attachedView = bpRegistrationView;
        this.compositeDisposable = compositeDisposable;
        mBillPaymentsApi = BillPaymentApplication.getInstance().getComponent().getBillPaymentsApi();
    }

    public void saveCustomerProfileToServer(UserRegistrationForm userRegistrationForm) {
        // The subscription goes into the shared CompositeDisposable, so the owner disposing it
        // cancels a pending request. This class only adds to it.
        compositeDisposable.add(mBillPaymentsApi.saveCustomerProfile(userRegistrationForm)
                        .subscribe(this::onProcessSaveCustomerProfileResponse, this::onSaveCustomerProfileError)
        );
    }

    private void dummySaveCustomerProfile(UserRegistrationForm userRegistrationForm) {
        SaveCustomerProfileResponse.Builder saveCustomerProfileResponseBuilder = SaveCustomerProfileResponse.newBuilder();
        ResponseStatus.Builder responseStatusBuilder = ResponseStatus.newBuilder();
        responseStatusBuilder.setResponseCode(ResponseCode.SUCCESS);
        saveCustomerProfileResponseBuilder.setResponseStatus(responseStatusBuilder);
        onProcessSaveCustomerProfileResponse(saveCustomerProfileResponseBuilder.build());

    }

    private void onProcessSaveCustomerProfileResponse(final SaveCustomerProfileResponse saveCustomerProfileResponse) {
        ifViewAttached((ViewAction<BpRegistrationView>) view -> view.processSaveCustomerProfileResponse(saveCustomerProfileResponse));
    }

    /**
     * The view is told first, then the throwable is logged under the class tag.
     */
    private void onSaveCustomerProfileError(final Throwable e) {
        ifViewAttached((ViewAction<BpRegistrationView>) view -> view.handleSaveCustomerProfileResponseError());
        Logger.log(TAG, e);
    }

    /**
     * Both detach variants clear the same field, and retainInstance makes no difference.
     */
    @Override
    public void detachView(boolean retainInstance) {
        attachedView = null;
    }

    public BpRegistrationView getAttachedView() {
        return attachedView;
    }

    public interface ViewAction<V> {
        void run(@NonNull V v);
    }

    /**
     * Runs the action on the current view only if one is attached, so a response that arrives
     * after detachView is dropped silently.
     */
    public final void ifViewAttached(ViewAction<BpRegistrationView> action) {
        if (attachedView != null) {
            action.run(attachedView);
        }
    }

    @Override
    public boolean isViewAttached() {
        return attachedView != null;
    }

    @Override
    public void attachView(@NonNull BpRegistrationView attachedView) {
        this.attachedView = attachedView;
    }

    @Override
    public void detachView() {
        attachedView = null;
    }

    @Override
    public BpRegistrationView getView() {
        return attachedView;
    }

    @Override
    public void destroy() {
    }
}
