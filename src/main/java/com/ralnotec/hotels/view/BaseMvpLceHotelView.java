package com.ralnotec.hotels.view;

import com.ralnotec.archbase.base.MvpLceView;

/**
 * A hotels screen that loads its content of type M: it shows the loading state while the load
 * runs, then the content, no content or the error.
 */
public interface BaseMvpLceHotelView<M> extends MvpLceView {

    void onLoadStart();

    void showProgressBar(String message);

    void hideProgressBar();
}
