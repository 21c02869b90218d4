/*
 * Fetches the complaint details for one order and hands them to a view that the presenter holds in
 * its own field, implementing the presenter interface by hand. The constructor attaches the first
 * view. attachView replaces it, and both detachView overloads clear it, so results that arrive
 * after detaching are dropped. Requests go through the IO-to-main scheduler transformer, and
 * destroy clears the pending subscriptions.
 */
package com.ralnotec.billpayment.presenter;

import androidx.annotation.NonNull;

import com.gonuclei.billpayments.v1.messages.GetComplaintRequest;
import com.gonuclei.billpayments.v1.messages.GetComplaintResponse;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.view.ComplaintControllerView;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

public class ComplaintControllerPresenter
        implements MvpPresenter<ComplaintControllerView> {
  private ComplaintControllerView attachedView;
  private String orderId;
  private IBillPaymentApi iBillPaymentApi;
  private CompositeDisposable compositeDisposable;
  private RxSchedulersAbstractBase rxSchedulersAbstractBase;

  public ComplaintControllerPresenter(ComplaintControllerView attachedView) {
    this.attachedView = attachedView;
    this.iBillPaymentApi =
            BillPaymentApplication.getInstance().getComponent().getBillPaymentsApi();
    this.compositeDisposable = new CompositeDisposable();
    this.rxSchedulersAbstractBase = new RxSchedulers();

  }

  /**
   * Both the error display and the logging run only while a view is attached, so a failure after
   * detach is not logged.
   */
  private void getComplaintError(Throwable throwable) {
    if (attachedView != null) {
      attachedView.showError();
      Logger.logException(throwable);
    }
  }

  /**
   * Passes the order id of the request this response answers.
   */
  private void getComplaintResponse(GetComplaintResponse response, String orderId) {
    if (attachedView != null) {
      attachedView.getComplaintResponse(response, orderId);
    }
  }

  @Override
  public void detachView(boolean retainInstance) {
    attachedView = null;
  }

  public ComplaintControllerView getAttachedView() {
    return attachedView;
  }

  /**
   * The orderId field is overwritten on every call, but the lambda captures the parameter. Each
   * response is therefore delivered with its own order id even if a later call has changed the
   * field.
   */
  public void getComplaintDetail(String orderId) {
    this.orderId = orderId;
    GetComplaintRequest.Builder builder = GetComplaintRequest.newBuilder();
    builder.setOrderId(orderId);
    GetComplaintRequest getComplaintRequest = builder.build();
    compositeDisposable.add(iBillPaymentApi.getComplaintDetail(getComplaintRequest)
            .compose(rxSchedulersAbstractBase.getIOToMainTransformer())
            .subscribe(response -> getComplaintResponse(response, orderId), this::getComplaintError));
  }

  public String getOrderId() {
    return orderId;
  }

  @Override
  public void attachView(@NonNull ComplaintControllerView view) {
    this.attachedView = view;
  }

  @Override
  public void detachView() {
    attachedView = null;
  }

  @Override
  public void destroy() {
    // clear disposes the pending requests but leaves attachedView as it is.
    compositeDisposable.clear();
  }
}
