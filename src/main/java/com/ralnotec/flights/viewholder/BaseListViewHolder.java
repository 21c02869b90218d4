package com.ralnotec.flights.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.SegmentFareDetails;

import io.reactivex.subjects.PublishSubject;

/**
 * A row of the flight listing: a tap on it sends its position.
 */
public abstract class BaseListViewHolder extends RecyclerView.ViewHolder {
    private final PublishSubject<Integer> itemClickSubject;

    public BaseListViewHolder(View view, PublishSubject<Integer> itemClickSubject) {
        super(view);
        this.itemClickSubject = itemClickSubject;
    }

    public void populateData(FlightListItemWrapper flightListItemWrapper) {
        itemView.setOnClickListener(v -> itemClickSubject.onNext(getAdapterPosition()));
    }

    protected Context getContext() {
        return itemView.getContext();
    }

    /** The lowest of the row's partner fares (the first of equal ones). */
    protected SegmentFareDetails cheapestFare(FlightListItemWrapper flightListItemWrapper) {
        SegmentFareDetails cheapest = null;
        for (SegmentFareDetails fare : flightListItemWrapper.currentFlightListItem.getFareListList()) {
            if (cheapest == null || fare.getFare() < cheapest.getFare()) {
                cheapest = fare;
            }
        }
        return cheapest;
    }
}
