/*
 * Shows the details of a cancelled hotel booking: the constructor's Bundle carries the serialized
 * BookingData, the transaction id and the partner icon URL, and onCreateView unpacks them before
 * the view is built. Once the view is ready, the presenter is injected, the charges list and click
 * listeners are set up, and order metadata is requested if a network is available. The metadata
 * response fills the header and the charges adapter and fires a second, order-state request, whose
 * response adds the refund rows. Both requests use transactionId, orderDetailsService and category
 * 17, and the refund rows are built from the stored metadata response.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.bluelinelabs.conductor.Controller;
import com.bumptech.glide.Glide;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerBookingCancelledBinding;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelsLandingActivity;
import com.ralnotec.hotels.adapter.BookingCancelChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPolicyInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.util.HotelOrderMetaDataParser;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.orderdetail.OrderDetailsBackpressDeligater;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

public class BookingCancelledController extends BaseMvpHotelController<NuControllerBookingCancelledBinding,
        HotelBookingCancellationView, BookingCancellationPresenter> implements HotelBookingCancellationView {
    /**
     * Used as the Logger tag for errors from the back-button click stream.
     */
    private static final String TAG = BookingCancelledController.class.getName();
    /**
     * getInstance writes these keys and onCreateView reads them, so a rename must change both
     * sides.
     */
    private static final String ARG_BOOKING_DATA = "arg_booking_data";
    private static final String ARG_TXN_ID = "arg_transaction_id";
    private static final String ARG_PARTNER_ICON_URL = "arg_partner_image";

    /**
     * The MembersInjector assigns this field when inject(this) runs, and createPresenter returns
     * it as is.
     */
    @Inject
    public BookingCancellationPresenter bookingCancelledPresenter;
    /**
     * Created in the constructor, cleared on each view initialization before listeners are added,
     * then disposed and set to null in onDestroy.
     */
    private CompositeDisposable disposable;
    private BookingCancelChargesAdapter mAdapter;
    private BookingData mBookingData;
    /**
     * Kept from handleOrderMetaDataResponse because handleOrderStateResponse needs it to build the
     * refund rows; it is null until the first metadata response arrives.
     */
    private OrderMetadataResponse orderMetaDataResponse;
    /**
     * Set by initializeDependencies before either request is sent.
     */
    private IOrderDetailsService orderDetailsService;
    private String transactionId;
    private String partnerIconUrl;

    public BookingCancelledController(@Nullable Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view instance while the controller is detached instead of
        // dropping it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
    }

    public static BookingCancelledController getInstance(BookingData bookingData, String txnId,
                                                         String partnerIconUrl) {
        Bundle bundle = new Bundle();
        // The booking is passed as protobuf bytes, so bookingData must not be null here.
        bundle.putByteArray(ARG_BOOKING_DATA, bookingData.toByteArray());
        bundle.putString(ARG_TXN_ID, txnId);
        bundle.putString(ARG_PARTNER_ICON_URL, partnerIconUrl);
        return new BookingCancelledController(bundle);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_booking_cancelled;
    }

    @Override
    public int getBindingVariable() {
        return BR.isCancelled;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // If the booking bytes are absent or fail to parse, mBookingData keeps its previous value,
        // because the parse error is ignored.
        if (getArgs() != null) {
            byte[] bookingData = getArgs().getByteArray(ARG_BOOKING_DATA);
            transactionId = getArgs().getString(ARG_TXN_ID);
            partnerIconUrl = getArgs().getString(ARG_PARTNER_ICON_URL);
            if (bookingData != null) {
                try {
                    mBookingData = BookingData.parseFrom(bookingData);
                } catch (InvalidProtocolBufferException e) {
                }
            }
        }
        return super.onCreateView(inflater, container);
    }

    public String getToolbarTitle() {
        return getResources().getString(R.string.confirm_cancellation);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Injection has to come first, because getOrderMetaData later in this method calls the
        // injected presenter.
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        // Clearing drops subscriptions left from an earlier view, so that a re-created view does
        // not stack a second set of click handlers.
        disposable.clear();
        initListener();

        // The header first shows the icon and order id taken from the arguments; populateHotelData
        // later overwrites both with values from the metadata.
        ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().bookingPartnerImage,
                partnerIconUrl,com.example.hotels.R.drawable.ic_action_globe);
        getViewDataBinding().hotelBookingId.setText(mBookingData.getOrderId());
        getViewDataBinding().hotelBookingTxnId.setText(transactionId);

        // The service must be fetched before getOrderMetaData, which passes it to the presenter.
        initializeDependencies();
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getOrderMetaData();
        } else {
            // no network connection
            getViewDataBinding().orderDetailError.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        }
    }

    @Override
    public boolean handleBack() {
        launchBookingFlow();
        return true;
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        disposable = null;
        super.onDestroy();
    }

    private void onNavigationClick(View v) {
        launchBookingFlow();
    }

    /**
     * The message argument is ignored; only the visibility changes.
     */
    @Override
    public void showProgressBar(String message) {
        getViewDataBinding().orderDetailsProgressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        getViewDataBinding().orderDetailsProgressView.setVisibility(View.GONE);
    }

    /**
     * The error is not shown to the user; this only stops the spinner.
     */
    @Override
    public void onError(Throwable e) {
        hideProgressBar();
    }

    @NonNull
    @Override
    public BookingCancellationPresenter createPresenter() {
        return bookingCancelledPresenter;
    }

    @NonNull
    @Override
    public BookingCancellationPresenter getPresenter() {
        return super.getPresenter();
    }

    private void getOrderMetaData() {
        showProgressBar(null);
        bookingCancelledPresenter.getOrderMetaData(orderDetailsService, buildOrderMetaDataRequest());
    }

    private OrderMetadataRequest buildOrderMetaDataRequest() {
        OrderMetadataRequest.Builder builder = OrderMetadataRequest.newBuilder();
        builder.setTransactionId(transactionId);
        // The cancellation_data parameter is sent as the string "true", not as a boolean.
        builder.putParams("cancellation_data", "true");
        builder.setCategoryId(17);
        return builder.build();
    }

    private void initListener() {
        getViewDataBinding().toolbarHotels.toolbar.setNavigationOnClickListener(this::onNavigationClick);

        // The on-screen back button goes through OrderDetailsBackpressDeligater with category 17,
        // while the toolbar navigation icon goes through launchBookingFlow; errors in the click
        // stream are logged under TAG.
        disposable.add(RxView.clicks(getViewDataBinding().backButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> OrderDetailsBackpressDeligater.handleBackPress(17),
                        error -> Logger.log(TAG, error.getMessage())));
    }

    private void initView() {
        RecyclerView recyclerView = getViewDataBinding().cancellationOrderHotelsCharges;
        recyclerView.setNestedScrollingEnabled(false);
        mAdapter = new BookingCancelChargesAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mAdapter);
    }

    private void initializeDependencies() {
        orderDetailsService = NucleiApplication.getInstance().getComponent().getOrderDetailsService();
    }

    /**
     * With CLEAR_TOP, an existing landing activity is reused and any activities above it are
     * removed; the bookings screen is then opened on top and this activity finishes, which leaves
     * the stack as landing then bookings.
     */
    private void launchBookingFlow() {
        Intent intent = new Intent(getActivity(), HotelsLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        startActivity(new Intent(getActivity(), HotelBookingsActivity.class));
        getActivity().finish();
    }

    @Override
    public void handleOrderMetaDataResponse(OrderMetadataResponse orderMetaDataResponse) {
        // The spinner is hidden before the null check, so a null response still clears it.
        hideProgressBar();
        if (orderMetaDataResponse == null) return;
        this.orderMetaDataResponse = orderMetaDataResponse;

        // The response must be stored above before this request goes out, because
        // handleOrderStateResponse reads that stored field.
        createOrderStateRequest();
        populateHotelData(HotelOrderMetaDataParser.getBookingInfo(orderMetaDataResponse));
        populatePricingData(HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(orderMetaDataResponse));
        populatePolicyData(HotelOrderMetaDataParser.getOrderMetaDataPolicyInfo(orderMetaDataResponse));
    }

    @Override
    public void handleOrderStateResponse(OrderStateResponse orderStateResponse) {
        // The refund rows go into the same adapter that populatePricingData fills.
        populateRefundData(HotelOrderMetaDataParser.getOrderMetaDataRefundInfo(orderMetaDataResponse, orderStateResponse));
    }

    @Override
    public void handleConfirmCancelResponse(CancelResponse cancelResponse) {

    }

    private void createOrderStateRequest() {
        bookingCancelledPresenter.makeOrderStateRequest(orderDetailsService, OrderStateRequest.newBuilder()
                .setTransactionId(transactionId)
                .setCategoryId(17)
                .build());
    }

    private void populateHotelData(GetOrderMetaDataGeneralInfo getOrderMetaDataGeneralInfo) {
        // With no general info, the header keeps the values taken from the arguments.
        if (getOrderMetaDataGeneralInfo == null) return;
        Glide.with(getViewDataBinding().bookingPartnerImage)
                .load(getOrderMetaDataGeneralInfo.getPartnerImageUrl())
                .into(getViewDataBinding().bookingPartnerImage);

        getViewDataBinding().hotelBookingId.setText(getOrderMetaDataGeneralInfo.getBookingId());
    }

    private void populatePricingData(List<GetOrderMetaDataPricingInfo> orderMetaDataPricingInfo) {
        mAdapter.updateCharges(orderMetaDataPricingInfo);
    }

    private void populateRefundData(List<GetOrderMetaDataPricingInfo> orderMetaDataRefundInfo) {
        // The list must be non-null; an empty list hides the refund section and leaves the adapter
        // untouched.
        if (orderMetaDataRefundInfo.size() > 0) {
            getViewDataBinding().cancellationHotelRefund.setVisibility(View.VISIBLE);
            mAdapter.updateCharges(orderMetaDataRefundInfo);
        } else
            getViewDataBinding().cancellationHotelRefund.setVisibility(View.GONE);
    }

    private void populatePolicyData(GetOrderMetaDataPolicyInfo orderMetaDataPolicyInfo) {
    }
}
