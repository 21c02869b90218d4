/*
 * Drives the hotel screens the way a user does: each test opens the hotels home through the
 * deep-link activity, taps views found by resource entry name or text, and checks the intents the
 * screens start or the hotel names on the listing. Servers.startAll runs before every test, so the
 * screens' calls get answers, and Wait.until spins the main looper until those answers show.
 * Robolectric only records the activities a screen starts, so each test builds the next screen
 * itself from the recorded intent. The helpers find and texts walk the view tree and skip anything
 * not visible, so a hidden view never matches or counts.
 */
package com.ralnotec.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.example.hotels.R;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.activity.HotelsLandingActivity;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.renvatra.bob.DeepLinkActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import stubs.Servers;

/**
 * The hotel jobs as a user runs them from gonuclei://gonuclei/hotels, against the replacement back
 * end: home, search (destination, dates, rooms and guests), near me, the listing, its sort and
 * filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class HotelSearchJobsTest {

  /**
   * The application context; its shadow records the intents every screen starts.
   */
  private Application app;

  @Before
  public void setUp() {
    app = ApplicationProvider.getApplicationContext();
    // Started before any screen is built, so the screens built in a test reach these back ends.
    Servers.startAll(app);
  }

  @Test
  public void homeShowsTheConfiguredSectionsAndItsMenuOpensBookingsTransactionsAndHelp() {
    Activity home = hotelsHome();
    assertTrue(home instanceof HotelsLandingActivity);
    waitFor(home, "Hotels near me");
    // the user's upcoming stay, one of the back end's bookings from its start
    waitFor(home, "Garden Court Koramangala");
    Menu menu = shadowOf(home).getOptionsMenu();
    // getNextStartedActivity removes the intent it returns, so each assert checks exactly the
    // start caused by the selection just before it.
    home.onOptionsItemSelected(menu.findItem(R.id.c));
    assertEquals(HotelBookingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    home.onOptionsItemSelected(menu.findItem(R.id.c1));
    assertEquals(TransactionHistoryActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    home.onOptionsItemSelected(menu.findItem(R.id.J));
    assertEquals(Uri.parse("gonuclei://gonuclei/common/help/category?category_id=17"), shadowOf(app).getNextStartedActivity().getData());
  }

  @Test
  public void searchTakesATypedPlaceTheCalendarsDatesAndRoomsWithAChildsAge() {
    Activity home = hotelsHome();
    // find sees only visible views, so location_search can be reached only once this tap has shown
    // it.
    tap(home, "search_field_alt");
    ((TextView) find(home, "location_search")).setText("Kora");
    // Typing "Kora" brings up suggestions; waitFor polls until a visible view with the text
    // "Koramangala" exists.
    waitFor(home, "Koramangala");
    tap(home, "Koramangala");

    tap(home, "from_date_view");
    // The date tap starts CalendarActivity for a result. The test builds that activity from the
    // recorded intent, picks two days, and hands its result back with receiveResult, because
    // Robolectric does not pass results between activities.
    Intent asked = shadowOf(app).getNextStartedActivity();
    CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, asked).setup().get();
    // Check-in is three days after today and check-out two days later; for example, today plus 3
    // and today plus 5.
    Date checkIn = CalendarUtils.addDays(CalendarUtils.getToday(), 3);
    pick(calendar, checkIn);
    pick(calendar, CalendarUtils.addDays(checkIn, 2));
    calendar.findViewById(com.ralnotec.sdk.R.id.calendar_done).performClick();
    shadowOf(home).receiveResult(asked, shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    // Lets the home screen apply the calendar result before the next tap looks for views.
    ShadowLooper.idleMainLooper();

    tap(home, "1 Rooms");
    tap(home, "iv_child_plus");
    ((Spinner) find(home, "child_age_spinner")).setSelection(7);
    tap(home, "back_button");
    assertNotNull(find(home, "1 Children"));

    tap(home, "search_button");
    // The search starts the listing with the search wrapped by Parceler under the extra
    // "search_request_data".
    HotelSearch search = Parcels.unwrap(shadowOf(app).getNextStartedActivity().getParcelableExtra("search_request_data"));
    assertEquals("Koramangala", search.getLocation());
    assertEquals(checkIn, search.getFromDate());
    assertEquals(CalendarUtils.addDays(checkIn, 2), search.getToDate());
    assertEquals(1, search.getRoomCount());
    assertEquals(1, search.getChildCount());
    assertEquals(List.of(7), search.getRoomGuestModelList().get(0).getChildrenModel().getAgeList());
  }

  @Test
  public void aRoomTakesNoMoreGuestsThanTheConfigAllows() {
    Activity home = hotelsHome();
    waitFor(home, "Hotels near me");
    tap(home, "1 Rooms");
    // Three adult taps and then a child tap push the room past the back end's guest limit. The
    // asserts show the adults stop at 4 and the child tap is refused.
    for (int i = 0; i < 3; i++) {
      tap(home, "iv_adult_plus");
    }
    tap(home, "iv_child_plus");
    // the back end's config allows four guests a room
    assertEquals("4", ((TextView) find(home, "tv_adult_count")).getText().toString());
    assertEquals("0", ((TextView) find(home, "tv_child_count")).getText().toString());
  }

  @Test
  public void nearMeListsTheHotelsAroundTheDevice() {
    // Granted before the home screen is built, so near me can read the device location without
    // asking.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    Location device = new Location(LocationManager.GPS_PROVIDER);
    device.setLatitude(12.9352);
    device.setLongitude(77.6245);
    Activity home = hotelsHome();
    waitFor(home, "Hotels near me");
    tap(home, "near_me_text");
    // The fix is simulated again on every poll, so it reaches the location listener whenever the
    // screen registers one. Polling stops once any activity start is recorded.
    Wait.until(() -> {
      shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(device);
      return shadowOf(app).peekNextStartedActivity() != null;
    });
    Intent nearMe = shadowOf(app).getNextStartedActivity();
    assertEquals("near_by", nearMe.getStringExtra("arg_route"));
    Activity listing = Robolectric.buildActivity(HotelListingActivity.class, nearMe).setup().get();
    waitFor(listing, "Garden Court Koramangala");
    assertTrue(hotelsShown(listing).containsAll(List.of("The Orchid Grand", "Garden Court Koramangala")));
    // The device sits at the Koramangala coordinates above, so no hotel whose name carries "Goa"
    // may appear.
    assertTrue(hotelsShown(listing).stream().allMatch(name -> !name.contains("Goa")));
  }

  @Test
  public void listingShowsTheCityHotelsWithTheirCount() {
    Activity listing = goaListing();
    // The first two cards, in order, and then the toast the listing shows after a search load.
    assertEquals(List.of("Sea Breeze Resort", "Panjim Heritage Stay"), hotelsShown(listing).subList(0, 2));
    assertNotNull(find(listing, "₹5,200"));
    assertEquals("3 hotels found in Goa", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void sortAndFilterChangeTheListingAndAFilterWithNoHotelOffersToModifyIt() throws InterruptedException {
    // The listing starts sorted by distance, so a filter's effect on the order is known.
    Activity listing = goaListingByDistance();

    tap(listing, "Filter");
    tap(listing, "Swimming pool");
    tap(listing, "Apply");
    Wait.until(() -> hotelsShown(listing).equals(List.of("Sea Breeze Resort")));

    Thread.sleep(1000); // the listing takes one filter choice a second
    tap(listing, "Filter");
    tap(listing, "Breakfast");
    tap(listing, "Television");
    tap(listing, "Apply");
    // When no hotel matches both amenities, the listing shows "Modify Filters" and no hotel cards.
    waitFor(listing, "Modify Filters");
    assertEquals(List.of(), hotelsShown(listing));
  }

  @Test
  public void aSortPickedWhenTheSortPanelOpensAgainReloadsTheListingOnce() throws InterruptedException {
    Activity listing = goaListingByDistance();

    // Counted after the distance sort has loaded, so only toasts raised by the new sort can change
    // this number.
    int toasts = ShadowToast.shownToastCount();
    Thread.sleep(1000); // the listing takes one sort tap a second
    tap(listing, "Sort");
    tap(listing, "Price - High to Low");
    Wait.until(() -> hotelsShown(listing).indexOf("Sea Breeze Resort") == 0);
    Thread.sleep(500); // time for a second reload to answer
    ShadowLooper.idleMainLooper();
    // a sort's reload shows no "hotels found" toast; a second reload of the same pick would
    assertEquals(toasts, ShadowToast.shownToastCount());
  }

  @Test
  public void aStarRatingIsPickedByTappingItsCard() {
    Activity listing = goaListing();
    tap(listing, "Filter");
    // getGlobalVisibleRect returns true only when some of the title lies on screen, which shows
    // the filter panel has opened.
    assertTrue("the filter's title shows", find(listing, "filter_title").getGlobalVisibleRect(new Rect()));

    // "3" is the text on a star-rating card; tap climbs from the text to the clickable card.
    tap(listing, "3");
    tap(listing, "Apply");
    Wait.until(() -> hotelsShown(listing).equals(List.of("Panjim Heritage Stay")));
  }

  @Test
  public void draggingThePricesTopPinFiltersOutTheDearerHotels() {
    Activity listing = goaListing();
    tap(listing, "Filter");
    View price = find(listing, "q1");
    // The price label is looked up next to the price bar, through the bar's parent.
    TextView top = ((View) price.getParent()).findViewById(R.id.x3);
    assertEquals("₹12,900", top.getText().toString());

    // the top pin from the bar's end to a third of it: about ₹5,000 from ₹1,100 to ₹12,900
    drag(listing, price, price.getWidth() - 1, price.getWidth() / 3f);
    // Stripping every non-digit turns a label such as "₹4,900" into 4900. It must fall strictly
    // between 2900 and 5200.
    int shownTop = Integer.parseInt(top.getText().toString().replaceAll("[^0-9]", ""));
    assertTrue(shownTop > 2900 && shownTop < 5200);
    tap(listing, "Apply");
    Wait.until(() -> hotelsShown(listing).equals(List.of("Panjim Heritage Stay", "Baga Backpackers")));
  }

  /** A finger's drag across a view, from and to points of it, as the screen gets it. */
  private static void drag(Activity activity, View view, float fromX, float toX) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float y = at[1] + view.getHeight() / 2f;
    long start = SystemClock.uptimeMillis();
    View screen = activity.getWindow().getDecorView();
    screen.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, at[0] + fromX, y, 0));
    for (int step = 1; step <= 4; step++) {
      screen.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 20, MotionEvent.ACTION_MOVE,
          at[0] + fromX + (toX - fromX) * step / 4, y, 0));
    }
    screen.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, at[0] + toX, y, 0));
    // Runs the work the drag queued, such as the label update, before the caller reads it.
    ShadowLooper.idleMainLooper();
  }

  /**
   * The deep-link activity only routes the link: it starts the landing screen, which is then built
   * from the recorded intent.
   */
  private Activity hotelsHome() {
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gonuclei://gonuclei/hotels"));
    Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
    Intent home = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity(HotelsLandingActivity.class, home).setup().get();
  }

  /** Home, the popular city Goa, search: the listing of one room for two adults tonight. */
  private Activity goaListing() {
    Activity home = hotelsHome();
    tap(home, "search_field_alt");
    waitFor(home, "Goa");
    tap(home, "Goa");
    tap(home, "search_button");
    // Built from the intent the search button started, which carries the search.
    Activity listing = Robolectric.buildActivity(HotelListingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    waitFor(listing, "Sea Breeze Resort");
    return listing;
  }

  /** The Goa listing, sorted by distance: Panjim Heritage Stay comes first. */
  private Activity goaListingByDistance() {
    Activity listing = goaListing();
    tap(listing, "Sort");
    waitFor(listing, "Distance");
    tap(listing, "Distance");
    // The distance sort reorders the listing; waiting for Panjim Heritage Stay at the top confirms
    // that the sorted reload has arrived.
    Wait.until(() -> hotelsShown(listing).indexOf("Panjim Heritage Stay") == 0);
    return listing;
  }

  /**
   * Calls the activity's day-change callback directly, as a tap on the calendar view would.
   * Calendar.MONTH is zero-based, which matches what CalendarView passes.
   */
  private static void pick(CalendarActivity calendar, Date day) {
    Calendar picked = Calendar.getInstance();
    picked.setTime(day);
    calendar.onSelectedDayChange(calendar.findViewById(com.ralnotec.sdk.R.id.calendar_view),
        picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
  }

  /** The hotel names on the listing's cards, top first. */
  private static List<String> hotelsShown(Activity listing) {
    List<String> names = new ArrayList<>();
    texts(listing.findViewById(R.id.contentView), names);
    names.removeIf(text -> !text.matches(".*(Resort|Stay|Backpackers|Grand|Koramangala|Residency|Inn)$"));
    return names;
  }

  /**
   * A pre-order walk: a view's own text comes before its children's, and a view that is not
   * VISIBLE hides its whole subtree.
   */
  private static void texts(View view, List<String> found) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      found.add(((TextView) view).getText().toString());
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts(((ViewGroup) view).getChildAt(i), found);
    }
  }

  /**
   * Fails the test through Wait if the view has not appeared within five seconds.
   */
  private static void waitFor(Activity activity, String name) {
    Wait.until(() -> find(activity, name) != null);
  }

  /** Taps the visible view of that id name or text, through the row that takes the click. */
  private static void tap(Activity activity, String name) {
    ShadowLooper.idleMainLooper();
    View view = find(activity, name);
    assertNotNull("no view " + name, view);
    while (!view.isClickable() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    // a second for the panels' slides to end
    ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
  }

  private static View find(Activity activity, String name) {
    return find(activity.getWindow().getDecorView(), name);
  }

  /**
   * Returns the first match in pre-order. A view matches when its id is set and the id's entry
   * name equals the name, or when it is a TextView whose whole text equals it. An invisible view
   * hides its children from the search.
   */
  private static View find(View view, String name) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if ((view.getId() > 0 && name.equals(idName(view))) || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), name);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static String idName(View view) {
    try {
      // getResourceEntryName throws for ids that are not in the resources, such as generated ids.
      // The null returned then never equals a name.
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException noName) {
      return null;
    }
  }
}
