package com.ralnotec.flights.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralnotec.flight.v1.Leg;

import java.util.List;

/** The line between two legs of the e-ticket; it shows no data. */
public class SeparatorViewHolder extends BaseTicketViewHolder {

    public SeparatorViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void populateData(List<Leg> legs, int position) {
    }
}
