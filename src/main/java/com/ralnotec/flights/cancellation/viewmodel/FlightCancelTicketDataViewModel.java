/*
 * Loads ticket cancellation data for a FlightTicketCancelRequest and exposes it on
 * orderStateResponseLiveData. Calls must go init, then callCancelTicketData. init resolves
 * FlightsApi and stores the request that getTicketCancelData is sent. BaseViewModel.callApi runs
 * that call with this view model's LCE state, and the processData override sets the
 * FlightsTicketCancelResponse it receives.
 */
package com.ralnotec.flights.cancellation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightsTicketCancelResponse;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.sdk.mvvm.BaseViewModel;

public class FlightCancelTicketDataViewModel extends BaseViewModel<FlightsTicketCancelResponse> {

    private FlightTicketCancelRequest flightTicketCancelRequest;
    private FlightsApi flightsApi;

    public void callCancelTicketData() {
        super.callApi(flightsApi.getTicketCancelData(flightTicketCancelRequest), getLceState());
    }

    public void init(FlightTicketCancelRequest flightTicketCancelRequest){
        this.flightsApi = FlightsApplication.getInstance().component().getFlightsApi();
        this.flightTicketCancelRequest = flightTicketCancelRequest;
    }

    @Override
    public void processData(FlightsTicketCancelResponse responseModel) {
        orderStateResponseLiveData.setValue(responseModel);
    }

    public MutableLiveData<FlightsTicketCancelResponse> orderStateResponseLiveData = new MutableLiveData<>();

}
