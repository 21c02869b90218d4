/*
 * Fills a baggage card for one leg: a nested list of baggage policies through
 * FlightBaggageAdapter, the airline icon, and a header bound to the leg itself. A null leg leaves
 * the card untouched.
 */
package com.ralnotec.flights.viewholder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightBaggageAdapter;
import com.ralnotec.flights.databinding.NuItemFlightsBaggageBinding;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ItemOffsetDecoration;

public class FlightsBaggageViewHolder extends RecyclerView.ViewHolder {
    private NuItemFlightsBaggageBinding binding;
    private FlightBaggageAdapter adapter;
    private String baseUrl;

    public FlightsBaggageViewHolder(NuItemFlightsBaggageBinding binding, String baseUrl) {
        super(binding.getRoot());
        this.binding = binding;
        this.baseUrl = baseUrl;
    }

    public void bindData(Leg leg) {
        if (leg != null) {
            if (leg.getBaggageInfo() != null && leg.getBaggageInfo().getPoliciesList() != null) {
                // A fresh adapter is created on every bind; when the policy list is absent nothing
                // is set, so any previous adapter stays.
                adapter = new FlightBaggageAdapter(leg.getBaggageInfo().getPoliciesList());
                binding.baggagePolicyList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
                ItemOffsetDecoration itemDecor = new ItemOffsetDecoration(binding.getRoot().getContext(), R.dimen.size_1dp);
                // Decorations accumulate on a RecyclerView, so the 1dp offset is added only once
                // even when the holder is rebound.
                if (binding.baggagePolicyList.getItemDecorationCount() == 0) {
                    binding.baggagePolicyList.addItemDecoration(itemDecor);
                }
                binding.baggagePolicyList.setAdapter(adapter);
            }
            if (leg.getAirline() != null) {
                // Loaded with the application context; the URL joins baseUrl, the airline icon
                // path, the density name and ".png" in that order.
                Glide.with(NucleiApplication.getInstanceContext())
                        .load(baseUrl.concat(leg.getAirline().getIconUrl())
                                .concat(AndroidUtilities.getDensityName(NucleiApplication.getInstanceContext())).concat(".png"))
                        .apply(new RequestOptions().placeholder(R.color.nu_light_gray))
                        .into(binding.flightsFromTwoHeader.ivFlightIcon);
            }
            binding.flightsFromTwoHeader.setLeg(leg);
        }
    }
}
