/*
 * Implements the cancellation details binding. The constructor maps the layout's views into an
 * array, stores them and marks everything dirty. setFlightDetail records the new value and sets a
 * dirty bit, and executeBindings later consumes the bits and writes the route text. The shared
 * mDirtyFlags long is read and written only inside synchronized(this), so a setter on one thread
 * and a pending rebind on another cannot lose a bit. Views are reached by array index: 0 is the
 * root LinearLayout, 1 is the route text and 2 is the RecyclerView from sViewsWithIds.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuETicketCancellationDetailsLayoutBindingImpl extends NuETicketCancellationDetailsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 must match the RecyclerView cast in the private constructor. The route TextView
        // at index 1 is not listed here because it is found through its binding tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.rv_cancelled_travellers_details, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuETicketCancellationDetailsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the bindings array, with one slot per mapped view: root, route text and
        // list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuETicketCancellationDetailsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that mapping used to locate these views.
        this.mboundView0.setTag(null);
        this.tvRoute.setTag(null);
        setRootTag(root);
        // Sets the bit that forces executeBindings to write the route on the first pass, even when
        // no variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 on its own passes the 0x3 mask in
                // executeBindings, so the route is rewritten from whatever mFlightDetail currently
                // holds.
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
        // Only BR.flightDetail is accepted. Any other id returns false, so a caller can tell the
        // variable is not part of this layout. A value of another type throws ClassCastException
        // at the cast.
        if (BR.flightDetail == variableId) {
            setFlightDetail((com.ralnotec.flight.v1.OneWayFlightDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetail(@Nullable com.ralnotec.flight.v1.OneWayFlightDetails FlightDetail) {
        // The field is written before the flag is set, so the rebind requested afterwards sees the
        // new value.
        this.mFlightDetail = FlightDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flightDetail);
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
        com.ralnotec.flight.v1.OneWayFlightDetails FlightDetail = mFlightDetail;

        // 0x3 covers both the flight detail bit and the full-invalidate bit. After the constructor
        // (0x2) or a setter (0x1) the route is refreshed; when no bit is set, the step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            java.lang.String flightDetailRoute = null;
            // A null detail leaves the text null, which clears the TextView. A source city of Pune
            // and a destination city of Delhi produce "Pune - Delhi".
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
        flag 1 (0x2L): null
    flag mapping end*/
}
