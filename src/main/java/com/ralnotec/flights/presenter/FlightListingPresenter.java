/*
 * Loads flight search results for a listing screen and helps it match onward and return flights.
 * setRequest must store a SearchBoxModel before loadFromServer runs, because that method reads
 * every search field from it to build the request sent through flightsApi.
 * getFlightListSortFilterResponse instead takes its own SearchBoxModel, sends a smaller request
 * and hands the sort and filter reply to the attached view. That subscription goes into
 * compositeDisposable, which destroy disposes. The fare, time gap and position helpers only
 * calculate from the arguments passed in.
 */
package com.ralnotec.flights.presenter;

import com.ralnotec.flight.v1.FilterDetail;
import com.ralnotec.flight.v1.FilterOption;
import com.ralnotec.flight.v1.FlightListSortFilterResponseV2;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.FlightsSearchRequest;
import com.ralnotec.flight.v1.TravellerClass;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.FilterOptionParamModel;
import com.ralnotec.flights.model.FlightListingModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.model.SegmentFareDetailsModel;
import com.ralnotec.flights.presenter.mvpview.FlightListingMvpLceView;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.RxApiUtil;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FlightListingPresenter extends
    BaseMvpLceFlightsPresenter<FlightListingMvpLceView, FlightListingResponse> {

    private static final String TAG = FlightListingPresenter.class.getName();
    /**
     * Search criteria read by loadFromServer; null until setRequest is called, in which case
     * loadFromServer fails on its first getter.
     */
    private SearchBoxModel searchBoxModel;

    /**
     * Public so the members injector can assign it after construction; null until then.
     */
    public FlightsApi flightsApi;

    @Override
    public void destroy() {
        // Disposes every subscription held in the inherited compositeDisposable, including the
        // sort and filter request.
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    public void setRequest(SearchBoxModel searchBoxModel) {
        this.searchBoxModel = searchBoxModel;
    }

    /**
     * Sums two fares, both picked by the partner of model's displayed fare: the first matching
     * entry in model's fare list and the first in oldModel's list. A list with no match adds
     * nothing. With fares of 300 and 450 for that partner the result is 750; with no match in
     * oldModel it is 300.
     */
    public int getOldFare(FlightListingModel model, FlightListingModel oldModel) {
        int oldFare = 0;

        // Fetching old and new fare details
        for (SegmentFareDetailsModel segmentFareDetailsModel : model.getFareList()) {
            // The break keeps only the first entry per list for the partner, so duplicate partner
            // entries are not added twice.
            if (segmentFareDetailsModel.partnerId ==
                model.getDisplaySegmentFareDetailsModel().partnerId) {
                oldFare += segmentFareDetailsModel.fare;
                break;
            }
        }

        for (SegmentFareDetailsModel segmentFareDetailsModel : oldModel.getFareList()) {
            if (segmentFareDetailsModel.partnerId ==
                model.getDisplaySegmentFareDetailsModel().partnerId) {
                oldFare += segmentFareDetailsModel.fare;
                break;
            }
        }

        return oldFare;
    }

    /**
     * Accepts a return flight only if it departs at least returnLapseTime hours after the onward
     * flight arrives. The timestamp gap is compared with the hours converted to seconds, so 2
     * hours needs a gap of 7200 or more. Any exception, such as a null segment, is logged and
     * counts as an invalid selection.
     */
    public boolean isValidSelection(
        FlightListingModel outOnwardSegmentModel,
        FlightListingModel returnSegmentModel,
        int returnLapseTime
    ) {
        try {
            long lapsedTimeBetweenOnwardAndReturnFlights =
                returnSegmentModel.getOnwardSegmentDetails().getDepartTimestamp() -
                    outOnwardSegmentModel.getOnwardSegmentDetails().getArrivalTimestamp();
            if (lapsedTimeBetweenOnwardAndReturnFlights >= TimeUnit.HOURS.toSeconds(
                returnLapseTime)) {
                return true;
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return false;
    }


    /**
     * Returns the index of desiredFlightSegment in flightsListings, or 0 when it is null or
     * absent. Matching uses the listings' equals, and the -1 that indexOf gives for a missing item
     * becomes 0 in the final check.
     */
    public int getDefaultSelectionPosition(
        FlightsListing desiredFlightSegment,
        List<FlightsListing> flightsListings
    ) {
        int defaultSelectionPosition = 0;

        if (FlightUtil.isNonNull(desiredFlightSegment)) {
            defaultSelectionPosition = flightsListings.indexOf(desiredFlightSegment);
        }
        return defaultSelectionPosition > 0 ? defaultSelectionPosition : 0;
    }

    /**
     * Builds the search request from searchBoxModel and returns the flightsApi call as is, leaving
     * subscription to the caller. Dates are sent as day-month-year text. A return date of 0 means
     * no return date is set, and sort orders and filters are added only when present.
     */
    @Override
    public Observable<FlightListingResponse> loadFromServer() {
        String departDate =
            FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", searchBoxModel.getDepartDate());
        String returnDate = null;
        if (searchBoxModel.getReturnDate() != 0) {
            returnDate =
                FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", searchBoxModel.getReturnDate());
        }
        // The traveller class number must map to a TravellerClass value; protobuf forNumber yields
        // null for unknown numbers, and the builder rejects null.
        FlightsSearchRequest.Builder builder = FlightsSearchRequest.newBuilder()
            .setSrc(searchBoxModel.getSrc().getCode())
            .setDes(searchBoxModel.getDes().getCode())
            .setAdultCount(searchBoxModel.getAdultCount())
            .setChildCount(searchBoxModel.getChildCount())
            .setInfantCount(searchBoxModel.getInfantCount())
            .setIsRoundTrip(searchBoxModel.getIsRoundTrip())
            .setTravellerClass(TravellerClass.forNumber(searchBoxModel.getTravellerClass()))
            .setDepartDate(departDate);

        if (returnDate != null) {
            builder.setReturnDate(returnDate);
        }
        if (searchBoxModel.getAppliedOnwardSort() != null) {
            builder.setOnwardSortBy(searchBoxModel.getAppliedOnwardSort());
        }
        if(searchBoxModel.getAppliedReturnSort() != null) {
            builder.setReturnSortBy(searchBoxModel.getAppliedReturnSort());
        }
        // Each FilterOptionParamModel becomes one FilterOption carrying its type, selected values,
        // departure airport code and the list the filter applies to; a null list sends no filters.
        if (searchBoxModel.filterOptionParamModel != null) {
            for (FilterOptionParamModel token : searchBoxModel.filterOptionParamModel) {
                builder.addFilterOptions(FilterOption.newBuilder()
                    .setFilterType(token.filterType)
                    .setFilterDetail(FilterDetail.newBuilder()
                        .addAllSelectedFilters(token.filterDetailModel.getSelectedFilters())
                        .setDepartureAirportCode(
                            token.filterDetailModel.getDepartureAirportCode())
                        .setAppliedFilterOn(token.filterDetailModel
                            .getAppliedFilterOnListType())
                        .build())
                    .build());
            }
        }
        FlightsSearchRequest erequest = builder.build();
        Logger.log("FlightSearchRequest", erequest.toString());
        return flightsApi.getSearchFlights(erequest);
    }

    /**
     * Never reports a response as empty, so even a result without flights is not treated as no
     * content here.
     */
    @Override
    public boolean isNoContent(FlightListingResponse result) {
        return false;
    }

    /**
     * Asks the server for sort and filter choices for the given search, independent of the stored
     * searchBoxModel. The request carries only route, dates, passenger counts and the round trip
     * flag, without traveller class, sort or filter fields. Errors are only logged by message.
     */
    public void getFlightListSortFilterResponse(SearchBoxModel searchBoxModel) {
        String departDate =
            FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", searchBoxModel.getDepartDate());
        String returnDate = null;
        if (searchBoxModel.getReturnDate() != 0) {
            returnDate =
                FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", searchBoxModel.getReturnDate());
        }
        FlightsSearchRequest flightsSearchRequest;
        // The two branches differ only in whether a return date is set.
        if(returnDate != null) {
            flightsSearchRequest = FlightsSearchRequest.newBuilder()
                .setSrc(searchBoxModel.getSrc().getCode())
                .setDes(searchBoxModel.getDes().getCode())
                .setDepartDate(departDate)
                .setReturnDate(returnDate)
                .setAdultCount(searchBoxModel.getAdultCount())
                .setChildCount(searchBoxModel.getChildCount())
                .setInfantCount(searchBoxModel.getInfantCount())
                .setIsRoundTrip(searchBoxModel.getIsRoundTrip())
                .build();
        } else {
            flightsSearchRequest = FlightsSearchRequest.newBuilder()
                .setSrc(searchBoxModel.getSrc().getCode())
                .setDes(searchBoxModel.getDes().getCode())
                .setDepartDate(departDate)
                .setAdultCount(searchBoxModel.getAdultCount())
                .setChildCount(searchBoxModel.getChildCount())
                .setInfantCount(searchBoxModel.getInfantCount())
                .setIsRoundTrip(searchBoxModel.getIsRoundTrip())
                .build();
        }

        compositeDisposable.add(RxApiUtil.build(flightsApi.getFlightSortFiltersV2(flightsSearchRequest))
            .subscribe(this::onSortFilterResponse,
                throwable -> Logger.log(TAG, throwable.getMessage())));
    }


    private void onSortFilterResponse(
        FlightListSortFilterResponseV2 flightListSortFilterResponse
    ) throws Exception {
        // The reply is dropped when no view is attached.
        ifViewAttached(mvpView -> mvpView.sortFilterResponse(flightListSortFilterResponse));
    }

    @Override
    public void log(Object message) {
        // Uses message.toString(), so a null message throws.
        Logger.log(TAG, message.toString());
    }


}
