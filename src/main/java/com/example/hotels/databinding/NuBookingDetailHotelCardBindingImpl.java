/*
 * Captures the hotel card's four id-tagged views so code can fill them directly. The layout binds
 * no expressions. invalidateAll sets the only dirty bit and requests a rebind, and executeBindings
 * merely clears that bit, so hasPendingBindings is true until the next pass.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.R;

/**
 * A cancelled booking's hotel: picture, name, stay dates and room.
 */
public class NuBookingDetailHotelCardBindingImpl extends NuBookingDetailHotelCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's index in the bindings array. Slot 0 is the root, and slots 1 to
        // 4 feed the base constructor in this order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_hotel_item_image, 1);
        sViewsWithIds.put(R.id.tv_hotel_name, 2);
        sViewsWithIds.put(R.id.tv_hotel_check_in_out_date, 3);
        sViewsWithIds.put(R.id.tv_hotel_room_detail, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuBookingDetailHotelCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NuBookingDetailHotelCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag, and setRootTag then binds this object to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, and it replaces the all-ones initial value set before the
                // constructor body.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No copy of the old flags is kept: with no expressions, clearing them under the lock
            // is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
