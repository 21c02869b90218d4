/*
 * Shows the onward journey's non-cancelled travellers as a selectable list with a select-all box.
 * It is driven by a SelectPassengerCancelViewModel scoped to the host activity, so it shares that
 * view model with the return-journey fragment. Journey details arrive through onWardDetailLiveData
 * and are bound into a JourneyDetailsModel and the adapter. The view model posts journey-type
 * strings on checkSelectAllCheckBox and unCheckSelectAllCheckBox, and this fragment reacts only to
 * "Onward" ones. A manual toggle of the box makes the adapter select or clear every row.
 */
package com.ralnotec.flights.cancellation.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.cancellation.Util.FlightCancellationUtil;
import com.ralnotec.flights.cancellation.adapter.SelectPassengerAdapter;
import com.ralnotec.flights.cancellation.model.JourneyDetailsModel;
import com.ralnotec.flights.cancellation.viewmodel.SelectPassengerCancelViewModel;
import com.ralnotec.flights.databinding.NuFcOnWardPassengerFragmentBinding;

import java.util.List;

public class SelectPassengerOnWardFragment extends Fragment {
    private NuFcOnWardPassengerFragmentBinding binding;
    private SelectPassengerAdapter adapter;
    private SelectPassengerCancelViewModel viewModel;
    private CompoundButton.OnCheckedChangeListener onSelectAllCheckBoxListener;
    /**
     * Goes into the title and to the adapter, and equals the "Onward" string that the view model's
     * select-all events are tagged with.
     */
    private String journeyType = "Onward";
    private List<FlightTraveller> nonCancelledPassengers;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NuFcOnWardPassengerFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Because the view model is scoped to the activity, both journey fragments get the same
        // instance. The observers registered next receive values only once the fragment is
        // started, so the adapter exists before bindDataToUi first runs.
        viewModel = ViewModelProviders.of(getActivity()).get(SelectPassengerCancelViewModel.class);
        initLiveData();
        initRecyclerView();
        initListener();

    }

    /**
     * Checked: rows the view model doesn't hold are cleared first, then all are selected 100 ms
     * later. Unchecked: the view model's onward list is emptied before the rows are cleared.
     */
    private void onSelectAllCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (compoundButton.isChecked()) {
            adapter.unSelectAll();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.selectAll();
                }
            }, 100);
        } else {
            viewModel.onwardPassengers.clear();
            adapter.unSelectAll();
        }
    }

    private void onOnwardDetailsReceived(OneWayFlightDetails oneWayFlightDetails) {
        bindDataToUi(oneWayFlightDetails);
    }


    private void onUncheckSelectAllRequested(String type) {
        if ("Onward".equals(type)) {
            changeSelectAllCheckBoxState(false);
        }
    }

    private void onCheckSelectAllRequested(String type) {
        if ("Onward".equals(type)) {
            changeSelectAllCheckBoxState(true);
        }
    }

    /**
     * Makes the root visible and titles it "Onward Journey Booking". It pairs the journey with the
     * stored e-ticket response and gives the adapter only the travellers that
     * FlightCancellationUtil reports as not cancelled, so cancelled travellers get no row.
     */
    private void bindDataToUi(OneWayFlightDetails oneWayFlightDetails) {

        binding.getRoot().setVisibility(View.VISIBLE);
        JourneyDetailsModel journeyDetailsModel = new JourneyDetailsModel();
        journeyDetailsModel.setTitle(journeyType + " Journey Booking");
        journeyDetailsModel.setCancelPassengersSelectionData(oneWayFlightDetails);
        journeyDetailsModel.setPreviousResponse(viewModel.previousETicketResponse);


        binding.setOnwardDetail(journeyDetailsModel);
        nonCancelledPassengers = FlightCancellationUtil.getNonCancelledPassenger(oneWayFlightDetails.getTravellersList());

        adapter.updateAdapter(nonCancelledPassengers);
    }

    /**
     * The listener is detached while the state is set, so a change asked for by the view model
     * does not run onSelectAllCheckedChanged and select or clear every row. For example, unticking
     * one passenger must only untick the box and leave the other selections in place.
     */
    private void changeSelectAllCheckBoxState(boolean newState) {
        binding.journeySegment.selectAll.setOnCheckedChangeListener(null);
        binding.journeySegment.selectAll.setChecked(newState);
        binding.journeySegment.selectAll.setOnCheckedChangeListener(onSelectAllCheckBoxListener);
    }

    private void initListener() {
        // Kept in a field so changeSelectAllCheckBoxState can reattach this same listener after
        // muting it.
        onSelectAllCheckBoxListener = (compoundButton, isChecked) -> onSelectAllCheckedChanged(compoundButton, isChecked);
        binding.journeySegment.selectAll.setOnCheckedChangeListener(onSelectAllCheckBoxListener);
    }

    private void initLiveData() {
        // Each select-all event carries a journey type, and the handlers ignore everything except
        // "Onward".
        viewModel.onWardDetailLiveData.observe(this, oneWayFlightDetails -> onOnwardDetailsReceived(oneWayFlightDetails));
        viewModel.unCheckSelectAllCheckBox.observe(this, type -> onUncheckSelectAllRequested(type));
        viewModel.checkSelectAllCheckBox.observe(this, type -> onCheckSelectAllRequested(type));

    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.journeySegment.passengerRecyclerView;
        // The adapter gets the shared view model and the journey tag. The view model's
        // checkBoxListener files travellers into onwardPassengers for any tag other than "Return".
        adapter = new SelectPassengerAdapter(viewModel, journeyType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


}
