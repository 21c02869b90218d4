/*
 * Abstract data-binding class for the forgot-password screen. It holds the layout's views as final
 * fields and the bindable view model; setViewModel is left to the generated subclass.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.login.CHEGForgotPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChegForgotPasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final EditText secondInputField;

    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView messageText;

    /**
     * Set through setViewModel and read by getViewModel. It may be null.
     */
    @Bindable
    public CHEGForgotPasswordViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * These add no views: the constructor points password at secondInputField and confirmPassword
     * at inputField.
     */
    @NonNull
    public final EditText password, confirmPassword;
    /**
     * The same ConstraintLayout as rootLayout, under a second name.
     */
    @NonNull
    public final ConstraintLayout wrapper;

    /**
     * localFieldCount is passed to ViewDataBinding; the subclass passes 0 because it observes no
     * fields.
     */
    public ActivityChegForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount, EditText inputField, TextInputLayout inputLayout, EditText secondInputField, TextInputLayout secondInputLayout, Button submitButton, TextView messageText, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.secondInputField = secondInputField;
        this.secondInputLayout = secondInputLayout;
        this.submitButton = submitButton;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.password = secondInputField;
        this.confirmPassword = inputField;
        this.wrapper = rootLayout;
    }

    /**
     * The implementation stores the model and marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable CHEGForgotPasswordViewModel viewModel);

    @Nullable
    public CHEGForgotPasswordViewModel getViewModel() {
        return mViewModel;
    }
}
