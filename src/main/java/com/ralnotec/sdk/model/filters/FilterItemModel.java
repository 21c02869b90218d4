package com.ralnotec.sdk.model.filters;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The values a filter offers. */
public class FilterItemModel implements Serializable {

    public List<FilterItemDataModel> filterItemData = new ArrayList<>();

    public List<FilterItemDataModel> getFilterItemData() {
        return filterItemData;
    }
}
