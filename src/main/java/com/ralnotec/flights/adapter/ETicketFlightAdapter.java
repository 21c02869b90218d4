/*
 * Lays out an e-ticket's flight legs as a list in which ticket rows alternate with separator rows.
 * The legs, the non-cancelled travellers, the base URL and the fully cancelled flag are fixed at
 * construction. Ticket holders are built with the travellers, URL and flag. Every holder is bound
 * with the whole leg list and its raw adapter position.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.Leg;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuItemETicketFlightDetailsBinding;
import com.ralnotec.flights.viewholder.BaseTicketViewHolder;
import com.ralnotec.flights.viewholder.ETicketFlightViewHolder;
import com.ralnotec.flights.viewholder.SeparatorViewHolder;

import java.util.List;

public class ETicketFlightAdapter extends RecyclerView.Adapter<BaseTicketViewHolder> {

    private static final int TICKET_VIEW = 900;
    private static final int SEPARATOR_VIEW = 901;
    private List<Leg> legs;
    private List<FlightTraveller> nonCancelledTravellers;
    private boolean isFullyCancelled;
    private String baseUrl;

    public ETicketFlightAdapter(List<Leg> legs, List<FlightTraveller> nonCancelledTravellers,
                                boolean isFullyCancelled, String baseUrl) {
        this.legs = legs;
        this.nonCancelledTravellers = nonCancelledTravellers;
        this.isFullyCancelled = isFullyCancelled;
        this.baseUrl = baseUrl;
    }

    @Override
    public int getItemCount() {
        // Each leg gets one ticket row, with a separator between each pair of legs, so 3 legs give
        // 3 * 2 - 1 = 5 rows.
        return (legs.size() * 2) - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are tickets and odd ones are separators, so with 3 legs positions 0, 2
        // and 4 are tickets and 1 and 3 are separators.
        return position % 2 == 0 ? TICKET_VIEW : SEPARATOR_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseTicketViewHolder holder, int position) {
        // The holder gets the adapter position, not a leg index, so the second leg's ticket
        // arrives here as position 2.
        holder.populateData(legs, position);
    }

    @NonNull
    @Override
    public BaseTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TICKET_VIEW) {
            NuItemETicketFlightDetailsBinding binding =
                    NuItemETicketFlightDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The watermark is set when the holder is created rather than on bind, which holds
            // because the flag is the same for every row of this adapter.
            if (isFullyCancelled) {
                binding.cancelledWaterMark.setBackgroundResource(R.drawable.cancel_watermark);
            }

            return new ETicketFlightViewHolder(binding, nonCancelledTravellers, baseUrl, isFullyCancelled);
        } else {
            View separator = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_item_e_ticket_seperator, parent, false);
            return new SeparatorViewHolder(separator);
        }
    }

}
