/*
 * Binds the refund-details row. It finds the root layout and the two text views, then stores
 * itself on the root. It keeps a dirty-flag word even though it binds no variables, so
 * executeBindings only has to clear the flags.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

public class NuItemEticketRefundDetailsBindingImpl extends NuItemEticketRefundDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, and the name and age-group views are found by
        // id into slots 1 and 2, which is why mapBindings is given three slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_traveller_name, 1);
        sViewsWithIds.put(R.id.tv_traveller_age_group, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NuItemEticketRefundDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuItemEticketRefundDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 2 (age group) is passed before
        // slot 1 (name).
        super(bindingComponent, root, 0
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can be retrieved from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings only clears it; any non-zero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so a field
        // change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are written because there are no variables; clearing the word under the
            // lock ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
