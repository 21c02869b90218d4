package com.ralnotec.flights.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.Leg;

import java.util.List;

/** A row of the e-ticket's legs list: a leg or the separator between two legs. */
public abstract class BaseTicketViewHolder extends RecyclerView.ViewHolder {

    public BaseTicketViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void populateData(List<Leg> legs, int position);
}
