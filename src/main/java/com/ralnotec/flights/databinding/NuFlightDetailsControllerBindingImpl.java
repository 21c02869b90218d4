/*
 * Concrete binding for the flight details layout. The public constructor maps the tree into nine
 * slots. The private constructor casts each slot to its field, links the bottom bar as a child
 * binding and requests a first rebind. The bottom bar is the only observed field: its changes set
 * bit 0x1 through onFieldChange, and invalidateAll sets bit 0x2. executeBindings clears both and
 * then runs the bottom bar's bindings, because the layout declares no variables of its own.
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


public class NuFlightDetailsControllerBindingImpl extends NuFlightDetailsControllerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root RelativeLayout, 1 the included bottom bar, and 2 to
        // 8 the views mapped below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"nu_flights_bottom_cta_bar"},
            new int[] {1},
            new int[] {R.layout.nu_flights_bottom_cta_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content_flights_details, 2);
        sViewsWithIds.put(R.id.iv_ticket_sold_by, 3);
        sViewsWithIds.put(R.id.fl_container_depart_flight_info, 4);
        sViewsWithIds.put(R.id.fl_container_return_flight_info, 5);
        sViewsWithIds.put(R.id.ev_flights_details_error_view, 6);
        sViewsWithIds.put(R.id.loader_state, 7);
        sViewsWithIds.put(R.id.no_content, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NuFlightDetailsControllerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NuFlightDetailsControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the bottom bar binding. Slots are cast by index, so a new view
        // needs both a map entry above and its slot here.
        super(bindingComponent, root, 1
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[6]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[4]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[5]
            , (com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            );
        // Ties the bottom bar to this binding, so its rebind requests go through this one.
        setContainedBinding(this.flightDetailsCta);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the flags rather than ORing them, so a pending 0x1 is replaced; the
                // bottom bar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        flightDetailsCta.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the bottom bar counts even when these flags are clear.
        if (flightDetailsCta.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted, so the result is always false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the owner to the bottom bar as well, so it observes under the same lifecycle as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        flightDetailsCta.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlightDetailsCta((com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlightDetailsCta(com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBinding FlightDetailsCta, int fieldId) {
        // Only the _all id sets 0x1 and returns true; other ids leave the flags alone.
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
            // The flags are read and cleared under the lock, so changes arriving mid-pass mark the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the bottom bar's pending bindings now, in this pass, rather than on its own
        // schedule.
        executeBindingsOn(flightDetailsCta);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetailsCta
        flag 1 (0x2L): null
    flag mapping end*/
}
