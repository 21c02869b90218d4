/*
 * Holds the flight listing response and two sort/filter models, the defaults and the applied ones,
 * so they survive Android state recreation. The listing is stored as protobuf bytes and both
 * models as Parceler-wrapped parcelables, each under its own key and only when non-null. apply
 * does nothing, so the view is not fed this state; callers read it back through the getters after
 * restore.
 */
package com.ralnotec.flights.presenter.mvpviewstate;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flights.model.FlightSortFilterDataModel;
import com.ralnotec.flights.presenter.mvpview.FlightListingMvpLceView;
import com.ralnotec.sdk.utilities.Logger;

import org.parceler.Parcels;

public class FlightListingViewState implements RestorableViewState<FlightListingMvpLceView> {

    public static final String FLIGHTS_LIST_DATA = "flights_list_data";
    public static final String FLIGHTS_DEFAULT_FILTER_DATA = "flights_default_filter_data";
    public static final String FLIGHTS_APPLIED_FILTER_DATA = "flights_applied_filter_data";
    private FlightSortFilterDataModel filterDefaultData;
    private FlightSortFilterDataModel filterAppliedData;
    /**
     * Held only in memory: saveInstanceState never writes it, so after recreation it reads 0 until
     * setTotalAppliedFilters is called again.
     */
    private int totalAppliedFilters;
    private FlightListingResponse flightListingResponse;


    public FlightSortFilterDataModel getFilterAppliedData() {
        return filterAppliedData;
    }

    public FlightSortFilterDataModel getFilterDefaultData() {
        return filterDefaultData;
    }

    public FlightListingResponse getListData() {
        return flightListingResponse;
    }

    public int getTotalAppliedFilters() {
        return totalAppliedFilters;
    }

    @Override
    public RestorableViewState<FlightListingMvpLceView> restoreInstanceState(final Bundle in) {
        // A null Bundle returns null instead of this; a missing key, by contrast, just leaves that
        // field unchanged.
        if (in == null)
            return null;

        if (in.containsKey(FLIGHTS_LIST_DATA)) {
            try {
                // A corrupt listing blob is logged and skipped, and the filter models below are
                // still restored.
                flightListingResponse = FlightListingResponse.parseFrom(in.getByteArray(FLIGHTS_LIST_DATA));
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(e);
            }
        }

        // Parcels.unwrap reverses the Parcels.wrap done in saveInstanceState, so the key must hold
        // a parcelable produced that way.
        if (in.containsKey(FLIGHTS_DEFAULT_FILTER_DATA))
            filterDefaultData = Parcels.unwrap(in.getParcelable(FLIGHTS_DEFAULT_FILTER_DATA));

        if (in.containsKey(FLIGHTS_APPLIED_FILTER_DATA))
            filterAppliedData = Parcels.unwrap(in.getParcelable(FLIGHTS_APPLIED_FILTER_DATA));

        return this;
    }

    @Override
    public void saveInstanceState(@NonNull final Bundle out) {
        // Each field is written only when set; on restore, absent keys leave the matching fields
        // at their current values.
        if (flightListingResponse != null)
            out.putByteArray(FLIGHTS_LIST_DATA, flightListingResponse.toByteArray());
        if (filterDefaultData != null)
            out.putParcelable(FLIGHTS_DEFAULT_FILTER_DATA, Parcels.wrap(filterDefaultData));
        if (filterAppliedData != null)
            out.putParcelable(FLIGHTS_APPLIED_FILTER_DATA, Parcels.wrap(filterAppliedData));
    }

    /**
     * The reference is stored without a copy, so later changes to the model are what gets saved.
     */
    public void setFilterDefaultData(FlightSortFilterDataModel filterDefaultData) {
        this.filterDefaultData = filterDefaultData;
    }

    public void setListData(FlightListingResponse flightListingResponse) {
        this.flightListingResponse = flightListingResponse;
    }

    public void setSortFilterAppliedData(FlightSortFilterDataModel filterAppliedData) {
        this.filterAppliedData = filterAppliedData;
    }

    public void setTotalAppliedFilters(int totalAppliedFilters) {
        this.totalAppliedFilters = totalAppliedFilters;
    }

    /**
     * No state is pushed to the view here; restored data is reachable only through the getters.
     */
    @Override
    public void apply(FlightListingMvpLceView view, boolean retained) {

    }
}
