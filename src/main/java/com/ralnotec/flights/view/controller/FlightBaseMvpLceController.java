package com.ralnotec.flights.view.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.ralnotec.sdk.base.BaseMvpLceController;

/**
 * Base of the flights screens that load their content through a presenter: the layout's loading
 * view (named by {@link #getLoadingViewId()} or handed by {@link #getLoadingView()}) shows from
 * {@link #onLoadStart()} until the content, no content or an error arrives; the content view of
 * {@link #getContentViewId()} and the no-content view of {@link #getNoContentViewId()} show with
 * what they stand for.
 */
public abstract class FlightBaseMvpLceController<V, P extends MvpPresenter, VS>
        extends BaseMvpLceController<Object, V, P> {

    /** The layout's error, loading and no-content views, found by their ids once the view is made. */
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

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                @Nullable Bundle savedViewState) {
        View view = super.onCreateView(inflater, container, savedViewState);
        errorView = find(view, getErrorViewId() != 0 ? getErrorViewId() : getNetworkErrorViewId());
        loadingView = find(view, getLoadingViewId());
        noContentView = find(view, getNoContentViewId());
        return view;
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
        return loadingView;
    }

    public void onLoadStart() {
        setVisible(getLoadingView(), true);
    }

    /** The content view by {@link #getContentViewId()}, where the layout names it so. */
    private void findContentView() {
        if (getView() != null && getContentViewId() != 0) {
            contentView = getView().findViewById(getContentViewId());
        }
    }

    @Override
    public void setContent(Object content) {
        findContentView();
        setVisible(getLoadingView(), false);
        setVisible(noContentView, false);
        super.setContent(content);
    }

    @Override
    public void onNoContent() {
        findContentView();
        setVisible(getLoadingView(), false);
        setVisible(contentView, false);
        setVisible(noContentView, true);
        super.onNoContent();
    }

    @Override
    public void onError(Throwable e) {
        findContentView();
        setVisible(getLoadingView(), false);
        setVisible(noContentView, false);
        super.onError(e);
    }

    @Override
    public void onNetworkError(Throwable e) {
        findContentView();
        setVisible(getLoadingView(), false);
        setVisible(noContentView, false);
        super.onNetworkError(e);
    }

    private static View find(View view, int id) {
        return id != 0 ? view.findViewById(id) : null;
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
