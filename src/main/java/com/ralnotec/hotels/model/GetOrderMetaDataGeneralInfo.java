package com.ralnotec.hotels.model;

/**
 * The booking an order is for, as its order metadata tells it.
 */
public class GetOrderMetaDataGeneralInfo {

    public String partnerImageUrl;
    public String bookingId;
    public String hotelName;
    public String stayPeriod;
    public String roomInfo;

    public String getPartnerImageUrl() {
        return partnerImageUrl;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getStayPeriod() {
        return stayPeriod;
    }

    public String getRoomInfo() {
        return roomInfo;
    }
}
