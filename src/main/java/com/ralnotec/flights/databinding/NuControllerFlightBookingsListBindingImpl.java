/*
 * Concrete binding for the bookings list layout. It locates the root FrameLayout, the empty-state
 * container with its included layout, the content frame, list, progress bar and error view. It
 * also keeps the included binding in step with this one. mapBindings fills a seven-slot array from
 * the include and id tables. The private constructor casts the slots into fields, registers the
 * included binding and schedules a first pass. Each pass takes and clears mDirtyFlags under the
 * lock and runs the included binding's pending work, since no variables exist here.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuControllerFlightBookingsListBindingImpl extends NuControllerFlightBookingsListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the empty-state LinearLayout, 2 the included layout that
        // setIncludes places directly inside slot 1, and 3 to 6 the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"nu_flights_no_content_layout"},
            new int[] {2},
            new int[] {R.layout.nu_flights_no_content_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.list_flight_bookings, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.error_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NuControllerFlightBookingsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuControllerFlightBookingsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for noContentViewLayout so its changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralnotec.flights.databinding.NuFlightsNoContentLayoutBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[6]
            );
        setContainedBinding(this.noContentViewLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // noContentView has no entry in sViewsWithIds, so mapBindings reached it by its tag; that
        // tag is cleared like the root's.
        this.noContentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks the whole binding; the included layout is invalidated on its
                // own right after.
                mDirtyFlags = 0x2L;
        }
        noContentViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock, then the included binding, so pending work
        // on either side returns true.
        if (noContentViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noContentViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNoContentViewLayout((com.ralnotec.flights.databinding.NuFlightsNoContentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoContentViewLayout(com.ralnotec.flights.databinding.NuFlightsNoContentLayoutBinding NoContentViewLayout, int fieldId) {
        // Only BR._all, meaning every field of the included binding changed, sets flag 0; other
        // ids return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(noContentViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noContentViewLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
