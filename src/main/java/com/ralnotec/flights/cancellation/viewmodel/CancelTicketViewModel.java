/*
 * Sends a CancelTicketRequest through FlightsApi.cancelFlightTicket and publishes the status reply
 * on cancelTicketStatusResponseMutableLiveData. init stores the request and looks up FlightsApi,
 * so it must come before callApi, which would otherwise dereference a null API. The processData
 * override sets the received CancelTicketStatusResponse with setValue, a LiveData call allowed
 * only on the main thread.
 */
package com.ralnotec.flights.cancellation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralnotec.flight.v1.CancelTicketRequest;
import com.ralnotec.flight.v1.CancelTicketStatusResponse;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.sdk.mvvm.BaseViewModel;

public class CancelTicketViewModel extends BaseViewModel<CancelTicketStatusResponse> {

    private CancelTicketRequest cancelTicketRequest;
    private FlightsApi flightsApi;

    public CancelTicketViewModel() {
    }

    public void callApi() {
        super.callApi(flightsApi.cancelFlightTicket(cancelTicketRequest), getLceState());
    }

    public void init(CancelTicketRequest cancelTicketRequest){
        this.cancelTicketRequest = cancelTicketRequest;
        flightsApi = FlightsApplication.getInstance().component().getFlightsApi();
    }

    @Override
    public void processData(CancelTicketStatusResponse responseModel) {
        cancelTicketStatusResponseMutableLiveData.setValue(responseModel);
    }

    public MutableLiveData<CancelTicketStatusResponse> cancelTicketStatusResponseMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> reasonSelected = new MutableLiveData<>();

}
