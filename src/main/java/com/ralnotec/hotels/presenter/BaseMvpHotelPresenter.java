/*
 * Serves as the base for the hotel presenters. Each instance takes the shared Rx scheduler holder
 * from the application component and owns one CompositeDisposable. Subclasses add their
 * subscriptions to it, and it is handed to RxUtil when the presenter is destroyed.
 */
package com.ralnotec.hotels.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.hotels.view.BaseMvpHotelView;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.RxUtil;

import io.reactivex.disposables.CompositeDisposable;

public class BaseMvpHotelPresenter<V extends BaseMvpHotelView> extends MvpBasePresenter<V> {
    private final RxSchedulersAbstractBase rxSchedular;

    private final CompositeDisposable compositeDisposable;

    public BaseMvpHotelPresenter(){
        // The application instance and its component must already exist before any presenter is
        // constructed.
        rxSchedular = NucleiApplication.getInstance().getComponent().getRxSchedular();
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void destroy() {
        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    public RxSchedulersAbstractBase getRxSchedular() {
        return rxSchedular;
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }
}
