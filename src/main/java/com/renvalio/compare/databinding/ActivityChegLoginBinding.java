/*
 * Abstract data-binding class for the login screen. It holds the layout's views and the bindable
 * view model as fields, and some views are exposed under two names.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.login.CHEGLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityChegLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView clickableText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final AppCompatEditText passwordField;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputEditText usernameField;

    @NonNull
    public final TextInputLayout usernameLayout;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * errorText and forgotPasswordText are separate constructor parameters.
     */
    @NonNull
    public final TextView errorText, forgotPasswordText;

    /**
     * The same view as passwordField.
     */
    @NonNull
    public final AppCompatEditText mobile;

    /**
     * The same view as usernameLayout.
     */
    @NonNull
    public final TextInputLayout passwordWrapper;

    /**
     * The same view as forgotPasswordText.
     */
    @NonNull
    public final TextView skip;

    /**
     * Set by the subclass's setViewModel. It may be null.
     */
    @Bindable
    public CHEGLoginViewModel mViewModel;

    /**
     * Views arrive already cast from the bindings array. The constructor only stores them and sets
     * up the alias fields.
     */
    public ActivityChegLoginBinding(Object bindingComponent, View root, int localFieldCount, TextView clickableText, Button submitButton, AppCompatEditText passwordField, TextInputLayout passwordLayout, TextInputEditText usernameField, TextInputLayout usernameLayout, ProgressBar progressBar, TextView errorText,
                                    TextView forgotPasswordText) {
        super(bindingComponent, root, localFieldCount);
        this.clickableText = clickableText;
        this.submitButton = submitButton;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
        this.usernameField = usernameField;
        this.usernameLayout = usernameLayout;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.forgotPasswordText = forgotPasswordText;
        this.mobile = passwordField;
        this.passwordWrapper = usernameLayout;
        this.skip = forgotPasswordText;
    }

    /**
     * The implementation stores the model and marks the binding dirty.
     */
    public abstract void setViewModel(@Nullable CHEGLoginViewModel viewModel);

    @Nullable
    public CHEGLoginViewModel getViewModel() {
        return mViewModel;
    }
}
