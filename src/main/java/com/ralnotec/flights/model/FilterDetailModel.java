/*
 * Holds filter state, a departure airport code, a list of selected filter strings and an
 * AppliedFilterOnListType value, with plain getters and setters.
 */
package com.ralnotec.flights.model;

import com.ralnotec.flight.v1.AppliedFilterOnListType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterDetailModel implements Serializable {

    /**
     * These defaults give a fresh instance an empty code, an empty mutable list and ONWARD, so no
     * field is null until a setter or the parcel reader stores null.
     */
    public String departureAirportCode = "";
    public List<String>  selectedFilters = new ArrayList<>();
    public AppliedFilterOnListType appliedFilterOnListType = AppliedFilterOnListType.ONWARD;

    public AppliedFilterOnListType getAppliedFilterOnListType() {
        return appliedFilterOnListType;
    }

    public String getDepartureAirportCode() {
        return departureAirportCode;
    }

    public List<String> getSelectedFilters() {
        return selectedFilters;
    }

    public void setAppliedFilterOnListType(AppliedFilterOnListType appliedFilterOnListType) {
        this.appliedFilterOnListType = appliedFilterOnListType;
    }

    public void setDepartureAirportCode(String departureAirportCode) {
        this.departureAirportCode = departureAirportCode;
    }

    public void setSelectedFilters(List<String> selectedFilters) {
        this.selectedFilters = selectedFilters;
    }
}
