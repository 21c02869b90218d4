/*
 * Declares the members-injection entry points of the flights module: each inject overload takes
 * one activity or controller, and an implementation fills that object's injected fields. Java
 * picks the overload by the argument's compile-time type, so an object passed as a supertype
 * reaches the supertype's overload, not its own. A new injectable screen needs its own overload
 * here.
 */
package com.ralnotec.flights.di.component;

import com.ralnotec.flights.view.activity.FlightCartReviewActivity;
import com.ralnotec.flights.view.activity.FlightLandingActivity;
import com.ralnotec.flights.view.controller.eticket.ETicketController;
import com.ralnotec.flights.view.controller.eticket.ETicketFlightDetailsController;
import com.ralnotec.flights.view.controller.flightbookings.FlightBookingsController;
import com.ralnotec.flights.view.controller.flightdetails.FlightDetailsController;
import com.ralnotec.flights.view.controller.flightlanding.FlightSearchBoxController;
import com.ralnotec.flights.view.controller.flightlanding.LandingRecentSearchesController;
import com.ralnotec.flights.view.controller.flightlanding.UpcomingBookingsController;
import com.ralnotec.flights.view.controller.flightlisting.FlightListingController;
import com.ralnotec.flights.view.controller.flightlisting.FlightSortFilterListingController;
import com.ralnotec.flights.view.controller.flightlisting.FlightSortFilterTabController;
import com.ralnotec.flights.view.controller.travallerdetail.TravellerDetailController;
import com.ralnotec.flights.view.location.FlightLocationControllerComponent;
import com.ralnotec.flights.view.location.FlightsSuggestedCitiesController;

/** The flights screens that the graph injects. */
public interface FlightComponent {

    /**
     * Only this overload and the FlightCartReviewActivity one take activities; the other thirteen
     * take types from the controller and location packages.
     */
    void inject(FlightLandingActivity activity);

    void inject(FlightListingController flightListingController);

    void inject(FlightSearchBoxController flightSearchBoxController);

    void inject(FlightsSuggestedCitiesController flightsSuggestedCitiesController);

    void inject(FlightLocationControllerComponent flightLocationControllerComponent);

    void inject(FlightSortFilterListingController flightSortFilterListingController);

    void inject(LandingRecentSearchesController landingRecentSearchesController);

    void inject(FlightDetailsController flightDetailsController);

    void inject(FlightBookingsController flightBookingsController);

    void inject(ETicketController eTicketController);

    void inject(ETicketFlightDetailsController eTicketFlightDetailsController);

    void inject(UpcomingBookingsController upcomingBookingsController);

    /**
     * The parameter name differs from its type; the overload is matched by the type
     * TravellerDetailController.
     */
    void inject(TravellerDetailController baseFlightTravellerDetailController);

    void inject(FlightCartReviewActivity flightCartReviewActivity);

    void inject(FlightSortFilterTabController flightSortFilterTabController);
}
