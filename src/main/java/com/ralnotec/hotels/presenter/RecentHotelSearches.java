package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Keeps a search among the recent ones: serialized, under its place and stay, so the same search
 * run again replaces the older entry.
 */
final class RecentHotelSearches {

    private static final String TAG = RecentHotelSearches.class.getSimpleName();

    private RecentHotelSearches() {
    }

    static void save(HotelDataSource hotelDataSource, HotelSearch hotelSearch, CompositeDisposable disposable) {
        if (hotelSearch == null || hotelSearch.getLocation() == null) {
            return;
        }
        String searchKey = hotelSearch.getLocation() + "_" + hotelSearch.getLat() + "_" + hotelSearch.getLng();
        disposable.add(hotelDataSource.saveHotelSearch(searchKey, BasicUtils.serializeObject(hotelSearch))
                .subscribeOn(RxSchedulersAbstractBase.getIOScheduler())
                .subscribe(() -> { }, throwable -> Logger.log(TAG, throwable.getMessage())));
    }
}
