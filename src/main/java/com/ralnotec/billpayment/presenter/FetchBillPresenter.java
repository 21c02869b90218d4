/*
 * Drives the bill-fetch screen: fetching a bill, fetching bill details for a recent biller,
 * getting a cart id and loading last bill data. Each action makes one API call whose subscription
 * is added to a CompositeDisposable supplied by the caller. View bookkeeping is overridden with a
 * private attachedView and this class's own ifViewAttached, so results reach the view only while
 * attached. Handlers branch on the response code first and then on the error type. The bill-fetch
 * and recent-biller handlers store the error in errorResponse, and the last-bill-data handler
 * reads it later.
 */
package com.ralnotec.billpayment.presenter;

import androidx.annotation.NonNull;

import com.gonuclei.billpayments.v1.messages.BillFetchDetails;
import com.gonuclei.billpayments.v1.messages.BillFetchRequest;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponseType;
import com.gonuclei.billpayments.v1.messages.LastBillDataRequest;
import com.gonuclei.billpayments.v1.messages.LastBillDataResponse;
import com.gonuclei.billpayments.v1.messages.RecentBillers;
import com.gonuclei.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.view.BpFetchBillView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.disposables.CompositeDisposable;

public class FetchBillPresenter extends MvpBasePresenter<BpFetchBillView> {

  private static final String TAG = "FetchBillPresenter";
  private BpFetchBillView attachedView;
  /**
   * Error from the latest fetchBill or recent-biller response; it is null until one of them
   * arrives.
   */
  private ErrorResponse errorResponse;
  /**
   * Owned by the caller: destroy does nothing, so the caller must dispose these subscriptions.
   */
  private CompositeDisposable compositeDisposable;
  private IBillPaymentApi billPyamentsApi;

  public FetchBillPresenter(BpFetchBillView attachedView,
          CompositeDisposable compositeDisposable) {
    this.attachedView = attachedView;
    this.compositeDisposable = compositeDisposable;
    this.billPyamentsApi = BillPaymentApplication.getInstance()
            .getComponent()
            .getBillPaymentsApi();
  }

  private void onBillDetailsForRecentBillersError(Throwable throwable) {
    // The cast makes the lambda this class's ViewAction, which selects this class's ifViewAttached
    // reading attachedView.
    ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchRecentBillError());
    Logger.log(TAG, throwable);
  }

  /**
   * The error is stored before branching. SUCCESS with NO_BILL_DUE goes to no-bill-due, SUCCESS
   * with ERROR_IN_BILL_FETCH goes to bill-not-found, any other SUCCESS is a success, and a
   * non-SUCCESS code is a failure.
   */
  private void onBillDetailsForRecentBillersResponse(BillFetchDetails billFetchDetails) {
    setErrorResponse(billFetchDetails.getErrorResponse());
    if (billFetchDetails.getResponseStatus()
            .getResponseCode()
            .equals(ResponseCode.SUCCESS)) {
      if (billFetchDetails.getErrorResponse()
              .getErrorResponseType()
              .equals(ErrorResponseType.NO_BILL_DUE)) {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchRecentBillNoBillDueResponse(billFetchDetails));
      } else if (billFetchDetails.getErrorResponse()
              .getErrorResponseType()
              .equals(ErrorResponseType.ERROR_IN_BILL_FETCH)) {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleBillNotFoundResponse(billFetchDetails.getErrorResponse()));
      } else {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchRecentBillSuccessResponse(billFetchDetails));
      }
    } else {
      // handle failed response
      ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchRecentBillFailedResponse(billFetchDetails));
    }
  }

  private void onCartIdError(Throwable throwable) {
    ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleCartIDError(throwable));
  }

  /**
   * Same routing as the landing screen: SUCCESS without NO_BILL_DUE or ERROR_IN_BILL_FETCH is a
   * success, and those two types give a full-screen error.
   */
  private void onCartIdResponse(CartIdResponse cartIdResponse) {

    if (cartIdResponse.getResponseStatus()
            .getResponseCode()
            .equals(ResponseCode.SUCCESS)) {
      if (!cartIdResponse.getErrorResponse()
              .getErrorResponseType()
              .equals(ErrorResponseType.NO_BILL_DUE) && !cartIdResponse.getErrorResponse()
              .getErrorResponseType()
              .equals(ErrorResponseType.ERROR_IN_BILL_FETCH)) {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleCartIdSuccessResponse(cartIdResponse));
      } else {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.showFullScreenError(cartIdResponse.getErrorResponse()));
      }
    } else {
      // handle failed response
      ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleCartIdFailureResponse(cartIdResponse));
    }
  }

  private void onFetchBillError(Throwable throwable) {
    // Connectivity is checked when the error arrives, not when the request was sent.
    if(NetworkConnectivityUtils.isNetworkAvailable(NucleiApplication.getInstanceContext())){
      ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchBillError(throwable));
    }else{
      ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.onNoInternetConnection(throwable));
    }

    Logger.log(TAG, throwable);
  }

  private void onFetchBillResponse(BillFetchDetails response) {
    setErrorResponse(response.getErrorResponse());
    if (response.getResponseStatus()
            .getResponseCode()
            .equals(ResponseCode.SUCCESS)) {
      if (response.getErrorResponse()
              .getErrorResponseType()
              .equals(ErrorResponseType.NO_BILL_DUE)) {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchBillNoBillDueResponse(response));
      } else if (response.getErrorResponse()
              .getErrorResponseType()
              .equals(ErrorResponseType.ERROR_IN_BILL_FETCH)) {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleBillNotFoundResponse(response.getErrorResponse()));
      } else {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchBillSuccessResponse(response));
      }
    } else {
      // handle failed response
      ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleFetchBillFailedResponse(response));
    }
  }

  private void onLastBillDataError(Throwable throwable) {
    Logger.log(throwable);
    ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleLastBillError());
  }

  /**
   * A SUCCESS with a non-empty last-bill map is a success. An empty map or a failure shows
   * bill-not-found using the errorResponse saved by an earlier fetch, because this response does
   * not update it. With no earlier fetch, the view receives null.
   */
  private void onLastBillDataResponse(LastBillDataResponse response) {
    if (response.getResponseStatus().getResponseCode().equals(ResponseCode.SUCCESS)) {
      if (!response.getLastBillData().getLastBillDataMap().isEmpty()) {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> view.handleLastBillSuccessResponse(response));
      } else {
        ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> showBillNotFound(view));
      }
    } else {
      // handle failed response
      ifViewAttached((FetchBillPresenter.ViewAction<BpFetchBillView>) view -> showBillNotFoundOnFailure(view));
    }
  }

  private void setErrorResponse(ErrorResponse errorResponse) {
    this.errorResponse = errorResponse;
  }

  private void showBillNotFound(BpFetchBillView view) {
    view.handleBillNotFoundResponse(errorResponse);
  }

  private void showBillNotFoundOnFailure(BpFetchBillView view) {
    view.handleBillNotFoundResponse(errorResponse);
  }

  @Override
  public void detachView(boolean retainPresenterInstance) {
    attachedView = null;
  }

  public void fetchBill(BillFetchRequest billFetchRequest) {
    compositeDisposable.add(
            billPyamentsApi.fetchBill(billFetchRequest)
                    .subscribe(this::onFetchBillResponse, this::onFetchBillError));
  }

  public BpFetchBillView getAttachedView() {
    return attachedView;
  }

  /**
   * The request is built as a CartIdRequest from the recent biller's bill id, biller id, amount,
   * partial-payment flag and category, and the answer is handled as BillFetchDetails.
   */
  public void getBillDetailsForRecentBillers(RecentBillers recentBillers) {
    CartIdRequest.Builder builder = CartIdRequest.newBuilder();
    builder.setBillId(recentBillers.getBillId());
    builder.setBillerId(recentBillers.getBillerId());
    builder.setBillAmount(recentBillers.getBillAmount());
    builder.setIsPartialPayment(recentBillers.getIsPartialPayment());
    builder.setCategoryId(recentBillers.getCategoryId());

    compositeDisposable.add(
        billPyamentsApi.getBillDetailsForRecentBillers(builder.build())
            .subscribe(this::onBillDetailsForRecentBillersResponse,
                this::onBillDetailsForRecentBillersError));
  }

  public void getCartId(CartIdRequest cartIdRequest) {
    compositeDisposable.add(
        billPyamentsApi.getCartId(cartIdRequest)
            .subscribe(this::onCartIdResponse, this::onCartIdError));
  }

  public void getLastBillData(int categoryId) {
    LastBillDataRequest.Builder builder = LastBillDataRequest.newBuilder();
    // The argument is sent in the request's position field.
    builder.setPosition(categoryId);
    LastBillDataRequest request = builder.build();

    compositeDisposable.add(
        billPyamentsApi.getLastBillData(request)
            .subscribe(this::onLastBillDataResponse, this::onLastBillDataError));
  }

  /**
   * The field is read once into a local, so the null check and the action use the same view even
   * if detach runs meanwhile.
   */
  public final void ifViewAttached(FetchBillPresenter.ViewAction<BpFetchBillView> action) {
    BpFetchBillView view = attachedView;
    if (view != null) {
      action.run(view);
    }
  }

  @Override
  public boolean isViewAttached() {
    return attachedView != null;
  }

  @Override
  public void attachView(@NonNull BpFetchBillView view) {
    this.attachedView = view;
  }

  @Override
  public void detachView() {
    attachedView = null;
  }

  @Override
  public BpFetchBillView getView() {
    return attachedView;
  }

  /**
   * Deliberately leaves the caller-owned disposable untouched.
   */
  @Override
  public void destroy() {
  }

  /**
   * Callback type for this class's ifViewAttached; it receives a non-null view.
   */
  public interface ViewAction<V> {
    void run(@NonNull V view);
  }
}
