/*
 * Binds the booking cancellation screen and owns two included bindings: the toolbar in slot 1 and
 * the hotel card in slot 2. mapBindings builds a thirteen-slot array from the include table and
 * the id table, and the constructor registers both children. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the children after handling this binding's
 * own state. When a child reports a BR._all change, onFieldChange routes it by local field id to
 * set bit 0x1 or 0x2.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerBookingCancellationBindingImpl extends NuControllerBookingCancellationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 13 to match the bindings array. Each setIncludes names the parent slot, the
        // include's layout name, the slot for the child binding, and its layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Slot 0, the root, holds the toolbar include, whose binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_toolbar_hotel_booking_cancel"},
            new int[] {1},
            new int[] {R.layout.nu_toolbar_hotel_booking_cancel});
        // Slot 6, the hotel container, holds the hotel card include, whose binding goes to slot 2.
        sIncludes.setIncludes(6, 
            new java.lang.String[] {"nu_cancel_booking_hotel_card"},
            new int[] {2},
            new int[] {R.layout.nu_cancel_booking_hotel_card});
        // Slots 3 to 5 and 7 to 12 come from ids; slots 0, 1, 2 and 6 are filled without ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.partner_image, 3);
        sViewsWithIds.put(R.id.booking_id, 4);
        sViewsWithIds.put(R.id.transaction_id, 5);
        sViewsWithIds.put(R.id.charges_list, 7);
        sViewsWithIds.put(R.id.policy_text, 8);
        sViewsWithIds.put(R.id.policy_link, 9);
        sViewsWithIds.put(R.id.btn_cancel_booking, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.error_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuControllerBookingCancellationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NuControllerBookingCancellationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, ids 0 and 1, correspond to appBar and hotelInfo in onFieldChange.
        super(bindingComponent, root, 2
            , (com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding) bindings[1]
            , (com.example.hotels.databinding.NuCancelBookingHotelCardBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ralnotec.sdk.views.NuTextView) bindings[8]
            , (com.ralnotec.sdk.views.NuTextView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[12]
            );
        // Links each child to this binding, so the children's rebind requests go through this
        // parent.
        setContainedBinding(this.appBar);
        setContainedBinding(this.hotelInfo);
        // Clears the container's lookup tag, as is done for the root.
        this.hotelContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit; the children are then invalidated too, so a full
                // refresh reaches both included layouts.
                mDirtyFlags = 0x4L;
        }
        appBar.invalidateAll();
        hotelInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when only a child has work, for example hotelInfo after its own
        // invalidateAll while this binding's flags are zero.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        if (hotelInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so all three bindings share one lifecycle.
        appBar.setLifecycleOwner(lifecycleOwner);
        hotelInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBar((com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding) object, fieldId);
            case 1 :
                return onChangeHotelInfo((com.example.hotels.databinding.NuCancelBookingHotelCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBar(com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding AppBar, int fieldId) {
        // Only the BR._all field id counts; any other id returns false and leaves the flags
        // untouched. A true result makes the base schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelInfo(com.example.hotels.databinding.NuCancelBookingHotelCardBinding HotelInfo, int fieldId) {
        // Same rule for the hotel card, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Each child is asked to run its own pending bindings in this pass, appBar first and then
        // hotelInfo; the flag snapshot does not gate these calls.
        executeBindingsOn(appBar);
        executeBindingsOn(hotelInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBar
        flag 1 (0x2L): hotelInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
