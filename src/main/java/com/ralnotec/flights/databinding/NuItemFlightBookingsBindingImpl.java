/*
 * Fills a flight booking row from a FlightBookingDetails object. Setting that object marks a dirty
 * bit and requests a rebind. executeBindings later reads its fields once, converts the
 * second-based dates to milliseconds, formats them through FlightCalenderUtil, and writes texts
 * and the direction icon to the views. The dirty word is shared by the setter, invalidateAll and
 * executeBindings, and it is only touched under the object's lock. Bit 0x2 means the details
 * changed and 0x4 means everything is stale.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;
import com.ralnotec.flights.util.FlightCalenderUtil;

public class NuItemFlightBookingsBindingImpl extends NuItemFlightBookingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are the views filled by executeBindings. The two container layouts carry no
        // bound values and are found by id into slots 7 and 8, so mapBindings needs nine slots,
        // with slot 0 as the root.
        sViewsWithIds.put(R.id.viewDate, 7);
        sViewsWithIds.put(R.id.viewRouteDirection, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NuItemFlightBookingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NuItemFlightBookingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Only views located through binding tags have their tags cleared; viewDate and
        // viewRouteDirection, found by id, are left as they are.
        this.imgRouteDirection.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtRouteDestination.setTag(null);
        this.txtRouteSource.setTag(null);
        this.txtShortDate.setTag(null);
        this.txtShortDay.setTag(null);
        this.txtTravelDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and lies inside the 0x6 mask, so the next
                // executeBindings redraws every view even if no details object was ever set.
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
        // Routes a BR id to the matching setter. A value of the wrong type makes the cast throw
        // ClassCastException, and an unknown id returns false without storing anything.
        if (BR.item == variableId) {
            setItem((String) variable);
        }
        else if (BR.flightBookingDetails == variableId) {
            setFlightBookingDetails((FlightBookingDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlightBookingDetails(@Nullable FlightBookingDetails FlightBookingDetails) {
        this.mFlightBookingDetails = FlightBookingDetails;
        synchronized(this) {
            // 0x2 records that the details changed; together with 0x4 it forms the 0x6 mask that
            // gates every view update in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        // Observers registered on this binding are notified first; requestRebind then asks for
        // executeBindings to run.
        notifyPropertyChanged(BR.flightBookingDetails);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable String Item) {
        // Only the field is written. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads mItem, so changing it alters no view.
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets a fresh bit and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every value in this pass comes from the same object.
        FlightBookingDetails flightBookingDetails = mFlightBookingDetails;
        java.lang.String flightBookingDetailsDepartDay = null;
        long flightBookingDetailsDepartDate = 0;
        boolean flightBookingDetailsIsRoundTrip = false;
        long flightBookingDetailsDepartDateLong = 0;
        java.lang.String flightBookingDetailsDestination = null;
        java.lang.String flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLong = null;
        android.graphics.drawable.Drawable roundTripstatusImgOnestatusImgTwo = null;
        java.lang.String stringDateFormatMMMDd202flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLongFlightBookingDetailsArrivalDate = null;
        long flightBookingDetailsArrivalDate = 0;
        java.lang.String txtShortDateAndroidStringFlightCalenderUtilFormattedTimedd = null;
        java.lang.String flightBookingDetailsSource = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null details object every local keeps its default: null strings, zero
                // dates and not round trip. The views then get null texts, the one-way icon and
                // dates formatted from 0.
                if (flightBookingDetails != null) {
                    // read flightBookingDetails.departDay
                    flightBookingDetailsDepartDay = flightBookingDetails.getDepartDay();
                    // read flightBookingDetails.departDate
                    flightBookingDetailsDepartDate = flightBookingDetails.getDepartDate();
                    // read flightBookingDetails.isRoundTrip
                    flightBookingDetailsIsRoundTrip = flightBookingDetails.getIsRoundTrip();
                    // read flightBookingDetails.destination
                    flightBookingDetailsDestination = flightBookingDetails.getDestination();
                    // read flightBookingDetails.arrivalDate
                    flightBookingDetailsArrivalDate = flightBookingDetails.getArrivalDate();
                    // read flightBookingDetails.source
                    flightBookingDetailsSource = flightBookingDetails.getSource();
                }
            // These bits live only in the local copy: round trip adds 0x10 and 0x40, one-way adds
            // 0x8 and 0x20. Either way 0x20 or 0x40 is set, so the single-date string below is
            // always built whenever this block runs.
            if((dirtyFlags & 0x6L) != 0) {
                if(flightBookingDetailsIsRoundTrip) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read flightBookingDetails.departDate
                flightBookingDetailsDepartDateLong = (flightBookingDetailsDepartDate) * (1000L);
                // read FlightCalenderUtil.getFormattedTime("dd",flightBookingDetails.departDate * 1000L)
                txtShortDateAndroidStringFlightCalenderUtilFormattedTimedd = FlightCalenderUtil.getFormattedTime("dd", flightBookingDetailsDepartDateLong);
        }

        // Round trips get nu_both_way_flight and all others nu_single_way_flight, loaded through
        // AppCompatResources with the image view's context.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isRoundTrip ? @drawable/nu_both_way_flight : @drawable/nu_single_way_flight
                roundTripstatusImgOnestatusImgTwo = flightBookingDetailsIsRoundTrip ? AppCompatResources.getDrawable(imgRouteDirection.getContext(), R.drawable.nu_both_way_flight) : AppCompatResources.getDrawable(imgRouteDirection.getContext(), R.drawable.nu_single_way_flight);
        }
        // Builds the departure date in the MMM dd, yyyy pattern; it serves both as the one-way
        // text and as the first half of the round-trip range.
        if ((dirtyFlags & 0x60L) != 0) {

                // read FlightCalenderUtil.getFormattedTime("MMM dd, yyyy",flightBookingDetails.departDate * 1000L)
                flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLong = FlightCalenderUtil.getFormattedTime("MMM dd, yyyy", flightBookingDetailsDepartDateLong);
        }
        // Round trip only: joins departure and arrival as "departure - arrival", with the arrival
        // seconds also multiplied by 1000 first.
        if ((dirtyFlags & 0x40L) != 0) {

                // read FlightCalenderUtil.getFormattedTime("MMM dd, yyyy",flightBookingDetails.arrivalDate * 1000L)
                stringDateFormatMMMDd202flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLongFlightBookingDetailsArrivalDate = String.format("%s - %s", flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLong, FlightCalenderUtil.getFormattedTime("MMM dd, yyyy", (flightBookingDetailsArrivalDate) * (1000L)));
        }

        // The single-date local is reused for the final text: round trips replace it with the
        // range, one-way keeps it. All six views are written together, so a details change
        // refreshes the whole row.
        if ((dirtyFlags & 0x6L) != 0) {

                // read isRoundTrip ? String.format("%s - %s",FlightCalenderUtil.getFormattedTime("MMM dd, yyyy",flightBookingDetails.departDate * 1000L),FlightCalenderUtil.getFormattedTime("MMM dd, yyyy",flightBookingDetails.arrivalDate * 1000L)) : FlightCalenderUtil.getFormattedTime("MMM dd, yyyy",flightBookingDetails.departDate * 1000L)
                flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLong = flightBookingDetailsIsRoundTrip ? stringDateFormatMMMDd202flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLongFlightBookingDetailsArrivalDate : flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLong;
                ImageViewBindingAdapter.setImageDrawable(this.imgRouteDirection, roundTripstatusImgOnestatusImgTwo);
                TextViewBindingAdapter.setText(this.txtRouteDestination, flightBookingDetailsDestination);
                TextViewBindingAdapter.setText(this.txtRouteSource, flightBookingDetailsSource);
                TextViewBindingAdapter.setText(this.txtShortDate, txtShortDateAndroidStringFlightCalenderUtilFormattedTimedd);
                TextViewBindingAdapter.setText(this.txtShortDay, flightBookingDetailsDepartDay);
                TextViewBindingAdapter.setText(this.txtTravelDate, flightMillisCastJavaLangStringFlightBookingDetailsDepartDateLong);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
