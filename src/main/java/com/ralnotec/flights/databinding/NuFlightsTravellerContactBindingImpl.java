/*
 * Connects the traveller contact layout to code: a LinearLayout root holding email and phone
 * text-input layouts with their edit texts, found once by id and stored in the parent's fields.
 * One variable, the travellers-details response, reaches it through setVariable or the typed
 * setter. That setter stores the value, sets dirty bit 0x1 and requests a rebind. invalidateAll,
 * which the constructor also runs, sets bit 0x2 instead. executeBindings takes and clears the
 * flags under the same lock that guards every flag write.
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


public class NuFlightsTravellerContactBindingImpl extends NuFlightsTravellerContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so the four ids fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.email_til, 1);
        sViewsWithIds.put(R.id.email_et, 2);
        sViewsWithIds.put(R.id.phone_til, 3);
        sViewsWithIds.put(R.id.phone_et, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFlightsTravellerContactBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root plus the four id slots, so it must exceed the highest slot, here
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NuFlightsTravellerContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched. The casts give the parent the email
        // edit text from slot 2, the email layout from 1, the phone edit text from 4 and the phone
        // layout from 3.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: bit 0x2, which maps to no variable, marks a full rebind and
                // replaces any bits set before.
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
        if (BR.travellersDetailsResponse == variableId) {
            // A value of the wrong type throws ClassCastException here rather than returning
            // false.
            setTravellersDetailsResponse((com.ralnotec.flight.v1.FlightsTravellersDetailsResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTravellersDetailsResponse(@Nullable com.ralnotec.flight.v1.FlightsTravellersDetailsResponse travellersDetailsResponse) {
        this.mTravellersDetailsResponse = travellersDetailsResponse;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.travellersDetailsResponse);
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
            // Reading and zeroing in one block means a setter racing this call is either seen now
            // or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flight.v1.FlightsTravellersDetailsResponse travellersDetailsResponse = mTravellersDetailsResponse;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): travellersDetailsResponse
        flag 1 (0x2L): null
    flag mapping end*/
}
