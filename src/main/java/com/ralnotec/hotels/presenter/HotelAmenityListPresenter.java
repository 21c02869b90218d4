package com.ralnotec.hotels.presenter;

import com.ralnotec.hotels.view.BaseMvpHotelView;

/**
 * The full amenity list's presenter: the list comes with the screen, so there is nothing to load.
 */
public class HotelAmenityListPresenter extends BaseMvpHotelPresenter<BaseMvpHotelView> {
}
