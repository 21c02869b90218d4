/*
 * Drives the flight booking flow through its presenters, adapters and a view model rather than
 * through activities, with FlightsTestSupport supplying the flights API on local back ends and
 * helpers to wait, unwrap answers and render adapter rows. Small view classes implement the
 * presenters' view interfaces and only keep what they receive, so a test attaches one, calls
 * loadData and waits until the field is set. Flights come from a search on one route six days
 * ahead, matched by segment id prefix, and feed details, traveller selection and booking. The long
 * booking test must run in order: a refused and an accepted booking, confirming it, then the
 * e-ticket, picking passengers to cancel, refund figures, cancelling and polling, and the bookings
 * tabs afterwards.
 */
package com.ralnotec.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bizdirect.commonservice.proto.messages.BookingRequestType;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.gonuclei.userservices.proto.services.TravellerProfileServiceGrpc;
import com.google.protobuf.Any;
import com.ralnotec.flight.v1.CancelReasonsAndRefundResponse;
import com.ralnotec.flight.v1.CancelTicketRequest;
import com.ralnotec.flight.v1.CancellationCharges;
import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flight.v1.FlightDetailsResponse;
import com.ralnotec.flight.v1.FlightETicketRequest;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.FlightsCancelDisplayType;
import com.ralnotec.flight.v1.FlightsErrorCode;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.FlightsOrderReviewResponse;
import com.ralnotec.flight.v1.FlightsReviewOrderRequest;
import com.ralnotec.flight.v1.FlightsSearchRequest;
import com.ralnotec.flight.v1.FlightsTicketCancelResponse;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flight.v1.InitFlightBookingRequest;
import com.ralnotec.flight.v1.KeysValues;
import com.ralnotec.flight.v1.TravellerIds;
import com.ralnotec.flights.adapter.FlightBookingAdapter;
import com.ralnotec.flights.adapter.FlightTravellerSelectionAdapter;
import com.ralnotec.flights.adapter.FlightsFareDetailsAdapter;
import com.ralnotec.flights.adapter.FlightsOneWayAdapter;
import com.ralnotec.flights.cancellation.adapter.CancellationChargesAdapter;
import com.ralnotec.flights.cancellation.adapter.InfoMessageAdapter;
import com.ralnotec.flights.cancellation.adapter.SelectPassengerAdapter;
import com.ralnotec.flights.cancellation.model.CancelConfirmationModel;
import com.ralnotec.flights.cancellation.Util.FlightCancellationUtil;
import com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.FlightDetailRequestModel;
import com.ralnotec.flights.databinding.NuFcCnlCnfRefundDetailsBinding;
import com.ralnotec.flights.presenter.ETicketsPresenter;
import com.ralnotec.flights.presenter.FlightBookingsPresenter;
import com.ralnotec.flights.presenter.FlightDetailsPresenter;
import com.ralnotec.flights.presenter.TravellerDetailsPresenter;
import com.ralnotec.flights.presenter.mvpview.ETicketsMvpLceView;
import com.ralnotec.flights.presenter.mvpview.FlightBookingsMvpLceView;
import com.ralnotec.flights.presenter.mvpview.FlightDetailsMvpLceView;
import com.ralnotec.flights.presenter.mvpview.TravellerDetailsMvpLceView;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;

import io.reactivex.disposables.CompositeDisposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Details (job 8), booking for the picked saved travellers (job 9), confirming it (job 10), my
 * bookings' tabs (job 11), the e-ticket (job 12) and its cancellation (job 13) through the
 * presenters, the view model and the replacement back ends.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightBookingTest {
  /**
   * Built fresh in setUp and assigned straight to each presenter's flightsApi field.
   */
  private FlightsApi flightsApi;

  @Before
  public void setUp() {
    flightsApi = FlightsTestSupport.flightsApi();
  }

  /**
   * Keeps only the details a presenter delivers; errors are ignored, so a failed load leaves
   * content null and the wait never succeeds.
   */
  private static final class Details implements FlightDetailsMvpLceView {
    FlightDetailsResponse content;

    @Override public void setContent(Object content) { this.content = (FlightDetailsResponse) content; }
    @Override public void onNoContent() { }
    @Override public void onError(Throwable e) { }
    @Override public void onNetworkError(Throwable e) { }
  }

  /**
   * Same pattern for the e-ticket presenter: tests read what setContent stored, and getETicket
   * does nothing.
   */
  private static final class Ticket implements ETicketsMvpLceView {
    FlightETicketResponse content;

    @Override public void setContent(Object content) { this.content = (FlightETicketResponse) content; }
    @Override public void onNoContent() { }
    @Override public void onError(Throwable e) { }
    @Override public void onNetworkError(Throwable e) { }
    @Override public void getETicket(FlightETicketResponse response) { }
  }

  /**
   * Holds two results: the travellers list from loadData and the cart from initFlightBooking,
   * which tests set back to null before a second booking so the wait sees the new answer.
   */
  private static final class Travellers implements TravellerDetailsMvpLceView {
    FlightsTravellersDetailsResponse content;
    CartReviewResponse booked;

    @Override public void setContent(FlightsTravellersDetailsResponse data) { content = data; }
    @Override public void onNoContent() { }
    @Override public void onError(Throwable e) { }
    @Override public void onNetworkError(Throwable e) { }
    @Override public void getTravellersData(FlightsTravellersDetailsResponse response) { }
    @Override public void initTravellersListViews() { }
    @Override public void updateAdultAdapter() { }
    @Override public void updateChildAdapter() { }
    @Override public void updateInfantAdapter() { }
    @Override public void onInitFlightBookingSuccess(CartReviewResponse cartReviewResponse) { booked = cartReviewResponse; }
    @Override public void onInitFlightBookingFailed(Throwable e) { }
  }

  /**
   * Searches DEL to BOM six days ahead with the given adult and infant counts, the date formatted
   * day-month-year.
   */
  private FlightsListing flight(String flightNo, int adults, int infants) {
    FlightListingResponse listing = FlightsTestSupport.answer(flightsApi.getSearchFlights(FlightsSearchRequest.newBuilder()
        .setSrc("DEL").setDes("BOM").setAdultCount(adults).setInfantCount(infants)
        .setDepartDate(LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))).build()));
    for (FlightsListing flight : listing.getOnwardFlightsList()) {
      // Segment ids start with the flight number and a dash, so the prefix AI101- picks AI101 but
      // not a longer number such as AI1010.
      if (flight.getSegmentId().startsWith(flightNo + "-")) {
        return flight;
      }
    }
    // Fails here, naming the flight, instead of with a null later.
    throw new AssertionError(flightNo + " not listed");
  }

  /**
   * The request takes the first fare's partner id as a string and the segment id; the third
   * argument is null.
   */
  private FlightDetailsResponse details(FlightsListing flight) {
    FlightDetailsPresenter presenter = new FlightDetailsPresenter();
    presenter.flightsApi = flightsApi;
    Details view = new Details();
    presenter.attachView(view);
    FlightDetailRequestModel request = new FlightDetailRequestModel();
    request.setData(String.valueOf(flight.getFareList(0).getPartnerId()), flight.getSegmentId(), null);
    presenter.setFlightDetailsRequest(request);
    presenter.loadData();
    // loadData answers asynchronously, so the wait is on setContent having run.
    FlightsTestSupport.await(() -> view.content != null);
    return view.content;
  }

  @Test
  public void detailsGiveTheFareBreakupOrTheSoldOutAndFareChangedOutcomes() {
    FlightDetailsResponse details = details(flight("AI101", 2, 1));
    assertFalse(details.hasErrorHandlingDetails());
    assertEquals("DEL", details.getFlightDetails().getOnwardFlightDetails().getLegs(0).getSrcAirport().getIataCode());
    // A second search reads the listed fare for the expected total.
    double fare = flight("AI101", 2, 1).getFareList(0).getFare();
    // With two adults and one infant the total is twice the fare plus a tenth of one fare rounded:
    // a fare of 5000 gives 10000 + 500 = 10500.
    assertEquals(2 * fare + Math.round(fare * 0.1), details.getFlightDetails().getFareDetails().getTotal(), 0.001);
    FlightsFareDetailsAdapter breakup = new FlightsFareDetailsAdapter();
    breakup.updateAdapter(details.getFlightDetails().getFareDetails().getCartAttibuteList());
    // Three breakup rows, with Total last at index 2.
    assertEquals(3, breakup.getItemCount());
    View total = FlightsTestSupport.row(breakup, 2);
    assertEquals("Total", ((TextView) total.findViewById(R.id.tv_title)).getText().toString());
    // Only the ending is compared, against the total rounded to a whole number, so whatever
    // precedes the amount does not matter.
    assertTrue(((TextView) total.findViewById(R.id.tv_value)).getText().toString()
        .endsWith(String.valueOf(Math.round(details.getFlightDetails().getFareDetails().getTotal()))));

    FlightDetailsResponse oneStop = details(flight("6E5118", 1, 0));
    FlightsOneWayAdapter legs = new FlightsOneWayAdapter(oneStop.getFlightDetails().getOnwardFlightDetails().getLegsList(),
        oneStop.getFlightDetails().getBaseUrl());
    // A one-stop flight has two legs: the first ends at JAI and the second starts there.
    assertEquals(2, legs.getItemCount());
    assertEquals("JAI", ((TextView) FlightsTestSupport.row(legs, 0).findViewById(R.id.tv_des_airport_code)).getText().toString());
    assertEquals("JAI", ((TextView) FlightsTestSupport.row(legs, 1).findViewById(R.id.tv_src_airport_code)).getText().toString());

    // The back end answers SG8169 as sold out and AI887 as fare changed; a changed fare still
    // carries flight details.
    assertEquals(FlightsErrorCode.FL_SOLD_OUT_ONEWAY, details(flight("SG8169", 1, 0)).getErrorHandlingDetails().getErrorCode());
    FlightDetailsResponse changed = details(flight("AI887", 1, 0));
    assertEquals(FlightsErrorCode.FARE_CHANGED_FOR_SELECTED_ITINERARY, changed.getErrorHandlingDetails().getErrorCode());
    assertTrue(changed.hasFlightDetails());
  }

  @Test
  public void travellerPickIsCappedAtTheBookedCountAndNeedsCompleteDetails() {
    // The four adults are built from one base with toBuilder; the fourth has an empty nationality,
    // which makes its details incomplete.
    FlightTravellerDetails asha = FlightTravellerDetails.newBuilder().setId(1).setPaxType("ADULT").setSalutation("Mrs")
        .setFirstName("Asha").setLastName("Rao").setNationality("IN").build();
    List<FlightTravellerDetails> adults = new ArrayList<>();
    adults.add(asha);
    adults.add(asha.toBuilder().setId(2).setSalutation("Mr").setFirstName("Ravi").build());
    adults.add(asha.toBuilder().setId(3).setFirstName("Meera").build());
    adults.add(asha.toBuilder().setId(4).setFirstName("Uma").setNationality("").build());
    // The adapter lets at most 2 travellers of type Adult be picked.
    FlightTravellerSelectionAdapter adapter = new FlightTravellerSelectionAdapter(adults, new CompositeDisposable(),
        "Adult", 2, "20-12-2026", false);

    View incomplete = FlightsTestSupport.row(adapter, 3);
    // Ticking a traveller with incomplete details is refused: the box stays unticked and the error
    // text shows.
    incomplete.findViewById(R.id.traveller_cb).performClick();
    assertFalse(((CheckBox) incomplete.findViewById(R.id.traveller_cb)).isChecked());
    assertEquals(View.VISIBLE, incomplete.findViewById(R.id.error_tv).getVisibility());

    FlightsTestSupport.row(adapter, 0).findViewById(R.id.traveller_cb).performClick();
    FlightsTestSupport.row(adapter, 1).findViewById(R.id.traveller_cb).performClick();
    View third = FlightsTestSupport.row(adapter, 2);
    // A third tick past the cap of two is refused, so only ids 1 and 2 stay selected.
    third.findViewById(R.id.traveller_cb).performClick();
    assertFalse("two adults are booked", ((CheckBox) third.findViewById(R.id.traveller_cb)).isChecked());
    assertEquals(2, adapter.getSelectedTravellerIds().size());
    assertTrue(adapter.getSelectedTravellerIds().contains(1) && adapter.getSelectedTravellerIds().contains(2));

    // The validator accepts the full value and refuses the same value one character shorter.
    assertTrue(FlightUtil.validateGSTNumber("27AAPFU0939F1ZV").isValid);
    assertFalse(FlightUtil.validateGSTNumber("27AAPFU0939F1Z").isValid);
  }

  /**
   * Saves a profile through the gRPC traveller service on the app's own channel and returns the id
   * it was given, so later steps can look for it in the travellers lists.
   */
  private static int saveTraveller(String first, String type) {
    return TravellerProfileServiceGrpc.newBlockingStub(NucleiApplication.getInstance().getComponent()
        .getGrpcControlRoom().getChannel()).addOrUpdateTravellerProfile(TravellerProfile.newBuilder()
        .setSalutation("Mr").setFirstName(first).setLastName("Rao").setTravellerType(type).build())
        .getTravellerProfile().getId();
  }

  @Test
  public void unpaidBookingHasNoTicketAndAPaidOneIsCancelledPerTravellerWithItsRefund() throws Exception {
    int adultId = saveTraveller("Asha", "Adult");
    int infantId = saveTraveller("Ira", "Infant");
    FlightDetailsResponse details = details(flight("AI101", 1, 1));
    TravellerDetailsPresenter travellersStep = new TravellerDetailsPresenter();
    travellersStep.flightsApi = flightsApi;
    Travellers travellersView = new Travellers();
    travellersStep.attachView(travellersView);
    // The onward segment id tells the presenter which flight's travellers to load.
    travellersStep.setOnwardSegmentId(details.getFlightDetails().getOnwardSegmentId());
    travellersStep.loadData();
    FlightsTestSupport.await(() -> travellersView.content != null);
    travellersStep.setFlightDetails(details.getFlightDetails());
    // processTravellersList sorts the loaded travellers into the adult and infant lists, where
    // both saved travellers must appear.
    travellersStep.processTravellersList(travellersView.content);
    assertTrue(ids(travellersStep.getAdultList()).contains(adultId));
    assertTrue(ids(travellersStep.getInfantList()).contains(infantId));

    // The builder is reused for both attempts; only the traveller ids change between them.
    InitFlightBookingRequest.Builder booking = InitFlightBookingRequest.newBuilder()
        .setEmail("traveller@example.com").setMobileNo("9876543210");
    // Only the adult is given, although one adult and one infant were searched for.
    travellersStep.setFlightBookingRequest(booking.setTravellerIds(TravellerIds.newBuilder().addAdultList(adultId)).build());
    travellersStep.initFlightBooking();
    FlightsTestSupport.await(() -> travellersView.booked != null);
    assertEquals("each booked seat needs a traveller", ResponseCode.FAILED, travellersView.booked.getResponseStatus().getResponseCode());

    // Cleared so the next wait is for the second booking's answer, not the first.
    travellersView.booked = null;
    travellersStep.setFlightBookingRequest(booking.setTravellerIds(TravellerIds.newBuilder().addAdultList(adultId)
        .addInfantList(infantId)).build());
    travellersStep.initFlightBooking();
    FlightsTestSupport.await(() -> travellersView.booked != null);
    CartReviewResponse cart = travellersView.booked;
    // The cart response packs the booking and the cart as Any values; each is parsed with its own
    // message type to read the booking id and the cart id.
    String unpaid = FlightsOrderReviewResponse.parseFrom(cart.getCategoryData().getValue()).getBookingId();
    String cartId = GetCartResponse.parseFrom(cart.getCartData().getValue()).getCartUid();
    // The cart amount equals the total from the details step.
    assertEquals(details.getFlightDetails().getFareDetails().getTotal(),
        GetCartResponse.parseFrom(cart.getCartData().getValue()).getModifiedCartAmount(), 0.001);
    // Confirming succeeds for the booking and cart ids just read.
    assertEquals(ResponseCode.SUCCESS, FlightsTestSupport.answer(flightsApi.getConfirmBooking(
        FlightsReviewOrderRequest.newBuilder().setBookingId(unpaid).setCartId(cartId).build())).getStatus().getResponseCode());
    // the payment stand-in never pays: the booking awaits payment, with no e-ticket and no trip
    assertFalse(bookingIds(BookingRequestType.UPCOMING).contains(Integer.parseInt(unpaid)));
    assertEquals(ResponseCode.FAILED, FlightsTestSupport.answer(flightsApi.getETicket(FlightETicketRequest.newBuilder()
        .setBookingId(unpaid).build())).getStatus().getResponseCode());

    // a paid booking the back end starts with: an adult and an infant on UK943 from Delhi to Mumbai
    String bookingId = "1002";
    ETicketsPresenter presenter = new ETicketsPresenter();
    presenter.flightsApi = flightsApi;
    Ticket ticket = new Ticket();
    presenter.attachView(ticket);
    // The presenter takes the id as an int while the requests below take it as a string.
    presenter.setBookingId(Integer.parseInt(bookingId));
    presenter.loadData();
    FlightsTestSupport.await(() -> ticket.content != null);
    List<FlightTraveller> travellers = ticket.content.getFlightDetails().getOnwardFlightDetails().getTravellersList();
    assertEquals(2, travellers.size());
    assertTrue(ticket.content.getIsCancellationAllowed());

    assertTrue(bookingIds(BookingRequestType.UPCOMING).contains(Integer.parseInt(bookingId)));
    // The upcoming card shows the route and the travel date.
    View card = bookingCard(Integer.parseInt(bookingId));
    assertEquals("DEL", ((TextView) card.findViewById(R.id.txtRouteSource)).getText().toString());
    assertEquals("BOM", ((TextView) card.findViewById(R.id.txtRouteDestination)).getText().toString());
    // Departure dates are in seconds, so they are multiplied by 1000 for the millisecond
    // formatter; 1000L keeps the product a long.
    assertEquals(FlightCalenderUtil.getFormattedTime("MMM dd, yyyy",
        ticket.content.getFlightDetails().getOnwardFlightDetails().getLegs(0).getDepartDate() * 1000L),
        ((TextView) card.findViewById(R.id.txtTravelDate)).getText().toString());

    SelectPassengerCancelViewModel selection = new SelectPassengerCancelViewModel();
    selection.processData(ticket.content);
    SelectPassengerAdapter passengers = new SelectPassengerAdapter(selection, "Onward");
    // Only travellers not yet cancelled are listed.
    passengers.updateAdapter(FlightCancellationUtil.getNonCancelledPassenger(travellers));
    // The adult's row depends on the ticket's traveller order, so it is found rather than assumed;
    // the infant is the other of the two rows.
    int adultRow = travellers.get(0).getPassengerType().equals("ADULT") ? 0 : 1;
    FlightsTestSupport.row(passengers, adultRow).findViewById(R.id.passenger_checkbox).performClick();
    // Ticking the adult adds it to the view model's onward selection.
    assertEquals(1, selection.onwardPassengers.size());
    assertFalse("an infant may not stay without an adult", selection.isValidSelection());
    FlightsTestSupport.row(passengers, 1 - adultRow).findViewById(R.id.passenger_checkbox).performClick();
    // With every onward passenger ticked, the select-all value names the Onward leg.
    assertEquals("Onward", selection.checkSelectAllCheckBox.getValue());
    assertTrue(selection.isValidSelection());

    // One request with every passenger serves the refund figures and, later, the polling.
    FlightTicketCancelRequest cancel = FlightTicketCancelRequest.newBuilder().setBookingId(bookingId)
        .addAllOnwardPassengerIds(passengerIds(travellers)).build();
    CancelReasonsAndRefundResponse refund = FlightsTestSupport.answer(flightsApi.getCancelReasonsAndRefundDetails(cancel));
    List<CancellationCharges> charges = refund.getOnwardCancellationDetails(0).getCancellationChargesList();
    // The first charge is the paid total and the third is the first minus the second: a total of
    // 9000 with 3000 in the second gives 6000.
    assertEquals(ticket.content.getPartner().getFare().getTotal(), charges.get(0).getValue(), 0.001);
    assertEquals(charges.get(0).getValue() - charges.get(1).getValue(), charges.get(2).getValue(), 0.001);
    // The binding needs an inflater from a built activity, so a bare Activity is set up for it.
    NuFcCnlCnfRefundDetailsBinding summary = NuFcCnlCnfRefundDetailsBinding.inflate(LayoutInflater.from(
        Robolectric.buildActivity(Activity.class).setup().get()));
    summary.setModel(new CancelConfirmationModel(refund));
    summary.executePendingBindings();
    // The third charge shows as the main payment method's price, its currency symbol followed by
    // the amount from CommonUtil.getIndFormattedAmount.
    assertEquals(charges.get(2).getCurrencySymbol() + CommonUtil.getIndFormattedAmount(charges.get(2).getValue()),
        summary.mainPaymentMethod.price.getText().toString());
    assertEquals("nothing goes back to the wallet", View.GONE, summary.wallet.getRoot().getVisibility());
    InfoMessageAdapter notes = new InfoMessageAdapter();
    notes.updateAdapter(refund.getInfoMapList());
    // Each info note shows the text entry of its key map.
    assertEquals(refund.getInfoMap(0).getKeyMapMap().get("text"),
        ((TextView) FlightsTestSupport.row(notes, 0).findViewById(R.id.item_key)).getText().toString());
    CancellationChargesAdapter chargesList = new CancellationChargesAdapter();
    chargesList.updateAdapter(charges);
    // Zero charges are left out of the list.
    assertEquals(FlightCancellationUtil.getNonZeroCharges(charges).size(), chargesList.getItemCount());
    View chargeRow = FlightsTestSupport.row(chargesList, 1);
    assertEquals(charges.get(1).getKey(), ((TextView) chargeRow.findViewById(R.id.name)).getText().toString());
    assertEquals(charges.get(1).getInfo(), ((TextView) chargeRow.findViewById(R.id.description)).getText().toString());

    // Cancels every passenger, giving the first offered reason's id as the feedback key.
    assertEquals(ResponseCode.SUCCESS, FlightsTestSupport.answer(flightsApi.cancelFlightTicket(CancelTicketRequest.newBuilder()
        .setBookingId(bookingId).addAllOnwardPassengerIds(passengerIds(travellers))
        .setCancellationFeedback(KeysValues.newBuilder().setKey(String.valueOf(refund.getCancellationReason(0).getId())))
        .build())).getStatus().getResponseCode());
    // Polls at most five times while the back end says polling is still needed; the check after
    // the loop fails if it never settles.
    int polls = 0;
    FlightsTicketCancelResponse status;
    do {
      status = FlightsTestSupport.answer(flightsApi.getTicketCancelData(cancel));
      polls++;
    } while (status.getIsPollingRequire() && polls < 5);
    assertFalse(status.getIsPollingRequire());

    // Cleared so the reload is awaited instead of the old ticket being read.
    ticket.content = null;
    presenter.loadData();
    FlightsTestSupport.await(() -> ticket.content != null);
    assertEquals("Cancelled", ticket.content.getTicketStatus());
    for (FlightTraveller traveller : ticket.content.getFlightDetails().getOnwardFlightDetails().getTravellersList()) {
      assertEquals(FlightsCancelDisplayType.CANCELED, traveller.getDisplayType());
    }
    // The fare is still present on the cancelled ticket.
    assertNotNull(ticket.content.getPartner().getFare());
    // The booking has moved from the upcoming tab to the cancelled one.
    assertTrue(bookingIds(BookingRequestType.CANCELLED).contains(Integer.parseInt(bookingId)));
    assertFalse(bookingIds(BookingRequestType.UPCOMING).contains(Integer.parseInt(bookingId)));
  }

  /**
   * A tab's bookings arrive as an Any wrapping FlightBookingsResponse; an empty tab calls
   * onNoContent instead, which sets empty.
   */
  private static final class Bookings implements FlightBookingsMvpLceView {
    Any content;
    boolean empty;

    @Override public void setContent(Object content) { this.content = (Any) content; }
    @Override public void onNoContent() { empty = true; }
    @Override public void onError(Throwable e) { }
    @Override public void onNetworkError(Throwable e) { }
    @Override public void upcomingFlightBookings(Any data) { }
  }

  /** The card that my bookings' list shows for an upcoming booking. */
  private static View bookingCard(int bookingId) throws Exception {
    // Unlike the other presenters, no flightsApi is assigned here.
    FlightBookingsPresenter presenter = new FlightBookingsPresenter();
    Bookings view = new Bookings();
    presenter.attachView(view);
    presenter.setBookingRequestType(BookingRequestType.UPCOMING);
    presenter.loadData();
    FlightsTestSupport.await(() -> view.content != null);
    List<FlightBookingDetails> bookings = FlightBookingsResponse.parseFrom(view.content.getValue()).getBookingDataList();
    FlightBookingAdapter adapter = new FlightBookingAdapter(bookings);
    // Adapter positions follow the bookings list it was built from, so index i in one is row i in
    // the other.
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (bookings.get(i).getBookingId() == bookingId) {
        return FlightsTestSupport.row(adapter, i);
      }
    }
    throw new AssertionError("booking " + bookingId + " not listed");
  }

  /** The booking ids of a tab of my bookings, through the common back end's bookings list. */
  private static List<Integer> bookingIds(BookingRequestType tab) throws Exception {
    FlightBookingsPresenter presenter = new FlightBookingsPresenter();
    Bookings view = new Bookings();
    presenter.attachView(view);
    presenter.setBookingRequestType(tab);
    presenter.loadData();
    // Waits for either outcome, so an empty tab gives an empty list instead of a wait that never
    // ends.
    FlightsTestSupport.await(() -> view.content != null || view.empty);
    List<Integer> ids = new ArrayList<>();
    if (view.content != null) {
      for (FlightBookingDetails booking : FlightBookingsResponse.parseFrom(view.content.getValue()).getBookingDataList()) {
        ids.add(booking.getBookingId());
      }
    }
    return ids;
  }

  /**
   * Traveller ids as Integers for the contains checks.
   */
  private static List<Integer> ids(List<FlightTravellerDetails> travellers) {
    List<Integer> ids = new ArrayList<>();
    for (FlightTravellerDetails traveller : travellers) {
      ids.add(traveller.getId());
    }
    return ids;
  }

  /**
   * Passenger ids as longs, the type the cancel requests take.
   */
  private static List<Long> passengerIds(List<FlightTraveller> travellers) {
    List<Long> ids = new ArrayList<>();
    for (FlightTraveller traveller : travellers) {
      ids.add(traveller.getPassengerId());
    }
    return ids;
  }
}
