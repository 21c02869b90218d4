/*
 * Holds flight sort options and separate onward and return filter option lists, and can copy
 * itself deeply. clone starts from Object.clone for a shallow copy, then swaps in new lists filled
 * with each element's own clone. As a result the copy no longer shares list objects with the
 * original.
 */
package com.ralnotec.flights.model;

import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.utilities.Logger;

import java.util.ArrayList;
import java.util.List;

public class FlightSortFilterDataModel implements Cloneable {

    public List<FilterOptionModel> onwardFlightFilterOptionModels;
    public List<FilterOptionModel> returnFlightFilterOptionModels;
    public List<FlightSortingOptionsModel> flightSortdata;

    public List<FlightSortingOptionsModel> getFlightSortdata() {
        return flightSortdata;
    }

    public List<FilterOptionModel> getOnwardFlightFilterOptionModels() {
        return onwardFlightFilterOptionModels;
    }

    public List<FilterOptionModel> getReturnFlightFilterOptionModels() {
        return returnFlightFilterOptionModels;
    }

    public void setFlightSortdata(List<FlightSortingOptionsModel> flightSortdata) {
        this.flightSortdata = flightSortdata;
    }

    public void setOnwardFlightFilterOptionModels(List<FilterOptionModel> onwardFlightFilterOptionModels) {
        this.onwardFlightFilterOptionModels = onwardFlightFilterOptionModels;
    }

    public void setReturnFlightFilterOptionModels(List<FilterOptionModel> returnFlightFilterOptionModels) {
        this.returnFlightFilterOptionModels = returnFlightFilterOptionModels;
    }


    // Deep copy: every sort option and filter option is cloned as well
    @Override
    public FlightSortFilterDataModel clone() {
        try {
            // super.clone copies field references only; the three lists are replaced below, so the
            // original's lists never reach the caller through the copy.
            FlightSortFilterDataModel model = (FlightSortFilterDataModel) super.clone();
            List<FlightSortingOptionsModel> flightSortingOptionsModelList = new ArrayList<>();
            List<FilterOptionModel> onwardFlightFilterOptionModelList = new ArrayList<>();
            List<FilterOptionModel> returnFlightFilterOptionModelList = new ArrayList<>();

            // Each loop keeps element order: a list of three sort options yields a new list of
            // three clones in the same positions.
            for(FlightSortingOptionsModel flightSortingOptionsModel : this.flightSortdata){
                flightSortingOptionsModelList.add(flightSortingOptionsModel.clone());
            }

            for(FilterOptionModel filterOptionModel : this.onwardFlightFilterOptionModels){
                onwardFlightFilterOptionModelList.add(filterOptionModel.clone());
            }

            for(FilterOptionModel filterOptionModel : this.returnFlightFilterOptionModels){
                returnFlightFilterOptionModelList.add(filterOptionModel.clone());
            }

            // On this path the copy's lists are ArrayList whatever List type the original held.
            model.flightSortdata = flightSortingOptionsModelList;
            model.onwardFlightFilterOptionModels = onwardFlightFilterOptionModelList;
            model.returnFlightFilterOptionModels = returnFlightFilterOptionModelList;
            return model;
        } catch (CloneNotSupportedException exception) {
            Logger.logException(exception);
        }
        return null;
    }
}
