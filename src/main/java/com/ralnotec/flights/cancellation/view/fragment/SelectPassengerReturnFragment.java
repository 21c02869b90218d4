/*
 * Lists the return journey's non-cancelled travellers for cancellation with a select-all box,
 * through the same activity-scoped SelectPassengerCancelViewModel the onward fragment uses.
 * returnDetailLiveData delivers the journey, which is bound into a JourneyDetailsModel, the
 * binding's view model variable and the adapter. Select-all events posted by the view model carry
 * a journey type, and only "Return" ones change this box, without firing its listener. A manual
 * toggle makes the adapter select or clear every row.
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
import com.ralnotec.flights.databinding.NuFcReturnPassengerFragmentBinding;

import java.util.List;

public class SelectPassengerReturnFragment extends Fragment {
    private NuFcReturnPassengerFragmentBinding binding;
    private SelectPassengerAdapter adapter;
    private SelectPassengerCancelViewModel viewModel;
    private CompoundButton.OnCheckedChangeListener onSelectAllCheckBoxListener;
    /**
     * Used in the title and given to the adapter, and equals the "Return" string that the view
     * model's add and remove paths branch on.
     */
    private String journeyType = "Return";
    private List<FlightTraveller> nonCancelledPassengers;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched here, before the view exists; because it is scoped to the activity, it is the
        // same instance the onward fragment uses.
        viewModel = ViewModelProviders.of(getActivity()).get(SelectPassengerCancelViewModel.class);
        binding = NuFcReturnPassengerFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LiveData delivers only once the fragment is started, so the adapter from
        // initRecyclerView is ready before the first bindDataToUi.
        initLiveData();
        initRecyclerView();
        initListener();
    }

    /**
     * Checked: rows returnPassengers doesn't hold are cleared, then all are selected 100 ms later.
     * Unchecked: returnPassengers is emptied before the rows are cleared.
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
            viewModel.returnPassengers.clear();
            adapter.unSelectAll();
        }
    }

    private void onReturnDetailsReceived(OneWayFlightDetails oneWayFlightDetails) {
        bindDataToUi(oneWayFlightDetails);
    }


    private void onUncheckSelectAllRequested(String type) {
        if ("Return".equals(type)) {
            changeSelectAllCheckBoxState(false);
        }
    }

    private void onCheckSelectAllRequested(String type) {
        if ("Return".equals(type)) {
            changeSelectAllCheckBoxState(true);
        }
    }

    /**
     * Shows the root, titles it "Return Journey Booking" and links the stored e-ticket response.
     * It also exposes the view model to the layout and feeds the adapter only the travellers
     * FlightCancellationUtil reports as not cancelled.
     */
    private void bindDataToUi(OneWayFlightDetails oneWayFlightDetails) {

        binding.getRoot().setVisibility(View.VISIBLE);
        JourneyDetailsModel journeyDetailsModel = new JourneyDetailsModel();
        journeyDetailsModel.setTitle(journeyType + " Journey Booking");
        journeyDetailsModel.setCancelPassengersSelectionData(oneWayFlightDetails);
        journeyDetailsModel.setPreviousResponse(viewModel.previousETicketResponse);


        binding.setReturnDetail(journeyDetailsModel);
        binding.setViewModel(viewModel);
        nonCancelledPassengers = FlightCancellationUtil.getNonCancelledPassenger(oneWayFlightDetails.getTravellersList());
        adapter.updateAdapter(nonCancelledPassengers);
    }

    /**
     * The listener is removed around setChecked, so a view-model request to tick or untick the box
     * does not run onSelectAllCheckedChanged and select or clear every row. Unticking one
     * passenger must leave the other selections in place.
     */
    private void changeSelectAllCheckBoxState(boolean newState) {
        binding.journeySegment.selectAll.setOnCheckedChangeListener(null);
        binding.journeySegment.selectAll.setChecked(newState);
        binding.journeySegment.selectAll.setOnCheckedChangeListener(onSelectAllCheckBoxListener);
    }

    private void initListener() {
        // Stored so changeSelectAllCheckBoxState can put back this exact listener.
        onSelectAllCheckBoxListener = (compoundButton, isChecked) -> onSelectAllCheckedChanged(compoundButton, isChecked);
        binding.journeySegment.selectAll.setOnCheckedChangeListener(onSelectAllCheckBoxListener);

    }

    private void initLiveData() {
        // These select-all events are shared with the onward fragment, and the handlers act only
        // on "Return".
        viewModel.returnDetailLiveData.observe(this, oneWayFlightDetails -> onReturnDetailsReceived(oneWayFlightDetails));
        viewModel.unCheckSelectAllCheckBox.observe(this, type -> onUncheckSelectAllRequested(type));
        viewModel.checkSelectAllCheckBox.observe(this, type -> onCheckSelectAllRequested(type));

    }

    private void initRecyclerView() {
        RecyclerView recyclerView = binding.journeySegment.passengerRecyclerView;
        // With the "Return" tag, checkBoxListener files travellers into returnPassengers, the list
        // this fragment clears on untick.
        adapter = new SelectPassengerAdapter(viewModel, journeyType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
