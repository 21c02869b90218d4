package com.ralnotec.flights.model;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * The sort options of one list (onward or return).
 */
@Parcel
public class FlightSortingOptionsModel implements Cloneable {
    public List<SortOptionModel> sortingOption = new ArrayList<>();

    public List<SortOptionModel> getSortingOption() {
        return sortingOption;
    }

    public void setSortingOption(List<SortOptionModel> sortingOption) {
        this.sortingOption = sortingOption;
    }

    /** A copy whose options are copies too, so picking in one leaves the other as it was. */
    @Override
    public FlightSortingOptionsModel clone() {
        FlightSortingOptionsModel model = new FlightSortingOptionsModel();
        model.sortingOption = new ArrayList<>();
        for (SortOptionModel option : sortingOption) {
            model.sortingOption.add(option.clone());
        }
        return model;
    }
}
