/*
 * Binds the child age card: mapBindings fills a three-slot array with the root LinearLayout at 0,
 * the title text view at 1 found by its tag, and child_age_spinner at 2 found by id. setM stores
 * the value, raises bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags and, when any bit was set, writes the title from mM; the
 * spinner is never written here.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuChildAgeCardBindingImpl extends NuChildAgeCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.child_age_spinner, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuChildAgeCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuChildAgeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            , (android.widget.Spinner) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the title's lookup tag, as is done for the root.
        this.childAgeTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.m == variableId) {
            // A value of another type throws ClassCastException; null is stored and later yields a
            // null title.
            setM((com.ralnotec.hotels.model.ChildrenModel.ChildrenAge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setM(@Nullable com.ralnotec.hotels.model.ChildrenModel.ChildrenAge M) {
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.m);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released: the flag snapshot decides whether to write, and the
        // field supplies the value.
        com.ralnotec.hotels.model.ChildrenModel.ChildrenAge m = mM;
        // Either bit triggers the write. For example, the constructor's invalidateAll leaves 0x2,
        // so the title is set once even before setM, with null text while mM is null.
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childAgeTitle, m != null ? m.getTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
