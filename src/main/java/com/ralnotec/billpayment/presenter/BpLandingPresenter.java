/*
 * Loads the bill-payment landing data for a fixed latitude and longitude and passes it, along with
 * the results of follow-up actions, to the attached view. The inherited load path uses
 * loadFromServer. reloadData subscribes on its own, stores the response in landingResponse and
 * rebuilds the shared static RecentBillersList from getAdapterData. Because getAdapterData
 * dereferences landingResponse, setLandingResponse or a successful reload must come before it.
 * Each other public action sends one API request, adds its subscription to compositeDisposable and
 * passes the result to the view only while one is attached.
 */
package com.ralnotec.billpayment.presenter;

import android.widget.Toast;

import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryRequest;
import com.gonuclei.billpayments.v1.messages.BillPaymentCategoryResponse;
import com.gonuclei.billpayments.v1.messages.BillerDetailsRequest;
import com.gonuclei.billpayments.v1.messages.BillerDetailsResponse;
import com.gonuclei.billpayments.v1.messages.CartIdRequest;
import com.gonuclei.billpayments.v1.messages.CartIdResponse;
import com.gonuclei.billpayments.v1.messages.ErrorResponseType;
import com.gonuclei.billpayments.v1.messages.RecentBillerData;
import com.gonuclei.billpayments.v1.messages.RecentBillers;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidRequest;
import com.gonuclei.billpayments.v1.messages.RemoveOrMarkPaidResponse;
import com.gonuclei.billpayments.v1.messages.SuggestedBillers;
import com.gonuclei.billpayments.v1.messages.UserRegistrationResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.billpayment.adapter.RecentBillerAdapter;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.model.BaseLandingItem;
import com.ralnotec.billpayment.model.RecentBillerDataWrapper;
import com.ralnotec.billpayment.model.RecentBillerItem;
import com.ralnotec.billpayment.model.RecentBillersList;
import com.ralnotec.billpayment.model.SubCategoriesDataWrapper;
import com.ralnotec.billpayment.model.SuggestedBillerDataWrapper;
import com.ralnotec.billpayment.view.BpLandingView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BpLandingPresenter
        extends MvpLcePresenter<BpLandingView, BillPaymentCategoryResponse> {
  private static final String TAG = "BpLandingPresenter";
  private boolean markAsPaid;
  /**
   * Latitude and longitude are fixed at construction and sent in every category request that
   * getRequest builds.
   */
  private final double latitude;
  private final double longitude;
  private boolean deleteBiller;
  /**
   * deletePosition, deleteBiller, markAsPaid and recentBillerAdapter are set when a request starts
   * and set again from that request's values when its response arrives, before they are read.
   */
  private int deletePosition;
  private IBillPaymentApi billPaymentsApi;
  private RecentBillerAdapter recentBillerAdapter;
  /**
   * Latest category response; it stays null until setLandingResponse or a successful reload sets
   * it.
   */
  private BillPaymentCategoryResponse landingResponse;

  public BpLandingPresenter(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
    billPaymentsApi = BillPaymentApplication.getInstance()
        .getComponent()
        .getBillPaymentsApi();
  }

  /**
   * Subscriber for reloadData; it declares throws Exception so it fits the RxJava consumer
   * signature.
   */
  private void onReloadResponse(BillPaymentCategoryResponse response) throws Exception {
    onReloadLandingResponseSuccess(response);
  }

  private BillPaymentCategoryRequest getRequest() {
    BillPaymentCategoryRequest.Builder builder = BillPaymentCategoryRequest.newBuilder();
    builder.setLatitude(latitude);
    builder.setLongitude(longitude);
    return builder.build();
  }

  private void onCartIdError(Throwable throwable) {
    ifViewAttached(view -> view.handleCartIDError(throwable));
  }

  /**
   * A SUCCESS code can still carry an error type: NO_BILL_DUE or ERROR_IN_BILL_FETCH gives a
   * full-screen error, and any other type counts as a cart-id success. A non-SUCCESS code goes to
   * the failure handler.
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
        ifViewAttached(view -> view.handleCartIdSuccessResponse(cartIdResponse));
      } else {
        ifViewAttached(view -> view.showFullScreenError(cartIdResponse.getErrorResponse()));
      }
    } else {
      // handle failed response
      ifViewAttached(view -> view.handleCartIdFailureResponse(cartIdResponse));
    }
  }

  private void onDeleteOrMarkPaidProcessError(Throwable throwable) {
    ifViewAttached(view -> view.handleRemoveOrMarkAsPaidResponseError(throwable));
    Logger.log(TAG, throwable);
  }

  /**
   * The toast shows only for a mark-as-paid request answered with SUCCESS, and it reads the item
   * at the stored position from the stored adapter. The view update below runs for every response,
   * failures included.
   */
  private void onProcessDeleteOrMarkPaidResponse(
      RemoveOrMarkPaidResponse removeOrMarkPaidResponse) {

    if (markAsPaid && removeOrMarkPaidResponse.getResponseStatus()
        .getResponseCode()
        .equals(ResponseCode.SUCCESS)) {
      RecentBillerItem item = getRecentBillerAdapter().getItem(getDeletePosition());
      Toast.makeText(NucleiApplication.getInstanceContext(),
              item.getBillerName() + " bill of " + item.getAccountId() + " is marked as paid",
              Toast.LENGTH_SHORT)
          .show();
    }
    ifViewAttached(view -> updateRecentBillerView(removeOrMarkPaidResponse, view));
  }

  /**
   * The failure is logged twice, as an exception and under TAG, before the view is told.
   */
  private void onReloadLandingResponseFailed(Throwable throwable) {
    Logger.logException(throwable);
    Logger.log(TAG, "onReloadLandingResponseSuccess: " + throwable.getMessage());
    ifViewAttached(view -> view.onReloadLandingResponseFailed());
  }

  private void userRegistrationInfoError(Throwable throwable) {
  }

  /**
   * The response is stored first because setRecentBillerList reads it through getAdapterData.
   */
  private void onReloadLandingResponseSuccess(BillPaymentCategoryResponse response) {
    landingResponse = response;
    Logger.log(TAG, "onReloadLandingResponseSuccess: " + response);
    setRecentBillerList();
    ifViewAttached(view -> view.onReloadLandingResponseSuccess());
  }

  private void onSuggestedBillerDetailsError(Throwable throwable) {
    ifViewAttached(view -> view.handleSuggestedBillerDetailsError(throwable));
    Logger.log(TAG, throwable);
  }

  private void onSuggestedBillerDetailsResponse(BillerDetailsResponse billerDetailsResponse) {
    ifViewAttached(view -> view.paySuggestedBill(billerDetailsResponse));
  }

  /**
   * Rebuilds the shared static list from the current response. Clearing it first stops duplicates:
   * a response with two recent billers leaves two entries after each reload, not four.
   */
  private void setRecentBillerList() {
    RecentBillersList.getTempList().clear();
    for (BaseLandingItem baseLandingItem : getAdapterData()) {
      // view type 3 holds the recent billers
      if (baseLandingItem.getLandingViewType() == 3) {
        // Only a RecentBillerDataWrapper is built with view type 3 in getAdapterData, so the cast
        // matches that item.
        RecentBillerData recentBillerData =
            (((RecentBillerDataWrapper) baseLandingItem).getRecentBillerData());
        List<RecentBillers> recentBillersList = new ArrayList<>();
        recentBillersList = recentBillerData.getRecentBillersList();
        for (RecentBillers recentBiller : recentBillersList) {
          RecentBillersList.addRecentBiller(recentBiller);
        }
      }
    }
  }

  private void userRegistrationInfoResponse(UserRegistrationResponse response) {

    // Non-SUCCESS registration responses reach the view in no form.
    if (response.getResponseStatus().getResponseCode() == ResponseCode.SUCCESS) {
      ifViewAttached(view -> view.userRegistrationFormResponse(response));
    }
  }

  /**
   * Passes the position, adapter and flags that the response subscriber has just reset from its
   * own request.
   */
  private void updateRecentBillerView(RemoveOrMarkPaidResponse removeOrMarkPaidResponse,
      BpLandingView view) {

    view.updateRecentBillerAdapter(removeOrMarkPaidResponse, getDeletePosition(),
        getRecentBillerAdapter(), isDeleteBiller(), isMarkAsPaid());
  }

  /**
   * The same values are written before subscribing and again inside the response lambda from the
   * captured parameters. For example, call A for position 2 and then call B for position 5 before
   * A returns. A's response sets deletePosition back to 2 before onProcessDeleteOrMarkPaidResponse
   * reads it.
   */
  public void deleteOrMarkAsPaidRecentBiller(RecentBillerItem item, boolean deleteBiller,
      boolean markAsPaid, int position, RecentBillerAdapter recentBillerAdapter) {
    RemoveOrMarkPaidRequest.Builder builder = RemoveOrMarkPaidRequest.newBuilder();
    builder.setBillId(item.getBillId());
    builder.setBillerId(item.getBillerId());
    builder.setDeleteBiller(deleteBiller);
    builder.setMarkAsPaid(markAsPaid);
    setDeletePosition(position);
    setRecentBillerAdapter(recentBillerAdapter);
    setDeleteBiller(deleteBiller);
    setMarkAsPaid(markAsPaid);
    compositeDisposable.add(
        billPaymentsApi.updateBillStatus(builder.build())
            .subscribe(response -> {
                  setDeletePosition(position);
                  setRecentBillerAdapter(recentBillerAdapter);
                  setDeleteBiller(deleteBiller);
                  setMarkAsPaid(markAsPaid);
                  onProcessDeleteOrMarkPaidResponse(response);
                },
                this::onDeleteOrMarkPaidProcessError));
  }

  public void fetchUserRegisterInfo() {
    compositeDisposable.add(billPaymentsApi.fetchUserRegistration()
        .subscribe(this::userRegistrationInfoResponse, this::userRegistrationInfoError));
  }

  /**
   * Items come in a fixed order: subcategories, then recent billers, then suggested billers.
   * Recent billers are added only when their list is non-empty, so a response with an empty recent
   * list yields two items.
   */
  public List<BaseLandingItem> getAdapterData() {
    List<BaseLandingItem> landingItems = new ArrayList<>();
    if (landingResponse.getSubCategoryData() != null) {
      landingItems.add(new SubCategoriesDataWrapper(landingResponse.getSubCategoryData()));
    }

    if (landingResponse.getRecentBillerData() != null
        && !landingResponse.getRecentBillerData().getRecentBillersList().isEmpty()) {
      landingItems.add(new RecentBillerDataWrapper(landingResponse.getRecentBillerData()));
    }

    if (landingResponse.getSuggestedData() != null) {
      landingItems.add(new SuggestedBillerDataWrapper(landingResponse.getSuggestedData()));
    }

    return landingItems;
  }

  public void getCartId(CartIdRequest cartIdRequest) {
    compositeDisposable.add(
        billPaymentsApi.getCartId(cartIdRequest)
            .subscribe(this::onCartIdResponse, this::onCartIdError));
  }

  public int getDeletePosition() {
    return deletePosition;
  }

  public BillPaymentCategoryResponse getLandingResponse() {
    return landingResponse;
  }

  public RecentBillerAdapter getRecentBillerAdapter() {
    return recentBillerAdapter;
  }

  public void getSuggestedBillerDetails(SuggestedBillers item) {
    BillerDetailsRequest.Builder builder = BillerDetailsRequest.newBuilder();
    builder.setCategoryId(item.getCategoryId());
    builder.setBillerId(item.getBillerId());
    compositeDisposable.add(billPaymentsApi.getBillerDetails(builder.build())
        .subscribe(this::onSuggestedBillerDetailsResponse, this::onSuggestedBillerDetailsError));
  }

  public boolean isDeleteBiller() {
    return deleteBiller;
  }

  public boolean isMarkAsPaid() {
    return markAsPaid;
  }

  /**
   * Content is judged only by whether subcategory data is present. A response with recent billers
   * but no subcategories counts as no content.
   */
  @Override
  public boolean isNoContent(BillPaymentCategoryResponse data) {
    return !data.hasSubCategoryData();
  }

  /**
   * Returns the request observable without subscribing and without storing the result in
   * landingResponse, unlike reloadData.
   */
  @Override
  public Observable<BillPaymentCategoryResponse> loadFromServer() {
    return billPaymentsApi.getBillPaymentCategoryDetails(getRequest());
  }

  public void reloadData() {
    compositeDisposable.add(billPaymentsApi.getBillPaymentCategoryDetails(getRequest())
        .subscribe(this::onReloadResponse, this::onReloadLandingResponseFailed));
  }

  public void setDeleteBiller(boolean deleteBiller) {
    this.deleteBiller = deleteBiller;
  }

  public void setDeletePosition(int deletePosition) {
    this.deletePosition = deletePosition;
  }

  /**
   * Setting the response also rebuilds the shared recent-biller list from it.
   */
  public void setLandingResponse(BillPaymentCategoryResponse landingResponse) {
    this.landingResponse = landingResponse;
    setRecentBillerList();
  }

  public void setMarkAsPaid(boolean markAsPaid) {
    this.markAsPaid = markAsPaid;
  }

  public void setRecentBillerAdapter(RecentBillerAdapter recentBillerAdapter) {
    this.recentBillerAdapter = recentBillerAdapter;
  }
}
