package com.ralnotec.flights.presenter.mvpview;

import com.common.proto.messages.CartReviewResponse;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;

/**
 * Traveller details: the user's saved travellers per type and the outcome of booking the chosen
 * flights for the picked ones.
 */
public interface TravellerDetailsMvpLceView extends MvpView {

    void setContent(FlightsTravellersDetailsResponse data);

    void onNoContent();

    void onError(Throwable e);

    void onNetworkError(Throwable e);

    void getTravellersData(FlightsTravellersDetailsResponse response);

    void initTravellersListViews();

    void updateAdultAdapter();

    void updateChildAdapter();

    void updateInfantAdapter();

    void onInitFlightBookingSuccess(CartReviewResponse cartReviewResponse);

    void onInitFlightBookingFailed(Throwable e);
}
