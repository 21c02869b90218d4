/*
 * Builds the flight segment item binding from its inflated views. A static table gives each of
 * eighteen view ids a slot, mapBindings fills a nineteen-entry array with the root at slot 0, and
 * the constructor casts the slots into the base fields in alphabetical field order. With no
 * variables or observed fields, the binding lifecycle reduces to the dirty flag: all ones at
 * creation, narrowed to 0x1 by invalidateAll, and cleared by executeBindings.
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

public class NuSingleFlightDetailItemBindingImpl extends NuSingleFlightDetailItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order: airline views 1 to 4, origin 5 to 9, timeline and duration 10
        // to 13, and destination 14 to 18.
        sViewsWithIds.put(R.id.rl_flight_ticket_layout, 1);
        sViewsWithIds.put(R.id.iv_airline_icon, 2);
        sViewsWithIds.put(R.id.tv_airline_name, 3);
        sViewsWithIds.put(R.id.tv_airline_code, 4);
        sViewsWithIds.put(R.id.tv_src_airport_code, 5);
        sViewsWithIds.put(R.id.tv_src_time, 6);
        sViewsWithIds.put(R.id.tv_src_date, 7);
        sViewsWithIds.put(R.id.tv_src_airport_name, 8);
        sViewsWithIds.put(R.id.tv_src_terminal, 9);
        sViewsWithIds.put(R.id.view_timeline_start_dotted, 10);
        sViewsWithIds.put(R.id.tv_flight_duration, 11);
        sViewsWithIds.put(R.id.iv_destination_dot, 12);
        sViewsWithIds.put(R.id.view_timeline_ending_dotted, 13);
        sViewsWithIds.put(R.id.tv_des_airport_code, 14);
        sViewsWithIds.put(R.id.tv_des_time, 15);
        sViewsWithIds.put(R.id.tv_des_date, 16);
        sViewsWithIds.put(R.id.tv_des_airport_name, 17);
        sViewsWithIds.put(R.id.tv_des_terminal, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public NuSingleFlightDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the highest slot, 18, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NuSingleFlightDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 local fields because nothing in this layout is observed. The arguments are
        // reordered: the first, ivAirlineIcon, is slot 2, and the last, viewTimelineStartDotted,
        // is slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            );
        // The root RelativeLayout at slot 0 stays private; rlFlightTicketLayout at slot 1 is a
        // different view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so hasPendingBindings is true until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Every variable id is refused, as the layout declares none.
        variableSet = false;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed change can reach this method.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the flag reset matters; no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set so a freshly built binding reports pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
