package com.ralnotec.sdk.mvvm;

import android.os.Bundle;
import android.view.View;

import com.ralnotec.sdk.base.BaseActivity;

/**
 * A screen driven by a {@link BaseViewModel}: it shows the loading, content or error view as the
 * model's call goes, and hands errors and no content to the screen.
 */
public abstract class BaseMVVMActivity<T> extends BaseActivity {

    public abstract BaseViewModel<T> getViewModel();

    public abstract View getLoadingView();

    public abstract View getContentView();

    public abstract View getErrorView();

    public abstract View getNetworkView();

    public abstract void onError(Throwable e);

    public abstract void onNoContent();

    public abstract void onNetworkError(Throwable e);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewModel().getLceState().observe(this, this::render);
    }

    private void render(BaseViewModel.LceState state) {
        boolean loading = state.status == BaseViewModel.LceState.Status.LOADING;
        boolean content = state.status == BaseViewModel.LceState.Status.CONTENT;
        setVisible(getLoadingView(), loading);
        setVisible(getContentView(), content);
        // A screen may give one view for both errors: the error view is set last, and a network
        // error shows the network view again below.
        setVisible(getNetworkView(), state.status == BaseViewModel.LceState.Status.NETWORK_ERROR);
        setVisible(getErrorView(), state.status == BaseViewModel.LceState.Status.ERROR);
        switch (state.status) {
            case NO_CONTENT:
                onNoContent();
                break;
            case ERROR:
                onError(state.error);
                break;
            case NETWORK_ERROR:
                setVisible(getNetworkView(), true);
                onNetworkError(state.error);
                break;
            default:
                break;
        }
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
