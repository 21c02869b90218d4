/*
 * Ties the hotel list adapter to a tap subject. The constructor hands the adapter the subject this
 * class creates, so taps inside the adapter come out where callers subscribe.
 */
package com.ralnotec.hotels.databinding.observable;

import com.gonuclei.hotels.proto.v1.message.HotelListingItem;
import com.ralnotec.hotels.adapter.HotelListAdapter;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * The listing's hotels and their adapter; taps on a card come out of getHotelListPublishSubject().
 */
public class HotelListObservable extends BaseHotelListObservable<HotelListingItem, HotelListAdapter> {

    private final PublishSubject<HotelListingItem> hotelListPublishSubject = PublishSubject.create();

    public HotelListObservable(HotelListAdapter adapter) {
        super(adapter);
        adapter.setHotelListingItemPublishSubject(hotelListPublishSubject);
    }

    public PublishSubject<HotelListingItem> getHotelListPublishSubject() {
        return hotelListPublishSubject;
    }

    public void updateHotelList(List<HotelListingItem> hotelListingItems) {
        // Goes through updateList, which stores the list and notifies the bound modelList
        // property.
        updateList(hotelListingItems);
    }
}
