/*
 * Concrete binding for the OTP screen. It maps eight view slots, keeps the root layout itself, and
 * on the first full bind attaches one click listener to tvResend that calls the current view
 * model's onSubmitClick. Dirty bits and the rebind flow work as in the other binding
 * implementations.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.signup.CHEGOtpViewModel;
import com.renvalio.compare.ui.custom.CHEGOTPEditText;

public class ActivityChegOTPBindingImpl extends ActivityChegOTPBinding implements com.renvalio.compare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps six view ids to slots 2–7. Slots 0 and 1 are not listed here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.W4, 2);
        sViewsWithIds.put(R.id.x5, 3);
        sViewsWithIds.put(R.id.Z2, 4);
        sViewsWithIds.put(R.id.Y2, 5);
        sViewsWithIds.put(R.id.i0, 6);
        sViewsWithIds.put(R.id.K3, 7);

    }


    /**
     * Slot 0 of the bindings array.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * -1 marks all work as pending until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public ActivityChegOTPBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots, indices 0–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityChegOTPBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 6, 5, 4, 7, 1, 2 and 3 in the order the parent constructor expects.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (CHEGOTPEditText) bindings[5]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvResend.setTag(null);
        setRootTag(root);

        // Source id 1 returns to _internalCallbackOnClick on a click.
        clickListener = new com.renvalio.compare.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, dropping any pending view-model bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.T is the only variable id handled.
        if (BR.T == variableId) {
            setViewModel((com.renvalio.compare.signup.CHEGOtpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGOtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only bit 1 is set, and executeBindings does nothing for it.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.T);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are cleared inside the lock so each pending bit is handled once.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Wired only on a full rebind.
            this.tvResend.setOnClickListener(this.clickListener);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        com.renvalio.compare.signup.CHEGOtpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A null view model leaves the click with no effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSubmitClick();
        }
    }
}
