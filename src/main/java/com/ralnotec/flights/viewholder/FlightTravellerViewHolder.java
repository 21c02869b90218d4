/*
 * Shows one traveller with a selection checkbox and an edit button, and keeps a caller-owned set
 * of selected traveller ids within a limit of size for each traveller type. bind reconciles the
 * incoming selection flag with that set, then wires the edit button to the editClicked subject and
 * the checkbox to a handler that validates before adding. Each change this holder makes to the set
 * is announced by emitting the traveller type on checkChanged. The holder keeps its own copy of
 * the traveller, rebuilt whenever the selection flag changes, and the edit event sends that
 * current copy.
 */
package com.ralnotec.flights.viewholder;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuItemFlightTravellerBinding;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.util.ViewUtils;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.Set;

public class FlightTravellerViewHolder extends RecyclerView.ViewHolder {
    private NuItemFlightTravellerBinding binding;
    /**
     * Current copy of the bound traveller; replaced by a rebuilt instance whenever the selection
     * flag changes, so edit events carry the latest flag.
     */
    private FlightTravellerDetails travellerDetails;

    public FlightTravellerViewHolder(NuItemFlightTravellerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(FlightTravellerDetails travellerDetails, int position, Set<Integer> selectedSet,
                     CompositeDisposable compositeDisposable, PublishSubject<Pair<FlightTravellerDetails, String>> editClicked,
                     PublishSubject<String> checkChanged, String travellerType, int size, boolean isPassportMandatory,
                     String countryCode) {
        this.travellerDetails = travellerDetails;
        // A preselected traveller is kept only while the set still has room. With size 2 and two
        // ids already in the set, a third preselected traveller is shown unchecked and its flag is
        // cleared.
        if (travellerDetails.getIsSelected() != 1 || selectedSet.size() >= size) {
            this.travellerDetails = FlightTravellerDetails.newBuilder(this.travellerDetails).setIsSelected(0).build();
        } else {
            selectedSet.add(travellerDetails.getId());
            checkChanged.onNext(travellerType);
        }

        // The subscription joins the caller's composite so it is disposed along with it; 1000 ms
        // is passed to RxViewUtil.click as its interval.
        compositeDisposable.add(RxViewUtil.click(binding.editIv, 1000L)
                .subscribe(o -> onEditClicked(editClicked, travellerType, o)));
        binding.travellerCb.setOnClickListener(view -> onTravellerCheckChanged(travellerType, size, isPassportMandatory, selectedSet, countryCode, checkChanged, view));

        binding.setTraveler(this.travellerDetails);
        binding.executePendingBindings();
    }

    private void onEditClicked(PublishSubject<Pair<FlightTravellerDetails, String>> editClicked, String travellerType, Object o) throws Exception {
        editClicked.onNext(new Pair<>(travellerDetails, travellerType));
        ViewUtils.setText(binding.errorTv, "", View.GONE);
    }

    private void onTravellerCheckChanged(String travellerType, int size, boolean isPassportMandatory,
                                         Set<Integer> selectedSet, String countryCode, PublishSubject<String> checkChanged, View view) {
        // The click listener runs after the checkbox has already changed state, so a rejected
        // check is undone by toggling it back.
        if (binding.travellerCb.isChecked()) {
            if (isValidSelection(travellerType, size, isPassportMandatory, selectedSet, travellerDetails, countryCode)) {
                // adding the traveller to the selected set
                selectedSet.add(travellerDetails.getId());
                checkChanged.onNext(travellerType);
                travellerDetails = FlightTravellerDetails.newBuilder(travellerDetails).setIsSelected(1).build();
            } else {
                binding.travellerCb.toggle();
            }
        } else {
            selectedSet.remove(travellerDetails.getId());
            travellerDetails = FlightTravellerDetails.newBuilder(travellerDetails).setIsSelected(0).build();
            checkChanged.onNext(travellerType);
        }
    }


    private boolean isValidSelection(String travellerType, int size, boolean isPassportMandatory, Set<Integer> selectedSet,
                                     FlightTravellerDetails travellerDetails, String countryCode) {
        // The capacity check comes first, so a full selection shows the count message even when
        // this traveller's details are also incomplete.
        if (size == selectedSet.size()) {
            showSelectedMoreTravellersError(travellerType, selectedSet);
            return false;
        }
        // The checks short-circuit in order; the first failing one shows the generic
        // missing-details error under the row.
        if (FlightUtil.isValidSalutation(travellerType, travellerDetails)
                && FlightUtil.isValidFirstNLastName(travellerDetails) &&
                FlightUtil.isValidDob(travellerDetails)
                && FlightUtil.isValidPassportDetails(travellerDetails, isPassportMandatory, countryCode) &&
                FlightUtil.isValidNationality(travellerDetails)) {

            ViewUtils.setText(binding.errorTv, "", View.GONE);
            return true;
        } else {
            ViewUtils.setText(binding.errorTv, itemView.getContext().getString(R.string.nu_traveller_details_missing), View.VISIBLE);
            return false;
        }
    }

    private void showSelectedMoreTravellersError(String travellerType, Set<Integer> selectedSet) {
        int resId;
        // Any type other than "Adult" or "Child" falls back to the infant plural.
        switch (travellerType) {
            case "Adult":
                resId = R.plurals.nu_adults;
                break;
            case "Child":
                resId = R.plurals.nu_childes;
                break;
            default:
                resId = R.plurals.nu_infants;
        }
        Context context = itemView.getContext();
        // The count both picks the plural form and fills its format argument; for example, two
        // selected adults pass 2 twice.
        String msgPartial = context.getString(R.string.nu_traveller_already_selected_desc) + " " +
                context.getResources().getQuantityString(resId, selectedSet.size(), selectedSet.size());
        Toast.makeText(context, msgPartial, Toast.LENGTH_LONG).show();
    }
}
