/*
 * Holds one hotel search (dates, place, coordinates, room and guest counts) and derives display
 * strings from the dates. The date text comes from CalendarUtils and HotelCalendarUtils, which
 * receive fromDate and toDate as stored. roomCount, adultCount and childCount are plain fields
 * that this class does not recompute from roomGuestModelList.
 */
package com.ralnotec.hotels.model;

import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HotelSearch implements Serializable {
    /**
     * fromDate feeds the check-in getters and toDate the check-out ones.
     */
    public Date fromDate, toDate;
    public String location;
    public int roomCount;
    public int adultCount, childCount;
    public double lat, lng;
    public List<RoomGuestModel> roomGuestModelList;
    public CalendarRequest.Location searchLocation;


    public int getAdultCount() {
        return adultCount;
    }

    public String getCheckInYear() {
        return HotelCalendarUtils.getYear(fromDate);
    }

    public String getCheckOutYear() {
        return HotelCalendarUtils.getYear(toDate);
    }

    public int getChildCount() {
        return childCount;
    }

    public Date getFromDate() {
        return fromDate;
    }

    /**
     * Passes the pattern "dd MMM" (day and short month). getFullToDate passes a pattern with the
     * year added, for the check-out date.
     */
    public String getFromDateStr() {
        return CalendarUtils.convertDateToString(fromDate, "dd MMM");
    }

    public String getFullToDate() {
        return CalendarUtils.convertDateToString(toDate, "dd MMM yyyy");
    }

    public String getInWeekDay() {
        return HotelCalendarUtils.getDayOfWeek(fromDate);
    }

    /**
     * Joins four parts as "weekday, from-date - weekday, to-date", using the "dd MMM" strings for
     * both dates.
     */
    public String getJourneyDateStr() {
        return String.format("%s, %s - %s, %s", getInWeekDay(), getFromDateStr(), getOutWeekDay(), getToDateStr());
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getLocation() {
        return location;
    }

    public String getOutWeekDay() {
        return HotelCalendarUtils.getDayOfWeek(toDate);
    }

    public int getRoomCount() {
        return roomCount;
    }

    public List<RoomGuestModel> getRoomGuestModelList() {
        return roomGuestModelList;
    }

    public CalendarRequest.Location getSearchLocation() {
        return searchLocation;
    }

    public Date getToDate() {
        return toDate;
    }

    public String getToDateStr() {
        return CalendarUtils.convertDateToString(toDate, "dd MMM");
    }

    /**
     * The sum of the two stored counts: 2 adults and 1 child give 3. It is not read from the room
     * list.
     */
    public int getTotalGuest() {
        return adultCount + childCount;
    }

    /**
     * The same day interval as getTripDayCount, returned as a string.
     */
    public String getTotalNight() {
        return String.valueOf(HotelCalendarUtils.getDayInterval(fromDate, toDate));
    }

    public long getTripDayCount() {
        return HotelCalendarUtils.getDayInterval(fromDate, toDate);
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }

    public void setRoomGuestModelList(List<RoomGuestModel> roomGuestModelList) {
        this.roomGuestModelList = roomGuestModelList;
    }

    public void setSearchLocation(CalendarRequest.Location searchLocation) {
        this.searchLocation = searchLocation;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
    }
}
