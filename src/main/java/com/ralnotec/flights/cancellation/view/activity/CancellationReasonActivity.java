/*
 * Lets the user pick a cancellation reason, with feedback text where the reason requires it, and
 * submits the cancellation. The original request and the reasons response come in as serialized
 * extras and feed the reason list and the loader text. The adapter shares this activity's view
 * model and disposables, and it exposes the selected row. Confirm and retry both run cancelTicket,
 * which validates, builds a CancelTicketRequest, blocks touches, shows a dialog and calls the API.
 * The result goes through LiveData to launchTicketStatusScreen: a failure with error details
 * restores input and shows a toast; any other result opens the status screen.
 */
package com.ralnotec.flights.cancellation.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gonuclei.proto.message.ResponseCode;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.flight.v1.CancelTicketRequest;
import com.ralnotec.flight.v1.CancelTicketStatusResponse;
import com.ralnotec.flight.v1.CancellationReason;
import com.ralnotec.flight.v1.ErrorHandlingDetails;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.KeysValues;
import com.ralnotec.flights.R;
import com.ralnotec.flights.cancellation.adapter.CancellationReasonAdapter;
import com.ralnotec.flights.cancellation.viewmodel.CancelTicketViewModel;
import com.ralnotec.flights.databinding.NuFcCnlCancelationReasonActivityBinding;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.mvvm.BaseMVVMActivity;
import com.ralnotec.sdk.mvvm.BaseViewModel;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;
import com.ralnotec.sdk.base.views.ErrorView;

public class CancellationReasonActivity extends BaseMVVMActivity<CancelTicketStatusResponse> {

    private final static String TAG = CancellationReasonActivity.class.getName();
    private NuFcCnlCancelationReasonActivityBinding binding;
    private CancelTicketViewModel viewModel;

    private FlightTicketCancelRequest flightsTravellersRequest;
    private List<CancellationReason> cancellationReasonList;
    private CancellationReasonAdapter cancellationReasonAdapter;
    /**
     * Set only when a failed response carries error details; onBackPressed reads it to decide
     * whether to open a deep link.
     */
    public ErrorHandlingDetails errorHandlingDetails;
    private ProgressDialog progressDialog;
    /**
     * Parsed from the extras; supplies the reason list and the loader message.
     */
    private CancelReasonsAndRefundResponse cancelReasonsAndRefundResponse;

    @Override
    public View getErrorView() {
        return binding.errorView;
    }

    @Override
    public View getLoadingView() {
        return binding.emptyView;
    }

    @Override
    public View getNetworkView() {
        return binding.errorView;
    }

    @Override
    public View getContentView() {
        return binding.emptyView;
    }


    private void onConfirmCancelClicked(Object obj) throws Exception{
        cancelTicket();
    }

    /**
     * Retry goes through the same validation as confirm, so a cleared selection or empty required
     * text stops it.
     */
    private void onRetryCancelClicked(Object obj) throws Exception{
        cancelTicket();
    }

    private void onReasonSelectionChanged(Boolean status){
        // Only true changes the colour; false leaves the current background.
        if(status){
            binding.confirmAndCancelCta.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorAccent85,CancellationReasonActivity.this));
        }
    }

    private boolean isApiResponseFailed(CancelTicketStatusResponse response){
        // Both conditions must hold; a FAILED response without error details falls to the else
        // branch of launchTicketStatusScreen and opens the status screen.
        return (response.getStatus().getResponseCode() == ResponseCode.FAILED) && response.hasErrorHandlingDetails();
    }

    private void cancelTicket(){
        // Short-circuit order matters: isFeedBackTextEmpty dereferences selected, so it runs only
        // after isReasonSelected confirmed it is non-null.
        if(isReasonSelected() && !isFeedBackTextEmpty()) {
            AndroidUtilities.hideKeyboard(this);
            int key = cancellationReasonAdapter.selected.getModel().getId();
            String value = cancellationReasonAdapter.selected.feedBackEditText.getText().toString();
            // The key is the reason id as a decimal string, e.g. id 3 gives "3"; the value is the
            // typed text, which may be empty for reasons that need none.
            KeysValues keyValues = KeysValues.newBuilder().setKey(String.valueOf(key)).setValue(value).build();

            CancelTicketRequest cancelTicketRequest = CancelTicketRequest.newBuilder().
                    setBookingId(flightsTravellersRequest.getBookingId())
                    .addAllOnwardPassengerIds(flightsTravellersRequest.getOnwardPassengerIdsList())
                    .addAllReturnPassengersIds(flightsTravellersRequest.getReturnPassengersIdsList())
                    .setCancellationFeedback(keyValues).build();

            Logger.log(TAG, "reason selected = "+cancelTicketRequest.getCancellationFeedback().getKey()+" custom feedback"+cancelTicketRequest.getCancellationFeedback().getValue());
            // Touches stay blocked during the call; the flag is cleared on a handled failure, in
            // onError and in onNetworkError.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // init must precede callApi so the call sends this request.
            viewModel.init(cancelTicketRequest);
            progressDialog.show();
            viewModel.callApi();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setContentView(binding.getRoot());
        initializeToolbar("Cancellation Reason", binding.appbar.toolbar.getId());
        // Observers are attached before any call can be made, since calls start only from button
        // clicks wired later.
        initLiveData();
        // Must run before the loader dialog and list are set up, as both read the parsed response.
        extractBundleData();
        initNucleiLoaderDialog();
        initializeCancellationReasonRecyclerView();
        initListener();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }

    private void extractBundleData() {
        byte[] flightPassengerCancelRequestByte = getIntent().getExtras()
                .getByteArray("flight_passenger_cancel_request");
        byte[] cancellationReasonsArray = getIntent().getExtras().getByteArray("cancellation_reason");

        try {
            // If either parse fails, the later fields stay null and the reason list is never set.
            flightsTravellersRequest = FlightTicketCancelRequest.parseFrom(flightPassengerCancelRequestByte);
            cancelReasonsAndRefundResponse = CancelReasonsAndRefundResponse.parseFrom(cancellationReasonsArray);
            cancellationReasonList = cancelReasonsAndRefundResponse.getCancellationReasonList();
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG,e);
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.nu_fc_cnl_cancelation_reason_activity,null,false);
    }

    private void initListener() {
        compositeDisposable.add(RxViewUtil.click(binding.confirmAndCancelCta).throttleFirst(1L, TimeUnit.SECONDS)
               .subscribe(this::onConfirmCancelClicked)
        );
        compositeDisposable.add(RxViewUtil.click(binding.errorView.btnTryAgain).throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(this::onRetryCancelClicked)
        );
    }

    private boolean isReasonSelected(){
        if(cancellationReasonAdapter.selected != null){
            return true;
        }
        showToast("Please Select the reason");
        return false;
    }

    private boolean isFeedBackTextEmpty(){
        String freeText = cancellationReasonAdapter.selected.feedBackEditText.getText().toString();
        // Text is demanded only for reasons flagged as needing it; the hint turns red to point at
        // the empty field.
        if(cancellationReasonAdapter.selected.getModel().getIsTextPresent() && TextUtils.isEmpty(freeText)){
            cancellationReasonAdapter.selected.feedBackEditText.setHintTextColor(getResources().getColor(R.color.nu_red));
            return true;
        }
        return false;
    }

    private void initLiveData(){
        viewModel.cancelTicketStatusResponseMutableLiveData.observe(this,this::launchTicketStatusScreen);
        viewModel.reasonSelected.observe(this,this::onReasonSelectionChanged);
    }

    private void initNucleiLoaderDialog(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // A server-supplied loader message wins; otherwise a default string is used.
        if(!TextUtils.isEmpty(cancelReasonsAndRefundResponse.getLoaderMessage())){
            progressDialog.setMessage(cancelReasonsAndRefundResponse.getLoaderMessage());
        }else{
            progressDialog.setMessage(getString(R.string.nu_processing_request));
        }
    }

    private void initializeCancellationReasonRecyclerView(){
        RecyclerView cancellationReasonRV = binding.reasonListRv;
        cancellationReasonRV.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the activity's disposables and view model, so its subscriptions
        // share this activity's lifetime.
        cancellationReasonAdapter = new CancellationReasonAdapter(compositeDisposable,viewModel,this);
        cancellationReasonAdapter.updateAdapter(cancellationReasonList);
        cancellationReasonRV.setAdapter(cancellationReasonAdapter);
    }

    private void launchTicketStatusScreen(CancelTicketStatusResponse response){
        if(isApiResponseFailed(response)){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            errorHandlingDetails = response.getErrorHandlingDetails();
            // The additional info text is preferred; the title is the fallback when it is empty.
            if(!TextUtils.isEmpty(errorHandlingDetails.getAdditionalInfoText()))
                showToast(errorHandlingDetails.getAdditionalInfoText());
            else
                showToast(errorHandlingDetails.getTitle());

            progressDialog.dismiss();

        }else {
            progressDialog.dismiss();
            // Content is hidden before navigating so this screen does not show its form again.
            ViewUtils.setGone(binding.contentView);
            Intent intent = new Intent(CancellationReasonActivity.this, CancelledTicketStatusActivity.class);
            intent.putExtra("cancel_ticket_response", response.toByteArray());
            intent.putExtra("flight_passenger_cancel_request",flightsTravellersRequest.toByteArray());
            intent.putExtra("booking_id",flightsTravellersRequest.getBookingId());
            // CLEAR_TOP removes activities above an existing status screen in the task rather than
            // stacking another.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

    }

    @Override
    public void onError(Throwable e) {
        progressDialog.dismiss();
        binding.errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void onNetworkError(Throwable e) {
        progressDialog.dismiss();
        binding.errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

    }

    /**
     * No content leaves the screen unchanged.
     */
    @Override
    public void onNoContent() {
    }

    @Override
    public BaseViewModel<CancelTicketStatusResponse> getViewModel() {
        // The only place viewModel is assigned; initLiveData and cancelTicket rely on it being set
        // first.
        viewModel = ViewModelProviders.of(this).get(CancelTicketViewModel.class);
        return viewModel;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the dialog shows, so the user cannot leave during a cancellation
        // call.
        if(!progressDialog.isShowing()){
            super.onBackPressed();
            // After the normal back handling, the first CTA's deep link is opened only if a failed
            // response left error details with at least one option.
            if(!BasicUtils.isNull(errorHandlingDetails) && errorHandlingDetails.getCtaOptionsCount() > 0){
                // A link without "?" only gets the /cleartop suffix, and anything after a
                // second "?" is dropped. For example, "x/y?id=1" opens "x/y/cleartop?id=1".
                String[] splittedDeepLink = errorHandlingDetails.getCtaOptions(0).getDeepLink().split("\\?");
                DeepLinkHandler.openDeeplink(splittedDeepLink.length > 1 ? splittedDeepLink[0]+"/cleartop?"+splittedDeepLink[1] : splittedDeepLink[0]+"/cleartop");
            }

        }
    }
}
