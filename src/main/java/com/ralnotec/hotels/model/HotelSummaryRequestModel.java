/*
 * The request that opens a hotel's summary: the hotel id, the HotelSearch it belongs to, and the
 * name, image, rating, place, coordinates, distance and room type the opener already has. @Parcel
 * marks it for Parceler, and HotelSummaryRequestModel$$Parcelable writes and reads its public
 * fields in a fixed order, so a field added or moved here needs the same change there.
 */
package com.ralnotec.hotels.model;

import org.parceler.Parcel;

/**
 * What opens a hotel's summary: the hotel, the search it is seen for and what the opener already
 * shows of it.
 */
@Parcel
public class HotelSummaryRequestModel {

    public long hotelId;
    /**
     * Parcelled through HotelSearch's own wrapper, which shares this request's identity map.
     */
    public HotelSearch hotelSearchModel;
    public String imageUrl;
    public String hotelName;
    public String tripAdvisorRating;
    public String hotelLocation;
    /**
     * lat and lng have setters but no getters, and the parcel wrapper reaches them through the
     * public fields.
     */
    public double lat;
    public double lng;
    public double distance;
    /**
     * Parcelled as an int, 1 for true and 0 for false.
     */
    public boolean fromBookingDetails;
    public String roomType;

    public long getHotelId() {
        return hotelId;
    }

    public void setHotelId(long hotelId) {
        this.hotelId = hotelId;
    }

    public HotelSearch getHotelSearchModel() {
        return hotelSearchModel;
    }

    public void setHotelSearchModel(HotelSearch hotelSearchModel) {
        this.hotelSearchModel = hotelSearchModel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getTripAdvisorRating() {
        return tripAdvisorRating;
    }

    public void setTripAdvisorRating(String tripAdvisorRating) {
        this.tripAdvisorRating = tripAdvisorRating;
    }

    public String getHotelLocation() {
        return hotelLocation;
    }

    public void setHotelLocation(String hotelLocation) {
        this.hotelLocation = hotelLocation;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public boolean isFromBookingDetails() {
        return fromBookingDetails;
    }

    public void setFromBookingDetails(boolean fromBookingDetails) {
        this.fromBookingDetails = fromBookingDetails;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
