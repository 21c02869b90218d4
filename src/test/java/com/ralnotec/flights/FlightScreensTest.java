/*
 * Opens the flight screens with Robolectric against the flights API from FlightsTestSupport and
 * steps through them as a user would: details, traveller entry, then cart review. setUp saves a
 * DEL to BOM search under search_request_model in FlightsCustomPreference and fetches the listing
 * for the same day, so flight() can find a flight by its number. Screens are handed on through
 * intents: a test taps a control and reads the next started activity from the Robolectric shadow.
 * Asynchronous results are awaited by polling views and fragment tags. proceed() sleeps past the
 * button's one-second interval before each tap.
 */
package com.ralnotec.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.gonuclei.userservices.proto.services.TravellerProfileServiceGrpc;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.FlightDetailsRequest;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.FlightsOrderReviewResponse;
import com.ralnotec.flight.v1.FlightsSearchRequest;
import com.ralnotec.flight.v1.InitFlightBookingRequest;
import com.ralnotec.flight.v1.TravellerIds;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.AirportModel;
import com.ralnotec.flights.model.FlightDetailRequestModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.activity.FlightCartReviewActivity;
import com.ralnotec.flights.view.activity.FlightListingActivity;
import com.ralnotec.flights.view.activity.FlightsDetailsActivity;
import com.ralnotec.flights.view.activity.TravellerDetailsActivity;
import com.ralnotec.flights.view.dialogs.FlightErrorPopUpDailog;
import com.ralnotec.sdk.NucleiApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The screens of flight details (job 8), traveller details (job 9) and review and pay (job 10) as
 * a user goes through them, against the replacement back end.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightScreensTest {
  private FlightsApi flightsApi;
  /**
   * Onward listing fetched in setUp; flight() searches it for the flights each test opens or
   * books.
   */
  private FlightListingResponse listing;

  @Before
  public void setUp() {
    flightsApi = FlightsTestSupport.flightsApi();
    // the search the landing and the listing leave behind
    SearchBoxModel search = new SearchBoxModel();
    search.setSrc(airport("DEL", "New Delhi"));
    search.setDes(airport("BOM", "Mumbai"));
    search.setAdultCount(1);
    // 6 × 86,400,000 ms puts departure six days from now, the same day the request below formats
    // as dd-MM-yyyy.
    search.setDepartDate(System.currentTimeMillis() + 6 * 86_400_000L);
    FlightsCustomPreference.getInstance().putObject("search_request_model", search);
    // The saved search and this request agree on source, destination, one adult and travel date,
    // so the listing matches what the screens later read from preferences.
    listing = FlightsTestSupport.answer(flightsApi.getSearchFlights(FlightsSearchRequest.newBuilder()
        .setSrc("DEL").setDes("BOM").setAdultCount(1)
        .setDepartDate(LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))).build()));
  }

  private static AirportModel airport(String code, String city) {
    AirportModel airport = new AirportModel();
    airport.code = code;
    airport.city = city;
    airport.countryCode = "IN";
    return airport;
  }

  /**
   * Matching on the flight number plus a dash means AI101 does not also match an id such as
   * AI1010-. If no flight matches, the test fails with an AssertionError naming the flight.
   */
  private FlightsListing flight(String flightNo) {
    for (FlightsListing flight : listing.getOnwardFlightsList()) {
      if (flight.getSegmentId().startsWith(flightNo + "-")) {
        return flight;
      }
    }
    throw new AssertionError(flightNo + " not listed");
  }

  /** The details screen as the listing opens it for a flight. */
  private AppCompatActivity openDetails(String flightNo) {
    FlightsListing flight = flight(flightNo);
    FlightDetailRequestModel request = new FlightDetailRequestModel();
    request.setData(String.valueOf(flight.getFareList(0).getPartnerId()), flight.getSegmentId(), null);
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FlightsDetailsActivity.class)
        .putExtra("base_url", listing.getBaseUrl())
        .putExtra("flight_detail_request_data", Parcels.wrap(request));
    AppCompatActivity details = Robolectric.buildActivity(FlightsDetailsActivity.class, intent).setup().get();
    FlightsTestSupport.await(() -> text(details, R.id.tv_source_city).length() > 0
        || details.getSupportFragmentManager().findFragmentByTag("flight_error_dialog") != null);
    return details;
  }

  /**
   * Returns an empty string when the view is absent, so waits can poll before the view exists; a
   * view that is not a TextView throws ClassCastException.
   */
  private static String text(Activity activity, int id) {
    View view = activity.findViewById(id);
    return view == null ? "" : ((TextView) view).getText().toString();
  }

  /** A tap of proceed; the button takes one tap a second. */
  private static void proceed(Activity activity) throws InterruptedException {
    // 1100 ms stays just over the one-second interval even when proceed is called twice in a row.
    Thread.sleep(1100);
    activity.findViewById(R.id.bottom_cta_btn).performClick();
  }

  private static Intent next(Activity activity) {
    // Takes the intent off Robolectric's started-activity queue, unlike peekNextStartedActivity,
    // so each started screen is read once.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void detailsShowTheLegsFareBreakupAndBaggageAndProceedToTravellers() {
    AppCompatActivity details = openDetails("AI101");
    assertEquals("New Delhi", text(details, R.id.tv_source_city));
    assertEquals("Mumbai", text(details, R.id.tv_destination_city));
    // AI101 is expected to be a single-leg flight, shown as one item in the connecting-flights
    // list.
    assertEquals(1, ((RecyclerView) details.findViewById(R.id.rv_connecting_flights)).getAdapter().getItemCount());

    // The fare breakup is found by any fragment whose view holds fare_break_up_rv, since it is not
    // looked up by tag.
    details.findViewById(R.id.ll_fare_breakup).performClick();
    FlightsTestSupport.await(() -> details.getSupportFragmentManager().getFragments().stream()
        .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.fare_break_up_rv) != null));

    details.findViewById(R.id.rl_baggage_n_policy).performClick();
    FlightsTestSupport.await(() -> details.getSupportFragmentManager().findFragmentByTag("baggageNCancellation") != null
        && details.getSupportFragmentManager().findFragmentByTag("baggageNCancellation").getView() != null
        && details.getSupportFragmentManager().findFragmentByTag("baggageNCancellation").getView()
            .findViewById(R.id.tv_terms_n_condition_header) != null);
    View baggage = details.getSupportFragmentManager().findFragmentByTag("baggageNCancellation").getView();
    // the cancellation notes keep their header, and no image is loaded from it
    assertEquals("Cancellation", ((TextView) baggage.findViewById(R.id.tv_terms_n_condition_header)).getText().toString());
    assertNull(((ImageView) baggage.findViewById(R.id.no_baggage_image)).getDrawable());

    // Proceeding must start the traveller screen with the flight details as bytes under
    // flight_details, the same extra the traveller test supplies directly.
    details.findViewById(R.id.bottom_cta_btn).performClick();
    Intent travellers = next(details);
    assertEquals(TravellerDetailsActivity.class.getName(), travellers.getComponent().getClassName());
    assertNotNull(travellers.getByteArrayExtra("flight_details"));
  }

  @Test
  public void soldOutFlightsPopUpSearchAgainAndChangedFaresProceed() {
    // SG8169 must open with a sold-out pop-up that offers only OK, and OK leads back to the
    // listing. AI887 opens with a fare-changed pop-up that offers proceed and cancel but no OK,
    // and proceed goes on to travellers.
    AppCompatActivity soldOut = openDetails("SG8169");
    FlightErrorPopUpDailog popup = (FlightErrorPopUpDailog) soldOut.getSupportFragmentManager()
        .findFragmentByTag("flight_error_dialog");
    assertNotNull("a sold-out flight shows the error pop-up", popup);
    assertEquals(View.GONE, popup.getView().findViewById(R.id.cta_proceed).getVisibility());
    assertEquals(View.GONE, popup.getView().findViewById(R.id.cta_cancel).getVisibility());
    popup.getView().findViewById(R.id.cta_ok).performClick();
    // Peeking waits without consuming the intent, so next() can still read it.
    FlightsTestSupport.await(() -> shadowOf(soldOut).peekNextStartedActivity() != null);
    assertEquals(FlightListingActivity.class.getName(), next(soldOut).getComponent().getClassName());

    AppCompatActivity changed = openDetails("AI887");
    FlightErrorPopUpDailog fareChanged = (FlightErrorPopUpDailog) changed.getSupportFragmentManager()
        .findFragmentByTag("flight_error_dialog");
    assertEquals(View.GONE, fareChanged.getView().findViewById(R.id.cta_ok).getVisibility());
    assertEquals(View.VISIBLE, fareChanged.getView().findViewById(R.id.cta_cancel).getVisibility());
    fareChanged.getView().findViewById(R.id.cta_proceed).performClick();
    FlightsTestSupport.await(() -> shadowOf(changed).peekNextStartedActivity() != null);
    assertEquals(TravellerDetailsActivity.class.getName(), next(changed).getComponent().getClassName());
  }

  @Test
  public void travellersArePickedAddedAndTheContactCheckedBeforeBooking() throws Exception {
    FlightsListing flight = flight("AI101");
    // Fetches the details straight from the API and passes their proto bytes under the same extra
    // the details screen sets, so the traveller screen opens without the details screen.
    FlightDetails flightDetails = FlightsTestSupport.answer(flightsApi.getFlightDetails(FlightDetailsRequest.newBuilder()
        .setPartnerId(String.valueOf(flight.getFareList(0).getPartnerId())).setOnwardSegmentId(flight.getSegmentId()).build()))
        .getFlightDetails();
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TravellerDetailsActivity.class)
        .putExtra("flight_details", flightDetails.toByteArray());
    AppCompatActivity travellers = Robolectric.buildActivity(TravellerDetailsActivity.class, intent).setup().get();
    RecyclerView adults = travellers.findViewById(R.id.adult_list_view);
    FlightsTestSupport.await(() -> adults.getAdapter() != null);
    // Adults already saved before the add; the new traveller is expected at this adapter position.
    int saved = adults.getAdapter().getItemCount();

    // With no adult picked, proceed must start no activity.
    proceed(travellers);
    assertEquals("no adult is picked yet", null, shadowOf(travellers).peekNextStartedActivity());
    // Waits over a second after the proceed tap before tapping add.
    Thread.sleep(1100);
    travellers.findViewById(R.id.add_adult_tv).performClick();
    FlightsTestSupport.await(() -> travellers.getSupportFragmentManager().findFragmentByTag("UniversalAddEditTravellerDialog") != null
        && travellers.getSupportFragmentManager().findFragmentByTag("UniversalAddEditTravellerDialog").getView() != null);
    View form = travellers.getSupportFragmentManager().findFragmentByTag("UniversalAddEditTravellerDialog").getView();
    form.findViewById(R.id.traveller_mrs).performClick();
    ((TextView) form.findViewById(R.id.traveller_first_name)).setText("Asha");
    ((TextView) form.findViewById(R.id.traveller_last_name)).setText("Rao");
    ((TextView) form.findViewById(R.id.traveller_nationality)).setText("IN");
    form.findViewById(R.id.traveller_save).performClick();
    // the added traveller is listed last and picked as it shows, and can be unpicked and picked again
    FlightsTestSupport.await(() -> {
      adults.scrollToPosition(adults.getAdapter().getItemCount() - 1);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      return adults.getAdapter().getItemCount() == saved + 1 && "1/1".equals(text(travellers, R.id.adult_selection_count_tv));
    });
    // The holder at this position exists because of the scroll above. Two checkbox taps move the
    // count from 1/1 to 0/1 and back to 1/1.
    View added = adults.findViewHolderForAdapterPosition(saved).itemView;
    added.findViewById(R.id.traveller_cb).performClick();
    FlightsTestSupport.await(() -> "0/1".equals(text(travellers, R.id.adult_selection_count_tv)));
    added.findViewById(R.id.traveller_cb).performClick();
    FlightsTestSupport.await(() -> "1/1".equals(text(travellers, R.id.adult_selection_count_tv)));

    ((TextView) travellers.findViewById(R.id.email_et)).setText("asha@");
    ((TextView) travellers.findViewById(R.id.phone_et)).setText("9876543210");
    // An email without a domain must put an error on email_til and keep the screen from moving on.
    proceed(travellers);
    assertNotNull(((TextInputLayout) travellers.findViewById(R.id.email_til)).getError());

    ((TextView) travellers.findViewById(R.id.email_et)).setText("asha@example.com");
    ((TextView) travellers.findViewById(R.id.phone_et)).setText("98765");
    // With a valid email, a five-digit phone must put an error on phone_til.
    proceed(travellers);
    assertNotNull(((TextInputLayout) travellers.findViewById(R.id.phone_til)).getError());

    ((TextView) travellers.findViewById(R.id.phone_et)).setText("9876543210");
    ((View) travellers.findViewById(R.id.iv_gst_info).getParent()).performClick();
    // The GST form opens from the info icon's parent. After submit, the test waits until its tag
    // is gone from the fragment manager, which shows the form closed.
    FlightsTestSupport.await(() -> travellers.getSupportFragmentManager().findFragmentByTag("FlightsGSTDetailsFragment") != null
        && travellers.getSupportFragmentManager().findFragmentByTag("FlightsGSTDetailsFragment").getView() != null);
    View gst = travellers.getSupportFragmentManager().findFragmentByTag("FlightsGSTDetailsFragment").getView();
    ((TextView) gst.findViewById(R.id.et_gst_number)).setText("27AAPFU0939F1ZV");
    ((TextView) gst.findViewById(R.id.et_company_name)).setText("Rao Traders");
    ((TextView) gst.findViewById(R.id.et_address)).setText("12 Main Street, Pune");
    gst.findViewById(R.id.cta_submit).performClick();
    FlightsTestSupport.await(() -> travellers.getSupportFragmentManager().findFragmentByTag("FlightsGSTDetailsFragment") == null);
    // With an adult picked, valid contact details and GST details saved, proceed starts the cart
    // review with a booking id.
    proceed(travellers);
    FlightsTestSupport.await(() -> shadowOf(travellers).peekNextStartedActivity() != null);
    Intent review = next(travellers);
    assertEquals(FlightCartReviewActivity.class.getName(), review.getComponent().getClassName());
    assertNotNull(review.getStringExtra("booking_id"));
  }

  @Test
  public void reviewShowsTheItineraryAndPaymentIsLeftUnpaid() throws Exception {
    // Creates an adult traveller profile through a blocking stub on the app's shared gRPC channel;
    // its id is the only adult in the booking below.
    int adult = TravellerProfileServiceGrpc.newBlockingStub(NucleiApplication.getInstance().getComponent()
        .getGrpcControlRoom().getChannel()).addOrUpdateTravellerProfile(TravellerProfile.newBuilder()
        .setSalutation("Mr").setFirstName("Ravi").setLastName("Rao").setTravellerType("Adult").build())
        .getTravellerProfile().getId();
    FlightsListing flight = flight("AI101");
    // Books directly through the API. The response's category and cart data carry value bytes that
    // are parsed as FlightsOrderReviewResponse and GetCartResponse to get the booking id and cart
    // uid.
    CartReviewResponse booked = FlightsTestSupport.answer(flightsApi.initFlightBooking(InitFlightBookingRequest.newBuilder()
        .setPartnerId(String.valueOf(flight.getFareList(0).getPartnerId())).setSegmentId(flight.getSegmentId())
        .setTravellerIds(TravellerIds.newBuilder().addAdultList(adult))
        .setEmail("ravi@example.com").setMobileNo("9876543210").build()));
    // A plain activity acts as the caller, so the intent that start() builds can be read from its
    // shadow.
    Activity travellers = Robolectric.buildActivity(Activity.class).setup().get();
    FlightCartReviewActivity.start(travellers,
        FlightsOrderReviewResponse.parseFrom(booked.getCategoryData().getValue()).getBookingId(),
        GetCartResponse.parseFrom(booked.getCartData().getValue()).getCartUid());
    Intent review = next(travellers);

    Activity cart = Robolectric.buildActivity(FlightCartReviewActivity.class, review).setup().get();
    // The cart's bottom bar is shown only once loading has finished, so the city checks run after
    // it becomes visible.
    FlightsTestSupport.await(() -> cart.findViewById(com.ralnotec.sdk.R.id.cart_bottom_bar).getVisibility() == View.VISIBLE);
    assertEquals("New Delhi", text(cart, R.id.tv_source_city));
    assertEquals("Mumbai", text(cart, R.id.tv_destination_city));
    // Tapping the cart button must end with a payment status text containing "not", since no
    // payment is made.
    cart.findViewById(com.ralnotec.sdk.R.id.cart_cta).performClick();
    FlightsTestSupport.await(() -> cart.findViewById(com.ralnotec.sdk.R.id.cart_payment_status).getVisibility() == View.VISIBLE);
    assertTrue(text(cart, com.ralnotec.sdk.R.id.cart_payment_status).contains("not"));
  }
}
