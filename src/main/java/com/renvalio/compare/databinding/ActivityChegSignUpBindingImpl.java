/*
 * Connects the sign-up layout to ActivityChegSignUpBinding and sends taps on submit to the view
 * model. Construction resolves the widgets, builds clickListener and calls invalidateAll, which
 * sets bit 2 and requests a rebind. On that rebind executeBindings attaches clickListener to
 * submit. Each click then reaches _internalCallbackOnClick, which calls onSubmitClick on whatever
 * view model is current. setViewModel only raises bit 1, because the handler reads mViewModel
 * fresh on every click.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.signup.CHEGSignUpViewModel;

public class ActivityChegSignUpBindingImpl extends ActivityChegSignUpBinding implements com.renvalio.compare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only three ids are listed. submit (slot 1) and wrapper (slot 0, the root) are found by
        // their layout tags instead, which the constructor then clears.
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.skip, 4);
    }

    /**
     * Built once in the constructor with source id 1. Because it reads the view model only when
     * clicked, it never needs replacing.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public long dirtyFlags = -1;

    public ActivityChegSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ActivityChegSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[1]
                , (LinearLayout) bindings[0]
        );
        // Clears the tags used to find submit and wrapper, and setRootTag then ties root to this
        // binding.
        this.submit.setTag(null);
        this.wrapper.setTag(null);
        setRootTag(root);

        // The listener must exist before invalidateAll, since the rebind that follows attaches it
        // to submit.
        clickListener = new com.renvalio.compare.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (BR.T == variableId) {
            setViewModel((CHEGSignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGSignUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
            this.dirtyFlags = 0;
        }
        // The listener is attached only on a full invalidation. For example, after construction
        // the flags are 2, so it is attached; a later setViewModel sets only 1, so it is skipped,
        // which is harmless because the listener already reads the newest mViewModel.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submit.setOnClickListener(this.clickListener);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        CHEGSignUpViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // mViewModel is copied into a local once, so a setViewModel call landing between the null
        // check and the call cannot swap it. When no view model is set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onSubmitClick();
        }
    }
}
