/*
 * Holds one filter value's display data and picked state, filled from a FilterItem message by
 * setData and copied with clone.
 */
package com.ralnotec.sdk.model.filters;

import com.ralnotec.flight.v1.FilterItem;
import com.ralnotec.flight.v1.FilterState;

/**
 * One value of a filter group: what the back end matches, its title and icon, its state
 * (active, inactive, disabled) and whether the user picked it.
 */
public class FilterItemDataModel implements Cloneable {
    public String filterValue;
    public String title;
    public String subTitle;
    public String iconUrl;
    public FilterState filterState = FilterState.STATE_IN_ACTIVE;
    public boolean selected;

    public void setData(FilterItem item, String baseUrl) {
        filterValue = item.getValue();
        title = item.getTitle();
        subTitle = item.getSubTitle();
        // No separator is added, e.g. base "B/" and icon "x.png" give "B/x.png"; an empty icon
        // stays empty.
        iconUrl = item.getIconUrl().isEmpty() ? "" : baseUrl + item.getIconUrl();
        filterState = item.getFilterState();
        // Only STATE_ACTIVE starts the item as picked; any other state leaves it unpicked.
        selected = filterState == FilterState.STATE_ACTIVE;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public String getTitle() {
        return title;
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
