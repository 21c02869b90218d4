/*
 * Robolectric tests of passenger cancellation, each building its booking from protobuf messages in
 * the test itself. The first test clicks SelectPassengerAdapter checkboxes and reads the selection
 * state they leave in SelectPassengerCancelViewModel. The second runs
 * SelectPassengerCancelActivity through a recreation and checks the cancel request it passes on.
 * The third binds the e-ticket leg adapter and the cancelled-traveller adapter by hand. In each
 * test, FlightCancellationUtil.getNonCancelledPassenger decides which travellers reach a list,
 * going by their display type.
 */
package com.ralnotec.flights;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.FlightsCancelDisplayType;
import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flight.v1.TicketFlightDetails;
import com.ralnotec.flights.adapter.ETicketFlightAdapter;
import com.ralnotec.flights.adapter.ETicketFlightCancellationAdapter;
import com.ralnotec.flights.cancellation.Util.FlightCancellationUtil;
import com.ralnotec.flights.cancellation.adapter.SelectPassengerAdapter;
import com.ralnotec.flights.cancellation.view.activity.SelectPassengerCancelActivity;
import com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel;
import com.ralnotec.flights.viewholder.ETicketFlightCancellationViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlightCancellationTest {

  /**
   * Builds one traveller message. The display type is what getNonCancelledPassenger filters on, so
   * the CANCELED travellers built here are dropped before the lists below.
   */
  private static FlightTraveller traveller(long id, String type, String name, FlightsCancelDisplayType state) {
    return FlightTraveller.newBuilder().setPassengerId(id).setPassengerType(type).setName(name).setDisplayType(state).build();
  }

  @Test
  public void unpickingPassengersClearsSelectAllAndLeavesNoneSelected() {
    FlightTraveller adult = traveller(1, "ADULT", "Asha", FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED);
    FlightTraveller infant = traveller(2, "INFANT", "Ira", FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED);
    FlightTraveller cancelled = traveller(3, "ADULT", "Ravi", FlightsCancelDisplayType.CANCELED);
    List<FlightTraveller> travellers = Arrays.asList(adult, infant, cancelled);
    // The same three travellers are attached both to the single leg and to the onward details, and
    // the onward details' list is what the adapter is filled from.
    OneWayFlightDetails onward = OneWayFlightDetails.newBuilder().addLegs(Leg.newBuilder().addAllTravellers(travellers))
        .addAllTravellers(travellers).build();
    SelectPassengerCancelViewModel selection = new SelectPassengerCancelViewModel();
    // The view model takes in the whole ticket before the adapter is built on it, because the row
    // clicks below are read back from this same instance.
    selection.processData(FlightETicketResponse.newBuilder().setBookingId("1001")
        .setFlightDetails(TicketFlightDetails.newBuilder().setOnwardFlightDetails(onward)).build());

    SelectPassengerAdapter rows = new SelectPassengerAdapter(selection, "Onward");
    // Three travellers go in and the CANCELED one, Ravi, is filtered out, leaving two rows:
    // position 0 is the adult and position 1 the infant, in list order.
    rows.updateAdapter(FlightCancellationUtil.getNonCancelledPassenger(onward.getTravellersList()));
    assertEquals("a cancelled traveller is not offered again", 2, rows.getItemCount());
    CheckBox adultBox = FlightsTestSupport.row(rows, 0).findViewById(R.id.passenger_checkbox);
    CheckBox infantBox = FlightsTestSupport.row(rows, 1).findViewById(R.id.passenger_checkbox);
    // Both rows are picked first, so each unpick below can be observed one at a time.
    adultBox.performClick();
    infantBox.performClick();

    // Unpicking the adult posts the section name given to the adapter, "Onward", to
    // unCheckSelectAllCheckBox and leaves only the infant in onwardPassengers; the selection still
    // counts as valid and not empty.
    adultBox.performClick();
    assertEquals("Onward", selection.unCheckSelectAllCheckBox.getValue());
    assertEquals(Collections.singletonList(infant), selection.onwardPassengers);
    assertTrue("the adult stays with no infant", selection.isValidSelection());
    assertFalse(selection.nonSelected());
    // Unpicking the last picked row empties the selection, so nonSelected turns true and
    // noPassengerSelected is posted TRUE.
    infantBox.performClick();
    assertTrue(selection.nonSelected());
    assertEquals(Boolean.TRUE, selection.noPassengerSelected.getValue());
  }

  @Test
  public void aPassengerPickedAloneStaysPickedWhenTheScreenTurns() throws Exception {
    FlightTraveller asha = traveller(1, "ADULT", "Asha", FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED);
    FlightTraveller ravi = traveller(2, "ADULT", "Ravi", FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED);
    List<FlightTraveller> travellers = Arrays.asList(asha, ravi);
    OneWayFlightDetails onward = OneWayFlightDetails.newBuilder().addLegs(Leg.newBuilder().addAllTravellers(travellers))
        .addAllTravellers(travellers).build();
    // Two confirmed adults give two onward rows, so the pick of only one of them can be checked
    // after recreation.
    FlightETicketResponse ticket = FlightETicketResponse.newBuilder().setBookingId("1004")
        .setFlightDetails(TicketFlightDetails.newBuilder().setOnwardFlightDetails(onward)).build();
    // the screen the e-ticket's cancel opens for a ticket of more than one traveller
    ActivityController<SelectPassengerCancelActivity> screen = Robolectric.buildActivity(SelectPassengerCancelActivity.class,
        new Intent(ApplicationProvider.getApplicationContext(), SelectPassengerCancelActivity.class)
            .putExtra("flight_eticket_response", ticket.toByteArray())).setup();
    // Only Asha, passenger id 1, is picked before the activity is torn down and rebuilt.
    passengerBox(screen.get(), "Asha").performClick();

    screen.recreate();
    // Idling the main looper runs the work posted while the new activity came up, so its rows
    // exist before they are searched.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("the pick still shows", passengerBox(screen.get(), "Asha").isChecked());
    assertFalse(passengerBox(screen.get(), "Ravi").isChecked());
    // The refund CTA starts the next screen. Its intent carries the cancel request as serialized
    // protobuf bytes, which are parsed back here; only Asha's id, 1, is expected among the onward
    // ids.
    screen.get().findViewById(R.id.view_refund_amount_cta).performClick();
    Intent charges = shadowOf(screen.get()).getNextStartedActivity();
    assertEquals(Collections.singletonList(1L), FlightTicketCancelRequest.parseFrom(
        charges.getByteArrayExtra("flight_passenger_cancel_request")).getOnwardPassengerIdsList());
  }

  /** The checkbox of the onward row that shows the traveller's name. */
  private static CheckBox passengerBox(Activity screen, String name) {
    // Only the onward fragment's recycler is searched, and only among its attached children, so a
    // row that is not laid out is reported as not listed.
    RecyclerView rows = screen.findViewById(R.id.onward_passenger_fragment).findViewById(R.id.passenger_recycler_view);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (FlightsTestSupport.withText(rows.getChildAt(i), name) != null) {
        return rows.getChildAt(i).findViewById(R.id.passenger_checkbox);
      }
    }
    // Failing with the traveller's name makes a missing row show up as a test failure rather than
    // as a null checkbox.
    throw new AssertionError(name + " is not listed");
  }

  @Test
  public void eTicketLegsShowTheTravellersStillFlyingAndTheCancelledOnesApart() {
    FlightTraveller adult = traveller(1, "ADULT", "Asha", FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED);
    FlightTraveller cancelled = traveller(3, "ADULT", "Ravi", FlightsCancelDisplayType.CANCELED);
    Leg first = Leg.newBuilder().setFlightNo("AI101").setSrcAirport(Airport.newBuilder().setIataCode("DEL"))
        .setDesAirport(Airport.newBuilder().setIataCode("BOM")).build();
    // The second leg is a copy of the first with a new flight number, starting where the first
    // ends, so the trip runs DEL to BOM to GOI.
    Leg second = first.toBuilder().setFlightNo("AI202").setSrcAirport(first.getDesAirport())
        .setDesAirport(Airport.newBuilder().setIataCode("GOI")).build();
    // Of Asha and the CANCELED Ravi, only Asha reaches the adapter, which is why the second leg's
    // traveller list below holds one row.
    ETicketFlightAdapter legs = new ETicketFlightAdapter(Arrays.asList(first, second),
        FlightCancellationUtil.getNonCancelledPassenger(Arrays.asList(adult, cancelled)), false, "");
    // With two legs, the adapter shows leg, separator, leg, so position 2 is the second leg.
    assertEquals("two legs and the line between them", 3, legs.getItemCount());
    View secondLeg = FlightsTestSupport.row(legs, 2);
    assertEquals("AI202", ((TextView) secondLeg.findViewById(R.id.tv_airline_code)).getText().toString());
    assertEquals("GOI", ((TextView) secondLeg.findViewById(R.id.tv_des_airport_code)).getText().toString());
    assertEquals(1, ((RecyclerView) secondLeg.findViewById(R.id.rv_travellers)).getAdapter().getItemCount());

    // The same cancelled traveller is given twice only to get two rows, so the separator can be
    // checked at position 0 and at position 1.
    ETicketFlightCancellationAdapter cancelledList = new ETicketFlightCancellationAdapter(Arrays.asList(cancelled, cancelled));
    // The view holders are created and bound by hand, with no RecyclerView driving them, against a
    // parent whose context carries an AppCompat light theme.
    FrameLayout list = new FrameLayout(new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
        androidx.appcompat.R.style.Theme_AppCompat_Light));
    ETicketFlightCancellationViewHolder firstRow = cancelledList.onCreateViewHolder(list, 0);
    ETicketFlightCancellationViewHolder secondRow = cancelledList.onCreateViewHolder(list, 0);
    cancelledList.onBindViewHolder(firstRow, 0);
    cancelledList.onBindViewHolder(secondRow, 1);
    assertEquals("Ravi", firstRow.binding.tvTravellerName.getText().toString());
    // The row at position 0 hides its separator and the row at position 1 shows it.
    assertEquals("only the first row goes without its line", View.GONE, firstRow.binding.separatorView.getVisibility());
    assertEquals(View.VISIBLE, secondRow.binding.separatorView.getVisibility());
  }
}
