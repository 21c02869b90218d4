/*
 * Supplies the order complaint list to the inherited load-content-error flow. The request takes no
 * parameters, and isNoContent always returns false, so any response, even one with an empty list,
 * is treated as content.
 */
package com.ralnotec.billpayment.presenter;

import com.gonuclei.billpayments.v1.messages.GetOrderComplaintListResponse;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.view.ComplaintPagerView;

import io.reactivex.Observable;

public class ComplaintPagerPresenter
        extends MvpLcePresenter<ComplaintPagerView, GetOrderComplaintListResponse> {
  private IBillPaymentApi billPaymentsApi;

  public ComplaintPagerPresenter() {
    billPaymentsApi = BillPaymentApplication.getInstance()
            .getComponent()
            .getBillPaymentsApi();
  }

  @Override
  public boolean isNoContent(GetOrderComplaintListResponse data) {
    return false;
  }

  @Override
  public Observable<GetOrderComplaintListResponse> loadFromServer() {
    return billPaymentsApi.getOrderComplaintList();
  }
}
