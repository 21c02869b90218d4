/*
 * Fills the leg header's route and flight texts from a Leg whenever the Leg is set or the binding
 * is invalidated. setLeg stores the value, raises bit 0x1 in mDirtyFlags and requests a rebind,
 * while invalidateAll raises bit 0x2. executeBindings later takes and clears the flags under the
 * lock, and rewrites both texts when either bit is set. The constructor maps the views once,
 * passes them to the base class and invalidates, so the first frame shows the current Leg or blank
 * text.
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


public class NuFlightsLegHeaderBindingImpl extends NuFlightsLegHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_flight_icon, 1);
        sViewsWithIds.put(R.id.tv_leg_route, 2);
        // Here bindings[2] holds the route view and bindings[3] the flight view. The constructor
        // passes them in the base class's order: icon, then flight, then route.
        sViewsWithIds.put(R.id.tv_leg_flight, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFlightsLegHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout at 0, plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuFlightsLegHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the texts are written even if setLeg is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.leg == variableId) {
            setLeg((com.ralnotec.flight.v1.Leg) variable);
        }
        else {
            // Any other id returns false, so a caller can tell that this layout does not declare
            // that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeg(@Nullable com.ralnotec.flight.v1.Leg leg) {
        this.mLeg = leg;
        synchronized(this) {
            // Bit 0x1 records that the leg changed. The lock keeps this update from racing with
            // executeBindings taking and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks registered on this binding hear of the new leg before the
        // rebind runs.
        notifyPropertyChanged(BR.leg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flight.v1.Leg leg = mLeg;
        java.lang.String legRoute = null;
        java.lang.String legFlight = null;
        // Mask 0x3 covers both the leg bit and the invalidation bit, so invalidateAll alone also
        // rewrites the texts.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null leg leaves both strings null, which blanks both text views. A leg from
                // AAA to BBB on airline X with flight number 101 gives "AAA - BBB" and "X 101".
                if (leg != null) {
                    // read leg.srcAirport.iataCode + " - " + leg.desAirport.iataCode
                    legRoute = leg.getSrcAirport().getIataCode() + " - " + leg.getDesAirport().getIataCode();
                    // read leg.airline.name + " " + leg.flightNo
                    legFlight = leg.getAirline().getName() + " " + leg.getFlightNo();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegRoute, legRoute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegFlight, legFlight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leg
        flag 1 (0x2L): null
    flag mapping end*/
}
