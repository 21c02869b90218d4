/*
 * Shows the result of a flight ticket cancellation and, when the server asks for it, polls the
 * order state for refund charges. onCreate inflates the binding and reads a serialized cancel
 * request and a status response from the intent. It hands the request to the view model and binds
 * the status, and if that status asks for order-state calls the first call starts at once. Later
 * calls are posted on mHandler 3 seconds apart for as long as each reply still asks for polling.
 * Replies arrive through orderStateResponseLiveData and either fill a list of cancellation charges
 * or switch to an info text once the poll limit is passed.
 */
package com.ralnotec.flights.cancellation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.CancelTicketStatusResponse;
import com.ralnotec.flight.v1.CancellationCharges;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightsTicketCancelResponse;
import com.ralnotec.flights.R;
import com.ralnotec.flights.cancellation.adapter.CancellationChargesAdapter;
import com.ralnotec.flights.cancellation.viewmodel.FlightCancelTicketDataViewModel;
import com.ralnotec.flights.databinding.NuFcCnlFinalCancellationScreenActivityBinding;
import com.ralnotec.flights.view.activity.FlightETicketActivity;
import com.ralnotec.flights.view.activity.FlightLandingActivity;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.eventbus.OrderUpdateEvent;
import com.ralnotec.sdk.mvvm.BaseMVVMActivity;
import com.ralnotec.sdk.mvvm.BaseViewModel;
import com.ralnotec.sdk.utilities.BundleBuilder;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CancelledTicketStatusActivity extends BaseMVVMActivity<FlightsTicketCancelResponse> {

    private CancelTicketStatusResponse cancelTicketStatusResponse;
    private NuFcCnlFinalCancellationScreenActivityBinding binding;
    private CancellationChargesAdapter flightRefundDataAdapter;
    private FlightCancelTicketDataViewModel viewModel;
    private FlightTicketCancelRequest flightsTravellersRequest;
    /**
     * The no-argument Handler binds to the thread that builds the activity, so posted polls run on
     * the main looper; onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    /**
     * Counts the delayed polls already sent. With a limit of 3 and the `<=` check, replies seen at
     * counts 0 through 3 each schedule one more, so at most 4 polls follow the first call.
     */
    private int pollingCallCount = 0;
    private int pollingCountLimit = 3;
    private String bookingId;
    /**
     * Assigned only when the status response asks for order-state calls; this is the runnable
     * posted for each delayed poll.
     */
    private Runnable pollingCancellationData;
    private static final String TAG = CancelledTicketStatusActivity.class.getName();

    @Override
    public View getLoadingView() {
        return binding.loadingView;
    }

    @Override
    public BaseViewModel<FlightsTicketCancelResponse> getViewModel() {
        // viewModel is assigned only here, so extractBundleData and initLiveData in onCreate rely
        // on this method having already run.
        viewModel = ViewModelProviders.of(this).get(FlightCancelTicketDataViewModel.class);
        return viewModel;
    }

    @Override
    public View getNetworkView() { return binding.errorView; }

    @Override
    public View getContentView() {
        return binding.contentView;
    }

    @Override
    public View getErrorView() {
        return binding.errorView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view getters above all read fields of this binding, so it has to exist before any of
        // them is asked for.
        binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.nu_fc_cnl_final_cancellation_screen_activity,
                null,
                false);
        setContentView(binding.getRoot());
        initializeToolbar(getString(R.string.nu_booking_cancelled), binding.appbar.toolbar.getId());
        // Order matters: extractBundleData may start the first order-state call, and
        // initRefundRecyclerView creates the adapter before initLiveData attaches the observer
        // that fills it.
        extractBundleData();
        initListener();
        initRefundRecyclerView();
        initLiveData();
    }

    private void initLiveData() {
        viewModel.orderStateResponseLiveData.observe(this, this::bindOrderStateDataToUi);
    }

    /**
     * Example: the first reply comes with pollingCallCount 0 and isPollingRequire true, so a poll
     * is posted for 3000 ms later. Each poll raises the count, and a reply seen at count 4 takes
     * the else branch and shows the info text whatever it contains.
     */
    private void bindOrderStateDataToUi(FlightsTicketCancelResponse response) {
        // Keep polling the order state until the call limit is exceeded
        if (pollingCallCount <= pollingCountLimit) {
            boolean isPollingRequire = response.getIsPollingRequire();
            if (isPollingRequire) {
                // Each reply schedules at most one next poll, so polls chain one after another
                // instead of repeating on their own.
                mHandler.postDelayed(pollingCancellationData, 3000);
                showLoader();
            } else {
                // When no polling is needed and there are no refund details, the views are left as
                // they are. Otherwise only the charges of the first refund detail are listed.
                int count = response.getRefundDetailsCount();
                if (count > 0) {
                    List<CancellationCharges> cancellationChargesList = response.getRefundDetails(0)
                            .getCancellationChargesList();
                    ViewUtils.setVisible(binding.refundDetails.getRoot());
                    flightRefundDataAdapter.updateAdapter(cancellationChargesList);
                    ViewUtils.setGone(binding.refundInfoText);
                    ViewUtils.setVisible(binding.refundDetails.getRoot());
                }
            }
        } else {
            hideRefundDetailsAndShowInfo();
        }
    }

    private void showLoader() {
        ViewUtils.setGone(binding.contentView);
        ViewUtils.setVisible(binding.loadingView);
    }

    /**
     * The data binding model is set first. getCallOrderState then decides whether any order-state
     * call is made at all, and when it is false the info text is shown at once.
     */
    private void bindCancelTicketStatusResponseToUi(CancelTicketStatusResponse response) {
        binding.setModel(response);
        boolean orderPolling = response.getCallOrderState();
        if (orderPolling) {
            viewModel.callCancelTicketData();
            pollingCancellationData = this::pollCancelTicketData;
        } else {
            hideRefundDetailsAndShowInfo();
        }
    }

    private void pollCancelTicketData() {
        viewModel.callCancelTicketData();
        // The count rises after the request is issued, so it reflects polls already sent rather
        // than replies received.
        pollingCallCount++;
    }

    /**
     * Both protobuf payloads must parse. If either throws, the exception is only logged and
     * neither viewModel.init nor the binding runs, so no order-state call starts.
     */
    private void extractBundleData() {
        Bundle extras = getIntent().getExtras();
        byte[] travellerRequestBytes = extras.getByteArray("flight_passenger_cancel_request");
        byte[] cancelTicketBytes = extras.getByteArray("cancel_ticket_response");
        bookingId = getIntent().getStringExtra("booking_id");
        try {
            cancelTicketStatusResponse = CancelTicketStatusResponse.parseFrom(cancelTicketBytes);
            flightsTravellersRequest = FlightTicketCancelRequest.parseFrom(travellerRequestBytes);
            viewModel.init(flightsTravellersRequest);
            bindCancelTicketStatusResponseToUi(cancelTicketStatusResponse);
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * Shared by the path with no polling and the path past the poll limit.
     */
    private void hideRefundDetailsAndShowInfo() {
        ViewUtils.setVisible(binding.refundInfoText);
        ViewUtils.setGone(binding.refundDetails.getRoot());
    }

    private void initListener() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // launches one screen.
        compositeDisposable.add(RxViewUtil.click(binding.bookAnotherTicket)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onBookAnotherClick));

        compositeDisposable.add(RxViewUtil.click(binding.viewETicket)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onViewETicketClick));
    }

    private void onViewETicketClick(Object unused) throws Exception {
        launchETicketScreen();
    }

    private void onBookAnotherClick(Object unused) throws Exception {
        moveToLandingScreen();
    }

    private void initRefundRecyclerView() {
        RecyclerView priceNameAndValueRv = binding.refundDetails.priceNameAndValueRv;
        priceNameAndValueRv.setLayoutManager(new LinearLayoutManager(this));
        flightRefundDataAdapter = new CancellationChargesAdapter();
        priceNameAndValueRv.setAdapter(flightRefundDataAdapter);
    }

    private void launchETicketScreen() {
        if (bookingId != null) {
            // bookingId must be a decimal string in int range, because Integer.parseInt throws
            // NumberFormatException otherwise. The e-ticket screen receives it as an int extra
            // under the same key.
            int bookingIdInt = Integer.parseInt(bookingId);
            Intent intent = new Intent(this, FlightETicketActivity.class);
            BundleBuilder bundleBuilder = new BundleBuilder(new Bundle());
            bundleBuilder.putInt("booking_id", bookingIdInt);
            intent.putExtras(bundleBuilder.build());
            startActivity(intent);
        } else {
            showToast("Can't open E-Ticket Screen");
        }
    }

    /**
     * Called only from onBackPressed.
     */
    private void launchETicketScreenClearTop(){
        if (bookingId != null) {
            // Posts an OrderUpdateEvent carrying true on the default EventBus before the e-ticket
            // screen opens.
            EventBus.getDefault().post(new OrderUpdateEvent(true));
            int bookingIdInt = Integer.parseInt(bookingId);
            Intent intent = new Intent(this, FlightETicketActivity.class);
            // CLEAR_TOP together with SINGLE_TOP brings an existing e-ticket activity in the task
            // to the front, finishes the activities above it and hands the intent to it instead of
            // creating a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BundleBuilder bundleBuilder = new BundleBuilder(new Bundle());
            bundleBuilder.putInt("booking_id", bookingIdInt);
            intent.putExtras(bundleBuilder.build());
            startActivity(intent);
        } else {
            showToast("Can't open E-Ticket Screen");
        }
    }

    private void moveToLandingScreen() {
        Intent intent = new Intent(this, FlightLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    @Override
    public void onError(Throwable e) {
        Logger.log(TAG,e.getMessage());
        // An error from the base MVVM flow replaces the refund list with a generic message in the
        // info text.
        ViewUtils.setGone(binding.refundDetails.getRoot());
        ViewUtils.setVisible(binding.refundInfoText);
        binding.refundInfoText.setText(getString(R.string.nu_something_went_wrong));
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so a queued poll cannot reach
        // the view model after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onNoContent() {

    }

    @Override
    public void onNetworkError(Throwable e) {

    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, and then the e-ticket screen is reopened with the
        // clear-top flags.
        super.onBackPressed();
        launchETicketScreenClearTop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The partner menu is turned off for this screen before the base class builds the menu.
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }
}
