package com.ralnotec.hotels.viewstate;

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.view.HotelRoomSelectionView;

/**
 * The HotelRoomSelection screen keeps nothing across views: a new view loads again.
 */
public class HotelRoomSelectionViewState implements ViewState<HotelRoomSelectionView> {

    @Override
    public void apply(HotelRoomSelectionView view, boolean retained) {
    }
}
