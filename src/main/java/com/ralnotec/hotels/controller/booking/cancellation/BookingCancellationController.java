/*
 * Runs a screen for cancelling one hotel booking. The args bundle carries serialized BookingData,
 * a transaction id and cancellation policy text, and onCreateView decodes them. On view setup the
 * controller injects its presenter, wires click streams and, if online, requests order metadata.
 * Results come back through the HotelBookingCancellationView callbacks: the metadata reply fills
 * the hotel, charges and policy sections, and the cancel reply either pushes
 * BookingCancelledController or re-enables the cancel button. One CompositeDisposable holds the
 * click subscriptions; it is cleared on each view setup and in onDestroy.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.bizdirect.commonservice.proto.messages.PaymentData;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerBookingCancellationBinding;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.CancelRequest;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.BookingCancelChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.util.HotelOrderMetaDataParser;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

public class BookingCancellationController extends BaseMvpHotelController<NuControllerBookingCancellationBinding,
        HotelBookingCancellationView, BookingCancellationPresenter> implements HotelBookingCancellationView {
  /**
   * Bundle keys; getInstance writes these and onCreateView reads them, so both must use the same
   * constants.
   */
  private static final String TAG = BookingCancellationController.class.getName();
  private static final String ARG_BOOKING_DATA = "arg_booking_data";
  private static final String ARG_TRANSACTION_ID = "arg_transaction_id";
  private static final String ARG_CANCEL_POLICY_TEXT = "arg_cancel_policy_text";

  /**
   * Filled when onControllerViewInitialized calls inject; createPresenter returns this same
   * instance.
   */
  @Inject public BookingCancellationPresenter bookingCancellationPresenter;

  /**
   * Looked up in initializeDependencies and passed to the presenter with every metadata request.
   */
  private IOrderDetailsService orderDetailsService;
  /**
   * Decoded from the args bytes in onCreateView; supplies the hotel image URL and is handed on to
   * BookingCancelledController.
   */
  private BookingData mBookingData;
  /**
   * Read from args only when booking bytes are present; sent in both the metadata and the cancel
   * request.
   */
  private String mTransactionId;
  /**
   * Shown verbatim in the policy dialog, not the note that comes from the metadata response.
   */
  private String cancellationPolicyText;
  private BookingCancelChargesAdapter mAdapter;
  /**
   * Created in the constructor rather than per view, because the retained view keeps its
   * subscriptions between attaches.
   */
  private CompositeDisposable disposable;

  public BookingCancellationController(@Nullable Bundle args) {
    super(args);
    // Keeps the view when the controller is detached instead of rebuilding it.
    setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    disposable = new CompositeDisposable();
  }

  /**
   * An empty reason sets an inline error and returns, so the dialog stays open for another try.
   * Otherwise the cancel button is disabled before the request to block a second submit.
   */
  private void onCancelConfirmClicked(EditText reasonCommentsEditText, Dialog dialog, View v) {
    hideKeyBoard(reasonCommentsEditText);
    String reason = reasonCommentsEditText.getText().toString();
    if (TextUtils.isEmpty(reason)) {
      reasonCommentsEditText.setError(getResources().getString(R.string.cancel_reason_empty_error));
      return;
    }
    // A non-success CancelResponse or an offline attempt makes the button clickable again.
    getViewDataBinding().btnCancelBooking.setClickable(false);
    confirmBookingCancel(reason);
    // Dismissing fires onCancelDialogDismissed, which hides the keyboard after a delay.
    dialog.dismiss();
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_controller_booking_cancellation;
  }

  @Override
  public int getBindingVariable() {
    return BR.viewModel;
  }

  @Override
  public void onControllerViewInitialized(View view) {
    // Must come first, since the steps below use the injected presenter.
    HotelsApplication.getInstance().getComponent().inject(this);
    // Drops subscriptions from an earlier view setup so each button has one live click stream.
    disposable.clear();
    initView();
    initListener();
    initializeDependencies();
    // Offline, only the error type is set; the hotel container stays hidden from initView and no
    // request is made.
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getOrderMetaData();
    } else {
      getViewDataBinding().errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }
  }

  public String getTitle() {
    return getResources().getString(R.string.cancel_booking_title);
  }

  @NonNull
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    // Transaction id is read only inside the non-null bytes branch, so it stays null when the
    // booking bytes are absent.
    if (getArgs() != null) {
      byte[] byteArray = getArgs().getByteArray(ARG_BOOKING_DATA);
      cancellationPolicyText = getArgs().getString(ARG_CANCEL_POLICY_TEXT);
      if (byteArray != null) {
        try {
          mBookingData = BookingData.parseFrom(byteArray);
          mTransactionId = getArgs().getString(ARG_TRANSACTION_ID);
        } catch (InvalidProtocolBufferException e) {
        }
      }
    }
    return super.onCreateView(inflater, container);
  }

  @Override
  public void onDestroy() {
    // Disposes every click subscription; the field is then nulled, so no later call may add to it.
    disposable.clear();
    disposable = null;
    super.onDestroy();
  }

  /**
   * A response with no category attributes shows the error view too, so the user can retry.
   */
  @Override
  public void handleOrderMetaDataResponse(OrderMetadataResponse response) {
    hideProgressBar();
    // A FAILED code shows the error view; its retry button is wired in initListener.
    if (response == null || response.getStatus().getResponseCode() == ResponseCode.FAILED) {
      getViewDataBinding().errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
      ViewUtils.setVisible(getViewDataBinding().errorView);
      return;
    }
    if (response.getCategoryData() == null
        || response.getCategoryData().getCategoryAttributesList().size() == 0) {
      getViewDataBinding().errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
      ViewUtils.setVisible(getViewDataBinding().errorView);
      return;
    }
    // Each section is filled before showHotelData(true) reveals the container hidden in initView.
    GetOrderMetaDataGeneralInfo bookingInfo = HotelOrderMetaDataParser.getBookingInfo(response);
    populateHotelData(bookingInfo);
    populatePricingData(HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(response));
    populatePolicyData(HotelOrderMetaDataParser.getCancellationPolicyNote(response));
    showHotelData(true);
  }

  private void onRetryOrderMetaDataClicked(Object o) throws Exception {
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getOrderMetaData();
    } else {
      getViewDataBinding().errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }
  }

  /**
   * Uses the edit text's window token, which belongs to the reason dialog rather than the
   * activity.
   */
  public void hideKeyBoard(EditText editText) {
    InputMethodManager inputManager =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  @Override
  public void hideProgressBar() {
    getViewDataBinding().progressBar.setVisibility(View.GONE);
  }

  /**
   * Only hides the progress bar; no message is shown for the error.
   */
  @Override
  public void onError(Throwable throwable) {
    hideProgressBar();
  }

  @Override
  public void handleConfirmCancelResponse(CancelResponse cancelResponse) {
    hideProgressBar();
    // A null reply only clears the progress bar.
    if (cancelResponse == null) {
      return;
    }
    if (cancelResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
      // On success the booking data, transaction id and returned icon URL go to the confirmation
      // screen, which is pushed on top of this one.
      attachBookingCancelledController(cancelResponse.getIconUrl());
    } else {
      getViewDataBinding().btnCancelBooking.setClickable(true);
      Toast.makeText(
              getActivity(),
              cancelResponse.getStatus().getResponseMessage(),
              Toast.LENGTH_LONG)
          .show();
    }
  }

  /**
   * Order state replies are ignored on this screen.
   */
  @Override
  public void handleOrderStateResponse(OrderStateResponse orderStateResponse) {}

  private void attachBookingCancelledController(String iconUrl) {
    Controller controller =
        BookingCancelledController.getInstance(mBookingData, mTransactionId, iconUrl);
    getRouter().pushController(RouterTransaction.with(controller));
  }

  /**
   * Builds the metadata request for one transaction with the cancellation_data flag and a fixed
   * category id of 17.
   */
  private OrderMetadataRequest buildOrderMetaDataRequest() {
    OrderMetadataRequest.Builder orderMetadaRequest = OrderMetadataRequest.newBuilder();
    // Protobuf setters reject null, so the id is set only when present.
    if (mTransactionId != null) {
      orderMetadaRequest.setTransactionId(mTransactionId);
    }
    orderMetadaRequest.putParams("cancellation_data", "true");
    orderMetadaRequest.setCategoryId(17);
    return orderMetadaRequest.build();
  }

  @Override
  @NonNull
  public BookingCancellationPresenter createPresenter() {
    return bookingCancellationPresenter;
  }

  private void onCancelBookingClicked(Object o) throws Exception {
    confirmBookingCancellation();
  }

  /**
   * Builds a fresh untitled reason dialog on each click; it can be cancelled with back. The
   * confirm text routes to onCancelConfirmClicked with the dialog's own edit text.
   */
  private void confirmBookingCancellation() {
    Dialog dialog = new Dialog(getActivity());
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(true);
    dialog.setContentView(R.layout.dialog_cancel_booking_reason);
    TextView confirmCancelText = (TextView) dialog.findViewById(R.id.tv_confirm_cancel);
    EditText reasonCommentsEditText = (EditText) dialog.findViewById(R.id.et_cancel_reason);
    confirmCancelText.setOnClickListener(
        v -> onCancelConfirmClicked(reasonCommentsEditText, dialog, v));
    dialog.setOnDismissListener(this::onCancelDialogDismissed);
    dialog.show();
  }

  private void onCancelDialogDismissed(DialogInterface dialogInterface) {
    // Hide the keyboard once the dialog has finished going away.
    Handler handler = new Handler();
    // The Handler posts to the looper of the calling thread, here the main thread running the
    // dismiss listener; the hide runs 500 ms later.
    handler.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            hideSoftKeyboard();
          }
        },
        500);
  }

  /**
   * Online, shows progress and sends a CancelRequest with the transaction id and reason. Offline,
   * the button is re-enabled and a short toast shown, with no request sent.
   */
  private void confirmBookingCancel(String reason) {
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      showProgressBar(null);
      bookingCancellationPresenter
          .cancelBooking(CancelRequest.newBuilder().setTransactionId(mTransactionId)
              .setReason(reason).build());
    } else {
      getViewDataBinding().btnCancelBooking.setClickable(true);
      Toast.makeText(getActivity(), R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Hides the hotel container until metadata arrives and sets up the charges list with vertical
   * dividers.
   */
  private void initView() {
    showHotelData(false);
    RecyclerView mRecyclerView = getViewDataBinding().chargesList;
    // Lets the list scroll with its parent instead of on its own.
    mRecyclerView.setNestedScrollingEnabled(false);
    mAdapter = new BookingCancelChargesAdapter();
    mRecyclerView.addItemDecoration(
        new DividerItemDecoration(mRecyclerView.getContext(), DividerItemDecoration.VERTICAL));
    mRecyclerView.setAdapter(mAdapter);
  }

  /**
   * Toolbar back finishes the whole activity. Both button streams are added to the shared
   * disposable so clear and onDestroy end them.
   */
  private void initListener() {
    getViewDataBinding()
        .appBar
        .toolbar
        .setNavigationOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(final View v) {
                onNavigationClicked(v);
              }
            });
    disposable.add(
        RxView.clicks(getViewDataBinding().btnCancelBooking)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCancelBookingClicked,
                throwable -> Logger.log(TAG, throwable.getMessage())));
    disposable.add(
        RxView.clicks(getViewDataBinding().errorView.btnTryAgain)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onErrorRetryClicked,
                throwable -> Logger.logException(TAG, throwable)));
  }

  private void initializeDependencies() {
    orderDetailsService =
        NucleiApplication.getInstance().getComponent().getOrderDetailsService();
  }

  /**
   * Does nothing when still offline, leaving the error view as it is; online, hides it and
   * refetches.
   */
  private void onErrorRetryClicked(Object o) throws Exception {
    if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
      getViewDataBinding().errorView.setVisibility(View.GONE);
      getOrderMetaData();
    }
  }

  private void onViewCancellationPolicyClicked() {
    AlertDialog.Builder builder;
    // API 21 and up get the custom dialog theme; older versions use the default one.
    if (Build.VERSION.SDK_INT >= 21) {
      builder = new AlertDialog.Builder(getActivity(), R.style.CancellationPolicyDialogTheme);
    } else {
      builder = new AlertDialog.Builder(getActivity());
    }
    builder.setTitle(NucleiApplication.getString(R.string.cancellation_policy_title));
    builder.setMessage(cancellationPolicyText);
    builder.setNegativeButton(
        R.string.close,
        (dialog, which) -> dialog.dismiss());
    AlertDialog alert = builder.create();
    alert.show();
  }

  private void onNavigationClicked(View v) {
    getActivity().finish();
  }

  /**
   * A null info leaves every field unchanged. Both images fall back to the placeholder. The
   * transaction id shown comes from args, and the hotel image from mBookingData rather than the
   * response.
   */
  private void populateHotelData(GetOrderMetaDataGeneralInfo bookingInfo) {
    if (bookingInfo == null) {
      return;
    }
    ImageUtils.loadImageWithImagePlaceholder(
        getViewDataBinding().partnerImage,
        bookingInfo.getPartnerImageUrl(),
        R.drawable.hotel_image_placeholder);
    getViewDataBinding().bookingId.setText(bookingInfo.getBookingId());
    getViewDataBinding().transactionId.setText(mTransactionId);

    ImageUtils.loadImageWithImagePlaceholder(
        getViewDataBinding().hotelInfo.hotelImage,
        mBookingData.getImageUrl(),
        R.drawable.hotel_image_placeholder);
    getViewDataBinding().hotelInfo.hotelName.setText(bookingInfo.getHotelName());
    getViewDataBinding().hotelInfo.stayPeriod.setText(bookingInfo.getStayPeriod());
    getViewDataBinding().hotelInfo.roomInfo.setText(bookingInfo.getRoomInfo());
  }

  /**
   * Sets the note text from the response and subscribes the policy link to open the policy dialog.
   */
  private void populatePolicyData(String cancellationPolicyNote) {
    getViewDataBinding().policyText.setText(cancellationPolicyNote);
    disposable.add(
        RxViewUtil.click(getViewDataBinding().policyLink)
            .subscribe(
                this::onPolicyLinkClicked));
  }

  /**
   * Hands the whole parsed charge list to the adapter.
   */
  private void populatePricingData(List<GetOrderMetaDataPricingInfo> orderMetaDataPricingInfos) {
    mAdapter.updateCharges(orderMetaDataPricingInfos);
  }

  private void populatePaymentData(PaymentData paymentData) {
  }

  private void hideSoftKeyboard() {
    AndroidUtilities.hideKeyboard(getActivity());
  }

  /**
   * Shows progress first; the matching hide happens in handleOrderMetaDataResponse or onError.
   */
  private void getOrderMetaData() {
    showProgressBar(null);
    bookingCancellationPresenter.getOrderMetaData(orderDetailsService, buildOrderMetaDataRequest());
  }

  private void showHotelData(boolean show) {
    if (show) {
      ViewUtils.setVisible(getViewDataBinding().hotelContainer);
    } else {
      ViewUtils.setInVisible(getViewDataBinding().hotelContainer);
    }
  }

  private void onPolicyLinkClicked(Object o) throws Exception {
    onViewCancellationPolicyClicked();
  }

  /**
   * The message argument is ignored; only the bar's visibility changes.
   */
  @Override
  public void showProgressBar(String message) {
    getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * BookingData is stored as its protobuf bytes, since a Bundle cannot hold the message itself;
   * onCreateView parses it back.
   */
  public static BookingCancellationController getInstance(
      BookingData bookingData, String transactionId, String cancellationPolicyNote) {
    Bundle bundle = new Bundle();
    bundle.putByteArray(ARG_BOOKING_DATA, bookingData.toByteArray());
    bundle.putString(ARG_TRANSACTION_ID, transactionId);
    bundle.putString(ARG_CANCEL_POLICY_TEXT, cancellationPolicyNote);
    return new BookingCancellationController(bundle);
  }

  @NonNull
  @Override
  public BookingCancellationPresenter getPresenter() {
    // Casts the base class's presenter to the concrete presenter type.
    return (BookingCancellationPresenter) super.getPresenter();
  }
}
