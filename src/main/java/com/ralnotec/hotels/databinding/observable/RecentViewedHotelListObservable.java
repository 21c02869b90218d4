/*
 * Pairs the recently viewed adapter with its list; setting a list is left to the inherited
 * updateList.
 */
package com.ralnotec.hotels.databinding.observable;

import com.ralnotec.hotels.adapter.RecentViewedHotelListAdapter;
import com.ralnotec.hotels.model.RecentlyViewed;

/**
 * The landing's recently viewed hotels and their adapter.
 */
public class RecentViewedHotelListObservable
        extends BaseHotelListObservable<RecentlyViewed, RecentViewedHotelListAdapter> {

    public RecentViewedHotelListObservable(RecentViewedHotelListAdapter adapter) {
        super(adapter);
    }
}
