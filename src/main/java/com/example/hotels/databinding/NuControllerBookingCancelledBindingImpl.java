/*
 * Builds the cancelled-booking binding from an inflated view tree and keeps its included toolbar
 * binding in step with it. The public constructor maps the tree into a ten-slot array, and the
 * private one casts each slot into the base class's fields and then marks everything dirty. This
 * binding has no data of its own to bind: executeBindings clears the dirty bits and runs the
 * toolbar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to the toolbar as well, and every read or write of mDirtyFlags happens under the instance lock.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerBookingCancelledBindingImpl extends NuControllerBookingCancelledBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, whose include puts the toolbar layout in slot 1; the
        // array has ten slots, 0 through 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_toolbar_hotel_booking_cancel"},
            new int[] {1},
            new int[] {R.layout.nu_toolbar_hotel_booking_cancel});
        // Maps each view id to its slot, so mapBindings stores, for example, the view with id
        // back_button at index 7, which the constructor then casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.booking_partner_image, 2);
        sViewsWithIds.put(R.id.hotel_booking_id, 3);
        sViewsWithIds.put(R.id.hotel_booking_txn_id, 4);
        sViewsWithIds.put(R.id.cancellation_order_hotels_charges, 5);
        sViewsWithIds.put(R.id.cancellation_hotel_refund, 6);
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.order_details_progress_view, 8);
        sViewsWithIds.put(R.id.order_detail_error, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuControllerBookingCancelledBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NuControllerBookingCancelledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches flag 0 (toolbarHotels) below;
        // slot 8 is cast to ProgressBar and stored in the View-typed field.
        super(bindingComponent, root, 1
            , (com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[9]
            );
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbarHotels);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, rather than ORing into them, with bit 1, the catch-all bit
                // listed as null in the flag mapping.
                mDirtyFlags = 0x2L;
        }
        toolbarHotels.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarHotels.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No layout variables are declared, so every id is rejected and false is returned.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarHotels.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarHotels((com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarHotels(com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding ToolbarHotels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        executeBindingsOn(toolbarHotels);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarHotels
        flag 1 (0x2L): null
    flag mapping end*/
}
