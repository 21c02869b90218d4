package com.ralnotec.flights.util;

import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Opens the shared add/edit traveller dialog on a flights traveller: its dates ("dd-MM-yyyy", as
 * the traveller details presenter writes them back) become epoch milliseconds of the profile.
 */
public final class FlightsTravellerAddEditUtil {

    private static final String DATE_FORMAT = "dd-MM-yyyy";

    private FlightsTravellerAddEditUtil() {
    }

    /**
     * @param isInternational the passport number is asked for
     * @param lastJourneyDate the date of the trip's last leg; the dialog takes no date to check
     *                        ages against
     */
    public static UniversalAddEditTravellerDialog newInstance(FlightTravellerDetails traveller, String travellerType,
                                                              boolean isEdit, boolean isInternational,
                                                              String lastJourneyDate) throws ParseException {
        TravellerProfile profile = TravellerProfile.newBuilder().setId(traveller.getId())
                .setSalutation(traveller.getSalutation()).setFirstName(traveller.getFirstName())
                .setLastName(traveller.getLastName()).setTravellerType(travellerType)
                .setDateOfBirth(toMillis(traveller.getDob()))
                .setNationality(traveller.getNationality()).setPassportNumber(traveller.getPassportNumber())
                .setPassportExpiry(toMillis(traveller.getPassportExpiry())).build();
        return UniversalAddEditTravellerDialog.newInstance(profile, isEdit, isInternational);
    }

    private static long toMillis(String date) throws ParseException {
        return date.isEmpty() ? 0 : new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).parse(date).getTime();
    }
}
