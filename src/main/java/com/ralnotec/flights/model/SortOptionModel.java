package com.ralnotec.flights.model;

import com.ralnotec.flight.v1.SortingOption;

import org.parceler.Parcel;

/**
 * One sort option of the sort sheet: its value sent to the back end, its name, icon and whether
 * it is picked.
 */
@Parcel
public class SortOptionModel implements Cloneable {
    public String value;
    public String name;
    public String iconUrl;
    public boolean isSelected;

    public void setData(SortingOption sortingOption, String baseUrl) {
        value = sortingOption.getValue();
        name = sortingOption.getName();
        iconUrl = baseUrl + sortingOption.getIconUrl();
        isSelected = sortingOption.getSelected();
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public SortOptionModel clone() {
        try {
            return (SortOptionModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
