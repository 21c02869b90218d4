/*
 * Binds a private copy of a list of places into rows inflated from nu_item_location. Each row tap
 * is forwarded as that row's place on one PublishSubject shared by all rows. updateData swaps the
 * whole list and redraws every row, with no diffing.
 */
package com.ralnotec.sdk.base.locationpicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.model.CalendarRequest;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

/** The places of a location picker's list (name and subtitle); a tap is emitted on itemClicks(). */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.LocationViewHolder> {
    private List<CalendarRequest.Location> locations = new ArrayList<>();
    private final PublishSubject<CalendarRequest.Location> itemClicks = PublishSubject.create();

    public void updateData(List<CalendarRequest.Location> locations) {
        // Because the list is copied, later changes to the caller's list don't show until
        // updateData is called again. A null argument throws here.
        this.locations = new ArrayList<>(locations);
        notifyDataSetChanged();
    }

    /**
     * The subject itself is returned, so any holder can also push into it. A PublishSubject keeps
     * no past items, so a tap made while nobody is subscribed is lost.
     */
    public PublishSubject<CalendarRequest.Location> itemClicks() {
        return itemClicks;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_item_location, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        CalendarRequest.Location location = locations.get(position);
        holder.name.setText(location.cityName);
        holder.subtitle.setText(location.subTitle);
        // Null and empty subtitles are both treated as absent. Visibility is set on every bind, so
        // a recycled row that showed a subtitle before is reset.
        holder.subtitle.setVisibility(location.subTitle == null || location.subTitle.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind and captures this position's place, so a recycled
        // row never emits a place bound to it earlier.
        holder.itemView.setOnClickListener(v -> itemClicks.onNext(location));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView subtitle;

        LocationViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.location_name);
            subtitle = view.findViewById(R.id.location_subtitle);
        }
    }
}
