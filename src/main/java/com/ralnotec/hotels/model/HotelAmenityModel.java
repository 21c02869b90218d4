/*
 * A plain holder for one amenity's title and image URL, which HotelAmenityModel$$Parcelable reads
 * and writes field by field.
 */
package com.ralnotec.hotels.model;

public class HotelAmenityModel {

    public String amenityTitle;
    public String imageUrl;

    public String getAmenityTitle() {
        return amenityTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAmenityTitle(String amenityTitle) {
        this.amenityTitle = amenityTitle;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
