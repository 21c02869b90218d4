/*
 * Holds typed references to the phone-number sign-up screen's widgets and its CHEGSignUpViewModel.
 * The constructor forwards the root and observed-field count to ViewDataBinding, then stores each
 * widget in a final field. A subclass implements setViewModel, and getViewModel returns
 * mViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.signup.CHEGSignUpViewModel;

public abstract class ActivityChegSignUpBinding extends ViewDataBinding {
    @NonNull
    public final EditText number;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView skip;
    @NonNull
    public final Button submit;
    @NonNull
    public final LinearLayout wrapper;

    /**
     * Null until setViewModel runs; the subclass's click handling reads this field at click time.
     */
    @Bindable
    public CHEGSignUpViewModel mViewModel;

    public ActivityChegSignUpBinding(Object bindingComponent, View root, int localFieldCount, EditText number, ProgressBar progress, TextView skip, Button submit, LinearLayout wrapper) {
        super(bindingComponent, root, localFieldCount);
        this.number = number;
        this.progress = progress;
        this.skip = skip;
        this.submit = submit;
        this.wrapper = wrapper;
    }

    public abstract void setViewModel(@Nullable CHEGSignUpViewModel viewModel);

    @Nullable
    public CHEGSignUpViewModel getViewModel() {
        return mViewModel;
    }
}
