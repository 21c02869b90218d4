/*
 * Maps the search box layout's views into slots and hands them to the base class. With no
 * variables and no observed fields, binding does nothing beyond clearing dirty flags. The static
 * table ties each view id to a slot from 1 to 21, mapBindings fills a 22-entry array with the root
 * at slot 0, and the constructor casts each slot to its base field. mDirtyFlags is the only state:
 * all ones until the constructor's invalidateAll sets it to 0x1, then zero after each
 * executeBindings.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

public class NuSearchboxLayoutBindingImpl extends NuSearchboxLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order follows the layout rather than the constructor's argument order; for example,
        // cheapestFlights is slot 21 but is the first argument.
        sViewsWithIds.put(R.id.srccityview, 1);
        sViewsWithIds.put(R.id.src_city_code, 2);
        sViewsWithIds.put(R.id.srctextView, 3);
        sViewsWithIds.put(R.id.descityview, 4);
        sViewsWithIds.put(R.id.des_city_code, 5);
        sViewsWithIds.put(R.id.destextView, 6);
        sViewsWithIds.put(R.id.swapcityicon, 7);
        sViewsWithIds.put(R.id.srcdatelayout, 8);
        sViewsWithIds.put(R.id.depart_date, 9);
        sViewsWithIds.put(R.id.depart_day, 10);
        sViewsWithIds.put(R.id.desdatelayout, 11);
        sViewsWithIds.put(R.id.returndatetext, 12);
        sViewsWithIds.put(R.id.selectedreturnDay, 13);
        sViewsWithIds.put(R.id.returndateicon, 14);
        sViewsWithIds.put(R.id.travellercount, 15);
        sViewsWithIds.put(R.id.travaller_count_text, 16);
        sViewsWithIds.put(R.id.travellerclass, 17);
        sViewsWithIds.put(R.id.travallerclass_text, 18);
        sViewsWithIds.put(R.id.non_stop_flight_container, 19);
        sViewsWithIds.put(R.id.nonstop_checkbox, 20);
        sViewsWithIds.put(R.id.cheapest_flights, 21);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuSearchboxLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is one more than the highest slot, 21, so every id has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NuSearchboxLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The root LinearLayout is kept privately because it is not among the base fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass even though executeBindings only clears the flag.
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
        // The layout declares no variables, so every id is refused.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change ever arrives here to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole effect; afterwards hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at the start, so a fresh binding reports pending work.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
