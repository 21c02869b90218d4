/*
 * Base for Mosby MVP controllers on Conductor whose view comes from a data-binding layout.
 * Inflation creates the binding from the subclass's layout and, for a positive variable id, binds
 * the controller into it. It then hands the root to the subclass's setup hook before returning it.
 * Subclasses also supply the presenter, which is typed to the same view interface.
 */
package com.ralnotec.hotels.controller.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.ralnotec.hotels.presenter.BaseMvpHotelPresenter;
import com.ralnotec.hotels.view.BaseMvpHotelView;

public abstract class BaseMvpHotelController <T extends ViewDataBinding, V extends BaseMvpHotelView, P extends BaseMvpHotelPresenter<V>> extends MvpController<V, P> {

    /**
     * Null until the view is first created.
     */
    private T mViewDataBinding;

    public BaseMvpHotelController() {

    }

    public BaseMvpHotelController(Bundle args) {

        super(args);
    }

    public T getViewDataBinding(){
        return mViewDataBinding;
    }

    @Override
    @NonNull
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                @Nullable Bundle savedViewState) {
        // The saved view state is ignored and inflation is delegated to the two-argument overload.
        return onCreateView(inflater, container);
    }

    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        mViewDataBinding = DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);
        // Ids of 0 or below leave the layout without the controller variable.
        if(getBindingVariable() > 0){
            mViewDataBinding.setVariable(getBindingVariable(), this);
        }
        // Runs once the binding and its variable are set, before the root is returned to
        // Conductor.
        onControllerViewInitialized(mViewDataBinding.getRoot());
        return mViewDataBinding.getRoot();
    }

    @Override
    @NonNull
    public abstract P createPresenter();

    public abstract int getControllerLayoutResId();
    public abstract int getBindingVariable();
    public abstract void onControllerViewInitialized(View controllerView);
}
