/*
 * Holds two lists of gallery models, one named for the hotel gallery and one for the user's. The
 * getters and setters hand over the same list objects without copying, so changes made through a
 * returned list show up in this model.
 */
package com.ralnotec.hotels.model;

import java.util.List;

public class UserHotelGalleryListModel {

    public List<HotelGalleryModel> hotelGalleryModelList;
    public List<HotelGalleryModel> userHotelGalleryList;

    public List<HotelGalleryModel> getHotelGalleryModelList() {
        return hotelGalleryModelList;
    }

    public List<HotelGalleryModel> getUserHotelGalleryList() {
        return userHotelGalleryList;
    }

    public void setHotelGalleryModelList(List<HotelGalleryModel> hotelGalleryModelList) {
        this.hotelGalleryModelList = hotelGalleryModelList;
    }

    public void setUserHotelGalleryList(List<HotelGalleryModel> userHotelGalleryList) {
        this.userHotelGalleryList = userHotelGalleryList;
    }
}
