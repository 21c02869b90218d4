/*
 * Drives the hotel screens as Robolectric activities over stub servers: summary, amenity list,
 * directions, calendar, gallery, room choice, cart review and its price dialog. Every test starts
 * from summary, which opens HotelsSummaryActivity the way a listing card does. It then waits until
 * either the select-room button or the error view shows. From there, taps go through tap, which
 * idles the main looper so posted work runs before the next assertion. Screens that open other
 * activities are checked through the intent Robolectric records; the cart review activity is then
 * built again from that same intent.
 */
package com.ralnotec.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.common.proto.messages.PriceDetails;
import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse;
import com.ralnotec.hotels.activity.HotelCartReviewActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.Date;

import stubs.Servers;

/**
 * The summary, gallery, room choice and cart review screens as the listing opens them, over the
 * replacement back end.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelScreensTest {

  /**
   * The application context starts the stub servers, builds the summary intent and reads string
   * resources for expected messages.
   */
  private final Context context = ApplicationProvider.getApplicationContext();

  /** The summary of a hotel, opened the way a listing card opens it, for two nights. */
  private Activity summary(long hotelId, String name) {
    // Stub servers start before the activity, so its first load reaches them.
    Servers.startAll(context);
    HotelSearch search = new HotelSearch();
    search.setLocation("Bengaluru");
    // Check-in on day 5 and check-out on day 7 make a two-night stay, which the summary shows as
    // "2 N" and the booking's travel date as "(2N)".
    search.setFromDate(new Date(HotelBookingFlowTest.checkIn(5)));
    search.setToDate(new Date(HotelBookingFlowTest.checkIn(7)));
    search.setRoomCount(1);
    search.setAdultCount(2);
    HotelSummaryRequestModel model = new HotelSummaryRequestModel();
    model.setHotelId(hotelId);
    model.setHotelSearchModel(search);
    model.setHotelName(name);
    model.setTripAdvisorRating("4.7");
    model.setHotelLocation("Koramangala, Bengaluru");
    // setup runs the activity through create, start and resume; getNewIntent takes the context
    // wrapped in a WeakReference.
    Activity activity = Robolectric.buildActivity(HotelsSummaryActivity.class,
        HotelsSummaryActivity.getNewIntent(new WeakReference<>(context), model)).setup().get();
    // Returns on success and on failure alike, so each test checks which of the two views
    // appeared.
    Wait.until(() -> shown(activity, R.id.select_room_button) || shown(activity, R.id.nu_error_view));
    return activity;
  }

  private static boolean shown(Activity activity, int id) {
    View view = activity.findViewById(id);
    // isShown also requires every ancestor to be visible, so a view inside a hidden layout counts
    // as not shown.
    return view != null && view.getVisibility() == View.VISIBLE && view.isShown();
  }

  private static String text(Activity activity, int id) {
    // Searches from the window's decor view, the root of the activity's view tree.
    return text(activity.getWindow().getDecorView(), id);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static void tap(Activity activity, int id) {
    activity.findViewById(id).performClick();
    // Runs the work the click posted to the main thread, so its results are in place when the next
    // line reads the views.
    ShadowLooper.idleMainLooper();
  }

  /** The texts a view shows, itself and its children's. */
  private static String texts(View view) {
    // Non-text views contribute an empty string, and each child's texts follow after a space,
    // depth first. A layout holding text views "A" and "B" yields " A B"; a contains check does
    // not depend on the spacing.
    StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() : "");
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      texts.append(' ').append(texts(((ViewGroup) view).getChildAt(i)));
    }
    return texts.toString();
  }

  /**
   * Returns the view's y position in the window, so two views can be compared by their vertical
   * order on screen.
   */
  private static int top(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    return at[1];
  }

  private static int items(Activity activity, int id) {
    // Counts the adapter's items, including any not laid out on screen.
    return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount();
  }

  @Test
  public void summaryShowsTheHotelItsAmenitiesDirectionsAndOtherDates() {
    Activity activity = summary(103, "The Orchid Grand");

    assertEquals("The Orchid Grand", text(activity, R.id.hotel_name_text));
    assertEquals("5 Star Hotel", text(activity, R.id.star_rating_text));
    assertEquals("4.7/5", text(activity, R.id.rating_text));
    assertTrue("the rating shows", activity.findViewById(R.id.rating_text).getWidth() > 0);
    assertEquals("2 N", text(activity, R.id.night_count_text));
    // The card shows four amenities plus a "+1 More" link, and the full list opened by the link
    // holds five.
    assertEquals(4, items(activity, R.id.rv_amenities));
    assertEquals("+1 More", text(activity, R.id.tv_more_amenities));
    assertEquals(2, items(activity, R.id.policy_recycler_view));
    assertTrue(text(activity, R.id.price_text).startsWith("From "));

    tap(activity, R.id.tv_more_amenities);
    Wait.until(() -> shown(activity, R.id.amenity_list_layout));
    assertEquals(5, items(activity, R.id.amenity_recycler_view));
    // Tapping the overlay outside the list closes it.
    tap(activity, R.id.amenity_overlay);
    assertTrue(!shown(activity, R.id.amenity_list_layout));

    tap(activity, R.id.direction_button);
    Intent directions = shadowOf(activity).getNextStartedActivity();
    // The directions intent opens navigation to the hotel's coordinates in the maps app.
    assertEquals("google.navigation:q=12.9279,77.6271", directions.getDataString());
    assertEquals("com.google.android.apps.maps", directions.getPackage());

    // check-out a day later in the calendar: the stay shows three nights and loads again
    tap(activity, R.id.check_out_layout);
    // Takes the calendar request the screen started for a result. The test moves its second date
    // to day 8 and returns it as if the calendar activity had answered.
    Intent calendar = shadowOf(activity).getNextStartedActivityForResult().intent;
    CalendarRequest dates = (CalendarRequest) calendar.getSerializableExtra("CALENDAR_REQUEST");
    dates.tab2.date = new Date(HotelBookingFlowTest.checkIn(8));
    shadowOf(activity).receiveResult(calendar, Activity.RESULT_OK,
        new Intent().putExtra("CALENDAR_REQUEST", dates));
    // Day 5 to day 8 is three nights; the summary then loads again and the test waits for the
    // select-room button to reappear.
    assertEquals("3 N", text(activity, R.id.night_count_text));
    Wait.until(() -> shown(activity, R.id.select_room_button));
  }

  @Test
  public void summaryOfAHotelTheServerDoesNotKnowShowsItsError() {
    Activity activity = summary(999, "Nowhere Inn");

    assertTrue(shown(activity, R.id.nu_error_view));
    assertEquals("Hotel not found", text(activity, R.id.tv_error_title));
    assertTrue(!shown(activity, R.id.select_room_button));
  }

  @Test
  public void galleryShowsAllPicturesAndPagesThroughThemOneOfN() {
    Activity activity = summary(103, "The Orchid Grand");

    ((RecyclerView) activity.findViewById(R.id.gallery_recycler_view)).findViewHolderForAdapterPosition(3)
        .itemView.performClick();
    Wait.until(() -> shown(activity, R.id.tab_layout));
    RecyclerView grid = activity.findViewById(R.id.gallery_recycler_view);
    assertEquals(8, grid.getAdapter().getItemCount());

    activity.onBackPressed();
    // Back from the grid, the main image opens the pager at the first of the eight pictures.
    tap(activity, R.id.main_image);
    Wait.until(() -> shown(activity, R.id.photo_count_text));
    assertEquals("1/8", text(activity, R.id.photo_count_text));
    ((ViewPager) activity.findViewById(R.id.gallery_view_pager)).setCurrentItem(2);
    ShadowLooper.idleMainLooper();
    assertEquals("3/8", text(activity, R.id.photo_count_text));
  }

  /** Picks the first option of the first room type and books it: the cart review's intent. */
  private Intent pickRoom(Activity activity) {
    tap(activity, R.id.select_room_button);
    // Room options appear only after the room list loads.
    Wait.until(() -> activity.findViewById(R.id.rb_room_option) != null);
    tap(activity, R.id.rb_room_option);
    tap(activity, R.id.bottom_layout);
    // peek leaves the intent in place; getNextStartedActivity then takes it from the queue of
    // started activities.
    Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void pickingARoomOptionOpensTheCartReviewOfThatRoom() throws Exception {
    Activity activity = summary(103, "The Orchid Grand");

    Intent review = pickRoom(activity);

    // the room card lays out its first four amenities
    assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_room_amenities)).getChildCount());
    assertEquals(HotelCartReviewActivity.class.getName(), review.getComponent().getClassName());
    // The intent carries a serialized CartReviewResponse. Its category data holds a serialized
    // BookingInitiateResponse with the hotel and the travel dates.
    CartReviewResponse cart = CartReviewResponse.parseFrom(review.getByteArrayExtra("arg_booking"));
    BookingInitiateResponse booking = BookingInitiateResponse.parseFrom(cart.getCategoryData().getValue());
    assertEquals("The Orchid Grand", booking.getHotelName());
    assertTrue(booking.getTravelDate().endsWith("(2N)"));
  }

  @Test
  public void priceDetailsAreTheCartsWithTheWalletAndRoomsTimesNights() throws Exception {
    Intent intent = pickRoom(summary(103, "The Orchid Grand"));
    // The expected amounts come from the cart the room choice produced, not from fixed numbers.
    GetCartResponse cart = GetCartResponse.parseFrom(
        CartReviewResponse.parseFrom(intent.getByteArrayExtra("arg_booking")).getCartData().getValue());
    Activity review = Robolectric.buildActivity(HotelCartReviewActivity.class, intent).setup().get();
    Wait.until(() -> review.findViewById(R.id.wallet_check) != null);

    tap(review, R.id.wallet_check);
    // The wallet deduction must show before the price dialog is opened, so that the dialog
    // includes it.
    Wait.until(() -> review.findViewById(R.id.wallet_applied) != null && shown(review, R.id.wallet_applied));
    tap(review, R.id.icon);
    // The dialog's root view is reached through its total field, so the later lookups search the
    // dialog, not the activity.
    View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.total_text).getRootView();

    PriceDetails price = cart.getPriceDetails();
    assertEquals("(1 Room(s) x 2 Nights(s))", text(dialog, R.id.rooms_nights_text));
    assertEquals(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(price.getTax()),
        text(dialog, R.id.tax_text));
    assertEquals("-₹300", text(dialog, R.id.wallet_amount_text));
    // The total is price plus tax minus discount minus the 300 wallet deduction. With price 6000,
    // tax 720 and discount 200, the expected text is the formatted 6220.
    assertEquals(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(
        price.getPrice() + price.getTax() - price.getDiscount() - 300), text(dialog, R.id.total_text));
  }

  @Test
  public void reviewRefusesAWrongFieldThenBooksAndPaymentStaysUnpaid() {
    Intent intent = pickRoom(summary(103, "The Orchid Grand"));
    Activity review = Robolectric.buildActivity(HotelCartReviewActivity.class, intent).setup().get();
    Wait.until(() -> review.findViewById(R.id.first_name_field) != null);
    // the coupons sit in the scrolling content below the form, not over it
    assertTrue(top(review.findViewById(R.id.container)) > top(review.findViewById(R.id.email_field)));

    EditText firstName = review.findViewById(R.id.first_name_field);
    firstName.setText("");
    // Tapping header_text here triggers the form's validation; an empty first name gets the
    // field_required error.
    tap(review, R.id.header_text);
    assertEquals(context.getString(R.string.field_required), String.valueOf(firstName.getError()));

    firstName.setText("Asha");
    ((EditText) review.findViewById(R.id.last_name_field)).setText("Rao");
    EditText email = review.findViewById(R.id.email_field);
    // Every other field is valid this time, so only the email's error is checked.
    email.setText("asha@");
    ((EditText) review.findViewById(R.id.phone_field)).setText("9876543210");
    tap(review, R.id.header_text);
    assertEquals(context.getString(R.string.invalid_email), String.valueOf(email.getError()));

    email.setText("asha@example.com");
    // Picks a salutation before the valid submit; the stored user_salutation preference must then
    // read 1.
    review.findViewById(R.id.ms_radio).performClick();
    tap(review, R.id.header_text);
    String unpaid = context.getString(com.ralnotec.sdk.R.string.nu_sdk_payment_not_done);
    // The valid form goes on to booking and payment, which ends in the payment-not-done toast over
    // the stub servers.
    Wait.until(() -> unpaid.equals(ShadowToast.getTextOfLatestToast()));
    assertEquals("the salutation picked is the one kept", 1, NucleiPreferences.getInstance().getInt("user_salutation", -1));

    // the traveller is saved: it is offered the next time
    tap(review, R.id.change_traveller_button);
    // The saved traveller appears among the texts of the traveller list that the change button
    // opens.
    Wait.until(() -> review.findViewById(R.id.recycler_view) != null && texts(review.findViewById(R.id.recycler_view))
        .contains("Asha"));
  }
}
