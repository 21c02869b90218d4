/*
 * Lets the user pick travellers from a booked flight ticket to cancel and passes the selection on
 * to a confirmation screen. onCreate obtains the view model, inflates the layout and parses a
 * serialized e-ticket response from the intent, which it hands to processData. It then wires the
 * refund button and the observers. The view model's LiveData drive an alert that closes the screen
 * when the ticket cannot be cancelled, and they also set the colour of the refund button. On
 * click, the selection is checked against the view model, and a valid one is packed into a
 * FlightTicketCancelRequest of onward and return passenger ids that travels to the next screen as
 * bytes.
 */
package com.ralnotec.flights.cancellation.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flights.R;
import com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel;
import com.ralnotec.flights.databinding.NuFcSelectPassengerCancelActivityBinding;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectPassengerCancelActivity extends BaseActivity {
    private NuFcSelectPassengerCancelActivityBinding binding;
    private SelectPassengerCancelViewModel viewModel;
    private FlightETicketResponse flightETicketResponse;
    private static final String TAG = SelectPassengerCancelActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before the intent is read because processData needs it right
        // after.
        viewModel = ViewModelProviders.of(this).get(SelectPassengerCancelViewModel.class);
        initBinding();
        setContentView(binding.getRoot());
        initializeToolbar("Select Traveller", binding.nuToolbar.toolbar.getId());
        getIntentExtras();
        // If parsing failed, flightETicketResponse is still null here and is passed on unchanged.
        viewModel.processData(flightETicketResponse);
        initListener();
        startObservingLiveData();
    }

    private void getIntentExtras() {
        byte[] flightsReqByteArray = getIntent().getByteArrayExtra("flight_eticket_response");

        try {
            flightETicketResponse = FlightETicketResponse.parseFrom(flightsReqByteArray);
        } catch (InvalidProtocolBufferException e) {
            // The failure is only logged, and the activity carries on with a null response.
            Logger.logException(TAG, e);
        }
    }

    private void initBinding() {
        binding = (NuFcSelectPassengerCancelActivityBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.nu_fc_select_passenger_cancel_activity, null, false);
    }

    private void initListener() {
        // throttleFirst ignores further clicks for one second after a handled click.
        compositeDisposable.add(RxViewUtil.click(binding.viewRefundAmountCta)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unused -> onRefundCtaClick()));
    }

    private void startObservingLiveData() {
        viewModel.nonCancellableTicket.observe(this, ticketToCancel -> {
            // Only a true value shows the alert, and passing true makes its OK button finish the
            // activity.
            if(ticketToCancel == Boolean.TRUE){
                showAlertDilog(getString(R.string.nu_non_cancellable_ticket),true);
            }
        });
        // The value of noPassengerSelected is handed on under the name passengerSelected.
        viewModel.noPassengerSelected.observe(this,passengerSelected -> updateRefundAmountCtaColor(passengerSelected));
    }

    private void updateRefundAmountCtaColor(Boolean passengerSelected) {
        // Only Boolean.TRUE selects colorAccent50; false and null both fall through to
        // colorAccent85.
        if(passengerSelected == Boolean.TRUE){
            binding.viewRefundAmountCta.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorAccent50,this));
        }else{
            binding.viewRefundAmountCta.setBackgroundColor(AndroidUtilities.getColor(R.attr.colorAccent85,this));

        }
    }

    private void onRefundCtaClick() {
        // The booking id comes from the parsed e-ticket, so this needs flightETicketResponse to be
        // non-null.
        prepareApiRequestForNextScreen(flightETicketResponse.getBookingId());
    }

    private void prepareApiRequestForNextScreen(String bookingId) {
        // The checks run in order: nothing selected shows a toast, an invalid selection shows an
        // alert that only dismisses and keeps the user here, and only a selection that passes both
        // checks builds the request.
        if (!viewModel.nonSelected()) {
            if (viewModel.isValidSelection()) {
                List<Long> onWardPassengerIds = new ArrayList<>();
                List<Long> returnPassengerIds = new ArrayList<>();
                // Ids are copied in list order, and either list may be empty. For example, two
                // onward travellers and no return travellers give onward ids [a, b] and return ids
                // [].
                for (FlightTraveller flightTraveller : viewModel.onwardPassengers) {
                    onWardPassengerIds.add(flightTraveller.getPassengerId());
                }
                for (FlightTraveller flightTraveller : viewModel.returnPassengers) {
                    returnPassengerIds.add(flightTraveller.getPassengerId());
                }

                FlightTicketCancelRequest flightTicketCancelRequest =
                        FlightTicketCancelRequest.newBuilder()
                                .setBookingId(bookingId)
                                .addAllOnwardPassengerIds(onWardPassengerIds)
                                .addAllReturnPassengersIds(returnPassengerIds)
                                .build();
                goToCancellationConfirmationScreen(flightTicketCancelRequest);
            } else {
                showAlertDilog(getString(R.string.nu_adult_traveller_less_then_others), false);
            }
        } else {
            showToast("Please Select Passenger to cancel the ticket");
        }
    }

    private void goToCancellationConfirmationScreen(FlightTicketCancelRequest flightTicketCancelRequest) {
        Logger.log(TAG, "onward passengers =" + flightTicketCancelRequest.getOnwardPassengerIdsCount() + " return passenger = " + flightTicketCancelRequest.getReturnPassengersIdsCount());
        Intent intent = new Intent(this, CancelTicketConfirmationActivity.class);
        // This key matches the one CancelledTicketStatusActivity reads the cancel request from.
        intent.putExtra("flight_passenger_cancel_request", flightTicketCancelRequest.toByteArray());
        startActivity(intent);
    }

    private void showAlertDilog(String message, boolean backpressNotNeeded) {
        AlertDialog.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setMessage(message)
                .setCancelable(false);

        if (backpressNotNeeded)
            builder.setPositiveButton("Ok", this::onDialogOkFinish);
        else builder.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });

        final AlertDialog alert = builder.create();
        // The tint is applied in the show listener because AlertDialog creates its buttons when
        // shown, and getButton returns null before that.
        alert.setOnShowListener(dialog -> tintDialogPositiveButton(alert, dialog));

        alert.show();
    }

    private void onDialogOkFinish(DialogInterface dialog, int which) {
        // finish closes this screen, so the user returns to the previous activity in the back
        // stack.
        finish();
    }

    private void tintDialogPositiveButton(AlertDialog alert, DialogInterface dialog) {
        Button button = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary, this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The partner menu is turned off for this screen before the base class builds the menu.
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }
}
