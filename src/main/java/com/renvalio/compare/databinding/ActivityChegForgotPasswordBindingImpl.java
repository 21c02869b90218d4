/*
 * Concrete binding for the forgot-password layout. It maps the layout's views into slots, attaches
 * one click listener to the submit button on the first full bind, and forwards clicks to the
 * current view model's onSubmitClick. dirtyFlags records pending work between requestRebind calls
 * and executeBindings.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.login.CHEGForgotPasswordViewModel;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityChegForgotPasswordBindingImpl extends ActivityChegForgotPasswordBinding implements com.renvalio.compare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five view ids to slots 2–6 of the bindings array. Slots 0 (root) and 1 (submit button)
     * are not in this table, and their tags are cleared after mapping.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.renvalio.compare.R.id.x5, 2);
        sViewsWithIds.put(com.renvalio.compare.R.id.d3, 3);
        sViewsWithIds.put(com.renvalio.compare.R.id.c3, 4);
        sViewsWithIds.put(com.renvalio.compare.R.id.q0, 5);
        sViewsWithIds.put(com.renvalio.compare.R.id.p0, 6);

    }


    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Bit value 1 means the view model changed and bit value 2 means a full rebind. Starting at -1
     * sets every bit, so the binding counts as pending.
     */
    public long dirtyFlags = -1;

    public ActivityChegForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, matching indices 0–6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityChegForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 6 input field, 5 its layout, 4 second field, 3 its layout, 1 submit button,
        // 2 message text, 0 root.
        super(bindingComponent, root, 0
                , (EditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (Button) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Source id 1 is passed back into _internalCallbackOnClick when the button is clicked.
        clickListener = new com.renvalio.compare.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending view-model bit is dropped; executeBindings
            // ignores that bit anyway.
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
        // BR.T is the only variable id accepted; any other returns false.
        if (BR.T == variableId) {
            setViewModel((com.renvalio.compare.login.CHEGForgotPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Only bit 1 is set. executeBindings does nothing for it, but clicks read mViewModel
            // when they happen, so a new model still takes effect.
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
        // Flags are read and cleared under the lock, and views are touched outside it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is attached only after invalidateAll has set bit 2.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(this.clickListener);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        CHEGForgotPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel is read once. A null model makes the click do nothing, and sourceId is not
        // checked because only one listener exists.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSubmitClick();
        }
    }

}
