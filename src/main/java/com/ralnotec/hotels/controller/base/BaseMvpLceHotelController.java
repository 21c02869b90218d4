/*
 * Base for data-loading controllers that switch between a loading view, content, a no-content view
 * and error states, on top of BaseMvpLceController. Inflation creates the binding, always binds
 * the controller into it, runs the subclass hook, then resolves the no-content view. Each outcome
 * callback hides the loading view and sets the no-content view's visibility around the base class
 * handling. The loading and no-content views are optional and are chosen by ids that default to 0.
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

import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.presenter.BaseMvpLceHotelsPresenter;
import com.ralnotec.hotels.view.BaseMvpLceHotelView;
import com.ralnotec.sdk.base.BaseMvpLceController;

/**
 * VS is the view-state type that createViewState must return.
 */
public abstract class BaseMvpLceHotelController<T extends ViewDataBinding, V extends BaseMvpLceHotelView<M>, P extends BaseMvpLceHotelsPresenter<V, M>, VS extends ViewState<V>, M> extends BaseMvpLceController<M, V, P> {

    private T mViewDataBinding;

    public BaseMvpLceHotelController() {

    }

    public BaseMvpLceHotelController(@Nullable Bundle args) {

        super(args);
    }

    public T getViewDataBinding(){
        return mViewDataBinding;
    }

    @Override
    @NonNull
    public abstract P createPresenter();

    @Override
    @NonNull
    public abstract VS createViewState();

    @Override
    public abstract void onNewViewStateInstance();

    @Override
    public abstract void onViewStateInstanceRestored(boolean instanceStateRetained);

    public abstract int getBindingVariable();

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {

        mViewDataBinding = DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);
        // Unlike the other base controllers, there is no guard here; the variable is set whatever
        // id is returned.
        mViewDataBinding.setVariable(getBindingVariable(), this);
        onControllerViewInitialized(mViewDataBinding.getRoot());
        // A nonzero id is looked up in the new root. With the default id 0, getNoContentView
        // returns null, so the field stays null unless that method is overridden.
        noContentView = getNoContentViewId() != 0 ? mViewDataBinding.getRoot().findViewById(getNoContentViewId()) : getNoContentView();
        return mViewDataBinding.getRoot();
    }

    /** The view shown when a load finds nothing, once the view exists. */
    protected View noContentView;

    /** The view shown while the content loads; 0 for none. */
    public int getLoadingViewId() {
        return 0;
    }

    /** The id of the view shown when a load finds nothing; 0 for none. */
    public int getNoContentViewId() {
        return 0;
    }

    /** The view shown when a load finds nothing; null for none. */
    public View getNoContentView() {
        // Returns null when there is no view yet or when the id is 0.
        return getView() != null && getNoContentViewId() != 0 ? getView().findViewById(getNoContentViewId()) : null;
    }

    /** A load has started: the loading view shows until its outcome. */
    public void onLoadStart() {
        // Has an effect only when a view exists and getLoadingViewId is nonzero.
        showLoading(true);
    }

    public void showProgressBar() {
    }

    /** A string resource formatted with the arguments. */
    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public void showProgressBar(String message) {
    }

    public void hideProgressBar() {
    }

    @Override
    public void setContent(Object content) {
        showLoading(false);
        // Hidden before the base shows content, so an earlier empty result does not remain on
        // screen.
        setVisible(getNoContentView(), false);
        super.setContent(content);
    }

    @Override
    public void onNoContent() {
        showLoading(false);
        super.onNoContent();
        // contentView, inherited from the base class, is hidden after the base handling, so
        // previously shown content is replaced by the no-content view.
        setVisible(contentView, false);
        setVisible(getNoContentView(), true);
    }

    @Override
    public void onError(Throwable e) {
        showLoading(false);
        // Hides the no-content view so that an earlier empty result does not show alongside the
        // error handling.
        setVisible(getNoContentView(), false);
        super.onError(e);
    }

    @Override
    public void onNetworkError(Throwable e) {
        showLoading(false);
        // Follows the same order as onError, for network failures.
        setVisible(getNoContentView(), false);
        super.onNetworkError(e);
    }

    private void showLoading(boolean shown) {
        // Both a view and a nonzero id are required; otherwise nothing changes.
        if (getView() != null && getLoadingViewId() != 0) {
            setVisible(getView().findViewById(getLoadingViewId()), shown);
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so hidden views take no layout space; a null view is
            // ignored.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
