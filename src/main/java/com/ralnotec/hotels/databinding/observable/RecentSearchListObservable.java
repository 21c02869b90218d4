/*
 * Pairs the recent-search adapter with a list of searches. updateRecentSearchList only forwards to
 * updateList, which stores the list and notifies the bound property.
 */
package com.ralnotec.hotels.databinding.observable;

import com.ralnotec.hotels.adapter.RecentSearchListAdapter;
import com.ralnotec.hotels.model.HotelSearch;

import java.util.List;

/**
 * The landing's recent searches and their adapter.
 */
public class RecentSearchListObservable extends BaseHotelListObservable<HotelSearch, RecentSearchListAdapter> {

    public RecentSearchListObservable(RecentSearchListAdapter adapter) {
        super(adapter);
    }

    public void updateRecentSearchList(List<HotelSearch> hotelSearchList) {
        updateList(hotelSearchList);
    }
}
