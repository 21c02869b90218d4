/*
 * Shows the flights itinerary inside the cart review. consumeCategoryData parses the review's
 * category data as a FlightsOrderReviewResponse and keeps its FlightDetails. showItinerary then
 * mounts one OneWayFlightDetailsController into a child router for each direction that is present.
 * The itinerary is drawn both when the view is created and when the data arrives, and the call
 * that finds both the view and the details in place does the drawing.
 */
package com.ralnotec.flights.view.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.FlightsOrderReviewResponse;
import com.ralnotec.flights.R;
import com.ralnotec.flights.view.controller.flightdetails.FlightDetailsController;
import com.ralnotec.flights.view.controller.flightdetails.OneWayFlightDetailsController;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;
import com.ralnotec.sdk.utilities.Logger;

/**
 * The flights part of the cart review: the itinerary of the booking under review, one
 * OneWayFlightDetailsController per direction, from the review's FlightsOrderReviewResponse.
 */
public class FlightsCartReviewController extends BaseController implements CartReviewDataConsumer {

    private static final String TAG = FlightsCartReviewController.class.getSimpleName();
    /**
     * Null until category data parses; showItinerary does nothing while it is.
     */
    private FlightDetails flightDetails;

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_flights_cart_review;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        showItinerary(view);
    }

    @Override
    public void consumeCategoryData(CartReviewResponse cartReviewResponse) {
        try {
            // The field is only assigned on a successful parse, so a failure is logged, leaves any
            // earlier details in place and skips the redraw.
            flightDetails = FlightsOrderReviewResponse.parseFrom(cartReviewResponse.getCategoryData().getValue())
                    .getFlightDetails();
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
            return;
        }
        // getControllerView may be null when data arrives before the view exists;
        // onControllerViewInitialized then draws it.
        showItinerary(getControllerView());
    }

    @Override
    public void updateCartData(GetCartResponse cartData) {
        // The wallet, coupons and amount are the base screen's; the itinerary does not change.
    }

    private void showItinerary(View view) {
        if (view == null || flightDetails == null) {
            return;
        }
        if (flightDetails.hasOnwardFlightDetails()) {
            Bundle bundle = new Bundle();
            bundle.putByteArray(FlightDetailsController.ONWARD_FLIGHT_DETAILS, flightDetails.getOnwardFlightDetails().toByteArray());
            // Trip type 0 marks the onward direction and 1 the return direction for the child
            // controller.
            setDirection(view, R.id.fl_cart_review_onward, bundle, 0);
        }
        if (flightDetails.hasReturnFlightDetails()) {
            Bundle bundle = new Bundle();
            bundle.putByteArray(FlightDetailsController.RETURN_FLIGHT_DETAILS, flightDetails.getReturnFlightDetails().toByteArray());
            setDirection(view, R.id.fl_cart_review_return, bundle, 1);
        }
    }

    private void setDirection(View view, int containerId, Bundle bundle, int tripType) {
        // Besides its own direction's bytes, each child gets the whole FlightDetails and its base
        // URL.
        bundle.putByteArray(FlightDetailsController.FLIGHT_DETAILS, flightDetails.toByteArray());
        bundle.putInt(FlightDetailsController.TRIP_TYPE, tripType);
        bundle.putString("base_url", flightDetails.getBaseUrl());
        Router router = getChildRouter((ViewGroup) view.findViewById(containerId));
        // setRoot replaces whatever the child router held, so a second call redraws the direction
        // instead of stacking a second controller.
        router.setRoot(RouterTransaction.with(new OneWayFlightDetailsController(bundle)));
    }
}
