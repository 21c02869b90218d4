/*
 * Holds the values of one filter group in a list that callers fill directly; it starts empty.
 */
package com.ralnotec.sdk.model.filters;

import java.util.ArrayList;
import java.util.List;

/**
 * The values of a filter group.
 */
public class FilterItemModel {
    public List<FilterItemDataModel> filterItemData = new ArrayList<>();

    public List<FilterItemDataModel> getFilterItemData() {
        return filterItemData;
    }
}
