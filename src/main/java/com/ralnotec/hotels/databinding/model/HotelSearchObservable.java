/*
 * Holds each part of the current search as text in its own ObservableField, which notifies bound
 * views when set. The number setters turn counts into text, so setAdultCount(2) shows "2". Dates,
 * week days and nights arrive already formatted.
 */
package com.ralnotec.hotels.databinding.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * The search as the search box and the listing toolbar show it: place, dates, rooms and guests as
 * text.
 */
public class HotelSearchObservable extends BaseObservable {

    /**
     * Public and final, so bindings read the fields directly; only their contents change.
     */
    public final ObservableField<String> locationName = new ObservableField<>();
    public final ObservableField<String> adultCount = new ObservableField<>();
    public final ObservableField<String> childrenCount = new ObservableField<>();
    public final ObservableField<String> roomCount = new ObservableField<>();
    public final ObservableField<String> checkInDate = new ObservableField<>();
    public final ObservableField<String> checkOutDate = new ObservableField<>();
    public final ObservableField<String> checkInWeekDay = new ObservableField<>();
    public final ObservableField<String> checkOutWeekDay = new ObservableField<>();
    /**
     * Stored as given; nothing here counts the nights from the dates.
     */
    public final ObservableField<String> totalNight = new ObservableField<>();

    public void setLocationName(String locationName) {
        this.locationName.set(locationName);
    }

    public void setAdultCount(int adultCount) {
        this.adultCount.set(String.valueOf(adultCount));
    }

    public void setChildrenCount(int childrenCount) {
        this.childrenCount.set(String.valueOf(childrenCount));
    }

    public void setRoomCount(int roomCount) {
        this.roomCount.set(String.valueOf(roomCount));
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate.set(checkInDate);
    }

    /**
     * Sets checkOutDate despite the lower-case c in its name, so callers must use that spelling.
     */
    public void setcheckOutDate(String checkOutDate) {
        this.checkOutDate.set(checkOutDate);
    }

    public void setCheckInWeekDay(String checkInWeekDay) {
        this.checkInWeekDay.set(checkInWeekDay);
    }

    public void setCheckOutWeekDay(String checkOutWeekDay) {
        this.checkOutWeekDay.set(checkOutWeekDay);
    }

    public void setTotalNight(String totalNight) {
        this.totalNight.set(totalNight);
    }
}
