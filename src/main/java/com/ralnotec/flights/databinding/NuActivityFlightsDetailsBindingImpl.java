/*
 * Concrete binding for the flight details layout: it finds the root LinearLayout, the included
 * toolbar and the details container, then keeps the toolbar's own binding in step with this one.
 * mapBindings fills a three-slot array from the static include and id tables, and the private
 * constructor casts those slots into the fields. invalidateAll schedules the first pass. Each
 * later pass reads and clears mDirtyFlags under the lock and forwards to the toolbar, as the
 * layout has no variables of its own.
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


public class NuActivityFlightsDetailsBindingImpl extends NuActivityFlightsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the toolbar include nested directly inside it, and slot 2
        // is the container found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"nu_flights_toolbar"},
            new int[] {1},
            new int[] {R.layout.nu_flights_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flight_details_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuActivityFlightsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuActivityFlightsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container sits at index 2 but comes first in the parent constructor, so the casts
        // follow that parameter order, not the index order.
        super(bindingComponent, root, 1
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[2]
            , (com.ralnotec.flights.databinding.NuFlightsToolbarBinding) bindings[1]
            );
        // Placed after super so flightDetailsToolbarLayout is already assigned when it is
        // registered as a contained binding.
        setContainedBinding(this.flightDetailsToolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found the root by its tag; clearing the tag leaves no binding marker on the
        // view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        flightDetailsToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending. The toolbar is
            // asked only when no bit is set here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flightDetailsToolbarLayout.hasPendingBindings()) {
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
        // Forwarded so the toolbar binding observes with the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        flightDetailsToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlightDetailsToolbarLayout((com.ralnotec.flights.databinding.NuFlightsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlightDetailsToolbarLayout(com.ralnotec.flights.databinding.NuFlightsToolbarBinding FlightDetailsToolbarLayout, int fieldId) {
        // Only BR._all from the toolbar sets flag 0; other field ids return false and mark
        // nothing.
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
        executeBindingsOn(flightDetailsToolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetailsToolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
