/*
 * Holds typed references to the widgets of the one-time-code screen, including the CHEGOTPEditText
 * input, together with its CHEGOtpViewModel. The constructor forwards the root view and
 * observed-field count to ViewDataBinding and stores each widget in a final field. setViewModel is
 * left to a subclass, and getViewModel just returns mViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.signup.CHEGOtpViewModel;
import com.renvalio.compare.ui.custom.CHEGOTPEditText;

public abstract class ActivityChegOTPBinding extends ViewDataBinding {
    @NonNull
    public final TextView imgArrowBack;
    @NonNull
    public final CHEGOTPEditText otp;
    @NonNull
    public final TextView skip;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView tvMobile;
    @NonNull
    public final TextView title;

    /**
     * Null until a subclass's setViewModel stores a value; getViewModel hands back this field
     * unchanged.
     */
    @Bindable
    public CHEGOtpViewModel mViewModel;

    /**
     * The widget parameters are assigned in the order they arrive, so a caller must pass them in
     * this exact sequence.
     */
    public ActivityChegOTPBinding(Object bindingComponent, View root, int localFieldCount, TextView imgArrowBack, CHEGOTPEditText otp, TextView skip, ProgressBar progressBar, TextView tvResend, TextView tvMobile, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.imgArrowBack = imgArrowBack;
        this.otp = otp;
        this.skip = skip;
        this.progressBar = progressBar;
        this.tvResend = tvResend;
        this.tvMobile = tvMobile;
        this.title = title;
    }

    public abstract void setViewModel(@Nullable CHEGOtpViewModel viewModel);

    @Nullable
    public CHEGOtpViewModel getViewModel() {
        return mViewModel;
    }
}
