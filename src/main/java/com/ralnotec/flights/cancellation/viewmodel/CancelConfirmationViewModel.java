/*
 * Fetches cancellation reasons and refund details for one FlightTicketCancelRequest and publishes
 * the reply on responseLiveData. init must run before callApi, because it resolves FlightsApi from
 * the application component and callApi dereferences it. callApi hands the API call and
 * getLceState() to BaseViewModel.callApi.
 */
package com.ralnotec.flights.cancellation.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.sdk.mvvm.BaseViewModel;

public class CancelConfirmationViewModel extends BaseViewModel<CancelReasonsAndRefundResponse> {

    private FlightsApi flightsApi;
    private FlightTicketCancelRequest flightsTravellersRequest;
    public MutableLiveData<CancelReasonsAndRefundResponse> responseLiveData = new MutableLiveData<>();
    public CancelConfirmationViewModel() {

    }

    public void callApi() {
        super.callApi(flightsApi.getCancelReasonsAndRefundDetails(flightsTravellersRequest), getLceState());
    }

    public void init(FlightTicketCancelRequest flightsTravellersRequest){
        this.flightsApi = FlightsApplication.getInstance().component().getFlightsApi();
        this.flightsTravellersRequest = flightsTravellersRequest;
    }

    @Override
    public void processData(CancelReasonsAndRefundResponse responseModel) {
        // Publishes with setValue, which LiveData allows only on the main thread.
        responseLiveData.setValue(responseModel);
    }


}
