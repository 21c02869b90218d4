/*
 * Drives the flight listing presenter and the sort and filter presenter against the flights API
 * that FlightsTestSupport builds, then checks the responses and the rows FlightListingAdapter
 * binds from them. Each test builds a SearchBoxModel with search() and may add sort or filter
 * options. It then passes the model through list(), which attaches a recording view, loads, and
 * waits until content or an error arrives. Rows are rendered through pane(), whose panel type
 * picks onward, return or combined flights. The sheet test first runs the filter presenter so its
 * choices are written into the model before the same list() path runs.
 */
package com.ralnotec.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.gonuclei.proto.message.ResponseCode;
import com.ralnotec.flight.v1.FlightListSortFilterResponseV2;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flight.v1.FlightsErrorCode;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.SegmentFareDetails;
import com.ralnotec.flights.adapter.FlightListingAdapter;
import com.ralnotec.flights.adapter.FlightSortAdapter;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.AirportModel;
import com.ralnotec.flights.model.FlightListingModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.FlightListingPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightListingMvpLceView;
import com.ralnotec.flights.presenter.mvpview.FlightsSortFilterView;
import com.ralnotec.flights.presenter.mvpviewstate.FlightFilterPresenter;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;


import io.reactivex.subjects.PublishSubject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import java.util.Calendar;

/**
 * The listing (job 6) and its sort and filter sheet (job 7) through the presenters and the
 * flights replacement back end: the request built from the search, the return pairing rule, and
 * the no-results and invalid-filter answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightListingTest {
  /**
   * Set fresh in setUp and handed to every presenter the tests create, so all listing and sheet
   * calls in one test go to the same back end.
   */
  private FlightsApi flightsApi;

  @Before
  public void setUp() {
    flightsApi = FlightsTestSupport.flightsApi();
  }

  /**
   * Builds a search for two adults and one infant, departing five days from now, with each airport
   * code repeated into the first three AirportModel fields. One-way searches leave the return date
   * and round-trip flag unset.
   */
  private static SearchBoxModel search(String src, String srcCountry, String des, String desCountry, boolean roundTrip) {
    SearchBoxModel model = new SearchBoxModel();
    model.setSrc(new AirportModel(src, src, src, srcCountry));
    model.setDes(new AirportModel(des, des, des, desCountry));
    model.setAdultCount(2);
    model.setInfantCount(1);
    Calendar day = Calendar.getInstance();
    day.add(Calendar.DATE, 5);
    model.setDepartDate(day.getTimeInMillis());
    if (roundTrip) {
      // Adds to the calendar already moved for departure, so the return falls three days after
      // departure, eight days from now, not three days from today.
      day.add(Calendar.DATE, 3);
      model.setReturnDate(day.getTimeInMillis());
      model.setIsRoundTrip(true);
    }
    return model;
  }

  /** Records what the presenter hands the listing. */
  private static final class Listing implements FlightListingMvpLceView {
    FlightListingResponse content;
    Throwable error;

    /**
     * The cast assumes the presenter passes a FlightListingResponse, so any other content type
     * throws ClassCastException here.
     */
    @Override public void setContent(Object content) { this.content = (FlightListingResponse) content; }
    @Override public void onNoContent() { }
    @Override public void onError(Throwable e) { error = e; }
    @Override public void onNetworkError(Throwable e) { error = e; }
    @Override public void launchInOneWayMode(FlightListingResponse data) { }
    @Override public void sortFilterResponse(FlightListSortFilterResponseV2 response) { }
  }

  /**
   * Order matters: the API field is set and the view attached before setRequest and loadData, so
   * the load goes to the test back end and its result reaches the recorder. It waits for either
   * outcome but then requires content, so failure codes must come back inside a response, not
   * through onError.
   */
  private FlightListingResponse list(SearchBoxModel model) {
    FlightListingPresenter presenter = new FlightListingPresenter();
    presenter.flightsApi = flightsApi;
    Listing listing = new Listing();
    presenter.attachView(listing);
    presenter.setRequest(model);
    presenter.loadData();
    FlightsTestSupport.await(() -> listing.content != null || listing.error != null);
    assertNotNull(listing.content);
    return listing.content;
  }

  @Test
  public void oneWayListingKeepsTheSearchedRouteDateAndNonStopFilter() {
    SearchBoxModel model = search("DEL", "IN", "BOM", "IN", false);
    model.setOnwardSort("DEPARTURE_EARLY");
    FlightUtil.addNonStopFilterOption(model);

    FlightListingResponse response = list(model);

    assertEquals(ResponseCode.SUCCESS, response.getStatus().getResponseCode());
    assertFalse(response.getIsRoundTrip());
    assertTrue(response.getOnwardFlightsCount() > 1);
    // Starting at 0 lets the first flight pass; each later departure must be at least the previous
    // one, which checks ascending order.
    long lastDepart = 0;
    for (FlightsListing flight : response.getOnwardFlightsList()) {
      assertEquals("DEL", flight.getOnwardSegmentDetails().getSourceAirportCode().getIataCode());
      assertEquals("0", flight.getOnwardSegmentDetails().getStops());
      assertTrue(flight.getSegmentId().endsWith("-2010"));
      assertTrue(flight.getOnwardSegmentDetails().getDepartTimestamp() >= lastDepart);
      lastDepart = flight.getOnwardSegmentDetails().getDepartTimestamp();
    }
    // Renders the first onward row. Its fare text must be the first fare's currency symbol
    // followed by CommonUtil's Indian-formatted amount, and its airline label must be the name
    // found in the icon map under the flight's airline code.
    View first = FlightsTestSupport.row(pane(response, 1, false), 0);
    SegmentFareDetails fare = response.getOnwardFlights(0).getFareList(0);
    assertEquals(fare.getCurrencySymbol() + CommonUtil.getIndFormattedAmount(fare.getFare()),
        ((TextView) first.findViewById(R.id.airline_new_fare_tv)).getText().toString());
    assertEquals(response.getIconMappingMap().get(response.getOnwardFlights(0).getOnwardSegmentDetails().getAirlineCode())
        .getAirlineName(), ((TextView) first.findViewById(R.id.airline_label_tv)).getText().toString());
  }

  /** A pane of the listing over the response's flights: 1 onward, 2 return, 3 combined trips. */
  private static FlightListingAdapter pane(FlightListingResponse response, int panelViewType, boolean splitMode) {
    return new FlightListingAdapter(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light),
        panelViewType == 2 ? response.getReturnFlightsList() : response.getOnwardFlightsList(), response.getIconMappingMap(),
        PublishSubject.create(), panelViewType, splitMode, response.getBaseUrl(), response.getDiscountMappingMap(), true);
  }

  @Test
  public void domesticReturnGivesTwoListsAndPairsOnlyFlightsThreeHoursApart() {
    FlightListingResponse response = list(search("DEL", "IN", "BOM", "IN", true));
    assertTrue(response.getOnwardFlightsCount() > 0);
    assertTrue(response.getReturnFlightsCount() > 0);
    assertFalse(response.getDiscountMappingMap().isEmpty());

    // Keeps the last return flight whose segment id starts with AI102-; if none is listed, back
    // stays null and the next lines throw NullPointerException.
    FlightsListing back = null;
    for (FlightsListing flight : response.getReturnFlightsList()) {
      if (flight.getSegmentId().startsWith("AI102-")) {
        back = flight;
      }
    }
    // Selecting that return in a split-mode onward pane makes each onward row price itself against
    // it.
    FlightListingModel pickedReturn = new FlightListingModel();
    pickedReturn.segmentId = back.getSegmentId();
    FlightListingAdapter onwardPane = pane(response, 1, true);
    onwardPane.setSelectedDisCountFlightItem(pickedReturn);
    for (int i = 0; i < response.getOnwardFlightsCount(); i++) {
      FlightsListing onward = response.getOnwardFlights(i);
      View row = FlightsTestSupport.row(onwardPane, i);
      TextView oldFare = row.findViewById(R.id.airline_old_fare_tv);
      TextView newFare = row.findViewById(R.id.airline_new_fare_tv);
      SegmentFareDetails plain = onward.getFareList(0);
      // AI onward rows must show the plain first fare as the visible old fare and, as the new
      // fare, the lower paired fare found in the discount map under the onward segment id and then
      // the return segment id. Other airlines hide the old fare and show the plain fare.
      if (onward.getOnwardSegmentDetails().getAirlineCode().equals("AI")) {
        SegmentFareDetails paired = response.getDiscountMappingMap().get(onward.getSegmentId())
            .getOnwardDiscountMapMap().get(back.getSegmentId()).getSegmentFareDetailsList(0);
        assertEquals(View.VISIBLE, oldFare.getVisibility());
        assertEquals(plain.getCurrencySymbol() + CommonUtil.getIndFormattedAmount(plain.getFare()), oldFare.getText().toString());
        assertEquals(paired.getCurrencySymbol() + CommonUtil.getIndFormattedAmount(paired.getFare()), newFare.getText().toString());
        assertTrue(paired.getFare() < plain.getFare());
      } else {
        assertEquals(View.GONE, oldFare.getVisibility());
        assertEquals(plain.getCurrencySymbol() + CommonUtil.getIndFormattedAmount(plain.getFare()), newFare.getText().toString());
      }
    }

    // Checks the pairing rule at its edge with a three-hour gap: arrival at 10,000 and return
    // departure at 10,000 + 3 × 3600 = 20,800 is valid, while 20,799 is rejected. So the gap is
    // inclusive and counted as 3600 timestamp units per hour.
    FlightListingPresenter presenter = new FlightListingPresenter();
    FlightListingModel onward = new FlightListingModel();
    onward.onwardSegmentDetails.arrivalTimestamp = 10_000;
    FlightListingModel later = new FlightListingModel();
    later.onwardSegmentDetails.departTimestamp = 10_000 + 3 * 3600;
    assertTrue(presenter.isValidSelection(onward, later, 3));
    later.onwardSegmentDetails.departTimestamp = 10_000 + 3 * 3600 - 1;
    assertFalse(presenter.isValidSelection(onward, later, 3));
  }

  @Test
  public void internationalReturnGivesCombinedCards() {
    FlightListingResponse response = list(search("DEL", "IN", "DXB", "AE", true));
    assertTrue(response.getIsInternational());
    assertEquals(0, response.getReturnFlightsCount());
    FlightsListing card = response.getOnwardFlights(0);
    assertEquals("DXB", card.getReturnSegmentDetails().getSourceAirportCode().getIataCode());
    assertTrue(card.getReturnSegmentDetails().getDepartTimestamp() > card.getOnwardSegmentDetails().getArrivalTimestamp());
    View row = FlightsTestSupport.row(pane(response, 3, false), 0);
    assertEquals(card.getFareList(0).getCurrencySymbol() + CommonUtil.getIndFormattedAmount(card.getFareList(0).getFare()),
        ((TextView) row.findViewById(R.id.combine_fare_tv)).getText().toString());
  }

  @Test
  public void noFlightsAndFiltersThatMatchNothingAreAnsweredAsErrors() {
    FlightListingResponse none = list(search("DEL", "IN", "JFK", "US", false));
    assertEquals(ResponseCode.FAILED, none.getStatus().getResponseCode());
    assertEquals(FlightsErrorCode.FL_NO_RESULTS_AVAILABLE, none.getErrorHandlingDetails().getErrorCode());

    // Reuses the added non-stop option as a template: its type becomes AIRLINE and its first
    // selected value becomes EK. The back end must answer with FL_API_INVALID_FILTER and no onward
    // flights.
    SearchBoxModel model = search("BOM", "IN", "GOI", "IN", false);
    FlightUtil.addNonStopFilterOption(model);
    model.filterOptionParamModel.get(0).filterType = "AIRLINE";
    model.filterOptionParamModel.get(0).filterDetailModel.getSelectedFilters().set(0, "EK");
    FlightListingResponse invalid = list(model);
    assertEquals(FlightsErrorCode.FL_API_INVALID_FILTER, invalid.getErrorHandlingDetails().getErrorCode());
    assertEquals(0, invalid.getOnwardFlightsCount());
  }

  /** Records the sort and filter sheet's callbacks. */
  private static final class Sheet implements FlightsSortFilterView {
    boolean populated;

    @Override public void onFailedToLoadFilters(Throwable e) { }
    @Override public void onSortFiltersFetchedSuccess() { }
    @Override public void populateSortFiltersOnUi() { populated = true; }
    @Override public void toastMsg() { }
    @Override public void resetFilterIcon() { }
  }

  @Test
  public void sortAndFilterPickedOnTheSheetChangeTheListing() {
    SearchBoxModel model = search("DEL", "IN", "BOM", "IN", false);
    FlightFilterPresenter presenter = new FlightFilterPresenter(flightsApi);
    Sheet sheet = new Sheet();
    presenter.attachView(sheet);
    presenter.getFlightSortFilterResponse(model, null);
    FlightsTestSupport.await(() -> sheet.populated);

    // Binds the first sort group's options, binds row 0, then clicks the card of the third option;
    // the later assertion expects this to apply DEPARTURE_LATE.
    FlightSortAdapter sorts = new FlightSortAdapter();
    sorts.updateFLightSortList(presenter.getLocalSortFilterData().getFlightSortdata().get(0).getSortingOption());
    FlightsTestSupport.row(sorts, 0);
    FlightsTestSupport.row(sorts, 2).findViewById(R.id.sort_card_view).performClick();
    // In the onward AIRLINE group, only the item whose value is AI stays selected and every other
    // item is cleared.
    for (FilterOptionModel group : presenter.getLocalSortFilterData().getOnwardFlightFilterOptionModels()) {
      if (group.getFilterType().equals("AIRLINE")) {
        for (FilterItemDataModel item : group.getFilterItem().getFilterItemData()) {
          item.selected = item.getFilterValue().equals("AI");
        }
      }
    }
    // Both apply calls copy the sheet's choices into the model, giving the applied sort and the
    // filter options that list() then sends.
    presenter.applySortLogic(model);
    presenter.applyFilterLogic(model);

    assertEquals("DEPARTURE_LATE", model.getAppliedOnwardSort());
    FlightListingResponse response = list(model);
    assertTrue(response.getOnwardFlightsCount() > 1);
    // Starting at Long.MAX_VALUE lets the first flight pass; each later departure must be no later
    // than the previous one, which checks latest-first order together with the AI-only filter.
    long lastDepart = Long.MAX_VALUE;
    for (FlightsListing flight : response.getOnwardFlightsList()) {
      assertEquals("AI", flight.getOnwardSegmentDetails().getAirlineCode());
      assertTrue(flight.getOnwardSegmentDetails().getDepartTimestamp() <= lastDepart);
      lastDepart = flight.getOnwardSegmentDetails().getDepartTimestamp();
    }
  }
}
