/*
 * Binds a nu_itemview_oneway view whose root, slot 0, holds two included layouts, fare info in
 * slot 1 and amenities in slot 2, beside four id-bearing views in slots 3 to 6. The constructor
 * casts each slot, registers both included bindings as contained, and then calls invalidateAll.
 * From then on this binding drives the children: invalidation, pending checks, the lifecycle owner
 * and each executeBindings pass are forwarded to both, fare info first and then amenities. It has
 * no variables of its own, so its one-bit mask only records that a pass is due.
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

public class NuItemviewOnewayBindingImpl extends NuItemviewOnewayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sViewsWithIds = new SparseIntArray();
        // The index arrays run parallel to the layout names: the first include binds into slot 1
        // and the second into slot 2, both under the root at slot 0.
        sIncludes.setIncludes(0,
            new String[] {"nu_item_flight_airline_fare_info_layout", "nu_item_flight_amenities"},
            new int[] {1, 2},
            new int[] {R.layout.nu_item_flight_airline_fare_info_layout, R.layout.nu_item_flight_amenities});
        sViewsWithIds.put(R.id.airline_logo_iv, 3);
        sViewsWithIds.put(R.id.airline_label_tv, 4);
        sViewsWithIds.put(R.id.airline_time_tv, 5);
        sViewsWithIds.put(R.id.airline_duration_stops_tv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuItemviewOnewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indexes 0 to 6, the values used by the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuItemviewOnewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (NuItemFlightAirlineFareInfoLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (NuItemFlightAmenitiesBinding) bindings[2]
            );
        // The root is a LinearLayout. Clearing its own tag comes before setRootTag records this
        // binding on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registered before invalidateAll below, so the rebind that call requests on each child is
        // routed through this binding.
        setContainedBinding(this.airlineFareInfoViewLl);
        setContainedBinding(this.aminitesView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both children are marked fully dirty too, so the next pass rebinds the whole tree.
        airlineFareInfoViewLl.invalidateAll();
        aminitesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own mask first, then each child in turn, returning true at the
        // first pending work found.
        if (airlineFareInfoViewLl.hasPendingBindings()) {
            return true;
        }
        if (aminitesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their observers follow the same lifecycle as this
        // binding.
        airlineFareInfoViewLl.setLifecycleOwner(lifecycleOwner);
        aminitesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Always false: the layout declares no variables of its own, and variables of the includes
        // are set through their own bindings.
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
        // Runs the children's pending bindings in a fixed order within this pass, fare info first
        // and then amenities.
        executeBindingsOn(airlineFareInfoViewLl);
        executeBindingsOn(aminitesView);
    }
    /**
     * Starts fully set; invalidateAll in the constructor resets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
