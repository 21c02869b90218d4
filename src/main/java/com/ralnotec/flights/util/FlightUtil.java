package com.ralnotec.flights.util;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flights.model.FilterDetailModel;
import com.ralnotec.flights.model.FilterOptionParamModel;
import com.ralnotec.flights.model.FlightListingModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.model.SegmentFareDetailsModel;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralnotec.flight.v1.AirlinePartner;
import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.TravellerClass;
import com.ralnotec.flights.R;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules of the flights screens that several of them share.
 */
public final class FlightUtil {
    /** The filter type and value of non-stop flights. */
    public static final String STOPS_FILTER = "STOPS";
    public static final String NON_STOP = "0";

    /** The leg of a round trip that a sort and filter screen works on. */
    public enum JourneyType {
        ONWARD_JOURNEY, RETURN_JOURNEY
    }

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

    /** The partner the fare was chosen from, or null. */
    private static AirlinePartner selectedPartner(List<AirlinePartner> partners) {
        for (AirlinePartner partner : partners) {
            if (partner.getSelected()) {
                return partner;
            }
        }
        return partners.isEmpty() ? null : partners.get(0);
    }

    public static String getAirlineName(List<AirlinePartner> partners) {
        AirlinePartner partner = selectedPartner(partners);
        return partner == null ? "" : partner.getName();
    }

    public static String getSelectedPartnerIconUrl(List<AirlinePartner> partners) {
        AirlinePartner partner = selectedPartner(partners);
        return partner == null ? null : partner.getIconUrl();
    }

    public static String getTravallerClassString(int travellerClass, Context context) {
        switch (TravellerClass.forNumber(travellerClass) == null ? TravellerClass.Economy : TravellerClass.forNumber(travellerClass)) {
            case BUSINESS:
                return context.getString(R.string.nu_business);
            case PREMIUM:
                return context.getString(R.string.nu_premium);
            default:
                return context.getString(R.string.nu_economy);
        }
    }

    /** Whether the search asks for non-stop flights only (for analytics). */
    public static String getNumOfStop(SearchBoxModel searchBoxModel) {
        if (searchBoxModel.filterOptionParamModel != null) {
            for (FilterOptionParamModel param : searchBoxModel.filterOptionParamModel) {
                if (STOPS_FILTER.equals(param.filterType) && param.filterDetailModel.getSelectedFilters().contains(NON_STOP)) {
                    return "non-stop";
                }
            }
        }
        return "any";
    }

    /** The free meal, refundable and hand-baggage marks of the picked flights (for analytics). */
    public static String getFlightFeatures(FlightListingModel onward, FlightListingModel back) {
        List<String> features = new ArrayList<>();
        for (FlightListingModel model : new FlightListingModel[] {onward, back}) {
            if (model != null) {
                features.add((model.hasFreeMeal ? "meal" : "no meal") + "/" + (model.refundable ? "refundable" : "non-refundable")
                        + (model.handBaggageOnlyFare ? "/hand baggage only" : ""));
            }
        }
        return TextUtils.join(",", features);
    }

    /** An airport as the location picker keeps a place. */
    public static CalendarRequest.Location convertAirportToLocationData(Airport airport, int iconId) {
        CalendarRequest.Location location = new CalendarRequest.Location();
        location.cityName = airport.getCity();
        location.subTitle = airport.getName();
        location.placeId = airport.getIataCode();
        location.countryCode = airport.getCountryCode();
        location.lat = airport.getLatitude();
        location.lon = airport.getLongitude();
        location.iconId = iconId;
        return location;
    }

    public static void strikeOutText(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private static final List<String> ADULT_SALUTATIONS = Arrays.asList("Mr", "Mrs", "Ms", "Miss");
    private static final List<String> YOUNG_SALUTATIONS = Arrays.asList("Master", "Miss");

    /** A title that fits the type: Mr, Mrs, Ms or Miss for adults; Master or Miss for children and infants. */
    public static boolean isValidSalutation(String travellerType, FlightTravellerDetails traveller) {
        String salutation = traveller.getSalutation().replace(".", "").trim();
        return "Adult".equalsIgnoreCase(travellerType) ? ADULT_SALUTATIONS.contains(salutation)
                : YOUNG_SALUTATIONS.contains(salutation);
    }

    /** First and last name given, letters and spaces only. */
    public static boolean isValidFirstNLastName(FlightTravellerDetails traveller) {
        return traveller.getFirstName().trim().matches("[A-Za-z ]+") && traveller.getLastName().trim().matches("[A-Za-z ]+");
    }

    /** Children and infants need a date of birth ("dd-MM-yyyy"); an adult's may be left out. */
    public static boolean isValidDob(FlightTravellerDetails traveller) {
        if (traveller.getDob().isEmpty()) {
            return "ADULT".equalsIgnoreCase(traveller.getPaxType());
        }
        return traveller.getDob().matches("\\d{2}-\\d{2}-\\d{4}");
    }

    /** Where a passport is asked for, its number and expiry are given. */
    public static boolean isValidPassportDetails(FlightTravellerDetails traveller, boolean isPassportMandatory, String countryCode) {
        return !isPassportMandatory || (!traveller.getPassportNumber().trim().isEmpty() && !traveller.getPassportExpiry().isEmpty());
    }

    public static boolean isValidNationality(FlightTravellerDetails traveller) {
        return !traveller.getNationality().trim().isEmpty();
    }

    /** A GST number: 15 characters, two digits of the state, a PAN, an entity digit, Z and a check character. */
    public static ValidationResultWrapper validateGSTNumber(String gstNumber) {
        if (TextUtils.isEmpty(gstNumber)) {
            return new ValidationResultWrapper(false, "Enter the GST number");
        }
        if (!gstNumber.toUpperCase().matches("\\d{2}[A-Z]{5}\\d{4}[A-Z][1-9A-Z]Z[0-9A-Z]")) {
            return new ValidationResultWrapper(false, "Enter a valid GST number");
        }
        return new ValidationResultWrapper(true, "");
    }
}
