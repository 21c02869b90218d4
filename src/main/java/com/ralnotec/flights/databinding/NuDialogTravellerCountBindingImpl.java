/*
 * Builds the concrete traveller count binding. mapBindings yields twelve slots: slot 0 is the
 * LinearLayout root and slots 1 to 11 are the id'd views in listing order. Slots 1 to 3 are the
 * adult row, 4 to 6 the children row, 7 to 9 the infant row, 10 the error message and 11 done. The
 * constructor reorders these slots to match the parent's parameter list. Nothing is observed and
 * no variables exist, so setVariable and onFieldChange always return false and executeBindings
 * only clears flags.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

public class NuDialogTravellerCountBindingImpl extends NuDialogTravellerCountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each row is listed as decrease, count, increase. For example, delete_infants is 7,
        // infants_count is 8 and add_infants is 9.
        sViewsWithIds.put(R.id.adult_decrease, 1);
        sViewsWithIds.put(R.id.adult_count, 2);
        sViewsWithIds.put(R.id.adult_add_icon, 3);
        sViewsWithIds.put(R.id.delete_childern_count, 4);
        sViewsWithIds.put(R.id.childern_count, 5);
        sViewsWithIds.put(R.id.add_childern_count, 6);
        sViewsWithIds.put(R.id.delete_infants, 7);
        sViewsWithIds.put(R.id.infants_count, 8);
        sViewsWithIds.put(R.id.add_infants, 9);
        sViewsWithIds.put(R.id.error_msg, 10);
        sViewsWithIds.put(R.id.done, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuDialogTravellerCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve is the root plus eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NuDialogTravellerCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slots are picked to fit the parameter order, for example 6 then 9 for
        // the two add controls, and 11 is cast to Button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // The root LinearLayout is kept privately because the parent exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and schedules a rebind before the binding is first used.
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
        // No variables exist, so any id gives false.
        variableSet = false;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flags under the lock that invalidateAll also takes. A concurrent invalidate
        // therefore lands either before or after the reset, never halfway through it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first execution clears
     * the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
