package com.ralnotec.hotels.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A hotels screen that a presenter talks to.
 */
public interface BaseMvpHotelView extends MvpView {
}
