/*
 * Implements the flight details binding with a three-bit dirty mask shared by the two setters,
 * invalidateAll and executeBindings. Each setter stores its value, sets its own bit under the
 * object's lock, notifies property listeners and asks for a rebind. executeBindings then takes a
 * snapshot of the bits and clears them. It recomputes the route text when the flight detail bit or
 * the full-invalidate bit is set.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuETicketFlightDetailsBindingImpl extends NuETicketFlightDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 2 and 3 must agree with the casts in the private constructor. The route TextView
        // at index 1 is found by its binding tag rather than by id.
        sViewsWithIds.put(R.id.rv_connecting_flights, 2);
        sViewsWithIds.put(R.id.rl_baggage_n_policy, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuETicketFlightDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, route text, connecting list, and baggage and policy text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuETicketFlightDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the markers used to locate the root and route views during mapping.
        this.tvRoute.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit. Because it falls inside the 0x5 mask, the route
                // is recomputed even though neither setter has run.
                mDirtyFlags = 0x4L;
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
        // Accepts BR.flightDetail and BR.ticketDetails. Any other id returns false, and a value of
        // the wrong type fails the cast.
        if (BR.flightDetail == variableId) {
            setFlightDetail((com.ralnotec.flight.v1.OneWayFlightDetails) variable);
        }
        else if (BR.ticketDetails == variableId) {
            setTicketDetails((com.ralnotec.flight.v1.FlightETicketResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetail(@Nullable com.ralnotec.flight.v1.OneWayFlightDetails FlightDetail) {
        this.mFlightDetail = FlightDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flightDetail);
        super.requestRebind();
    }
    public void setTicketDetails(@Nullable com.ralnotec.flight.v1.FlightETicketResponse TicketDetails) {
        this.mTicketDetails = TicketDetails;
        // Setting bit 0x2 still schedules a rebind. That bit lies outside the 0x5 mask, however,
        // so on its own it leaves the route text untouched.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.ticketDetails);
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
            // Copying and zeroing under the lock means a concurrent setter either lands in this
            // pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flight.v1.OneWayFlightDetails FlightDetail = mFlightDetail;
        com.ralnotec.flight.v1.FlightETicketResponse TicketDetails = mTicketDetails;

        // 0x5 is flight detail (0x1) plus full invalidate (0x4). Flags of 0x2 give 0x2 & 0x5 = 0
        // and skip the update; flags of 0x3 give 0x1 and refresh the route.
        if ((dirtyFlags & 0x5L) != 0) {

            java.lang.String flightDetailRoute = null;
            // A null detail yields null text, which clears the TextView. Otherwise the route is
            // the source city, then " - ", then the destination city.
            if (FlightDetail != null) {
                // read flightDetail.src.city + " - " + flightDetail.des.city
                flightDetailRoute = FlightDetail.getSrc().getCity() + " - " + FlightDetail.getDes().getCity();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoute, flightDetailRoute);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flightDetail
        flag 1 (0x2L): ticketDetails
        flag 2 (0x4L): null
    flag mapping end*/
}
