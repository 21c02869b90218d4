/*
 * Wires the traveller details binding to its view tree and to the binding of the included layout.
 * mapBindings fills a six-slot array: slot 0 is the FrameLayout root, slot 1 is contentView, slot
 * 2 is the included binding, and slots 3 to 5 are the views from sViewsWithIds. The included
 * binding is watched as local field 0, and a whole-object change there sets flag 0x1.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * child, which keeps parent and child in step. No variables are declared, so setVariable accepts
 * none.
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


public class NuControllerFlightsTravellerDetailsBindingImpl extends NuControllerFlightsTravellerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six is the slot count. setIncludes states that the view in slot 1 holds one include,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"nu_layout_flights_traveller_details"},
            new int[] {2},
            new int[] {R.layout.nu_layout_flights_traveller_details});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 to 5, after the include. The constructor's casts must
        // read these same indices.
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.no_content_view, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NuControllerFlightsTravellerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NuControllerFlightsTravellerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, because the included binding is observed as field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[4]
            , (com.ralnotec.flights.databinding.NuLayoutFlightsTravellerDetailsBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Makes this binding the child's container, so a rebind the child requests runs through
        // this binding.
        setContainedBinding(this.layoutTravellerDetails);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // contentView is reached by mapping rather than by id, so its tag is cleared just like the
        // root's.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag that is not tied to the child. Plain assignment drops any pending
                // 0x1, which is acceptable because the child is invalidated directly on the next
                // line.
                mDirtyFlags = 0x2L;
        }
        layoutTravellerDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child also counts, so a caller waiting on this binding waits for the
        // included layout too.
        if (layoutTravellerDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables are declared, so every id is rejected.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on, so any lifecycle-aware observation in the included layout
        // follows this screen's lifecycle.
        layoutTravellerDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding. Any other id falls through to false.
            case 0 :
                return onChangeLayoutTravellerDetails((com.ralnotec.flights.databinding.NuLayoutFlightsTravellerDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTravellerDetails(com.ralnotec.flights.databinding.NuLayoutFlightsTravellerDetailsBinding LayoutTravellerDetails, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0x1. A change to a single property of the
        // child returns false and does not dirty this binding.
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
        // The child is the only thing to rebind. executeBindingsOn runs its pending work in this
        // same pass instead of on its own schedule.
        executeBindingsOn(layoutTravellerDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTravellerDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
