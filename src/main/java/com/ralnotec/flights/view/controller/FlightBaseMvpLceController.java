package com.ralnotec.flights.view.controller;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ralnotec.sdk.base.BaseMvpLceController;

/**
 * Base of the flights screens that load their content through a presenter: the layout's loading
 * view (named by {@link #getLoadingViewId()} or handed by {@link #getLoadingView()}) shows from
 * {@link #onLoadStart()} until the content, no content or an error arrives.
 */
public abstract class FlightBaseMvpLceController<V, P extends MvpPresenter, VS>
        extends BaseMvpLceController<Object, V, P> {

    /** The layout's views of {@link #getErrorViewId()}, the loading view and {@link #getNoContentViewId()}. */
    protected View errorView;
    protected View loadingView;
    protected View noContentView;

    protected FlightBaseMvpLceController() {
        super();
    }

    protected FlightBaseMvpLceController(@Nullable Bundle args) {
        super(args);
    }

    /** The screens that override onCreateView bind their own views there. */
    @Override
    public void onControllerViewInitialized(View view) {
    }

    public int getContentViewId() {
        return 0;
    }

    public int getLoadingViewId() {
        return 0;
    }

    public int getErrorViewId() {
        return 0;
    }

    public int getNoContentViewId() {
        return 0;
    }

    /** The view shown while the content loads; by default the one of {@link #getLoadingViewId()}. */
    public View getLoadingView() {
        return getView() != null && getLoadingViewId() != 0 ? getView().findViewById(getLoadingViewId()) : null;
    }

    public void onLoadStart() {
        setVisible(getLoadingView(), true);
    }

    /** Finds the state views once the view exists; the content view by {@link #getContentViewId()} if it names one. */
    private void findStateViews() {
        View view = getView();
        if (view != null) {
            errorView = view.findViewById(getErrorViewId());
            loadingView = getLoadingView();
            noContentView = view.findViewById(getNoContentViewId());
            if (getContentViewId() != 0) {
                contentView = view.findViewById(getContentViewId());
            }
        }
    }

    @Override
    public void setContent(Object content) {
        findStateViews();
        setVisible(getLoadingView(), false);
        super.setContent(content);
    }

    @Override
    public void onNoContent() {
        findStateViews();
        setVisible(getLoadingView(), false);
        super.onNoContent();
    }

    @Override
    public void onError(Throwable e) {
        findStateViews();
        setVisible(getLoadingView(), false);
        super.onError(e);
    }

    @Override
    public void onNetworkError(Throwable e) {
        findStateViews();
        setVisible(getLoadingView(), false);
        super.onNetworkError(e);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
