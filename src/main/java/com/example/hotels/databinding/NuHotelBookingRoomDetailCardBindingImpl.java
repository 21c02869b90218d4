/*
 * Wires a room detail card whose root holds one included amenities layout and ten views mapped by
 * id, and keeps the included binding in step with this one. mapBindings fills twelve slots, using
 * sIncludes for slot 1 and sViewsWithIds for slots 2 to 11. The private constructor hands these
 * slots to the superclass and registers the included binding as local field 0. A whole-object
 * change reported by that binding sets dirty bit 0x1 through onFieldChange. invalidateAll sets 0x2
 * and invalidates the child too, and executeBindings clears the flags and then runs the child's
 * pending bindings.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuHotelBookingRoomDetailCardBindingImpl extends NuHotelBookingRoomDetailCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 12, the same slot count later given to mapBindings, so every slot index has room
        // for include data.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Records that the root, slot 0, contains one include tagged nu_hotel_summary_amenities,
        // placed in slot 1 and inflated from R.layout.nu_hotel_summary_amenities. mapBindings then
        // stores that include's binding, not its view, in slot 1, which is why slot 1 is cast to a
        // binding type below.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_hotel_summary_amenities"},
            new int[] {1},
            new int[] {R.layout.nu_hotel_summary_amenities});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_type, 2);
        sViewsWithIds.put(R.id.tv_bed_type, 3);
        sViewsWithIds.put(R.id.tv_room_label, 4);
        sViewsWithIds.put(R.id.tv_room_count, 5);
        sViewsWithIds.put(R.id.tv_guest_label, 6);
        sViewsWithIds.put(R.id.tv_guest_count, 7);
        sViewsWithIds.put(R.id.cancellation_policy_layout, 8);
        sViewsWithIds.put(R.id.tv_cancellation_policy, 9);
        sViewsWithIds.put(R.id.iv_cancellation_info, 10);
        sViewsWithIds.put(R.id.tv_cancellation_sub_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuHotelBookingRoomDetailCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NuHotelBookingRoomDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, is the local field count, reserving field 0 for the included
        // binding.
        super(bindingComponent, root, 1
            , (com.example.hotels.databinding.NuHotelSummaryAmenitiesBinding) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            , (com.ralnotec.sdk.views.NuTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ralnotec.sdk.views.NuTextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.ralnotec.sdk.views.NuTextView) bindings[11]
            );
        // Must come after the superclass has assigned amenityLayout. It subscribes this binding to
        // the child, so the child's changes reach onFieldChange with localFieldId 0.
        setContainedBinding(this.amenityLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh of this card also rebuilds the
        // amenities section.
        amenityLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the parent pending even when this binding's own flags are zero.
        if (amenityLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The card has no variables, so every id is rejected with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the child's lifecycle-aware bindings tied to the same owner
        // as the parent.
        amenityLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered field; any other id falls through and
                // returns false.
                return onChangeAmenityLayout((com.example.hotels.databinding.NuHotelSummaryAmenitiesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAmenityLayout(com.example.hotels.databinding.NuHotelSummaryAmenitiesBinding AmenityLayout, int fieldId) {
        // Only a whole-object change (BR._all) marks the parent dirty. For example, with the flags
        // at 0 this leaves 0x1 and returns true, while any single-property id returns false and
        // leaves the flags alone.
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
        // Runs the child's bindings after the parent's flags are cleared; this call is what
        // refreshes the included amenities views.
        executeBindingsOn(amenityLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amenityLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
