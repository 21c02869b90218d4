/*
 * Holds one hotel search as display-ready strings: the place, the check-in and check-out date
 * parts, the night count, and the room, adult and child counts. Every field is public and also has
 * a plain getter and setter, so values can be set either way. Nothing parses, checks or links the
 * fields, so a night count that disagrees with the dates is stored as given. The only derived
 * value is the combined stay range.
 */
package com.ralnotec.hotels.model;

public class HotelSearchModel {
    public String locationName;
    public String checkInDate;
    public String checkInWeekDay;
    public String checkInDay;
    public String checkOutDate;
    public String checkOutDay;
    public String checkOutWeekDay;
    public String totalNight;
    public String roomsCount;
    public String adultCount;
    public String childrenCount;

    public String getAdultCount() {
        return adultCount;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckInDay() {
        return checkInDay;
    }

    /**
     * Joins the four check-in and check-out parts as "weekday, date - weekday, date". For example,
     * weekdays W1 and W2 with dates D1 and D2 give "W1, D1 - W2, D2". String.format prints an
     * unset part as the text "null".
     */
    public String getCheckInOutDate() {
        return String.format("%s, %s - %s, %s"
                , checkInWeekDay, checkInDate, checkOutWeekDay, checkOutDate);
    }

    public String getCheckInWeekDay() {
        return checkInWeekDay;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getCheckOutDay() {
        return checkOutDay;
    }

    public String getCheckOutWeekDay() {
        return checkOutWeekDay;
    }

    public String getChildrenCount() {
        return childrenCount;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getRoomsCount() {
        return roomsCount;
    }

    public String getTotalNight() {
        return totalNight;
    }

    public void setAdultCount(String adultCount) {
        this.adultCount = adultCount;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckInDay(String checkInDay) {
        this.checkInDay = checkInDay;
    }

    public void setCheckInWeekDay(String checkInWeekDay) {
        this.checkInWeekDay = checkInWeekDay;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCheckOutDay(String checkOutDay) {
        this.checkOutDay = checkOutDay;
    }

    public void setCheckOutWeekDay(String checkOutWeekDay) {
        this.checkOutWeekDay = checkOutWeekDay;
    }

    public void setChildrenCount(String childrenCount) {
        this.childrenCount = childrenCount;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setRoomsCount(String roomsCount) {
        this.roomsCount = roomsCount;
    }

    public void setTotalNight(String totalNight) {
        this.totalNight = totalNight;
    }
}
