/*
 * End-to-end Robolectric tests that walk the flights jobs screen by screen, from the deep link
 * through the landing, pickers and calendar to the listing and its sort sheet. Each test starts
 * the servers in setUp, opens the landing through the deep-link activity, then taps real views and
 * dialogs. Robolectric only records the intents the app starts, so a test must take each one with
 * started(), build it with start(), and hand any result back with giveBack() before the caller
 * sees it. Several tests end by unwrapping the SearchBoxModel parcelled into the listing intent
 * and checking its fields. Waits go through FlightsTestSupport.await wherever a screen fills in
 * after loading.
 */
package com.ralnotec.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.flight.v1.TravellerClass;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.model.AirportModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.activity.FlightBookingsActivity;
import com.ralnotec.flights.view.activity.FlightCalenderActivity;
import com.ralnotec.flights.view.activity.FlightListingActivity;
import com.ralnotec.flights.view.activity.FlightLocationPickerActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.renvatra.bob.DeepLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

import stubs.Servers;

/**
 * Flights jobs 1-7 as a user runs them from gonuclei://gonuclei/flights, through the screens and
 * the replacement back end.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class FlightJobsTest {
  /**
   * Application context taken in each setUp. The tests read the activities started by any of their
   * screens from its shadow.
   */
  private Application app;

  @Before
  public void setUp() {
    app = ApplicationProvider.getApplicationContext();
    // Runs before every test and before any screen is built, and is given the application context.
    Servers.startAll(app);
  }

  // ---- the screens as a user sees them ----

  /** The landing that the flights link opens, once the search box holds the configured route. */
  private ActivityController<? extends Activity> landing() {
    // The deep-link activity is only run until it starts the next screen. The landing it starts is
    // then taken from the recorded intents and built separately.
    Robolectric.buildActivity(DeepLinkActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("gonuclei://gonuclei/flights"))).setup();
    ActivityController<? extends Activity> landing = start(started());
    // The landing fills the search box after it comes up, so the test waits for the source code
    // text before anything reads or taps it.
    FlightsTestSupport.await(() -> text(landing.get(), R.id.src_city_code).length() > 0);
    return landing;
  }

  private Intent started() {
    // getNextStartedActivity removes the intent it returns, so successive calls step through the
    // recorded starts and one intent is never read twice. Null means nothing was started since the
    // last call.
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertNotNull("nothing started", intent);
    return intent;
  }

  private static ActivityController<? extends Activity> start(Intent intent) {
    try {
      // The class to build is looked up from the intent's explicit component, so the intent must
      // name one. A class that cannot be found fails the test as an AssertionError.
      return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Hands what a finished screen gave back to the screen that asked for it. */
  private static void giveBack(Activity caller, Intent asked, Activity done) {
    // The screen must already be finishing. Its result code and data are then delivered to the
    // caller against the intent the caller used to start it, and the looper is idled so the
    // caller's handling of the result runs.
    assertTrue(done.isFinishing());
    shadowOf(caller).receiveResult(asked, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static String text(Activity activity, int id) {
    // Throws if the id has no view or the view is not a TextView, which fails the test at that
    // point.
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** A tap, a moment after what came before it, as a user's taps are. */
  private static void tap(View view) {
    try {
      // The sleep is in real time, not looper time, so every tap adds 300 ms to the test's run.
      Thread.sleep(300);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
    // When the view found, such as a matched label, is not clickable, the tap climbs to the
    // nearest clickable ancestor. If no ancestor is clickable, it stops at the top view and clicks
    // that.
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    // Idling runs whatever the click posted to the main looper before the test looks again.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The shown view with this text, or null. */

  private static View awaitText(Activity activity, String text) {
    // The view is looked up once more after the wait, to hand it back to the caller.
    FlightsTestSupport.await(() -> FlightsTestSupport.withText(activity.getWindow().getDecorView(), text) != null);
    return FlightsTestSupport.withText(activity.getWindow().getDecorView(), text);
  }

  private static SearchBoxModel searched(Intent listing) {
    // Fails unless the intent targets the listing screen, then unwraps the Parceler-wrapped model
    // from its "search_request_data" extra.
    assertEquals(FlightListingActivity.class.getName(), listing.getComponent().getClassName());
    return Parcels.unwrap(listing.getParcelableExtra("search_request_data"));
  }

  private static Intent listing(String src, String srcCountry, String des, String desCountry, boolean roundTrip) {
    // Builds the same extra the landing sends, so a test can open the listing directly or take a
    // model to store. Each airport uses its code for all three of its first fields.
    SearchBoxModel model = new SearchBoxModel();
    model.setSrc(new AirportModel(src, src, src, srcCountry));
    model.setDes(new AirportModel(des, des, des, desCountry));
    // One adult, departure five days from today and, for a round trip, return on day eight, three
    // days after departure.
    model.setAdultCount(1);
    model.setDepartDate(CalendarUtils.addDays(CalendarUtils.getToday(), 5).getTime());
    if (roundTrip) {
      model.setIsRoundTrip(true);
      model.setReturnDate(CalendarUtils.addDays(CalendarUtils.getToday(), 8).getTime());
    }
    return new Intent(ApplicationProvider.getApplicationContext(), FlightListingActivity.class)
        .putExtra("search_request_data", Parcels.wrap(SearchBoxModel.class, model));
  }

  // ---- job 1: home ----

  @Test
  public void landingShowsTheConfiguredSearchAndItsMenuOpensMyBookings() {
    // The landing shows the configured DEL to BOM route for one traveller.
    Activity landing = landing().get();
    assertEquals("DEL", text(landing, R.id.src_city_code));
    assertEquals("BOM", text(landing, R.id.des_city_code));
    assertEquals("1", text(landing, R.id.travaller_count_text));
    // clickMenuItem is true only when the item was handled; the bookings screen is then the next
    // recorded start.
    assertTrue(shadowOf(landing).clickMenuItem(R.id.menu_item_bookings));
    assertEquals(FlightBookingsActivity.class.getName(), started().getComponent().getClassName());
  }

  @Test
  public void storedSearchOfAPassedDateOpensOnToday() {
    // The listing intent is used only to build a model. The model's departure is moved three days
    // into the past, and it is stored under "search_request_model" with a cache time one hour,
    // 3,600,000 ms, ahead of now.
    SearchBoxModel stored = searched(listing("GOI", "IN", "BLR", "IN", false));
    stored.setDepartDate(CalendarUtils.addDays(CalendarUtils.getToday(), -3).getTime());
    stored.setCacheTime(System.currentTimeMillis() + 3_600_000);
    FlightsCustomPreference.getInstance().putObject("search_request_model", stored);
    // The stored route comes back, but the past departure shows as today in both the date and
    // weekday fields.
    Activity landing = landing().get();
    assertEquals("GOI", text(landing, R.id.src_city_code));
    assertEquals(CalendarUtils.dateToString(CalendarUtils.getToday(), "dd MMM"), text(landing, R.id.depart_date));
    assertEquals(CalendarUtils.dateToString(CalendarUtils.getToday(), "EEE"), text(landing, R.id.depart_day));
  }

  // ---- job 2: search ----

  @Test
  public void searchSendsTheSwappedCitiesTravellersAndClassPicked() {
    Activity landing = landing().get();
    tap(landing.findViewById(R.id.swapcityicon));
    // idleFor runs the looper tasks due over the next two seconds, so anything the swap scheduled
    // with a delay finishes before the next tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    tap(landing.findViewById(R.id.travellercount));
    Dialog counts = ShadowDialog.getLatestDialog();
    // Starting from one adult, one more adult, one child and one infant give 2 + 1 + 1 = 4, the
    // total the landing must show after done.
    tap(counts.findViewById(R.id.adult_add_icon));
    tap(counts.findViewById(R.id.add_childern_count));
    tap(counts.findViewById(R.id.add_infants));
    tap(counts.findViewById(R.id.done));
    FlightsTestSupport.await(() -> text(landing, R.id.travaller_count_text).equals("4"));

    tap(landing.findViewById(R.id.travellerclass));
    // Only the radio button is tapped on this dialog; no done button follows.
    tap(ShadowDialog.getLatestDialog().findViewById(R.id.radio_business));
    FlightsTestSupport.await(() -> text(landing, R.id.travallerclass_text).equals("Business"));

    tap(landing.findViewById(R.id.cheapest_flights));
    // peekNextStartedActivity does not consume the intent, so the wait leaves it for started() to
    // take.
    FlightsTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    SearchBoxModel search = searched(started());
    // The swap shows in the request as BOM to DEL, together with the counts and class picked and a
    // one-way trip.
    assertEquals("BOM", search.getSrc().getCode());
    assertEquals("DEL", search.getDes().getCode());
    assertEquals(2, search.getAdultCount());
    assertEquals(1, search.getChildCount());
    assertEquals(1, search.getInfantCount());
    assertEquals(TravellerClass.BUSINESS.getNumber(), search.getTravellerClass());
    assertFalse(search.isRoundTrip());
  }

  /** At least one adult, nine travellers at most, no more infants than adults. */
  @Test
  public void travellerCountKeepsTheLimits() {
    Activity landing = landing().get();
    tap(landing.findViewById(R.id.travellercount));
    Dialog counts = ShadowDialog.getLatestDialog();
    TextView adults = counts.findViewById(R.id.adult_count);
    TextView infants = counts.findViewById(R.id.infants_count);
    TextView error = counts.findViewById(R.id.error_msg);

    // One adult is the floor: decreasing from 1 leaves 1.
    tap(counts.findViewById(R.id.adult_decrease));
    assertEquals("1", adults.getText().toString());
    // With one adult, a second infant is refused and the infant error is shown, leaving infants at
    // 1.
    tap(counts.findViewById(R.id.add_infants));
    tap(counts.findViewById(R.id.add_infants));
    assertEquals("1", infants.getText().toString());
    assertEquals(app.getString(R.string.nu_infant_count_error_message), error.getText().toString());

    // Going to two adults and two infants, then removing an adult, brings the infants down with
    // it: 1 adult and 1 infant.
    tap(counts.findViewById(R.id.adult_add_icon));
    tap(counts.findViewById(R.id.add_infants));
    tap(counts.findViewById(R.id.adult_decrease));
    assertEquals("an adult less takes an infant along", "1", infants.getText().toString());

    // From 1 adult and 1 infant, the first seven adds reach 8 + 1 = 9 travellers. The eighth add
    // is refused with the passenger count error, so the landing shows 9.
    for (int i = 0; i < 8; i++) {
      tap(counts.findViewById(R.id.adult_add_icon));
    }
    assertEquals("8", adults.getText().toString());
    assertEquals(app.getString(R.string.nu_passenger_count_errror_msg), error.getText().toString());
    tap(counts.findViewById(R.id.done));
    FlightsTestSupport.await(() -> text(landing, R.id.travaller_count_text).equals("9"));
  }

  /** Back under nine after an infant goes, adults and children can be added again. */
  @Test
  public void travellerCountOpensAgainBelowTheLimit() {
    Activity landing = landing().get();
    tap(landing.findViewById(R.id.travellercount));
    Dialog counts = ShadowDialog.getLatestDialog();
    // One adult and one infant plus seven more adults make 8 + 1 = 9, at which point the adult add
    // button is disabled.
    tap(counts.findViewById(R.id.add_infants));
    for (int i = 0; i < 7; i++) {
      tap(counts.findViewById(R.id.adult_add_icon));
    }
    assertFalse("nine travellers at most", counts.findViewById(R.id.adult_add_icon).isEnabled());

    // Removing the infant drops the total to 8, and both the adult and child add buttons are
    // enabled again.
    tap(counts.findViewById(R.id.delete_infants));
    assertEquals("0", ((TextView) counts.findViewById(R.id.infants_count)).getText().toString());
    assertTrue(counts.findViewById(R.id.adult_add_icon).isEnabled());
    assertTrue(counts.findViewById(R.id.add_childern_count).isEnabled());
  }

  // ---- job 3: fare calendar ----

  @Test
  public void calendarDatesMakeTheSearchARoundTrip() {
    Activity landing = landing().get();
    // Tapping the return date opens the calendar as a new screen, which must be built from its
    // intent and handed back with giveBack.
    tap(landing.findViewById(R.id.desdatelayout));
    Intent asked = started();
    assertEquals(FlightCalenderActivity.class.getName(), asked.getComponent().getClassName());
    FlightCalenderActivity calendar = (FlightCalenderActivity) start(asked).get();

    // The start tab is tapped before any day is chosen. The first selection below is then checked
    // as the departure and the second as the return.
    tap(calendar.findViewById(com.ralnotec.sdk.R.id.calendar_tab_start));
    Calendar depart = Calendar.getInstance();
    depart.add(Calendar.DATE, 10);
    Calendar back = (Calendar) depart.clone();
    back.add(Calendar.DATE, 4);
    // Days are fed straight to the calendar's listener with no view: departure 10 days from now,
    // and return 4 days after that.
    calendar.onSelectedDayChange(null, depart.get(Calendar.YEAR), depart.get(Calendar.MONTH), depart.get(Calendar.DATE));
    calendar.onSelectedDayChange(null, back.get(Calendar.YEAR), back.get(Calendar.MONTH), back.get(Calendar.DATE));
    tap(calendar.findViewById(com.ralnotec.sdk.R.id.calendar_done));
    giveBack(landing, asked, calendar);

    assertEquals(CalendarUtils.dateToString(back.getTime(), "dd MMM"), text(landing, R.id.returndatetext));
    tap(landing.findViewById(R.id.cheapest_flights));
    FlightsTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    SearchBoxModel search = searched(started());
    // Picking a return date on the calendar is enough to make the search a round trip.
    assertTrue(search.isRoundTrip());
    // Dates are compared as day strings, so the time of day held in the request's millis does not
    // matter.
    assertEquals(CalendarUtils.dateToString(depart.getTime(), "dd-MM-yyyy"),
        CalendarUtils.dateToString(new Date(search.getDepartDate()), "dd-MM-yyyy"));
    assertEquals(CalendarUtils.dateToString(back.getTime(), "dd-MM-yyyy"),
        CalendarUtils.dateToString(new Date(search.getReturnDate()), "dd-MM-yyyy"));
  }

  // ---- job 4: airport picker ----

  @Test
  public void typedAirportBecomesTheSourceAndTheOtherEndIsRefused() {
    Activity landing = landing().get();
    // Tapping the source opens the picker. Typing "Chen" brings up a Chennai row, and tapping it
    // finishes the picker with MAA as the result.
    tap(landing.findViewById(R.id.srccityview));
    Intent asked = started();
    assertEquals(FlightLocationPickerActivity.class.getName(), asked.getComponent().getClassName());
    Activity picker = start(asked).get();
    ((TextView) picker.findViewById(com.ralnotec.sdk.R.id.location_search)).setText("Chen");
    tap(awaitText(picker, "Chennai"));
    giveBack(landing, asked, picker);
    assertEquals("MAA", text(landing, R.id.src_city_code));
    assertEquals("Chennai", text(landing, R.id.srctextView));

    tap(landing.findViewById(R.id.descityview));
    Activity destination = start(started()).get();
    ((TextView) destination.findViewById(com.ralnotec.sdk.R.id.location_search)).setText("Chen");
    tap(awaitText(destination, "Chennai"));
    // Chennai is now the source, so picking it again as the destination leaves the picker open and
    // shows a toast instead of finishing.
    assertFalse("the source can't be the destination", destination.isFinishing());
    assertNotNull(ShadowToast.getLatestToast());
  }

  /** A picked airport keeps its country through a swap, so the search stays domestic. */
  @Test
  public void pickedAirportKeepsItsCountryWhenSwapped() {
    Activity landing = landing().get();
    tap(landing.findViewById(R.id.srccityview));
    Intent asked = started();
    Activity picker = start(asked).get();
    ((TextView) picker.findViewById(com.ralnotec.sdk.R.id.location_search)).setText("Chen");
    tap(awaitText(picker, "Chennai"));
    giveBack(landing, asked, picker);
    // After the swap, Chennai is the destination, and both ends of the request must still carry
    // country IN.
    tap(landing.findViewById(R.id.swapcityicon));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    tap(landing.findViewById(R.id.cheapest_flights));
    FlightsTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    SearchBoxModel search = searched(started());
    assertEquals("BOM", search.getSrc().getCode());
    assertEquals("MAA", search.getDes().getCode());
    assertEquals("IN", search.getSrc().getCountryCode());
    assertEquals("IN", search.getDes().getCountryCode());
  }

  // ---- job 5: recent search ----

  @Test
  public void recentSearchRunsAgainFromTheLanding() {
    ActivityController<? extends Activity> landing = landing();
    // The first search is run and its listing intent taken, so the later started() call gets the
    // rerun's intent and not this one.
    tap(landing.get().findViewById(R.id.cheapest_flights));
    FlightsTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    started();
    // The landing is paused and resumed before its recent row for the search just made, "DEL →
    // BOM", is looked for.
    landing.pause().resume();
    tap(awaitText(landing.get(), "DEL → BOM"));
    FlightsTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    SearchBoxModel search = searched(started());
    assertEquals("DEL", search.getSrc().getCode());
    assertEquals("BOM", search.getDes().getCode());
  }

  @Test
  public void recentSearchOfAPassedDateMovesToTodayAndAsksForDates() {
    SearchBoxModel past = searched(listing("GOI", "IN", "BLR", "IN", false));
    past.setDepartDate(CalendarUtils.addDays(CalendarUtils.getToday(), -3).getTime());
    // The past search is put straight into the recent-search repository as a serialized model, so
    // the landing lists it without a search being run.
    FlightsApplication.getInstance().getRecentSearchRepository()
        .insertRecentSearch(7, "GOI_BLR_FLIG", BasicUtils.serializeObject(past));
    Activity landing = landing().get();
    // Tapping an expired recent search shows the expired-date toast and opens the calendar. The
    // landing still loads its route, with the departure reset to today.
    tap(awaitText(landing, "GOI → BLR"));
    FlightsTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
    assertEquals(app.getString(R.string.nu_travel_date_expired_message), ShadowToast.getTextOfLatestToast());
    assertEquals(FlightCalenderActivity.class.getName(), started().getComponent().getClassName());
    assertEquals("GOI", text(landing, R.id.src_city_code));
    assertEquals(CalendarUtils.dateToString(CalendarUtils.getToday(), "dd MMM"), text(landing, R.id.depart_date));
  }

  // ---- job 6: listing ----

  @Test
  public void listingShowsOneWayRowsWithQuickFiltersReturnPanesAndInternationalTrips() {
    Activity oneWay = start(listing("DEL", "IN", "BOM", "IN", false)).get();
    // A one-way listing fills the left pane only, and its rows go without a bottom button.
    FlightsTestSupport.await(() -> ((ViewGroup) oneWay.findViewById(R.id.left_pane_rv)).getChildCount() > 0);
    assertFalse(oneWay.findViewById(R.id.right_pane_rv).isShown());
    assertFalse("a one-way row opens its details itself", oneWay.findViewById(R.id.bottom_cta_btn).isShown());
    awaitText(oneWay, "19:20 - 23:25");
    // The "Morning departures" quick filter removes the 19:20 row and keeps the 07:45 one.
    tap(awaitText(oneWay, "Morning departures"));
    FlightsTestSupport.await(() -> FlightsTestSupport.withText(oneWay.getWindow().getDecorView(), "19:20 - 23:25") == null
        && FlightsTestSupport.withText(oneWay.getWindow().getDecorView(), "07:45 - 10:00") != null);

    // A domestic round trip fills both panes and shows the bottom button, while the one-way quick
    // filters stay hidden.
    Activity domestic = start(listing("DEL", "IN", "BOM", "IN", true)).get();
    FlightsTestSupport.await(() -> ((ViewGroup) domestic.findViewById(R.id.left_pane_rv)).getChildCount() > 0
        && ((ViewGroup) domestic.findViewById(R.id.right_pane_rv)).getChildCount() > 0);
    assertTrue(domestic.findViewById(R.id.bottom_cta_btn).isShown());
    assertFalse("a return has its own sort and filter", domestic.findViewById(R.id.one_way_bottom_quick_filter).isShown());

    // An international round trip shows combined fares: combine_fare_tv is checked for null first
    // because the wait can run before it is in the layout, and the right pane stays hidden.
    Activity international = start(listing("DEL", "IN", "DXB", "AE", true)).get();
    FlightsTestSupport.await(() -> international.findViewById(R.id.combine_fare_tv) != null
        && international.findViewById(R.id.combine_fare_tv).isShown());
    assertFalse(international.findViewById(R.id.right_pane_rv).isShown());
  }

  @Test
  public void listingWithoutFlightsOffersToModifyTheSearch() {
    // No flights are expected for DEL to JFK; the error message and its modify button must both
    // appear.
    Activity listing = start(listing("DEL", "IN", "JFK", "US", false)).get();
    View message = awaitText(listing, listing.getString(R.string.nu_no_flights_available_error_message));
    View modify = awaitText(listing, listing.getString(R.string.nu_modify_search));
    // Idling lets layout run, so both views have screen positions before they are compared.
    shadowOf(Looper.getMainLooper()).idle();
    int[] messageAt = new int[2];
    int[] modifyAt = new int[2];
    message.getLocationOnScreen(messageAt);
    modify.getLocationOnScreen(modifyAt);
    assertFalse(listing.findViewById(R.id.one_way_bottom_quick_filter).isShown());
    // The button's top must be at or below the message's bottom edge. For example, with the
    // message at y 400 and 60 high, the button must start at 460 or lower.
    assertTrue("the error view's button is under its message", modifyAt[1] >= messageAt[1] + message.getHeight());
    // Modify brings the listing's own search box into view.
    tap(modify);
    FlightsTestSupport.await(() -> listing.findViewById(R.id.flight_listing_search_box).isShown());
  }

  // ---- job 7: sort and filter ----

  @Test
  public void sortAndFilterPickedOnTheSheetChangeTheListing() {
    Activity listing = start(listing("DEL", "IN", "BOM", "IN", false)).get();
    // Waiting for the one-stop row makes sure the unfiltered list has loaded before the sheet is
    // opened.
    FlightsTestSupport.await(() -> FlightsTestSupport.withText(listing.getWindow().getDecorView(), "4h 5m|1 stop") != null);
    tap(listing.findViewById(R.id.sort_and_filter_button));
    // Fastest and Non-stop are both picked on the sheet before apply is tapped.
    tap(awaitText(listing, "Fastest"));
    tap(awaitText(listing, "Non-stop"));
    tap(listing.findViewById(R.id.cta_apply_filter));
    FlightsTestSupport.await(() -> FlightsTestSupport.withText(listing.getWindow().getDecorView(), "4h 5m|1 stop") == null
        && FlightsTestSupport.withText(listing.getWindow().getDecorView(), "2h 10m|Non-stop") != null);
    // With Fastest chosen, the non-stop 2h 10m flight must be the first row of the left pane.
    ViewGroup rows = listing.findViewById(R.id.left_pane_rv);
    assertEquals("2h 10m|Non-stop",
        ((TextView) rows.getChildAt(0).findViewById(R.id.airline_duration_stops_tv)).getText().toString());
  }
}
