/*
 * Concrete binding for the one-way flight details layout. mapBindings fills a nine-slot array from
 * the inflated tree, the private constructor hands the slots to the parent as typed fields, and
 * the included amenities layout becomes a child binding. No variables are declared, so a rebind
 * pass here only runs the child's pending bindings. Dirty state is one long guarded by this
 * object's monitor: invalidateAll sets 0x2, a whole-object change reported by the child ORs in
 * 0x1, and executeBindings takes and clears all bits before driving the child.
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


public class NuFlightdetatilsOneWayBindingImpl extends NuFlightdetatilsOneWayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 the included amenities layout, and 2 to 8 the
        // id-bearing views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include's parent is slot 0, and its content is stored in slot 1 as a binding of
        // nu_item_flight_amenities rather than as a raw view.
        sIncludes.setIncludes(0, 
            new String[] {"nu_item_flight_amenities"},
            new int[] {1},
            new int[] {R.layout.nu_item_flight_amenities});
        // Views found by id go to these slot numbers; the private constructor casts each slot to a
        // field type, so a change of index here must be matched in that cast list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_source_city, 2);
        sViewsWithIds.put(R.id.tv_destination_city, 3);
        sViewsWithIds.put(R.id.tv_travel_class, 4);
        sViewsWithIds.put(R.id.tv_num_of_stops, 5);
        sViewsWithIds.put(R.id.tv_trip_duration, 6);
        sViewsWithIds.put(R.id.rv_connecting_flights, 7);
        sViewsWithIds.put(R.id.rl_baggage_n_policy, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFlightdetatilsOneWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled slot array, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NuFlightdetatilsOneWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the nested amenities binding, the
        // only id onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.ralnotec.flights.databinding.NuItemFlightAmenitiesBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Makes this binding the container of the child, so a rebind requested by the child is
        // routed through this binding.
        setContainedBinding(this.flightDetailsAmenitiesView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag has already served mapBindings; clearing it frees the tag before
        // setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags everything and queues the first pass, so the child gets bound even if nobody calls
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: any pending 0x1 child bit is replaced, since a full pass
                // covers the child anyway.
                mDirtyFlags = 0x2L;
        }
        // The child's own flags decide what it rebinds when executeBindingsOn runs, so it is
        // invalidated as well.
        flightDetailsAmenitiesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has bits set, or, checked after the lock is released, when
            // the child still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flightDetailsAmenitiesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables, so every variable id is refused and the caller gets
        // false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner lets the child pause and resume its rebinding together with this
        // binding.
        flightDetailsAmenitiesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested amenities binding; any other id is ignored with
                // false.
                return onChangeFlightDetailsAmenitiesView((com.ralnotec.flights.databinding.NuItemFlightAmenitiesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlightDetailsAmenitiesView(com.ralnotec.flights.databinding.NuItemFlightAmenitiesBinding FlightDetailsAmenitiesView, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true lets the base class
        // schedule a rebind, while other property ids return false and schedule nothing here.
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
            // Copying and zeroing under the lock means a change flagged during the pass keeps its
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inline as part of this pass; this class has no binding
        // expressions of its own.
        executeBindingsOn(flightDetailsAmenitiesView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetailsAmenitiesView
        flag 1 (0x2L): null
    flag mapping end*/
}
