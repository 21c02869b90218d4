/*
 * Builds the concrete traveller class dialog binding. mapBindings fills four slots: slot 0 is the
 * RadioGroup root, then radio_economy is 1, radio_premium is 2 and radio_business is 3. The
 * constructor passes them to the parent in its parameter order, which is business, economy,
 * premium. There are no variables and no observed fields. So setVariable refuses every id,
 * onFieldChange returns false, and executeBindings only resets the flags.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.R;

public class NuDialogTravellerClassBindingImpl extends NuDialogTravellerClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the listing order economy, premium, business. The constructor's
        // casts must use these indices.
        sViewsWithIds.put(R.id.radio_economy, 1);
        sViewsWithIds.put(R.id.radio_premium, 2);
        sViewsWithIds.put(R.id.radio_business, 3);
    }
    @NonNull
    private final android.widget.RadioGroup mboundView0;

    public NuDialogTravellerClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuDialogTravellerClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. Slot 3 comes first because radioBusiness is the parent's first button
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        // The root is the RadioGroup, which is held here because the parent class has no field for
        // it.
        this.mboundView0 = (android.widget.RadioGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flag 0x1 set and requests a rebind, so the binding is marked pending until
        // executeBindings runs.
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
        // This layout declares no variables, so the result is false for every id.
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
        // Takes and clears the flags atomically, since there is no expression to evaluate.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins fully set, so the binding reads as pending until its first execution.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
