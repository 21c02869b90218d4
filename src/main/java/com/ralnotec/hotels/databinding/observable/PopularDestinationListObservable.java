/*
 * Pairs the popular-destination adapter with its list. Everything else, including updateList and
 * its change notice, comes from BaseHotelListObservable.
 */
package com.ralnotec.hotels.databinding.observable;

import com.ralnotec.hotels.adapter.PopularDestinationRecyclerViewAdapter;
import com.ralnotec.hotels.model.PopularDestination;

/**
 * The landing's popular destinations and their adapter.
 */
public class PopularDestinationListObservable
        extends BaseHotelListObservable<PopularDestination, PopularDestinationRecyclerViewAdapter> {

    public PopularDestinationListObservable(PopularDestinationRecyclerViewAdapter adapter) {
        super(adapter);
    }
}
