/*
 * Concrete binding for a flight segment: it fills the route, info and airline-name text views from
 * the segmentDetail variable. Each setter stores its value, sets a dirty bit, notifies observers
 * of the property and requests a rebind. executeBindings then clears the flags and recomputes the
 * three strings only when the segmentDetail bit 0x2 or the full-invalidation bit 0x4 is set. The
 * flightDetails bit 0x1 falls outside that mask, so setting flightDetails alone leaves the text
 * views as they are.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFlightDetailsSegmentBindingImpl extends NuFlightDetailsSegmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout and the five ids fill slots 1 to 5, so mapBindings sizes
        // the array to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.iv_airline_icon, 2);
        sViewsWithIds.put(R.id.tv_airline_name, 3);
        sViewsWithIds.put(R.id.tv_segment_route, 4);
        sViewsWithIds.put(R.id.tv_segment_info, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NuFlightDetailsSegmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NuFlightDetailsSegmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets flag 0x4, so the first pass writes the views even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Dispatches on the variable id. An unknown id returns false, and a value of the wrong
        // type fails the cast.
        if (BR.flightDetails == variableId) {
            setFlightDetails((com.ralnotec.flight.v1.FlightDetails) variable);
        }
        else if (BR.segmentDetail == variableId) {
            setSegmentDetail((com.ralnotec.flight.v1.OneWayFlightDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFlightDetails(@Nullable com.ralnotec.flight.v1.FlightDetails flightDetails) {
        this.mFlightDetails = flightDetails;
        synchronized(this) {
            // Bit 0x1 is ORed in, keeping any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.flightDetails);
        super.requestRebind();
    }

    public void setSegmentDetail(@Nullable com.ralnotec.flight.v1.OneWayFlightDetails segmentDetail) {
        this.mSegmentDetail = segmentDetail;
        synchronized(this) {
            // Bit 0x2 is the segmentDetail bit that the 0x6 mask in executeBindings checks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.segmentDetail);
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
        // The field is copied once so the whole pass reads one consistent value.
        com.ralnotec.flight.v1.OneWayFlightDetails segmentDetail = mSegmentDetail;
        java.lang.String segmentDetailRoute = null;
        java.lang.String segmentDetailInfo = null;
        java.lang.String segmentDetailAirlineName = null;

        // Mask 0x6 covers segmentDetail and full invalidation. After setSegmentDetail the flags
        // are 0x2, and 0x2 & 0x6 is 2, so the texts update. After only setFlightDetails the flags
        // are 0x1, and 0x1 & 0x6 is 0, so nothing is written.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null segment leaves all three strings null, so the views are cleared.
                if (segmentDetail != null) {
                    // read segmentDetail.src.city + " - " + segmentDetail.des.city
                    segmentDetailRoute = segmentDetail.getSrc().getCity() + " - " + segmentDetail.getDes().getCity();
                    // read segmentDetail.duration + " | " + segmentDetail.cabinClass
                    segmentDetailInfo = segmentDetail.getDuration() + " | " + segmentDetail.getCabinClass();
                    // Guards getLegs(0) against an empty leg list; with no legs the airline name
                    // stays null and its view is cleared. Only the first leg's airline is shown.
                    if (segmentDetail.getLegsCount() > 0) {
                        segmentDetailAirlineName = segmentDetail.getLegs(0).getAirline().getName();
                    }
                }
            // For example, source city Pune and destination Delhi give the route Pune - Delhi, and
            // a duration of 2h 10m with cabin class Economy gives 2h 10m | Economy.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSegmentRoute, segmentDetailRoute);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSegmentInfo, segmentDetailInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAirlineName, segmentDetailAirlineName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
