/*
 * Concrete binding for the landing screen. A static table places the toolbar include in slot 1 and
 * five view ids in slots 2 to 6, and the constructor casts the mapped views into the parent's
 * fields. It binds no variables. One dirty-flag word drives invalidateAll, hasPendingBindings and
 * executeBindings, and the toolbar does all the actual rebinding.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuActivityFlightLandingBindingImpl extends NuActivityFlightLandingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the included toolbar and slots 2 to 6 the ids
        // registered below; the constructor reads exactly these indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_flights_toolbar"},
            new int[] {1},
            new int[] {R.layout.nu_flights_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.landing_sv, 2);
        sViewsWithIds.put(R.id.searchbox_container, 3);
        sViewsWithIds.put(R.id.flight_dfp_poster, 4);
        sViewsWithIds.put(R.id.upcoming_booking, 5);
        sViewsWithIds.put(R.id.recent_seraches_container, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuActivityFlightLandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuActivityFlightLandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar is the only observed child, matching case 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ralnotec.sdk.dfp.views.DfpPosterView) bindings[4]
            , (android.widget.ScrollView) bindings[2]
            , (com.ralnotec.flights.databinding.NuFlightsToolbarBinding) bindings[1]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[6]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[3]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[5]
            );
        setContainedBinding(this.nuToolbarLanding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, then invalidates the toolbar itself and schedules a rebind; any
                // bit left set keeps hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        nuToolbarLanding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar has any, so waiting on this
        // binding covers the included layout.
        if (nuToolbarLanding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is refused with false.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on by hand so the toolbar observes with the same owner as the landing screen.
        nuToolbarLanding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNuToolbarLanding((com.ralnotec.flights.databinding.NuFlightsToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNuToolbarLanding(com.ralnotec.flights.databinding.NuFlightsToolbarBinding NuToolbarLanding, int fieldId) {
        // For example, a BR._all notice from the toolbar sets bit 0 and returns true, while a
        // single-property notice returns false and leaves the flags unchanged.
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
            // Reading and zeroing under the same lock the setters use means a flag set during the
            // toolbar rebind survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(nuToolbarLanding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nuToolbarLanding
        flag 1 (0x2L): null
    flag mapping end*/
}
