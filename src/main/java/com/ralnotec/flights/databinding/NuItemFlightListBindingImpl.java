/*
 * Binds a FrameLayout item that contains two included layouts, a full round-trip view and a
 * partial list view, and keeps their bindings in step with its own. Construction maps the root and
 * both includes into a three-slot array, marks the includes as contained and requests a first
 * pass. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding first and then on fullView and partialView. As a result, the includes are refreshed
 * whenever the outer item is.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuItemFlightListBindingImpl extends NuItemFlightListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sViewsWithIds = new SparseIntArray();
        // The two includes sit inside slot 0, the root, and land in slots 1 and 2. They arrive as
        // bindings of their own layouts, not as plain views.
        sIncludes.setIncludes(0,
            new String[] {"nu_item_full_view_round_trip", "nu_item_partial_flight_list"},
            new int[] {1, 2},
            new int[] {R.layout.nu_item_full_view_round_trip, R.layout.nu_item_partial_flight_list});
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NuItemFlightListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root FrameLayout and the two included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuItemFlightListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NuItemFullViewRoundTripBinding) bindings[1]
            , (NuItemPartialFlightListBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include with this binding before the first invalidateAll, which calls
        // into fullView and partialView.
        setContainedBinding(this.fullView);
        setContainedBinding(this.partialView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the includes too means one call here forces every part of the item to
        // rebind.
        fullView.invalidateAll();
        partialView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. An include with work still pending also
        // makes the whole item report true.
        if (fullView.hasPendingBindings()) {
            return true;
        }
        if (partialView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is forwarded to both includes after the base class has stored it.
        fullView.setLifecycleOwner(lifecycleOwner);
        partialView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the includes within this pass, full view first and then
        // partial view.
        executeBindingsOn(fullView);
        executeBindingsOn(partialView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
