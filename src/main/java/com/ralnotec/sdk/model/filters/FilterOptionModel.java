package com.ralnotec.sdk.model.filters;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.FilterItem;
import com.ralnotec.flight.v1.FlightFilterOption;

import java.io.Serializable;

/**
 * One filter of a listing (e.g. stops, airlines), for the onward or the return list, with its
 * values and which of them are chosen.
 */
public class FilterOptionModel implements Serializable, Cloneable {

    public String filterType;
    public String title;
    public AppliedFilterOnListType appliedFilterOnListType = AppliedFilterOnListType.ONWARD;
    public FilterItemModel filterItem = new FilterItemModel();

    public String getFilterType() {
        return filterType;
    }

    public AppliedFilterOnListType getAppliedFilterOnListType() {
        return appliedFilterOnListType;
    }

    public FilterItemModel getFilterItem() {
        return filterItem;
    }

    /** The filter's own data from the server's option. */
    public void setFilterOptionModelData(FlightFilterOption option) {
        filterType = option.getFilterType();
        title = option.getTitle();
        appliedFilterOnListType = option.getAppliedFilterOnListType();
    }

    /** The option's values; an item's icon address is relative to the base URL. */
    public void setFilterItemModel(FlightFilterOption option, String baseUrl) {
        filterItem = new FilterItemModel();
        for (FilterItem item : option.getFilterItemsList()) {
            FilterItemDataModel data = new FilterItemDataModel();
            data.title = item.getTitle();
            data.subTitle = item.getSubTitle();
            data.iconUrl = item.getIconUrl().isEmpty() ? "" : baseUrl + item.getIconUrl();
            data.filterValue = item.getValue();
            data.filterState = item.getFilterState();
            data.selected = item.getFilterState() == com.ralnotec.flight.v1.FilterState.STATE_ACTIVE;
            filterItem.filterItemData.add(data);
        }
    }

    /** A copy whose values can be chosen without touching this one's. */
    @Override
    public FilterOptionModel clone() {
        try {
            FilterOptionModel copy = (FilterOptionModel) super.clone();
            copy.filterItem = new FilterItemModel();
            for (FilterItemDataModel data : filterItem.filterItemData) {
                copy.filterItem.filterItemData.add(data.clone());
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
