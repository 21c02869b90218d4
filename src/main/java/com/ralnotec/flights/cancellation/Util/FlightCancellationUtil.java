package com.ralnotec.flights.cancellation.Util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.ralnotec.flight.v1.CancellationCharges;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.FlightsCancelDisplayType;
import com.ralnotec.flights.R;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class for all commonly used utility functions for Flight Cancellation
 */

public class FlightCancellationUtil {

    /**
     * Find and returns active passenger who are yet not cancelled
     * @param passengers List of passengers including cancelled and active both
     * @return List of only active passengers which are not cancelled
     */
    public static List<FlightTraveller> getNonCancelledPassenger(List<FlightTraveller> passengers) {
        // Keeps the input order. A null list throws.
        List<FlightTraveller> selectedPassengers = new ArrayList<>();
        for (FlightTraveller passenger: passengers) {
            if (!isCancelled(passenger)) {
                selectedPassengers.add(passenger);
            }
        }

        return selectedPassengers;
    }

    /**
     * Find and returns flight cancel charges which have some (non zero) value
     * @param cancelCharges List of flight cancel charges
     * @return List of flight cancel charges which have non zero value
     */
    public static List<CancellationCharges> getNonZeroCharges(List<CancellationCharges> cancelCharges) {
        List<CancellationCharges> nonZeroCharges = new ArrayList<>();
        for (CancellationCharges charge : cancelCharges) {
            // Compares with zero exactly. Every other value, including a negative one, is kept.
            if (charge.getValue() != 0) {
                nonZeroCharges.add(charge);
            }
        }

        return nonZeroCharges;
    }

    /**
     * Check if flight cancelled passenger or not
     * @param passenger Flight passenger whoose cancellation status will be returned
     * @return true if passenger id cancelled else false
     */
    public static boolean isCancelled(FlightTraveller passenger) {
        // Only CANCELED counts as cancelled. Every other display type is treated as active.
        return passenger.getDisplayType() == FlightsCancelDisplayType.CANCELED;
    }

    /**
     * Find difference between passenger who unchecked while cancelling
     * @param activePassengers List of all active passengers for flight
     * @param selectedPassengers List of passenger selected by user to cancel flight
     * @return List of passenger which are not selected by user while cancellation
     */
    public static List<FlightTraveller> remainingPassenger(List<FlightTraveller> selectedPassengers, List<FlightTraveller> activePassengers) {
        // The first argument is the selection and the second the active list. Matching uses
        // FlightTraveller's equals and hashCode, duplicates collapse, and the result follows
        // HashSet order rather than the input order.
        Set<FlightTraveller> passengerSet = new HashSet<>(selectedPassengers);
        Set<FlightTraveller> allTravellerSet = new HashSet<>(activePassengers);
        allTravellerSet.removeAll(passengerSet);
        return new ArrayList<>(allTravellerSet);
    }

    /**
     * Shows a dialog that back-press or an outside tap cannot close. Its single "ok" button only
     * dismisses it.
     */
    public static void showAlertBox(View view, String message, String title) {
        AlertDialog.Builder builder;
        // The Material light alert theme is used from Lollipop on, where it exists. Older versions
        // get the default dialog theme.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(view.getContext(), android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(view.getContext());
        }
        builder.setTitle(title);
        builder.setMessage(message)
                .setCancelable(false);

        builder.setPositiveButton("ok", (dialog, which) -> {
            dialog.dismiss();
        });

        final AlertDialog alert = builder.create();
        // Dialog buttons exist only once the dialog is shown, so the colour is set in the show
        // listener rather than right after create().
        alert.setOnShowListener(dialog -> {
            Button nbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            // The colour is resolved from the colorPrimary theme attribute of the view's context.
            nbutton.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary,view.getContext()));
        });
        alert.show();
    }
}
