/*
 * Binds the hotel partner card layout. The constructor maps three view slots: the root layout at
 * 0, the name at 1 and the icon at 2, and it hands the name and icon to the superclass. No
 * observable fields are registered, so variables arrive only through setVariable. executeBindings
 * writes no views; it only clears the dirty flags that invalidateAll set.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BR;

public class NuHotelPartnerCardBindingImpl extends NuHotelPartnerCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.hotels.R.id.partner_name, 1);
        sViewsWithIds.put(com.example.hotels.R.id.partner_icon, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // state
    public long mDirtyFlags = -1L;
    public NuHotelPartnerCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NuHotelPartnerCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because no observable fields are listened to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 keeps hasPendingBindings true until executeBindings clears the flags.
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
        // Returns true for the partnerName and partnerIcon ids and false for any other id, so
        // callers know which variables this layout declares.
        boolean variableSet = true;
        if (BR.partnerName == variableId) {
            setPartnerName((String) variable);
        }
        else if (BR.partnerIcon == variableId) {
            setPartnerIcon((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPartnerName(@Nullable String PartnerName) {
    }
    public void setPartnerIcon(@Nullable String PartnerIcon) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields, no observable change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
