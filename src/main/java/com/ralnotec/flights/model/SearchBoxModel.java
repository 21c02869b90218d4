/*
 * Holds one flight search as public fields with bean-style accessors. It can be copied by
 * Parceler, through SearchBoxModel$$Parcelable, which reads and writes these fields directly, and
 * by Java serialization. A new instance is a one-adult search with no airports, dates or sorts and
 * an empty loader message.
 */
package com.ralnotec.flights.model;

import org.parceler.Parcel;

import java.io.Serializable;
import java.util.List;

/**
 * The current flight search, shared by every flights screen (kept in FlightsCustomPreference
 * under "search_request_model"): airports, dates (epoch milliseconds; a return date of 0 is a one
 * way), travellers, class, the sorts and filters applied to the listing, the listing's loader
 * message and when the landing defaults were fetched.
 */
@Parcel
public class SearchBoxModel implements Serializable {
    public AirportModel src;
    public AirportModel des;
    /**
     * Defaults to one adult while children and infants start at 0, so an untouched search still
     * has a traveller.
     */
    public int adultCount = 1;
    public int childCount;
    public int infantCount;
    /**
     * Set independently of returnDate; this class does not tie the flag to a non-zero return date.
     */
    public boolean isRoundTrip;
    public long departDate;
    public long returnDate;
    public int travellerClass;
    public String onwardSort;
    public String returnSort;
    public String loaderMessage = "";
    public long cacheTime;
    /**
     * Null until set; the Parcel form keeps null distinct from an empty list.
     */
    public List<FilterOptionParamModel> filterOptionParamModel;

    public AirportModel getSrc() {
        return src;
    }

    public void setSrc(AirportModel src) {
        this.src = src;
    }

    public AirportModel getDes() {
        return des;
    }

    public void setDes(AirportModel des) {
        this.des = des;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    /**
     * Returns the same flag as isRoundTrip; both getter names read one field.
     */
    public boolean getIsRoundTrip() {
        return isRoundTrip;
    }

    public void setIsRoundTrip(boolean isRoundTrip) {
        this.isRoundTrip = isRoundTrip;
    }

    public long getDepartDate() {
        return departDate;
    }

    public void setDepartDate(long departDate) {
        this.departDate = departDate;
    }

    public long getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(long returnDate) {
        this.returnDate = returnDate;
    }

    public int getTravellerClass() {
        return travellerClass;
    }

    public void setTravellerClass(int travellerClass) {
        this.travellerClass = travellerClass;
    }

    /**
     * The getter names add "Applied" while the setters do not; both pairs read and write
     * onwardSort and returnSort.
     */
    public String getAppliedOnwardSort() {
        return onwardSort;
    }

    public void setOnwardSort(String onwardSort) {
        this.onwardSort = onwardSort;
    }

    public String getAppliedReturnSort() {
        return returnSort;
    }

    public void setReturnSort(String returnSort) {
        this.returnSort = returnSort;
    }

    public String getLoaderMessage() {
        return loaderMessage;
    }

    public void setLoaderMessage(String loaderMessage) {
        this.loaderMessage = loaderMessage;
    }

    /**
     * cacheTime and filterOptionParamModel have setters only and are read through their public
     * fields.
     */
    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setFilterOptionParamModel(List<FilterOptionParamModel> filterOptionParamModel) {
        this.filterOptionParamModel = filterOptionParamModel;
    }
}
