/*
 * Hotel name and location for the gallery toolbar, marked @Parcel so that
 * HotelSummaryToolbarDetail$$Parcelable moves its two public fields through a Parcel.
 */
package com.ralnotec.hotels.model;

import org.parceler.Parcel;

/**
 * What the gallery's toolbar shows of the hotel.
 */
@Parcel
public class HotelSummaryToolbarDetail {

    public String hotelName;
    public String hotelLocation;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(String hotelLocation) {
        this.hotelLocation = hotelLocation;
    }
}
