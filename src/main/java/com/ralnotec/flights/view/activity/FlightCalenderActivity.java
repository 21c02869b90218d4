/*
 * Supplies fare calendar data to the shared calendar screen by building a round-trip
 * FareCalendarRequest from the "src" and "des" entries of the inherited calendarRequest
 * parameters, starting from today, and returning the flights API observable for it.
 */
package com.ralnotec.flights.view.activity;

import com.ralnotec.flight.v1.FareCalendarRequest;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;

import io.reactivex.Observable;

public class FlightCalenderActivity extends CalendarActivity {

    public FlightsApi flightsApi;

    @Override
    public Observable getFareCalenderObservable() {
        // The API is fetched again from the application component on every call rather than kept
        // between calls.
        flightsApi = FlightsApplication.getInstance().component().getFlightsApi();
        FareCalendarRequest.Builder builder = FareCalendarRequest.newBuilder();
        FareCalendarRequest request = builder.setSrcCode(calendarRequest.getRequestParams().get("src")).setDesCode(calendarRequest.getRequestParams().get("des")).setStartDate(FlightCalenderUtil.dateToString(FlightCalenderUtil.getToday(), "dd-MM-yyyy")).setIsRoundTrip(true).build();
        return flightsApi.getFareCalendar(request);
    }
}
