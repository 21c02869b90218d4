package com.ralnotec.archbase.base;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads a screen's content from the server and hands the outcome to the view: the content, no
 * content, a network error (no connection) or another error.
 */
public abstract class MvpLcePresenter<V extends MvpLceView, M> extends MvpBasePresenter<V> {

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public abstract Observable<M> loadFromServer();

    public abstract boolean isNoContent(M data);

    /** Tells the view that a load starts, then loads. */
    public void loadData() {
        ifViewAttached(MvpLceView::onLoadStart);
        compositeDisposable.add(loadFromServer().subscribe(this::onContent, this::onLoadError));
    }

    /** Drops what is still loading and loads again. */
    public void reload() {
        compositeDisposable.clear();
        loadData();
    }

    private void onContent(M data) {
        if (isNoContent(data)) {
            ifViewAttached(V::onNoContent);
        } else {
            ifViewAttached(view -> view.setContent(data));
        }
    }

    private void onLoadError(Throwable e) {
        if (NetworkConnectivityUtils.isNetworkAvailable(NucleiApplication.getInstanceContext())) {
            ifViewAttached(view -> view.onError(e));
        } else {
            ifViewAttached(view -> view.onNetworkError(e));
        }
    }

    /** Loads again after an error. */
    public void retry() {
        reload();
    }

    @Override
    public void destroy() {
        compositeDisposable.clear();
        super.destroy();
    }
}
