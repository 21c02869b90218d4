/*
 * Holds typed references to the widgets of the account-info sign-up screen, plus the
 * CHEGAccountInfoViewModel bound to it. A subclass resolves the widgets and hands them to the
 * constructor. The constructor passes the root view and the observed-field count on to
 * ViewDataBinding, then stores each widget in a final field, so the references cannot be
 * reassigned after construction. setViewModel is abstract so the subclass can record a pending
 * rebind, and getViewModel reads mViewModel back.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.compare.signup.CHEGAccountInfoViewModel;

public abstract class ActivityChegAccountInfoBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar accountInfoLoaderUi;
    @NonNull
    public final Button createAccountButton;
    @NonNull
    public final EditText email;
    @NonNull
    public final TextInputLayout emailInputLayout;
    @NonNull
    public final EditText firstName;
    @NonNull
    public final TextInputLayout firstNameInputLayout;
    @NonNull
    public final EditText lastName;
    @NonNull
    public final TextInputLayout lastNameInputLayout;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView skip;
    @NonNull
    public final TextInputLayout zipCodeInputLayout;

    /**
     * Null until setViewModel runs, and getViewModel returns this same reference, so callers must
     * handle null.
     */
    @Bindable
    public CHEGAccountInfoViewModel mViewModel;

    /**
     * Widgets are stored exactly as given; localFieldCount is the number of observable fields the
     * subclass tracks and goes straight to ViewDataBinding.
     */
    public ActivityChegAccountInfoBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar accountInfoLoaderUi, Button createAccountButton, EditText email, TextInputLayout emailInputLayout, EditText firstName, TextInputLayout firstNameInputLayout, EditText lastName, TextInputLayout lastNameInputLayout, EditText password, TextView skip, TextInputLayout zipCodeInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.accountInfoLoaderUi = accountInfoLoaderUi;
        this.createAccountButton = createAccountButton;
        this.email = email;
        this.emailInputLayout = emailInputLayout;
        this.firstName = firstName;
        this.firstNameInputLayout = firstNameInputLayout;
        this.lastName = lastName;
        this.lastNameInputLayout = lastNameInputLayout;
        this.password = password;
        this.skip = skip;
        this.zipCodeInputLayout = zipCodeInputLayout;
    }

    /**
     * Implementations must store the value in mViewModel, because getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable CHEGAccountInfoViewModel viewModel);

    @Nullable
    public CHEGAccountInfoViewModel getViewModel() {
        return mViewModel;
    }
}
