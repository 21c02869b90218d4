package com.ralnotec.sdk.calendar.model;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import org.parceler.Parcel;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * What a caller asks of the calendar screen (one date, or a start and an end date on two tabs,
 * within minDate and maxDate) and what comes back: the screen returns the same request, with the
 * picked dates in tab1 and tab2, under "CALENDAR_REQUEST". The location picker hands back its pick
 * in source or destination the same way, under "LOCATION_REQUEST".
 */
public class CalendarRequest implements Serializable {
    /** The vertical asking (e.g. 18 bus; for the location picker, 12 source and 13 destination). */
    public int category;
    public int serviceability;
    /** Two tabs (start and end date) or one. */
    public boolean showTabs = true;
    /** The tab open first: 0 for tab1, 1 for tab2. */
    public int selectedTab;
    /** Bounds of the pick; today and a year from today when not given. */
    public Date minDate;
    public Date maxDate;
    public TabData tab1;
    public TabData tab2;
    /** Lets the user clear tab2's date (a one-way trip). */
    public boolean showReturnCloseIcon;
    public Location source;
    public Location destination;
    private HashMap<String, String> requestParams = new HashMap<>();

    public HashMap<String, String> getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(HashMap<String, String> requestParams) {
        this.requestParams = requestParams;
    }

    /** One tab of the screen: its title, its picked date and its buttons. */
    public class TabData implements Serializable {
        public String title;
        public Date date;
        public List<CalendarCta> ctaList;
    }

    /** A button under the calendar. */
    public class CalendarCta implements Serializable {
        public String ctaLabel;
        public int action;
        /** Shown when the button is pressed without the dates it needs. */
        public String error;
    }

    /** A place picked in a location picker, kept in recent searches and in the verticals' searches. */
    @Parcel
    public static class Location implements Serializable {
        public String cityName;
        public String subTitle;
        public String placeId;
        public String countryCode;
        public double lat;
        public double lon;
        public int iconId;
        public boolean isIconInvisible;

        /** The place of a GPS fix, its city named by the device's geocoder (null when it names none). */
        public static Location getLocationDataFromLocation(Context context, android.location.Location location) {
            Location data = new Location();
            data.lat = location.getLatitude();
            data.lon = location.getLongitude();
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    data.cityName = address.getLocality();
                    data.subTitle = address.getAdminArea();
                    data.countryCode = address.getCountryCode();
                }
            } catch (Exception e) {
                // no geocoder answer: the city stays unknown
            }
            return data;
        }
    }
}
