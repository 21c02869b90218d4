/*
 * Holds the passenger selection for cancelling an e-ticket's onward and return journeys, shared by
 * both journey fragments. processData stores the e-ticket response and publishes each journey that
 * still has a non-cancelled traveller. checkBoxListener then adds or removes travellers in the
 * list for the given journey type and posts select-all and no-selection events. Journey types are
 * the strings "Onward" and "Return", and any other value is treated as onward when lists change.
 * isValidSelection and addPassengerToList read previousETicketResponse, so processData must run
 * first.
 */
package com.ralnotec.flights.cancellation.viewmodel;

import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.cancellation.Util.FlightCancellationUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPassengerCancelViewModel extends ViewModel {
    public MutableLiveData<OneWayFlightDetails> onWardDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<OneWayFlightDetails> returnDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> nonCancellableTicket = new MutableLiveData<>();
    public FlightETicketResponse previousETicketResponse;
    public MutableLiveData<String> unCheckSelectAllCheckBox = new MutableLiveData<>();
    public MutableLiveData<String> checkSelectAllCheckBox = new MutableLiveData<>();
    public MutableLiveData<Boolean> noPassengerSelected = new MutableLiveData<>();

    /**
     * Selected travellers per journey, kept free of duplicates by contains checks that use
     * FlightTraveller.equals. The fragments also clear these lists directly when select-all is
     * unticked.
     */
    public List<FlightTraveller> onwardPassengers = new ArrayList<>();
    public List<FlightTraveller> returnPassengers = new ArrayList<>();

    /**
     * Set true by processData only for the journeys it publishes. They decide which journeys
     * addPassengerToList rechecks and whether nonSelected looks at the return list.
     */
    private boolean onWardDataPresent = false;
    private boolean returnDataPresent = false;

    public void checkBoxListener(CompoundButton compoundButton, FlightTraveller flightTraveller, String journeyType) {
        if (compoundButton.isChecked()) {
            noPassengerSelected.setValue(false);
            addPassengerToList(flightTraveller, journeyType);
        } else {
            removePassengerToList(flightTraveller, journeyType);
        }
    }

    private void addPassengerToList(FlightTraveller traveller, String journeyType) {

        if ("Return".equals(journeyType)) {
            if (!(returnPassengers.contains(traveller))) {
                returnPassengers.add(traveller);
            }
        } else {
            if (!(onwardPassengers.contains(traveller))) {
                onwardPassengers.add(traveller);
            }
        }

        // Both journeys are rechecked on every add, against the non-cancelled travellers of each
        // journey's first leg. For example, onward leg 0 has three travellers, one of them
        // cancelled. When the second remaining traveller is added, 2 equals 2 and "Onward" is
        // posted, and it is posted again on later adds to the return list.
        if (onWardDataPresent) {
            checkIfAllTheCheckBoxAreSelected(onwardPassengers.size(), previousETicketResponse.getFlightDetails().getOnwardFlightDetails().getLegs(0).getTravellersList(), "Onward");
        }
        if (returnDataPresent) {
            checkIfAllTheCheckBoxAreSelected(returnPassengers.size(), previousETicketResponse.getFlightDetails().getReturnFlightDetails().getLegs(0).getTravellersList(), "Return");
        }

    }

    private void checkIfAllTheCheckBoxAreSelected(int selectedCheckBoxesCount, List<FlightTraveller> travellers, String journeyType) {
        if (selectedCheckBoxesCount == FlightCancellationUtil.getNonCancelledPassenger(travellers).size()) {
            triggerSelectAllCheckBox(journeyType);
        }
    }

    private void checkNoPassengerSelected() {
        if (onwardPassengers.size() == 0 && returnPassengers.size() == 0) {
            noPassengerSelected.setValue(true);
        }
    }

    public void processData(FlightETicketResponse flightETicketResponse) {
        this.previousETicketResponse = flightETicketResponse;
        OneWayFlightDetails returnJourney = flightETicketResponse.getFlightDetails().getReturnFlightDetails();
        OneWayFlightDetails onwardJourney = flightETicketResponse.getFlightDetails().getOnwardFlightDetails();
        if (shouldShowFlightDetails(onwardJourney)) {
            onWardDataPresent = true;
            onWardDetailLiveData.setValue(onwardJourney);
        }
        if (shouldShowFlightDetails(returnJourney)) {
            returnDataPresent = true;
            returnDetailLiveData.setValue(returnJourney);
        }

    }

    /**
     * Counts only INFANT and ADULT types, ignoring any others, and passes when adults at least
     * match infants. An empty list passes as 0 >= 0, while one adult with two infants gives 1 < 2
     * and fails.
     */
    private boolean isAdultCountValid(List<FlightTraveller> travellers) {
        int adultCount = 0, infantCount = 0;
        for (FlightTraveller traveller : travellers) {
            switch (traveller.getPassengerType()) {
                case "INFANT":
                    infantCount++;
                    break;
                case "ADULT":
                    adultCount++;
            }
        }
        return adultCount >= infantCount;
    }

    /**
     * A null journey, or one where every traveller is cancelled, is not published and its flag is
     * left as it was.
     */
    private boolean shouldShowFlightDetails(OneWayFlightDetails oneWayFlightDetails) {
        return oneWayFlightDetails != null && FlightCancellationUtil.getNonCancelledPassenger(oneWayFlightDetails.getTravellersList()).size() != 0;
    }

    private void removePassengerToList(FlightTraveller traveller, String journeyType) {
        // Posted before the removal, so the matching fragment unticks select-all whenever any row
        // for that journey is cleared.
        unCheckSelectAllCheckBox.setValue(journeyType);

        if (journeyType.equals("Return")) {
            returnPassengers.remove(traveller);
        } else {
            onwardPassengers.remove(traveller);
        }
        // Sets noPassengerSelected to true only when both lists are empty; checkBoxListener sets
        // it back to false on the next tick.
        checkNoPassengerSelected();
    }

    /**
     * Without a return journey only the onward list counts; with one, the result is true only when
     * both lists are empty.
     */
    public boolean nonSelected() {
        if (returnDataPresent) {
            return onwardPassengers.size() == 0 && returnPassengers.size() == 0;
        } else {
            return onwardPassengers.size() == 0;
        }
    }

    /**
     * Applies the adult/infant rule to what FlightCancellationUtil.remainingPassenger returns for
     * each journey's selected list against that journey's non-cancelled travellers. Both journeys
     * must pass.
     */
    public boolean isValidSelection() {

        boolean isOnwardSelectionValid = isAdultCountValid(FlightCancellationUtil.remainingPassenger(onwardPassengers, FlightCancellationUtil.getNonCancelledPassenger(previousETicketResponse.getFlightDetails().getOnwardFlightDetails().getTravellersList())));
        boolean isReturnSelectionValid = isAdultCountValid(FlightCancellationUtil.remainingPassenger(returnPassengers, FlightCancellationUtil.getNonCancelledPassenger(previousETicketResponse.getFlightDetails().getReturnFlightDetails().getTravellersList())));

        return isOnwardSelectionValid && isReturnSelectionValid;
    }

    private void triggerSelectAllCheckBox(String journeyType) {
        checkSelectAllCheckBox.setValue(journeyType);
    }
}
