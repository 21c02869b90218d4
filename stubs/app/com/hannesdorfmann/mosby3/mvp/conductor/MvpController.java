/*
 * Stand-in for mosby's MvpController (com.hannesdorfmann.mosby3:mvp-conductor), which no registry
 * here serves: a Conductor controller with a presenter, created once, attached to each new view
 * and detached from it, destroyed with the controller.
 */
package com.hannesdorfmann.mosby3.mvp.conductor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The presenter is made in postCreateView, so getPresenter returns null until the controller's
 * first view exists, and the same presenter is attached again to every view rebuilt after that.
 */
public abstract class MvpController<V extends MvpView, P extends MvpPresenter<V>> extends Controller implements MvpView {

    protected P presenter;

    public MvpController() {
        this(null);
    }

    public MvpController(@Nullable Bundle args) {
        super(args);
        addLifecycleListener(new LifecycleListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void postCreateView(@NonNull Controller controller, @NonNull View view) {
                if (presenter == null) {
                    presenter = createPresenter();
                }
                presenter.attachView((V) MvpController.this);
            }

            @Override
            public void preDestroyView(@NonNull Controller controller, @NonNull View view) {
                presenter.detachView();
            }

            @Override
            public void postDestroy(@NonNull Controller controller) {
                if (presenter != null) {
                    presenter.destroy();
                }
            }
        });
    }

    @NonNull
    public abstract P createPresenter();

    @NonNull
    public P getPresenter() {
        return presenter;
    }
}
