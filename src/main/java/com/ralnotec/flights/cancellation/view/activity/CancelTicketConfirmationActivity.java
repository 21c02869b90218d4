/*
 * Shows what cancelling a flight ticket would refund and charge, then hands off to the reason
 * screen. onCreate inflates the layout, builds the two lists, hooks up the buttons and starts
 * observing the view model. It then parses the cancel request from the intent extras and asks the
 * view model to fetch. Each response is passed to bindDataToUI, which fills both adapters and the
 * binding model and keeps the response. The refund button serializes that response and the
 * original request into extras for CancellationReasonActivity.
 */
package com.ralnotec.flights.cancellation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flights.R;
import com.ralnotec.flights.cancellation.adapter.CancellationDetailAdapter;
import com.ralnotec.flights.cancellation.adapter.InfoMessageAdapter;
import com.ralnotec.flights.cancellation.model.CancelConfirmationModel;
import com.ralnotec.flights.cancellation.viewmodel.CancelConfirmationViewModel;
import com.ralnotec.flights.databinding.NuFcCancelTicketConfirmationActivityBinding;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.mvvm.BaseMVVMActivity;
import com.ralnotec.sdk.mvvm.BaseViewModel;
import com.ralnotec.sdk.utilities.Logger;

import java.util.concurrent.TimeUnit;
import com.ralnotec.sdk.base.views.ErrorView;

public class CancelTicketConfirmationActivity extends BaseMVVMActivity<CancelReasonsAndRefundResponse> {

    private static final String TAG = CancelTicketConfirmationActivity.class.getName();
    private NuFcCancelTicketConfirmationActivityBinding binding;
    private CancelConfirmationViewModel viewModel;

    /**
     * Parsed in extractBundleData from the launching intent; it stays null if parsing fails, and
     * it is passed on both to the view model and to the next screen.
     */
    private FlightTicketCancelRequest flightsTravellersRequest;
    private CancellationDetailAdapter cancellationDetailAdapter;
    private InfoMessageAdapter infoMessageAdapter;
    /**
     * Set only by bindDataToUI, so the refund button can serialize it only once a response has
     * arrived.
     */
    private CancelReasonsAndRefundResponse response;

    @Override
    public View getErrorView() {
        return binding.errorView;
    }

    @Override
    public View getLoadingView() {
        return binding.loadingView;
    }

    @Override
    public View getNetworkView() {
        return binding.errorView;
    }

    @Override
    public View getContentView() {
        return binding.contentView;
    }

    /**
     * Retry reuses the request given to viewModel.init in onCreate, so it repeats the same fetch.
     */
    private void onTryAgainClicked(Object obj) throws Exception{
        viewModel.callApi();
    }

    private void onViewRefundClicked(Object object) throws Exception{
        moveToCancellationReason();
    }

    private void onResponseReceived(CancelReasonsAndRefundResponse response){
        bindDataToUI(response);
    }

    private void bindDataToUI(CancelReasonsAndRefundResponse response){
        // A null response is ignored, leaving the current UI and the stored response as they were.
        if(null != response){
            this.response = response;
            CancelConfirmationModel confirmationModel = new CancelConfirmationModel(response);
            // Onward rows are sent only when there is at least one charge entry and passenger
            // details exist; a response with charges but no passenger details adds nothing.
            if(response.getOnwardCancellationDetailsCount() != 0 && response.hasOnwardPassengerDetails()) {
                    cancellationDetailAdapter.updateOnwardDetails(response.getOnwardCancellationDetailsList(), response.getOnwardPassengerDetails().getFlightDetails());
            }
            if(response.getReturnCancellationDetailsCount() != 0 && response.hasReturnPassengerDetails()) {
                cancellationDetailAdapter.updateReturnDetails(response.getReturnCancellationDetailsList(), response.getReturnPassengerDetails().getFlightDetails());
            }
            binding.setModel(confirmationModel);
            infoMessageAdapter.updateAdapter(response.getInfoMapList());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initializeToolbar(getString(R.string.nu_confirm_ticket_cancellation),binding.appbar.toolbar.getId());
        // The adapters must exist before observing starts, because bindDataToUI uses them without
        // null checks.
        initializeCancellationChargesRecyclerView();
        initListener();
        startObservingLiveData();
        extractBundleData();
        
        // init must come before callApi so the fetch carries the request parsed just above.
        viewModel.init(flightsTravellersRequest);
        viewModel.callApi();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }

    private void extractBundleData(){
        // Same key that moveToCancellationReason writes for the next screen, so both ends must use
        // identical names.
        byte[] flightPassengerCancelRequestByte = getIntent().getExtras()
                .getByteArray("flight_passenger_cancel_request");
        try {
            flightsTravellersRequest = FlightTicketCancelRequest.parseFrom(flightPassengerCancelRequestByte);
        } catch (InvalidProtocolBufferException e) {
            // A parse failure is only logged; the activity continues with a null request.
            Logger.logException(TAG,e);
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.nu_fc_cancel_ticket_confirmation_activity,null,false);
    }

    private void initListener() {
        // throttleFirst passes the first click and drops any others in the next second, e.g. taps
        // at 0 ms and 400 ms trigger one retry.
        compositeDisposable.add(RxViewUtil.click(binding.errorView.btnTryAgain).throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(this::onTryAgainClicked));
        compositeDisposable.add(RxViewUtil.click(binding.viewRefundAmountBtn).throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(this::onViewRefundClicked));
    }

    private void initializeCancellationChargesRecyclerView(){
        RecyclerView refundSummaryRv = binding.refundAmountSummary.cancellationChargeDetailList;
        refundSummaryRv.setLayoutManager(new LinearLayoutManager(this));
        cancellationDetailAdapter = new CancellationDetailAdapter();
        refundSummaryRv.setAdapter(cancellationDetailAdapter);

        RecyclerView infoListRv = binding.infoMessageRv;
        infoListRv.setLayoutManager(new LinearLayoutManager(this));
        infoMessageAdapter = new InfoMessageAdapter();
        infoListRv.setAdapter(infoMessageAdapter);
    }

    private void moveToCancellationReason(){
        Intent intent = new Intent(CancelTicketConfirmationActivity.this,CancellationReasonActivity.class);
        intent.putExtra("flight_passenger_cancel_request",flightsTravellersRequest.toByteArray());
        // The whole response, not only its reason list, is sent; the next screen also reads its
        // loader message.
        intent.putExtra("cancellation_reason",response.toByteArray());
        startActivity(intent);
    }

    private void startObservingLiveData(){
        viewModel.responseLiveData.observe(this, this::onResponseReceived);
    }

    @Override
    public void onError(Throwable e) {
        // Each failure callback only sets which message the shared error view shows.
        binding.errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
    }

    @Override
    public void onNetworkError(Throwable e) {
        binding.errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }

    @Override
    public void onNoContent() {
        binding.errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
    }

    @Override
    public BaseViewModel<CancelReasonsAndRefundResponse> getViewModel() {
        // The only place viewModel is assigned; onCreate's calls on it rely on this having run.
        viewModel = ViewModelProviders.of(this).get(CancelConfirmationViewModel.class);
        return viewModel;
    }

}
