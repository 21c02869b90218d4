package com.ralnotec.hotels.presenter;

import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;

/**
 * Base of the hotels presenters that load one screen's content: the view shows its loading state
 * when a load starts, then the content, no content or the error.
 */
public abstract class BaseMvpLceHotelsPresenter<V extends BaseMvpLceHotelView<M>, M> extends MvpLcePresenter<V, M> {

    /**
     * Presenters whose screen loads through calls of their own answer no load (null), and nothing
     * runs. The load is only built here; it runs when subscribed.
     */
    @Override
    public void loadData() {
        if (loadFromServer() == null) {
            return;
        }
        super.loadData();
    }

    /** Loads again, as the error view's retry asks. */
    public void retry() {
        compositeDisposable.clear();
        loadData();
    }
}
