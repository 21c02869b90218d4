package com.ralnotec.flights.viewholder;

import com.ralnotec.flight.v1.FlightDiscountMap;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.SegmentAirlineInfo;
import com.ralnotec.flights.model.FlightListingModel;

import java.util.Map;

/**
 * What a listing row binds: its flight, the airline icons and pair discounts of the listing, the
 * row's position and the selected one, whether the main pane is open, and the flight picked in
 * the other pane.
 */
public class FlightListItemWrapper {
    public FlightsListing currentFlightListItem;
    public Map<String, FlightDiscountMap> discountMapping;
    public Map<String, SegmentAirlineInfo> iconMapping;
    public String baseUrl;
    public FlightListingModel selectedDiscountFlightListItemModel;
    public FlightsListing selectedOtherWayFlightItem;
    public int position;
    public int selectedPos;
    public boolean isMainPaneOpened;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

    public void setMainPaneOpened(boolean mainPaneOpened) {
        isMainPaneOpened = mainPaneOpened;
    }

    public void setSelectedOtherWayFlightItem(FlightsListing selectedOtherWayFlightItem) {
        this.selectedOtherWayFlightItem = selectedOtherWayFlightItem;
    }
}
