/*
 * Shows the ticket's travellers, one row each, with every row populated by its holder from a
 * single FlightTraveller. The traveller_details_view is hidden on the first row only.
 */
package com.ralnotec.flights.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuItemETicketTravellerLayoutBinding;
import com.ralnotec.flights.viewholder.ETicketTravellerViewHolder;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.List;

public class FlightETicketTravellersAdapter extends RecyclerView.Adapter<ETicketTravellerViewHolder> {

  private List<FlightTraveller> travellersList;

  public FlightETicketTravellersAdapter(List<FlightTraveller> travellersList) {
    this.travellersList = travellersList;
  }

  @Override
  public int getItemCount() {
    // A null or empty list gives zero rows, so onBindViewHolder never reads from such a list.
    return BasicUtils.isNullOrEmpty(travellersList) ? 0 : travellersList.size();
  }

  @Override
  public void onBindViewHolder(@NonNull ETicketTravellerViewHolder holder, int position) {
    // The first traveller row hides traveller_details_view. Other positions show it.
    if (position == 0) {
      holder.itemView.findViewById(R.id.traveller_details_view).setVisibility(View.GONE);
    } else {
      // This is set back explicitly because a recycled holder last bound at position 0 would
      // otherwise keep the view hidden at a later position.
      holder.itemView.findViewById(R.id.traveller_details_view).setVisibility(View.VISIBLE);
    }
    // The visibility is set before populating, and it is looked up through itemView by id rather
    // than through the holder's binding.
    holder.populateData(travellersList.get(position));
  }

  @NonNull
  @Override
  public ETicketTravellerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    NuItemETicketTravellerLayoutBinding
        binding = NuItemETicketTravellerLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    return new ETicketTravellerViewHolder(binding);
   }

}
