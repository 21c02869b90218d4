/*
 * Describes one quick-filter chip. id, filterType and filterValue have setters only and are read
 * through the public fields, while title, selection and appliedOn have both accessors.
 */
package com.ralnotec.flights.model;

import com.ralnotec.flight.v1.AppliedFilterOnListType;

/**
 * A quick-filter chip of the listing: the filter value it adds to the search and whether it is on.
 */
public class QuickFilterModel {
    public String id;
    public String title;
    public String filterType;
    public String filterValue;
    /**
     * Starts false, so a new chip is off until setIsSelected(true) is called.
     */
    public boolean isSelected;
    /**
     * Null until setAppliedOn is called.
     */
    public AppliedFilterOnListType appliedOn;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public AppliedFilterOnListType getAppliedOn() {
        return appliedOn;
    }

    public void setAppliedOn(AppliedFilterOnListType appliedOn) {
        this.appliedOn = appliedOn;
    }
}
