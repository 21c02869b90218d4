package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.model.RoomGuestModels;
import com.ralnotec.hotels.view.HotelSearchView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The search form's work: the rooms and guests of a search given by counts, and keeping the
 * searches run among the recent ones.
 */
public class HotelSearchPresenter extends BaseMvpLceHotelsPresenter<HotelSearchView, List<RoomGuestModel>> {

    private final HotelDataSource hotelDataSource;

    public HotelSearchPresenter(HotelDataSource hotelDataSource) {
        this.hotelDataSource = hotelDataSource;
    }

    /** The form loads nothing from the server. */
    @Override
    public Observable<List<RoomGuestModel>> loadFromServer() {
        return null;
    }

    @Override
    public boolean isNoContent(List<RoomGuestModel> data) {
        return data == null || data.isEmpty();
    }

    /**
     * Shows the given rooms, or, without them, rooms built from the counts: the adults shared out
     * over the rooms (at least one each), the children in the first room.
     */
    public void fetchRoomGuestDetails(List<RoomGuestModel> roomGuestModels, int roomCount, int adultCount,
                                      int childCount) {
        List<RoomGuestModel> rooms = roomGuestModels != null ? roomGuestModels
                : RoomGuestModels.build(roomCount, adultCount, childCount);
        ifViewAttached(view -> view.displayRoomGuestDetails(rooms));
    }

    public void saveHotelSearchInDB(HotelSearch hotelSearch) {
        RecentHotelSearches.save(hotelDataSource, hotelSearch, compositeDisposable);
    }
}
