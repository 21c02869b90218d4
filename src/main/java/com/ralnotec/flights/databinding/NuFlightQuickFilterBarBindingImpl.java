/*
 * Fills the quick-filter bar binding from an inflated tree and passes its rebind work to the
 * included sort-and-filter button. A walk over three slots finds the RecyclerView by id, the root
 * LinearLayout by tag, and the nested binding through the include table. The bar itself binds no
 * expressions. So invalidation, pending checks, the lifecycle owner and each binding pass are
 * passed on to the nested button binding. The listing binding reaches this one the same way.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFlightQuickFilterBarBindingImpl extends NuFlightQuickFilterBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root LinearLayout, 1 is the RecyclerView and 2 is the nested
        // button binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The sort-and-filter button is included directly inside the root view in slot 0, and its
        // binding goes in slot 2.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_flight_sort_filter_button"},
            new int[] {2},
            new int[] {R.layout.nu_flight_sort_filter_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_quick_filter, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFlightQuickFilterBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuFlightQuickFilterBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is observed slot 0. onFieldChange maps it to sortAndFilterButton.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding) bindings[2]
            );
        // After this link, the button's rebind requests run inside this binding's pass.
        setContainedBinding(this.sortAndFilterButton);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tag is cleared once mapBindings has found the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. It replaces the pending flags instead of adding to
                // them.
                mDirtyFlags = 0x2L;
        }
        sortAndFilterButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending while its own flags are set or while the nested button still
        // has work to do.
        if (sortAndFilterButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so every variableId gets false.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on, so the button's observers share this binding's lifecycle.
        sortAndFilterButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortAndFilterButton((com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortAndFilterButton(com.ralnotec.flights.databinding.NuFlightSortFilterButtonBinding SortAndFilterButton, int fieldId) {
        // Only BR._all marks bit 0x1. Any narrower change on the nested binding returns false and
        // does not start a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This pass has no views of its own to update, so it only runs the button's pending
        // bindings.
        executeBindingsOn(sortAndFilterButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sortAndFilterButton
        flag 1 (0x2L): null
    flag mapping end*/
}
