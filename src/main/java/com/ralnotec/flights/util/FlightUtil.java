package com.ralnotec.flights.util;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flights.model.FilterDetailModel;
import com.ralnotec.flights.model.FilterOptionParamModel;
import com.ralnotec.flights.model.FlightListingModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.model.SegmentFareDetailsModel;

import java.util.ArrayList;

/**
 * Rules of the flights screens that several of them share.
 */
public final class FlightUtil {
    /** The filter type and value of non-stop flights. */
    public static final String STOPS_FILTER = "STOPS";
    public static final String NON_STOP = "0";

    private FlightUtil() {
    }

    public static boolean isNonNull(Object object) {
        return object != null;
    }

    /** A search between airports of two countries. */
    public static boolean isInternational(SearchBoxModel searchBoxModel) {
        return !searchBoxModel.getSrc().getCountryCode().equalsIgnoreCase(searchBoxModel.getDes().getCountryCode());
    }

    /** The lowest of the flight's partner fares (the first of equal ones), or null without fares. */
    public static SegmentFareDetailsModel cheapestFare(FlightListingModel model) {
        SegmentFareDetailsModel cheapest = null;
        for (SegmentFareDetailsModel fare : model.getFareList()) {
            if (cheapest == null || fare.fare < cheapest.fare) {
                cheapest = fare;
            }
        }
        return cheapest;
    }

    /** Asks the listing for non-stop flights only, on each way of the search. */
    public static void addNonStopFilterOption(SearchBoxModel searchBoxModel) {
        if (searchBoxModel.filterOptionParamModel == null) {
            searchBoxModel.setFilterOptionParamModel(new ArrayList<>());
        }
        searchBoxModel.filterOptionParamModel.add(nonStop(AppliedFilterOnListType.ONWARD));
        if (searchBoxModel.getIsRoundTrip()) {
            searchBoxModel.filterOptionParamModel.add(nonStop(AppliedFilterOnListType.RETURN));
        }
    }

    private static FilterOptionParamModel nonStop(AppliedFilterOnListType list) {
        FilterOptionParamModel param = new FilterOptionParamModel();
        param.filterType = STOPS_FILTER;
        param.filterDetailModel = new FilterDetailModel();
        param.filterDetailModel.getSelectedFilters().add(NON_STOP);
        param.filterDetailModel.setAppliedFilterOnListType(list);
        return param;
    }

    /** When the landing defaults of this response stop being fresh (epoch milliseconds). */
    public static long getTimeInMilliSec(ConfigResponse configResponse) {
        return System.currentTimeMillis() + configResponse.getCacheTime() * 1000L;
    }

    public static boolean isCacheExpired(SearchBoxModel searchBoxModel) {
        return System.currentTimeMillis() > searchBoxModel.cacheTime;
    }
}
