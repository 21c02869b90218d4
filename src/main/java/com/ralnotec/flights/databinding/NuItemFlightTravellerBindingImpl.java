/*
 * Fills the traveller row from a FlightTravellerDetails. setTraveler stores the value and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. On either bit, executeBindings writes the full
 * name and the selected state into the checkbox. setVariable routes BR.traveler to setTraveler, so
 * a generic caller and a direct one reach the same path. Flags are read and reset under the lock,
 * so a change that arrives during a pass stays set for the next one.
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

public class NuItemFlightTravellerBindingImpl extends NuItemFlightTravellerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The checkbox has no entry here. It carries a binding expression, so mapBindings finds it
        // by its layout tag and puts it in slot 1.
        sViewsWithIds.put(R.id.edit_iv, 2);
        sViewsWithIds.put(R.id.error_tv, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuItemFlightTravellerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root, checkbox, edit icon and error text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuItemFlightTravellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag by which the checkbox was found.
        this.travellerCb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings tests the mask 0x3, so this
                // bit alone is enough to rewrite the checkbox.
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
        if (BR.traveler == variableId) {
            // A value of any other type fails this cast with a ClassCastException.
            setTraveler((com.ralnotec.flight.v1.FlightTravellerDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraveler(@Nullable com.ralnotec.flight.v1.FlightTravellerDetails Traveler) {
        this.mTraveler = Traveler;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit. For example, right after construction the flags
            // are 0x2, and after this call they are 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding first, then schedules the pass that updates
        // the views.
        notifyPropertyChanged(BR.traveler);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flight.v1.FlightTravellerDetails Traveler = mTraveler;
        java.lang.String travelerName = null;
        boolean travelerIsSelectedInt1 = false;

        // With flags 0x1 from setTraveler, 0x1 & 0x3 = 0x1, so the views update. With flags 0 the
        // block is skipped and the views stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null traveler both defaults stay: the checkbox is unchecked and its text
                // is set to null.
                if (Traveler != null) {
                    // read traveler.salutation + " " + traveler.firstName + " " + traveler.lastName
                    travelerName = Traveler.getSalutation() + " " + Traveler.getFirstName() + " " + Traveler.getLastName();
                    // read traveler.isSelected == 1
                    travelerIsSelectedInt1 = Traveler.getIsSelected() == 1;
                }
            // The checked state comes from isSelected, and only the value 1 checks the box; 0 or
            // any other number leaves it unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.travellerCb, travelerIsSelectedInt1);
            // The label is salutation, first name and last name joined by single spaces. Java
            // concatenation writes a null part as the word null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.travellerCb, travelerName);
        }
    }
    /**
     * Overwritten with 0x2 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
