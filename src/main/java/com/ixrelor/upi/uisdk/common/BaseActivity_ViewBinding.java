package com.ixrelor.upi.uisdk.common;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * View bindings of {@link BaseActivity}: it binds no view of its own; subclasses' bindings extend it.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;
    }

    @Override
    public void unbind() {
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
