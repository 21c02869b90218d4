/*
 * Drives a biller selection screen. It requests a cart id for a bill, creates carts for prepaid
 * recharges, loads the billers for a category, country and state, and deletes a recent biller or
 * marks it as paid. Each public request method builds or takes a protobuf request, subscribes to
 * the bill payment API and adds the subscription to the caller-owned CompositeDisposable.
 * Responses are sorted by response code and error type and passed to the view through
 * ifViewAttached, which drops them if no view is attached. The delete and mark-paid flow keeps its
 * position, adapter and flags in fields that the response handlers read back.
 */
package com.ralnotec.billpayment.presenter;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.gonuclei.billpayments.v1.messages.CartCreationRequest;
import com.gonuclei.billpayments.v1.messages.CartCreationResponse;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.CategoryDetails;
import com.gonuclei.billpayments.v1.messages.Country;
import com.gonuclei.billpayments.v1.messages.ErrorResponseType;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionRequest;
import com.gonuclei.billpayments.v1.messages.GetBillersForRegionResponse;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidRequest;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.gonuclei.billpayments.v1.messages.State;
import com.gonuclei.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;
import com.ralnotec.billpayment.controller.BillerSelectionController;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.billpayment.view.BillerSelectionView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

public class BillerSelectionPresenter extends MvpBasePresenter<BillerSelectionView> {
    private final String TAG = BillerSelectionPresenter.class.getSimpleName();
    private BillerSelectionView attachedView;
    private IBillPaymentApi mBillPaymentsApi;
    private CompositeDisposable compositeDisposable;
    private RecentBillerAdapter recentBillerAdapter;
    /**
     * Adapter position of the item that the latest delete or mark-paid response refers to.
     * Together with the adapter and the two flags below, it is rewritten on each request and again
     * just before that request's response is processed.
     */
    private int deletePosition;
    private boolean deleteBiller;
    private boolean markAsPaid;

    /**
     * The parameter is a BillerSelectionController stored in a BillerSelectionView field, so the
     * controller must implement that view. The view counts as attached from here on, without an
     * attachView call.
     */
    public BillerSelectionPresenter(BillerSelectionController attachedView, CompositeDisposable compositeDisposable) {
        this.attachedView = attachedView;
        this.compositeDisposable = compositeDisposable;
        mBillPaymentsApi = BillPaymentApplication.getInstance().getComponent().getBillPaymentsApi();
    }

    public BillerSelectionView getAttachedView() {
        return attachedView;
    }

    public void getCartId(CartIdRequest cartIdRequest) {

        compositeDisposable.add(mBillPaymentsApi.getCartId(cartIdRequest)
                        .subscribe(this::onCartIdResponse, this::onCartIdError)
        );
    }

    /**
     * This is also the error path of createCartForPrepaid, so a failed prepaid cart request
     * reaches the view through handleCartIDError.
     */
    private void onCartIdError(Throwable throwable) {
        Logger.log(throwable);
        ifViewAttached((ViewAction<BillerSelectionView>) view -> view.handleCartIDError(throwable));
    }

    /**
     * There are three outcomes. A non-SUCCESS code goes to the failure handler, and SUCCESS with
     * error type NO_BILL_DUE or ERROR_IN_BILL_FETCH becomes a full-screen error. Any other SUCCESS
     * goes to the success handler. For example, SUCCESS with NO_BILL_DUE shows the full-screen
     * error and never calls handleCartIdSuccessResponse.
     */
    private void onCartIdResponse(CartIdResponse cartIdResponse) {
        if (cartIdResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            if (cartIdResponse.getErrorResponse().getErrorResponseType().equals(ErrorResponseType.NO_BILL_DUE)
                    || cartIdResponse.getErrorResponse().getErrorResponseType().equals(ErrorResponseType.ERROR_IN_BILL_FETCH)) {
                ifViewAttached((ViewAction<BillerSelectionView>) view -> view.showFullScreenError(cartIdResponse.getErrorResponse()));
            } else {
                ifViewAttached((ViewAction<BillerSelectionView>) view -> view.handleCartIdSuccessResponse(cartIdResponse));
            }
        } else {
            ifViewAttached((ViewAction<BillerSelectionView>) view -> view.handleCartIdFailureResponse(cartIdResponse));
        }
    }

    public void createCartForPrepaid(CartCreationRequest cartCreationRequest) {
        compositeDisposable.add(mBillPaymentsApi.cartCreationForPrepaid(cartCreationRequest)
                        .subscribe(this::onCreateCartForPrepaidIdResponse, this::onCartIdError)
        );
    }

    /**
     * Uses the same sorting as onCartIdResponse, with the two error types checked in the other
     * order, but routes results to the prepaid success and failure handlers.
     */
    private void onCreateCartForPrepaidIdResponse(CartCreationResponse cartCreationResponse) {
        if (cartCreationResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            if (cartCreationResponse.getErrorResponse().getErrorResponseType().equals(ErrorResponseType.ERROR_IN_BILL_FETCH)
                    || cartCreationResponse.getErrorResponse().getErrorResponseType().equals(ErrorResponseType.NO_BILL_DUE)) {
                ifViewAttached((ViewAction<BillerSelectionView>) view -> view.showFullScreenError(cartCreationResponse.getErrorResponse()));
            } else {
                ifViewAttached((ViewAction<BillerSelectionView>) view -> view.handleCartIdForPrepaidSuccessResponse(cartCreationResponse));
            }
        } else {
            ifViewAttached((ViewAction<BillerSelectionView>) view -> view.handleCartIdForPrepaidFailureResponse(cartCreationResponse));
        }
    }

    /**
     * Only the ids are copied from the category, country and state, and all three arguments must
     * be non-null or building the request throws.
     */
    public void fetchBillerDetailsForRegion(CategoryDetails categoryDetail, Country mobileRechargeCountry,
                                            State mobileRechargeState) {
        GetBillersForRegionRequest.Builder getBillersForRegionRequestBuilder = GetBillersForRegionRequest.newBuilder();
        getBillersForRegionRequestBuilder.setCategoryId(categoryDetail.getCategoryId());
        getBillersForRegionRequestBuilder.setCountryId(mobileRechargeCountry.getId());
        getBillersForRegionRequestBuilder.setStateId(mobileRechargeState.getId());
        GetBillersForRegionRequest getBillersForRegionRequest = getBillersForRegionRequestBuilder.build();
        compositeDisposable.add(mBillPaymentsApi.getBillersForRegion(getBillersForRegionRequest)
                        .subscribe(this::onProcessBillerForRegionDetails, this::onBillerForRegionProcessError)
        );
    }

    /**
     * The response goes to the view unchanged, with no response code check here.
     */
    private void onProcessBillerForRegionDetails(GetBillersForRegionResponse getBillersForRegionResponse) {
        ifViewAttached((ViewAction<BillerSelectionView>) view -> view.processBillersForRegionResponse(getBillersForRegionResponse));
    }

    private void onBillerForRegionProcessError(Throwable throwable) {
        ifViewAttached((ViewAction<BillerSelectionView>) view -> view.handleBillerForRegionResponseError(throwable));
        Logger.log(TAG, throwable);
    }

    /**
     * isDeleteBiller and isMarkAsPay go to the server as two separate flags. The same values are
     * kept in fields for the toast and the view update.
     */
    public void deleteOrMarkAsPaidRecentBiller(RecentBillerItem recentBiller, boolean isDeleteBiller, boolean isMarkAsPay,
                                               int position, RecentBillerAdapter recentBillerAdapter) {
        final RemoveOrMarkPaidRequest.Builder removeOrMarkAsPaidRequestBuilder = RemoveOrMarkPaidRequest.newBuilder();
        removeOrMarkAsPaidRequestBuilder.setBillId(recentBiller.getBillId());
        removeOrMarkAsPaidRequestBuilder.setBillerId(recentBiller.getBillerId());
        removeOrMarkAsPaidRequestBuilder.setDeleteBiller(isDeleteBiller);
        removeOrMarkAsPaidRequestBuilder.setMarkAsPaid(isMarkAsPay);

        // The response handler reads these fields rather than the request. When a response
        // arrives, the fields are set again to the values of the call that made that request.
        setDeletePosition(position);
        setRecentBillerAdapter(recentBillerAdapter);
        setDeleteBiller(isDeleteBiller);
        setMarkAsPaid(isMarkAsPay);

        compositeDisposable.add(mBillPaymentsApi.updateBillStatus(removeOrMarkAsPaidRequestBuilder.build())
                        .subscribe(response -> {
                            setDeletePosition(position);
                            setRecentBillerAdapter(recentBillerAdapter);
                            setDeleteBiller(isDeleteBiller);
                            setMarkAsPaid(isMarkAsPay);
                            onProcessDeleteOrMarkPaidResponse(response);
                        }, this::onDeleteOrMarkPaidProcessError)
        );
    }

    /**
     * The toast appears only when the request was a mark-as-paid and the server answered SUCCESS.
     * It reads the biller name and account id from the adapter item at the stored position, so
     * that item must still sit at that position. The view update runs whatever the response code,
     * leaving success and failure handling to updateRecentBillerAdapter.
     */
    private void onProcessDeleteOrMarkPaidResponse(RemoveOrMarkPaidResponse removeOrMarkAsPaidResponse) {
        if (markAsPaid && removeOrMarkAsPaidResponse.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
            RecentBillerItem item = getRecentBillerAdapter().getItem(getDeletePosition());
            Toast.makeText(NucleiApplication.getInstanceContext(), String.format("%s bill of %s is marked as paid", item.getBillerName(), item.getAccountId()), Toast.LENGTH_SHORT).show();
        }
        ifViewAttached((ViewAction<BillerSelectionView>) view -> updateRecentBillers(removeOrMarkAsPaidResponse, view));
    }

    private void updateRecentBillers(RemoveOrMarkPaidResponse removeOrMarkAsPaidResponse, BillerSelectionView view) {
        // The stored position, adapter and flags come from the deleteOrMarkAsPaidRecentBiller
        // call whose response is being handled.
        view.updateRecentBillerAdapter(removeOrMarkAsPaidResponse, getDeletePosition(), getRecentBillerAdapter(), isDeleteBiller(), isMarkAsPaid());
    }

    /**
     * A transport error skips both the toast and the field-based view update, and only the
     * throwable reaches the view.
     */
    private void onDeleteOrMarkPaidProcessError(Throwable throwable) {
        ifViewAttached((ViewAction<BillerSelectionView>) view -> view.handleRemoveOrMarkAsPaidResponseError(throwable));
        Logger.log(TAG, throwable);
    }

    public int getDeletePosition() {
        return deletePosition;
    }

    public void setDeletePosition(int deletePosition) {
        this.deletePosition = deletePosition;
    }

    public RecentBillerAdapter getRecentBillerAdapter() {
        return recentBillerAdapter;
    }

    public void setRecentBillerAdapter(RecentBillerAdapter recentBillerAdapter) {
        this.recentBillerAdapter = recentBillerAdapter;
    }

    public boolean isDeleteBiller() {
        return deleteBiller;
    }

    public void setDeleteBiller(boolean deleteBiller) {
        this.deleteBiller = deleteBiller;
    }

    public boolean isMarkAsPaid() {
        return markAsPaid;
    }

    public void setMarkAsPaid(boolean markAsPaid) {
        this.markAsPaid = markAsPaid;
    }

    /**
     * Both detach variants clear the same field, and retainInstance is ignored.
     */
    @Override
    public void detachView(boolean retainInstance) {
        attachedView = null;
    }

    public interface ViewAction<V> {
        void run(@NonNull V v);
    }

    /**
     * Drops the action when no view is attached, so results that arrive after detachView are lost
     * rather than queued.
     */
    public final void ifViewAttached(ViewAction<BillerSelectionView> action) {
        if (attachedView != null) {
            action.run(attachedView);
        }
    }

    @Override
    public boolean isViewAttached() {
        return attachedView != null;
    }

    @Override
    public void attachView(@NonNull BillerSelectionView attachedView) {
        this.attachedView = attachedView;
    }

    @Override
    public void detachView() {
        attachedView = null;
    }

    @Override
    public BillerSelectionView getView() {
        return attachedView;
    }

    @Override
    public void destroy() {
    }
}
