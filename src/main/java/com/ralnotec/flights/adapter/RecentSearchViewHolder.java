/*
 * Renders one saved search into a row. The constructor looks up the three text views once, and
 * bindData fills them from a SearchBoxModel. Both dates use the date pattern that
 * FlightRecentSearchesHistoryAdapter also holds.
 */
package com.ralnotec.flights.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.R;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.util.FlightCalenderUtil;

/**
 * A recent search: its route, its depart (and return) date and how many travel.
 */
public class RecentSearchViewHolder extends RecyclerView.ViewHolder {

    private final TextView route;
    private final TextView dates;
    private final TextView travellers;

    public RecentSearchViewHolder(View itemView) {
        super(itemView);
        route = itemView.findViewById(R.id.recent_search_route);
        dates = itemView.findViewById(R.id.recent_search_dates);
        travellers = itemView.findViewById(R.id.recent_search_travellers);
    }

    public void bindData(SearchBoxModel model, Context context) {
        route.setText(context.getString(R.string.nu_recent_search_route, model.getSrc().getCode(),
                model.getDes().getCode()));
        // Both dates go through the history adapter's CALENDAR_TAB_DATE_FORMAT, so the rows match
        // that screen; with a non-zero return date, both formatted dates fill the
        // nu_recent_search_dates string.
        String depart = FlightCalenderUtil.getFormattedTime(
                FlightRecentSearchesHistoryAdapter.CALENDAR_TAB_DATE_FORMAT, model.getDepartDate());
        // A return date of 0 is a one-way search.
        dates.setText(model.getReturnDate() == 0 ? depart : context.getString(R.string.nu_recent_search_dates,
                depart, FlightCalenderUtil.getFormattedTime(
                        FlightRecentSearchesHistoryAdapter.CALENDAR_TAB_DATE_FORMAT, model.getReturnDate())));
        // The traveller count is the plain sum of the three counts: 2 adults, 1 child and 1 infant
        // show as 4.
        travellers.setText(String.valueOf(model.getAdultCount() + model.getChildCount() + model.getInfantCount()));
    }
}
