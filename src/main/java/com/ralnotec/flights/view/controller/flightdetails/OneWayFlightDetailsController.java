/*
 * Shows the details of one flight direction, onward or return, inside a data-bound view. The
 * arguments bundle carries protobuf-encoded flight details and a trip type.
 * onControllerViewInitialized parses them through unwrapBundle, then fills the city header, trip
 * summary, horizontal list of legs and amenity flags from the chosen direction. A click on the
 * baggage-and-policy row, collected in a CompositeDisposable, opens a baggage and cancellation
 * fragment for that same direction. Parsing must finish before any setter runs, because every
 * setter reads the parsed OneWayFlightDetails.
 */
package com.ralnotec.flights.view.controller.flightdetails;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightsOneWayAdapter;
import com.ralnotec.flights.databinding.NuFlightdetatilsOneWayBinding;
import com.ralnotec.flights.view.fragment.FlightsBaggageNCancellationFragment;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.BaseDataBindingController;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

public class OneWayFlightDetailsController extends BaseDataBindingController {

  private static final String TAG_FRAGMENT_BAG_N_CANCEL = "baggageNCancellation";
  private NuFlightdetatilsOneWayBinding nuFlightdetatilsOneWayBinding;
  private CompositeDisposable compositeDisposable;
  private FlightsOneWayAdapter flightDetailsAdapter;
  private FlightDetails flightDetails;
  /**
   * Trip type read from the arguments: 0 makes the view show the onward details, and any other
   * value shows the return details.
   */
  private int tripType;
  private OneWayFlightDetails returnOneWayFlightDetails;
  private OneWayFlightDetails onWardOneWayFlightDetails;
  private String baseUrl;
  /**
   * The constructor's arguments, kept so they can be parsed again whenever the view is
   * initialized.
   */
  private Bundle bundle;

  public OneWayFlightDetailsController(Bundle args) {
    super(args);
    bundle = args;
  }

  /**
   * Click handler for the baggage-and-policy row. The click event itself is ignored, and only the
   * captured direction's details are used.
   */
  private void onBaggageNPolicyClick(OneWayFlightDetails oneWayFlightDetails, Object event) throws Exception {
    openBagNCancelPolicyPage(oneWayFlightDetails);
  }

  private void openBagNCancelPolicyPage(OneWayFlightDetails oneWayFlightDetails) {
    // The traveller count passed to the fragment is the size of the first leg's traveller list,
    // turned into a string, so the details need at least one leg; two travellers on leg 0 give
    // "2".
    FlightsBaggageNCancellationFragment baggageNCancellationFragment =
        FlightsBaggageNCancellationFragment.newInstance(oneWayFlightDetails,
            String.valueOf(oneWayFlightDetails.getLegs(0).getTravellersList().size()), baseUrl);
    // The fragment is added by tag with no container view, and only when the host is an
    // AppCompatActivity; with any other host the click does nothing.
    if (getActivity() instanceof AppCompatActivity) {
      ((AppCompatActivity) getActivity()).getSupportFragmentManager()
          .beginTransaction()
          .add(baggageNCancellationFragment, TAG_FRAGMENT_BAG_N_CANCEL)
          .commit();
    }
  }

  private void setAirlineJourneyDetails(OneWayFlightDetails oneWayFlightDetails) {
    // Connecting legs scroll horizontally, in the order of the legs list.
    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
    nuFlightdetatilsOneWayBinding.rvConnectingFlights.setLayoutManager(manager);
    // Each run builds a new adapter over all legs and replaces any earlier one.
    flightDetailsAdapter =
        new FlightsOneWayAdapter(oneWayFlightDetails.getLegsList(), baseUrl);
    nuFlightdetatilsOneWayBinding.rvConnectingFlights.setAdapter(flightDetailsAdapter);
  }

  private void setAmenitiesView(OneWayFlightDetails mOneWayFlightDetails) {
    // The refundable row always stays visible; only its text and icon switch between the
    // refundable and non-refundable pair.
    if (!mOneWayFlightDetails.getRefundable()) {
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.refundableTv.setText(getResources().getString(R.string.nu_non_refundable));
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.refundableIv.setImageDrawable(getResources().getDrawable(R.drawable.nu_red_non_refundable));
    } else {
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.refundableTv.setText(getResources().getString(R.string.nu_refundable));
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.refundableIv.setImageDrawable(getResources().getDrawable(R.drawable.nu_refundable));
    }
    // The hand-baggage and free-meal rows are hidden when their flag is false. When the flag is
    // true only the text (and for meals the icon) is set, so their visibility then comes from the
    // layout.
    if (!mOneWayFlightDetails.getHandBaggageFare()) {
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.handBaggageTv.setVisibility(View.GONE);
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.handBaggageIv.setVisibility(View.GONE);
    } else {
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.handBaggageTv.setText(R.string.nu_hand_baggage_only);
    }
    if (!mOneWayFlightDetails.getHasFreeMeal()) {
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.freeMealTv.setVisibility(View.GONE);
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.freeMealImage.setVisibility(View.GONE);
    } else {
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.freeMealTv.setText(R.string.nu_free_meals);
      nuFlightdetatilsOneWayBinding.flightDetailsAmenitiesView.freeMealImage.setImageDrawable(getResources().getDrawable(R.drawable.nu_meals_flight_icon));
    }
  }

  private void setBaggageAndCancellationClick(OneWayFlightDetails mOneWayFlightDetails) {
    // The subscription goes into compositeDisposable, so it ends when that container is disposed
    // on the next initialization. Errors from the click stream are logged under
    // FlightDetailsController's tag.
    compositeDisposable.add(RxViewUtil.click(nuFlightdetatilsOneWayBinding.rlBaggageNPolicy)
        .subscribe(event -> onBaggageNPolicyClick(mOneWayFlightDetails, event), e -> Logger.logException(FlightDetailsController.TAG, e)));
  }

  private void setCityInfo(OneWayFlightDetails mOneWayFlightDetails) {
    // The source city comes from the first leg and the destination city from the last, so a trip
    // with three legs reads legs 0 and 2; the details must hold at least one leg.
    nuFlightdetatilsOneWayBinding.tvSourceCity.setText(
        mOneWayFlightDetails.getLegs(0).getSrcAirport().getCity());
    nuFlightdetatilsOneWayBinding.tvDestinationCity.setText(mOneWayFlightDetails.getLegs(
        mOneWayFlightDetails.getLegsCount() - 1).getDesAirport().getCity());
  }

  private void setTripInfo(OneWayFlightDetails mOneWayFlightDetails) {
    // Capitalises the cabin class and appends a separator: "ECONOMY" becomes "E" plus "conomy"
    // plus " | ", giving "Economy | ". The cabin class must be non-empty for substring(0, 1) to
    // succeed.
    nuFlightdetatilsOneWayBinding.tvTravelClass
        .setText(mOneWayFlightDetails.getCabinClass().substring(0, 1)
            .toUpperCase()
            .concat(mOneWayFlightDetails.getCabinClass().substring(1).toLowerCase())
            .concat(" | "));
    // Only a stops value equal to "0", in any letter case, sets the stops text; for any other
    // value the view keeps whatever text it already has.
    if (mOneWayFlightDetails.getStops().equalsIgnoreCase("0")) {
      nuFlightdetatilsOneWayBinding.tvNumOfStops.setText(getResources().getString(R.string.nu_non_stop).concat(" | "));
    }
    nuFlightdetatilsOneWayBinding.tvTripDuration.setText(mOneWayFlightDetails.getDuration());
  }

  private void unwrapBundle(Bundle bundle) {
    // Parsing runs in order, and an InvalidProtocolBufferException jumps straight to the catch. A
    // malformed onward array therefore leaves the return details, base URL, flight details and
    // trip type unset, and tripType stays 0.
    try {
      // Each direction is parsed only when its byte array is present, so a direction that was not
      // passed stays null.
      if (bundle.getByteArray("onward_flight_details") != null) {
        onWardOneWayFlightDetails =
            OneWayFlightDetails.parseFrom(bundle.getByteArray("onward_flight_details"));
      }
      if (bundle.getByteArray("return_flight_details") != null) {
        returnOneWayFlightDetails =
            OneWayFlightDetails.parseFrom(bundle.getByteArray("return_flight_details"));
      }
      baseUrl = bundle.getString("base_url");
      flightDetails = FlightDetails.parseFrom(bundle.getByteArray("flight_details"));
      tripType = this.bundle.getInt("trip_type");
    } catch (InvalidProtocolBufferException e) {
      Logger.logException(FlightDetailsController.TAG, e);
    }
  }

  @Override
  public int getControllerLayoutResId() {
    return R.layout.nu_flightdetatils_one_way;
  }

  @Override
  public void onControllerViewInitialized(ViewDataBinding dataBinding) {
    nuFlightdetatilsOneWayBinding = (NuFlightdetatilsOneWayBinding) dataBinding;
    // Disposing the previous container first stops click subscriptions left from an earlier
    // initialization, so one tap does not open the fragment twice.
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
    compositeDisposable = new CompositeDisposable();
    unwrapBundle(bundle);
    // Both branches run the same five setters in the same order; only the direction passed to them
    // differs.
    if (tripType == 0) {
      setCityInfo(onWardOneWayFlightDetails);
      setTripInfo(onWardOneWayFlightDetails);
      setAirlineJourneyDetails(onWardOneWayFlightDetails);
      setAmenitiesView(onWardOneWayFlightDetails);
      setBaggageAndCancellationClick(onWardOneWayFlightDetails);
    } else {
      setCityInfo(returnOneWayFlightDetails);
      setTripInfo(returnOneWayFlightDetails);
      setAirlineJourneyDetails(returnOneWayFlightDetails);
      setAmenitiesView(returnOneWayFlightDetails);
      setBaggageAndCancellationClick(returnOneWayFlightDetails);
    }
  }
}
