/*
 * Models one filter group of the sort and filter screen. setFilterOptionModelData copies the
 * scalar fields from a server option, and setFilterItemModel builds the values separately, so a
 * caller needs both to mirror an option fully. clone gives a copy whose value list and values can
 * be changed without touching the original.
 */
package com.ralnotec.sdk.model.filters;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.FilterItem;
import com.ralnotec.flight.v1.FlightFilterOption;

/**
 * A filter group of the sort and filter screen: its type, title, the list (onward or return) it
 * applies to, and its values.
 */
public class FilterOptionModel implements Cloneable {
    public String filterType;
    public String title;
    /**
     * Defaults to the onward list until server data overwrites it; the server's value may itself
     * be null.
     */
    public AppliedFilterOnListType appliedFilterOnListType = AppliedFilterOnListType.ONWARD;
    public FilterItemModel filterItem = new FilterItemModel();

    public void setFilterOptionModelData(FlightFilterOption option) {
        filterType = option.getFilterType();
        title = option.getTitle();
        appliedFilterOnListType = option.getAppliedFilterOnListType();
    }

    public void setFilterItemModel(FlightFilterOption option, String baseUrl) {
        // Replaces rather than appends, so calling it again does not duplicate values; each value
        // is built with the same baseUrl.
        filterItem = new FilterItemModel();
        for (FilterItem item : option.getFilterItemsList()) {
            FilterItemDataModel data = new FilterItemDataModel();
            data.setData(item, baseUrl);
            filterItem.filterItemData.add(data);
        }
    }

    public String getFilterType() {
        return filterType;
    }

    public String getTitle() {
        return title;
    }

    public AppliedFilterOnListType getAppliedFilterOnListType() {
        return appliedFilterOnListType;
    }

    public FilterItemModel getFilterItem() {
        return filterItem;
    }

    /** A copy whose values are copies too. */
    @Override
    public FilterOptionModel clone() {
        // The new model's filterItem comes from the field initialiser, an empty list, so the loop
        // below fills a list of its own. Strings and the enum constant are immutable and can be
        // shared.
        FilterOptionModel model = new FilterOptionModel();
        model.filterType = filterType;
        model.title = title;
        model.appliedFilterOnListType = appliedFilterOnListType;
        for (FilterItemDataModel data : filterItem.filterItemData) {
            model.filterItem.filterItemData.add(data.clone());
        }
        return model;
    }
}
