package com.ralnotec.flights.presenter;

import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.sdk.utilities.Logger;

/**
 * Base of the flights presenters that load one screen's content from the flights back end: the
 * view shows its loading state when a load starts, then the content, no content or an error.
 */
public abstract class BaseMvpLceFlightsPresenter<V extends MvpLceView, M> extends MvpLcePresenter<V, M> {

    public void log(Object message) {
        Logger.log(getClass().getSimpleName(), String.valueOf(message));
    }
}
