/*
 * Lists cancellation detail sections for an onward leg and a return leg in one RecyclerView, each
 * section with its own nested CancellationChargesAdapter for the charge rows. updateOnwardDetails
 * and updateReturnDetails append to one shared list and record how many entries they added.
 * onBindViewHolder uses the onward count to choose which leg's flight details supply a row's
 * source and destination cities. Positions below that count are treated as onward, so the onward
 * update is expected before the return one.
 */
package com.ralnotec.flights.cancellation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.CancelOnewayFlightDetails;
import com.ralnotec.flight.v1.CancellationDetails;
import com.ralnotec.flights.databinding.NuFcCnlCacellationChargesItemBinding;

import java.util.ArrayList;
import java.util.List;

public class CancellationDetailAdapter extends RecyclerView.Adapter<CancellationDetailAdapter.ViewHolder> {

    private List<CancellationDetails> cancellationDetails;
    /**
     * Size of the list given to the last updateOnwardDetails; positions 0 to this value minus one
     * are bound with onwardFlightDetails.
     */
    private int totalOnWardDetailCharges;
    private int totalReturnDetailCharges;
    private CancelOnewayFlightDetails onwardFlightDetails;
    private CancelOnewayFlightDetails returnFlightDetails;

    public CancellationDetailAdapter() {
        cancellationDetails = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cancellationDetails.size();
    }

    public void updateOnwardDetails(List<CancellationDetails> details, CancelOnewayFlightDetails flightDetails) {

        this.onwardFlightDetails = flightDetails;
        // Appends without clearing, so each call adds its entries after those already held.
        cancellationDetails.addAll(details);
        totalOnWardDetailCharges = details.size();
        this.notifyDataSetChanged();
    }

    public void updateReturnDetails(List<CancellationDetails> details, CancelOnewayFlightDetails flightDetails) {

        this.returnFlightDetails = flightDetails;
        cancellationDetails.addAll(details);
        totalReturnDetailCharges = details.size();
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Example: 3 onward entries followed by 2 return entries bind positions 0–2 with the
        // onward flight details and positions 3–4 with the return ones.
        if(position <= totalOnWardDetailCharges - 1){
            holder.bindData(cancellationDetails.get(position), onwardFlightDetails);
        }else {
            holder.bindData(cancellationDetails.get(position),returnFlightDetails);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        NuFcCnlCacellationChargesItemBinding mBinding = NuFcCnlCacellationChargesItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(mBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * One nested charges adapter per holder, created once in the constructor and refilled on
         * each bind.
         */
        public CancellationChargesAdapter cancellationChargesAdapter;
        public NuFcCnlCacellationChargesItemBinding binding;

        public ViewHolder(NuFcCnlCacellationChargesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Building the nested list here, not in bindData, lets a recycled holder keep its
            // layout manager and adapter and receive only new data.
            initSubChargesAdapter();
        }

        private void initSubChargesAdapter() {

            RecyclerView cancellationChargeList = binding.cancellationChargeList;
            cancellationChargeList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
            cancellationChargesAdapter = new CancellationChargesAdapter();
            cancellationChargeList.setAdapter(cancellationChargesAdapter);
        }

        public void bindData(CancellationDetails details, CancelOnewayFlightDetails flightDetails) {
            binding.setTitle(details.getTitle());
            // Source and destination cities come from the leg chosen in onBindViewHolder, not from
            // the detail entry.
            binding.setSource(flightDetails.getSrc().getCity());
            binding.setDest(flightDetails.getDes().getCity());
            binding.executePendingBindings();
            // The nested updateAdapter clears before adding, so a recycled section drops the
            // previous section's charges.
            cancellationChargesAdapter.updateAdapter(details.getCancellationChargesList());
        }
    }
}
