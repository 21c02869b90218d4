/*
 * Shows one row per cancellation charge, using only the list returned by
 * FlightCancellationUtil.getNonZeroCharges for the charges passed in. updateAdapter replaces the
 * adapter's own list with that result and refreshes every row. Each ViewHolder fills a
 * name-and-price binding with the charge's key, its currency symbol and value, and, for charges
 * flagged as info, an icon and a description.
 */
package com.ralnotec.flights.cancellation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.CancellationCharges;
import com.ralnotec.flights.cancellation.Util.FlightCancellationUtil;
import com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CancellationChargesAdapter extends RecyclerView.Adapter<CancellationChargesAdapter.ViewHolder> {

    /**
     * Owned by the adapter: updateAdapter copies elements into it and never keeps the caller's
     * list.
     */
    private List<CancellationCharges> cancellationChargesList;

    public CancellationChargesAdapter() {
        cancellationChargesList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return cancellationChargesList.size();
    }

    public void updateAdapter(List<CancellationCharges> cancellationChargesList) {

        List<CancellationCharges> nonZeroCharges = FlightCancellationUtil.getNonZeroCharges(cancellationChargesList);
        // Clearing first makes an update replace the rows; without it, rows from an earlier update
        // would stay ahead of the new ones.
        this.cancellationChargesList.clear();
        this.cancellationChargesList.addAll(nonZeroCharges);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CancellationCharges cancellationCharges = cancellationChargesList.get(position);
        holder.bind(cancellationCharges);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NuFcCnlCnfChargesNameAndPriceBinding mBinding = NuFcCnlCnfChargesNameAndPriceBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(mBinding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private NuFcCnlCnfChargesNameAndPriceBinding binding;

        public ViewHolder(@NonNull NuFcCnlCnfChargesNameAndPriceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CancellationCharges cancellationCharges) {

            binding.setName(cancellationCharges.getKey());
            // The price text is the symbol, a space, then the value as a string; for example,
            // symbol "$" and value 250 give "$ 250".
            binding.setPrice(cancellationCharges.getCurrencySymbol() + " " + cancellationCharges.getValue());
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show the previous charge.
            binding.executePendingBindings();

            // The info icon and description are shown only for charges flagged as info.
            if(cancellationCharges.getIsInfo()){
                ViewUtils.setVisible(binding.ivInfoIcon);
                binding.setDescription(cancellationCharges.getInfo());
            } else {
                // Both branches set the icon and description because holders are reused; a row
                // that showed an info charge would otherwise keep its icon and text.
                binding.ivInfoIcon.setVisibility(View.GONE);
                binding.setDescription(null);
            }
        }
    }
}
