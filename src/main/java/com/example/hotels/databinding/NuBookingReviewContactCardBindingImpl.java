/*
 * Binds the contact card layout: mapBindings fills a five-slot array with the root LinearLayout at
 * 0 and, keyed by id, the phone field, phone underline, email field and email underline at 1 to 4.
 * The only variable, bookingInitiateResponse, is stored by its setter, which raises bit 0x1 of
 * mDirtyFlags and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings clears
 * the flags, which ends the true result of hasPendingBindings.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuBookingReviewContactCardBindingImpl extends NuBookingReviewContactCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers must match the casts in the private constructor: phone_field at 1 is
        // cast to EditText, and phone_underline at 2 to View.
        sViewsWithIds.put(R.id.phone_field, 1);
        sViewsWithIds.put(R.id.phone_underline, 2);
        sViewsWithIds.put(R.id.email_field, 3);
        sViewsWithIds.put(R.id.email_underline, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuBookingReviewContactCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NuBookingReviewContactCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind happens with every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it came from the setter or from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bookingInitiateResponse == variableId) {
            // A value of another type throws ClassCastException; a null value is stored as null.
            setBookingInitiateResponse((com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookingInitiateResponse(@Nullable com.gonuclei.hotels.proto.v1.message.BookingInitiateResponse BookingInitiateResponse) {
        this.mBookingInitiateResponse = BookingInitiateResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookingInitiateResponse);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were passed to the base, so no field id ever matches and the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookingInitiateResponse
        flag 1 (0x2L): null
    flag mapping end*/
}
