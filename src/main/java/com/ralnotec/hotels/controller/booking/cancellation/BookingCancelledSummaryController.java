/*
 * Shows the summary screen for a cancelled hotel booking, combining booking details passed in by
 * the caller with order data fetched from the server. getInstance puts the booking as protobuf
 * bytes into the argument Bundle, onCreateView parses it back, and onControllerViewInitialized
 * fills the header and hotel card from it before asking the presenter for order metadata. The
 * presenter answers through handleOrderMetaDataResponse, which fills the charges list, keeps the
 * response and then requests the order state. handleOrderStateResponse reveals the hotel layout
 * and builds refund rows from both responses, so the metadata response must arrive first. A failed
 * fetch or no network shows an error view whose retry button runs the metadata fetch again.
 */
package com.ralnotec.hotels.controller.booking.cancellation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bizdirect.commonservice.proto.messages.OrderMetadataRequest;
import com.bizdirect.commonservice.proto.messages.OrderMetadataResponse;
import com.bizdirect.commonservice.proto.messages.OrderStateRequest;
import com.bizdirect.commonservice.proto.messages.OrderStateResponse;
import com.bumptech.glide.Glide;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerBookingCancelledSummaryBinding;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.CancelResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingCancelActivity;
import com.ralnotec.hotels.adapter.BookingCancelChargesAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpHotelController;
import com.ralnotec.hotels.model.GetOrderMetaDataGeneralInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPolicyInfo;
import com.ralnotec.hotels.model.GetOrderMetaDataPricingInfo;
import com.ralnotec.hotels.presenter.BookingCancellationPresenter;
import com.ralnotec.hotels.util.HotelOrderMetaDataParser;
import com.ralnotec.hotels.view.HotelBookingCancellationView;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

public class BookingCancelledSummaryController extends BaseMvpHotelController<NuControllerBookingCancelledSummaryBinding,
        HotelBookingCancellationView, BookingCancellationPresenter> implements HotelBookingCancellationView {

    private static final String TAG = BookingCancelledSummaryController.class.getName();
    /**
     * Bundle keys written by getInstance and read back in onCreateView; both sides must use the
     * same constants.
     */
    private static final String ARG_BOOKING_DATA = "arg_booking_data";
    private static final String ARG_TRANSACTION_ID = "arg_transaction_id";

    /**
     * Public so the members injector can assign it directly; createPresenter hands this same
     * instance to the base class.
     */
    @Inject
    public BookingCancellationPresenter bookingCancellationPresenter;
    private BookingData mBookingData;
    private BookingCancelChargesAdapter mPaymentSummaryAdapter;
    private BookingCancelChargesAdapter mRefundAdapter;
    private String mTransactionId;
    private IOrderDetailsService orderDetailsService;
    /**
     * Stored by handleOrderMetaDataResponse so handleOrderStateResponse can combine it with the
     * order state when building refund rows.
     */
    private OrderMetadataResponse orderMetadataResponse;
    /**
     * Holds the retry button's click subscription; showRetryError clears it before subscribing
     * again, so at most one retry listener is active at a time.
     */
    private CompositeDisposable disposable = new CompositeDisposable();


    public BookingCancelledSummaryController(@Nullable Bundle args) {
        super(args);
        // Conductor's RETAIN_DETACH mode keeps the view when the controller is detached instead of
        // discarding it.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The booking is parsed before the base class builds the view. If the bytes are absent or
        // fail to parse, mBookingData stays null and mTransactionId is left unset.
        if (getArgs() != null) {
            byte[] bookingDataByteArray = getArgs().getByteArray(ARG_BOOKING_DATA);
            if (bookingDataByteArray != null) {
                try {
                    mBookingData = BookingData.parseFrom(bookingDataByteArray);
                    mTransactionId = getArgs().getString(ARG_TRANSACTION_ID);
                } catch (InvalidProtocolBufferException e) {
                }

            }
        }
        return super.onCreateView(inflater, container);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_booking_cancelled_summary;
    }

    public String getToolbarTitle() {
        return getResources().getString(R.string.order_processed);
    }

    @Override
    public int getBindingVariable() {
        return BR.presenter;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Injection runs here, before the presenter field is used by getOrderMetaData below.
        HotelsApplication.getInstance().getComponent().inject(this);
        initView();
        initListener();
        ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().ivContainerHotel, mBookingData.getImageUrl(), R.drawable.ic_container_img_placeholder);
        getViewDataBinding().tvBookingId.setText(mBookingData.getOrderId());
        populateHotelData();
        // Must run before getOrderMetaData, because the service it sets is passed to the presenter
        // with the request.
        initializeDependencies();
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getOrderMetaData();
        } else {
            showRetryError(ErrorView.ERROR_TYPE_NO_INTERNET);
        }

    }

    /**
     * Sets the error type, shows the error view and replaces any earlier retry subscription with a
     * new one bound to onRetryClicked.
     */
    private void showRetryError(int errorType) {
        getViewDataBinding().globalErrorView.setErrorType(errorType);
        ViewUtils.setVisible(getViewDataBinding().globalErrorView);
        disposable.clear();
        disposable.add(RxViewUtil.click(getViewDataBinding().globalErrorView.btnTryAgain)
        .subscribe(o -> onRetryClicked(o)));
    }

    @Override
    public void showProgressBar(String message) {
        getViewDataBinding().loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        getViewDataBinding().loader.setVisibility(View.GONE);
    }

    @Override
    public void onError(Throwable e) {
        hideProgressBar();
    }

    @Override
    @NonNull
    public BookingCancellationPresenter createPresenter() {
        return bookingCancellationPresenter;
    }

    /**
     * Serializes the booking to bytes for the Bundle; onCreateView turns them back into a
     * BookingData.
     */
    public static BookingCancelledSummaryController getInstance(BookingData bookingData,
                                                                String transactionId) {
        Bundle args = new Bundle();
        args.putByteArray(ARG_BOOKING_DATA, bookingData.toByteArray());
        args.putString(ARG_TRANSACTION_ID, transactionId);
        return new BookingCancelledSummaryController(args);
    }

    /**
     * The hotel layout starts hidden and is only shown once the order state response arrives. Each
     * list gets its own adapter, and nested scrolling is turned off so the lists scroll with their
     * parent.
     */
    private void initView() {
        showHotelData(false);
        RecyclerView recyclerView = getViewDataBinding().rvBookingConfirmationPaymentSummary;
        recyclerView.setNestedScrollingEnabled(false);
        mPaymentSummaryAdapter = new BookingCancelChargesAdapter();
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(mPaymentSummaryAdapter);
        RecyclerView recyclerViewRefundSummary = getViewDataBinding().rvBookingConfirmationRefundSummary;
        recyclerViewRefundSummary.setNestedScrollingEnabled(false);
        mRefundAdapter = new BookingCancelChargesAdapter();
        recyclerViewRefundSummary.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerViewRefundSummary.setAdapter(mRefundAdapter);
    }

    private void initListener() {
        getViewDataBinding().toolbarLayout.toolbar.
                setNavigationOnClickListener(view -> onNavigationClicked(view));
    }

    /**
     * Casts the host activity, so this controller must be hosted by a BookingCancelActivity.
     */
    private void onNavigationClicked(@SuppressWarnings("UnusedParams") View view) {
        ((BookingCancelActivity) getActivity()).finishWithResult();
    }

    private void initializeDependencies() {
        NucleiApplication nucleiApplication = NucleiApplication
                .getInstance();
        orderDetailsService = nucleiApplication.getComponent()
                .getOrderDetailsService();
    }

    /**
     * Fills the header and hotel card from the booking passed in the arguments, doing nothing when
     * none was parsed. The metadata overload further down later overwrites some of these fields.
     */
    private void populateHotelData() {

        if (mBookingData == null) {
            return;
        }

        ImageView imageView = getViewDataBinding().ivContainerHotel;
        Glide.with(imageView).load(mBookingData.getImageUrl()).into(imageView);
        getViewDataBinding().tvBookingId.setText(mBookingData.getOrderId());
        getViewDataBinding().tvTransactionId.setText(mTransactionId);

        ImageView ivHotelImage = getViewDataBinding().layoutHotelInfo.ivHotelItemImage;
        ImageUtils.loadImageWithImagePlaceholder(ivHotelImage, mBookingData.getImageUrl(), R.drawable.ic_container_img_placeholder);
        Glide.with(ivHotelImage.getContext())
                .load(mBookingData.getImageUrl())
                .into(ivHotelImage);
        getViewDataBinding().layoutHotelInfo.tvHotelName.setText(mBookingData.getHotelName());
        getViewDataBinding().layoutHotelInfo.tvHotelCheckInOutDate.setText(mBookingData.getTravelDate());
        getViewDataBinding().layoutHotelInfo.tvHotelRoomDetail.setText(mBookingData.getGuestDetail());
    }

    /**
     * Asks for cancellation details through the "cancellation_data" parameter, using the booking's
     * order id as the transaction id.
     */
    private OrderMetadataRequest buildOrderMetaDataRequest() {
        Map<String, String> inputParams = new HashMap<>();
        inputParams.put("cancellation_data", "true");

        OrderMetadataRequest.Builder builder = OrderMetadataRequest.newBuilder();
        builder.setTransactionId(mBookingData.getOrderId());
        builder.putAllParams(inputParams);
        builder.setCategoryId(17);
        return builder.build();

    }

    /**
     * Shows the loader, which stays up until a response or error handler hides it.
     */
    private void getOrderMetaData() {
        showProgressBar(null);
        bookingCancellationPresenter.getOrderMetaData(orderDetailsService, buildOrderMetaDataRequest());
    }

    /**
     * A null response or a FAILED status shows the server error view and stops here. Otherwise the
     * header, charges and policy are filled from the parsed metadata, and the order state request
     * is sent last.
     */
    @Override
    public void handleOrderMetaDataResponse(OrderMetadataResponse orderMetadataResponse) {
        hideProgressBar();
        if (orderMetadataResponse == null || orderMetadataResponse
                .getStatus().getResponseCode() == ResponseCode.FAILED) {
            showRetryError(ErrorView.ERROR_TYPE_SERVER);
            return;
        }

        // A response with no category attributes shows the error view, so the user can retry the
        // fetch.
        if (orderMetadataResponse.getCategoryData() == null || orderMetadataResponse.getCategoryData().getCategoryAttributesList().size() == 0) {
            showRetryError(ErrorView.ERROR_TYPE_SERVER);
            return;
        }
        // Must be saved before the order state request goes out, since its handler reads this
        // field.
        this.orderMetadataResponse = orderMetadataResponse;
        populateHotelData(HotelOrderMetaDataParser.getBookingInfo(orderMetadataResponse));
        populatePricingData(HotelOrderMetaDataParser.getOrderMetaDataPricingInfo(orderMetadataResponse));
        populatePolicyData(HotelOrderMetaDataParser.getOrderMetaDataPolicyInfo(orderMetadataResponse));
        createOrderStateRequest();

    }

    /**
     * With a network connection, hides the error view and fetches again. Without one, the error
     * view stays up and switches to the no-internet type.
     */
    private void onRetryClicked(Object o) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getViewDataBinding().globalErrorView.setVisibility(View.GONE);
            getOrderMetaData();
        } else {
            getViewDataBinding().globalErrorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        }
    }

    /**
     * Uses the same transaction id and category id as the metadata request, so both responses
     * describe the same order.
     */
    private void createOrderStateRequest() {
        OrderStateRequest.Builder builder = OrderStateRequest.newBuilder();
        builder.setTransactionId(mBookingData.getOrderId());
        builder.setCategoryId(17);
        OrderStateRequest orderStateRequest = builder.build();
        bookingCancellationPresenter.makeOrderStateRequest(orderDetailsService, orderStateRequest);
    }

    private void populatePricingData(List<GetOrderMetaDataPricingInfo> pricingInfos) {
        mPaymentSummaryAdapter.updateCharges(pricingInfos);
    }

    private void populatePolicyData(GetOrderMetaDataPolicyInfo policyInfo) {
    }

    /**
     * The refund heading and list update only when there is more than one row. With one row the
     * heading is hidden and the adapter keeps its previous contents; with two rows both rows are
     * shown.
     */
    private void populateRefundData(List<GetOrderMetaDataPricingInfo> refundInfos) {
        if (refundInfos.size() > 1) {
            getViewDataBinding().tvRefundSummary.setVisibility(View.VISIBLE);
            mRefundAdapter.updateCharges(refundInfos);
        } else {
            getViewDataBinding().tvRefundSummary.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the whole hotel data layout through ViewUtils. It is called with false from initView
     * and with true once the order state arrives.
     */
    private void showHotelData(boolean show) {
        if (show) {
            ViewUtils.setVisible(getViewDataBinding().layoutHotelData);
        } else {
            ViewUtils.setInVisible(getViewDataBinding().layoutHotelData);
        }
    }

    /**
     * Overwrites the header image with the partner image, and sets the booking id and room detail
     * from the server's general info. A null info leaves the values set from the arguments in
     * place.
     */
    private void populateHotelData(GetOrderMetaDataGeneralInfo generalInfo) {

        if (generalInfo == null) {
            return;
        }

        ImageUtils.loadImageWithImagePlaceholder(getViewDataBinding().ivContainerHotel, generalInfo.getPartnerImageUrl(), R.drawable.ic_container_img_placeholder);
        getViewDataBinding().tvBookingId.setText(generalInfo.getBookingId());

        getViewDataBinding().layoutHotelInfo.tvHotelRoomDetail.setText(generalInfo.getRoomInfo());
    }

    /**
     * Runs after the metadata handler has sent its request and combines the stored metadata
     * response with this state to build the refund rows.
     */
    @Override
    public void handleOrderStateResponse(OrderStateResponse orderStateResponse) {
        hideProgressBar();
        showHotelData(true);
        populateRefundData(HotelOrderMetaDataParser.getOrderMetaDataRefundInfo(orderMetadataResponse, orderStateResponse));
    }

    @Override
    public void handleConfirmCancelResponse(CancelResponse cancelResponse) {
    }

    /**
     * Drops the click subscription and the container before the base class tears down.
     */
    @Override
    public void onDestroy() {
        disposable.clear();
        disposable = null;
        super.onDestroy();
    }
}
