package com.ralnotec.archbase.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A screen that loads content, shows it, or shows why it could not: what {@link MvpLcePresenter}
 * tells its view. Content is handed over as Object; each screen casts it to its own type.
 */
public interface MvpLceView extends MvpView {

    void setContent(Object content);

    void onNoContent();

    void onError(Throwable e);

    void onNetworkError(Throwable e);

    /** A load starts; a screen with a loading state shows it. */
    default void onLoadStart() {
    }
}
