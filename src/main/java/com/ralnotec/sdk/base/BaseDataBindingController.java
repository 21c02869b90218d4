/*
 * Inflates the controller's layout through DataBindingUtil and hands subclasses the binding
 * instead of the bare view. The view-taking callback is final and forwards to the binding form.
 */
package com.ralnotec.sdk.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** A {@link BaseController} whose layout is a data-binding layout: it hands over the binding. */
public abstract class BaseDataBindingController extends BaseController {

    private ViewDataBinding viewDataBinding;

    protected BaseDataBindingController() {
        super();
    }

    protected BaseDataBindingController(@Nullable Bundle args) {
        super(args);
    }

    public abstract void onControllerViewInitialized(ViewDataBinding viewDataBinding);

    @Override
    public final void onControllerViewInitialized(View view) {
        onControllerViewInitialized(viewDataBinding);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // The binding is stored before the callback below, which reads it. This form doesn't call
        // BaseController's, so the base's own view field stays unset.
        viewDataBinding = DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);
        View view = viewDataBinding.getRoot();
        onControllerViewInitialized(view);
        return view;
    }

    public ViewDataBinding getViewDataBinding() {
        return viewDataBinding;
    }

    @Override
    public View getControllerView() {
        // Overridden for that reason: returns the binding's root, or null before the first
        // inflation.
        return viewDataBinding != null ? viewDataBinding.getRoot() : null;
    }
}
