package com.ralnotec.sdk.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.archbase.base.MvpLceView;
import com.ralnotec.sdk.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A screen that loads its content through a presenter and shows the content or an error: the
 * layout's {@code contentView} and the view named by {@link #getNetworkErrorViewId()}. The view
 * state is created once; while it lives, a new view restores it instead of loading again.
 * The modules name the type parameters differently; only the presenter's is typed here.
 */
public abstract class BaseMvpLceController<M, V, P extends MvpPresenter> extends BaseController
        implements MvpLceView {

    protected P presenter;

    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected View contentView;

    protected View loadingView;

    private View networkErrorView;

    private ViewState viewState;

    protected BaseMvpLceController() {
        super();
        addLifecycleListener(new PresenterBinding());
    }

    protected BaseMvpLceController(@Nullable Bundle args) {
        super(args);
        addLifecycleListener(new PresenterBinding());
    }

    @NonNull
    public abstract P createPresenter();

    @NonNull
    public abstract ViewState createViewState();

    public abstract void onNewViewStateInstance();

    public abstract void onViewStateInstanceRestored(boolean instanceStateRetained);

    public abstract int getNetworkErrorViewId();

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    public <S> S getViewState() {
        return (S) viewState;
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    /** Shows the content; each screen's own setContent fills it in. */
    @Override
    public void setContent(Object content) {
        show(contentView, networkErrorView);
    }

    @Override
    public void onNoContent() {
        show(null, null);
    }

    @Override
    public void onError(Throwable e) {
        show(networkErrorView, contentView);
    }

    @Override
    public void onNetworkError(Throwable e) {
        show(networkErrorView, contentView);
    }

    /**
     * Binds the presenter to each new view, whichever form of onCreateView the screen overrides,
     * and starts (or restores) the view state.
     */
    private final class PresenterBinding extends LifecycleListener {

        @Override
        @SuppressWarnings("unchecked")
        public void postCreateView(@NonNull Controller controller, @NonNull View view) {
            if (presenter == null) {
                presenter = createPresenter();
            }
            contentView = view.findViewById(R.id.contentView);
            loadingView = view.findViewById(R.id.loadingView);
            networkErrorView = view.findViewById(getNetworkErrorViewId());
            presenter.attachView(BaseMvpLceController.this);
            if (viewState == null) {
                viewState = createViewState();
                onNewViewStateInstance();
            } else {
                onViewStateInstanceRestored(true);
            }
        }

        @Override
        public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
            presenter.detachView();
        }
    }

    private void show(View shown, View hidden) {
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
        if (hidden != null) {
            hidden.setVisibility(View.GONE);
        }
    }
}
