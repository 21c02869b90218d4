/*
 * Binds the flight details layout: a root LinearLayout, two included segment layouts (onward and
 * return), a toggle row with text and icon, and a traveller RecyclerView. A FlightDetails value
 * set through setVariable or setFlightDetails is stored and flags a rebind. Each binding pass
 * clears this object's flags and then runs the two segment bindings. Invalidation and lifecycle
 * owner changes are passed down to both segments.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFlightDetailsViewBindingImpl extends NuFlightDetailsViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; slot 6, the LinearLayout exposed as jrnyDetailsView, holds two
        // includes of nu_flight_details_segment whose bindings go to slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(6, 
            new java.lang.String[] {"nu_flight_details_segment", "nu_flight_details_segment"},
            new int[] {1, 2},
            new int[] {R.layout.nu_flight_details_segment, R.layout.nu_flight_details_segment});
        // View ids go to slots 3, 4, 5 and 7, which the private constructor casts in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggle_detail_visibility, 3);
        sViewsWithIds.put(R.id.nu_tv_view_more_info, 4);
        sViewsWithIds.put(R.id.nu_collapse_icon, 5);
        sViewsWithIds.put(R.id.travellers_list_view, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFlightDetailsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[1] and [2] must be segment bindings and [3] to [7] match the super argument types,
     * or a cast throws ClassCastException; the 2 is the local field count.
     */
    private NuFlightDetailsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.ralnotec.flights.databinding.NuFlightDetailsSegmentBinding) bindings[1]
            , (com.ralnotec.flights.databinding.NuFlightDetailsSegmentBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Links each included segment binding to this one as a contained child.
        setContainedBinding(this.onWardDetailsView);
        setContainedBinding(this.returnDetailsView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.jrnyDetailsView.setTag(null);
        setRootTag(root);
        // Runs last, after the segment fields are set, because invalidateAll calls into both
        // segments; it replaces the all-ones starting flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 marks a full rebind; bit 0x1 is only set by setFlightDetails.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        onWardDetailsView.invalidateAll();
        returnDetailsView.invalidateAll();
        requestRebind();
    }

    /**
     * Own flags are read under the lock first, then each segment is asked, so any queued work
     * anywhere returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (onWardDetailsView.hasPendingBindings()) {
            return true;
        }
        if (returnDetailsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the flightDetails id is accepted and any other id returns false; a value of another
        // type makes the cast throw, while null is stored.
        if (BR.flightDetails == variableId) {
            setFlightDetails((com.ralnotec.flight.v1.FlightDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set, so a pass started by requestRebind sees it.
     */
    public void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails) {
        this.mFlightDetails = flightDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flightDetails);
        super.requestRebind();
    }

    /**
     * Both segments get the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        onWardDetailsView.setLifecycleOwner(lifecycleOwner);
        returnDetailsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped to 0 under the lock so a setter during the pass marks a new one; the
        // stored FlightDetails goes to no view here, only onward then return segments run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(onWardDetailsView);
        executeBindingsOn(returnDetailsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
