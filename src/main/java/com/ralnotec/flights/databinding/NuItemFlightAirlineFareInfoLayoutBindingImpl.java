/*
 * Binds the airline fare row. It maps the root LinearLayout and three fare text views into a
 * bindings array and hands the text views to the superclass. Because the row binds no variables,
 * the dirty-flag word only tracks whether a rebind is pending.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

public class NuItemFlightAirlineFareInfoLayoutBindingImpl extends NuItemFlightAirlineFareInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; new fare, old fare and discount are found by id into slots 1, 2 and
        // 3, so mapBindings gets four slots.
        sViewsWithIds.put(R.id.airline_new_fare_tv, 1);
        sViewsWithIds.put(R.id.airline_old_fare_tv, 2);
        sViewsWithIds.put(R.id.airline_discount_tv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuItemFlightAirlineFareInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuItemFlightAirlineFareInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (discount) is passed first, then slots 1 and 2, matching the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding stale; executeBindings only clears it, and any
                // non-zero value counts as pending.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to views because there are no variables; clearing under the lock ends
        // the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
