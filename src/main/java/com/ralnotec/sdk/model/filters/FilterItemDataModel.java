package com.ralnotec.sdk.model.filters;

import com.ralnotec.flight.v1.FilterState;

import java.io.Serializable;

/** One value of a filter (e.g. one airline): what it shows, and whether it is chosen. */
public class FilterItemDataModel implements Serializable, Cloneable {

    public String title;
    public String subTitle;
    public String iconUrl;
    public String filterValue;
    public FilterState filterState = FilterState.STATE_IN_ACTIVE;
    public boolean selected;

    public String getFilterValue() {
        return filterValue;
    }

    public FilterState getFilterState() {
        return filterState;
    }

    public void setFilterState(FilterState filterState) {
        this.filterState = filterState;
    }

    @Override
    public FilterItemDataModel clone() {
        try {
            return (FilterItemDataModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
