/*
 * Concrete binding for the flight details layout: its constructor maps sixteen views by id into
 * the parent's fields, tags the FrameLayout root and calls invalidateAll so a first bind is
 * scheduled. The layout declares no variables, so setVariable returns false for any id and
 * onFieldChange never reports a change. The only state is the dirty-flag word. invalidateAll and
 * executeBindings write it under the object's lock, and hasPendingBindings reads it under the same
 * lock.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.R;

public class NuItemETicketFlightDetailsBindingImpl extends NuItemETicketFlightDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets the slot after the previous one, from 1 for the watermark to 16 for the
        // travellers list, leaving 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelled_water_mark, 1);
        sViewsWithIds.put(R.id.iv_airline_icon, 2);
        sViewsWithIds.put(R.id.tv_airline_name, 3);
        sViewsWithIds.put(R.id.tv_airline_code, 4);
        sViewsWithIds.put(R.id.tv_src_airport_code, 5);
        sViewsWithIds.put(R.id.tv_src_airport_name, 6);
        sViewsWithIds.put(R.id.tv_src_time, 7);
        sViewsWithIds.put(R.id.tv_src_date, 8);
        sViewsWithIds.put(R.id.tv_src_terminal, 9);
        sViewsWithIds.put(R.id.tv_flight_duration, 10);
        sViewsWithIds.put(R.id.tv_des_airport_code, 11);
        sViewsWithIds.put(R.id.tv_des_airport_name, 12);
        sViewsWithIds.put(R.id.tv_des_time, 13);
        sViewsWithIds.put(R.id.tv_des_date, 14);
        sViewsWithIds.put(R.id.tv_des_terminal, 15);
        sViewsWithIds.put(R.id.rv_travellers, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NuItemETicketFlightDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen id slots, so a new id added to the map needs this
        // size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private NuItemETicketFlightDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order matches parameter order one to one, 1 through 16.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            );
        // The root is a FrameLayout here, unlike the LinearLayout roots of the other item layouts,
        // so this cast must follow the layout's root type.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, per the mapping below.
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
        // Always false: there is no variable id to match.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Once zeroed, hasPendingBindings reports false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
