/*
 * Concrete binding for the login layout. It maps ten view slots, keeps the root layout itself, and
 * on the first full bind attaches a single click listener to clickableText, which calls the view
 * model's onLinkClick. No listener is attached to the submit button here. Dirty bits and the
 * rebind flow work as in the forgot-password binding.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.login.CHEGLoginViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityChegLoginBindingImpl extends ActivityChegLoginBinding implements com.renvalio.compare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps eight view ids to slots 2–9. Slots 0 (root) and 1 (clickableText) are not listed, and
     * their tags are cleared after mapping.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.renvalio.compare.R.id.W4, 2);

        sViewsWithIds.put(com.renvalio.compare.R.id.x5, 3);
        sViewsWithIds.put(com.renvalio.compare.R.id.p2, 4);
        sViewsWithIds.put(com.renvalio.compare.R.id.o2, 5);
        sViewsWithIds.put(com.renvalio.compare.R.id.d3, 6);
        sViewsWithIds.put(com.renvalio.compare.R.id.c3, 7);
        sViewsWithIds.put(com.renvalio.compare.R.id.f2, 8);
        sViewsWithIds.put(com.renvalio.compare.R.id.K3, 9);

    }


    /**
     * Held here because the parent constructor takes no root layout parameter.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    /**
     * -1 marks everything pending. Bit value 2 triggers the listener wiring.
     */
    public long dirtyFlags = -1;

    public ActivityChegLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indices 0–9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityChegLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 clickable text, 8 submit button, 5 password field, 4 its layout, 7
        // username field, 6 its layout, 9 progress bar, 2 error text, 3 forgot-password text.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (Button) bindings[8]
                , (AppCompatEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (ProgressBar) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]

        );
        this.clickableText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Source id 1 comes back to _internalCallbackOnClick on a click.
        clickListener = new com.renvalio.compare.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-rebind bit.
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
            setViewModel((CHEGLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGLoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets only the view-model bit, which executeBindings does not act on. Clicks read the
            // current mViewModel anyway.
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
        // Flags are snapshotted and reset under the lock so a concurrent invalidate is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The click listener is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableText.setOnClickListener(this.clickListener);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        CHEGLoginViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A null view model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onLinkClick();
        }
    }

}
