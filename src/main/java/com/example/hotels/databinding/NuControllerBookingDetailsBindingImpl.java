/*
 * Builds the booking details binding from a 21-slot view map and ties four included bindings to
 * it: the toolbar, the hotel detail card, the room detail card and the partner card. Construction
 * casts slots into the base fields, binds the check-in/out layout from its plain view, registers
 * the four includes as contained bindings, clears mapping tags and marks everything dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on the four includes in one fixed order, and checkInOutLayout is left out of
 * all of them. A change from an include sets one bit of mDirtyFlags through onChangeIncluded.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerBookingDetailsBindingImpl extends NuControllerBookingDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root FrameLayout. Slot 1, a LinearLayout, includes the toolbar into slot
        // 3, and slot 2, another LinearLayout, includes the hotel detail, room detail and partner
        // cards into slots 4, 5 and 6. Slots run from 0 through 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"nu_toolbar_booking_details"},
            new int[] {3},
            new int[] {R.layout.nu_toolbar_booking_details});
        sIncludes.setIncludes(2, 
            new java.lang.String[] {"nu_hotel_booking_detail_card", "nu_hotel_booking_room_detail_card", "nu_hotel_partner_card"},
            new int[] {4, 5, 6},
            new int[] {R.layout.nu_hotel_booking_detail_card, R.layout.nu_hotel_booking_room_detail_card, R.layout.nu_hotel_partner_card});
        // Views with ids fill slots 7 to 20; check_in_out_layout lands in slot 9 as a plain view,
        // not as an include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 7);
        sViewsWithIds.put(R.id.tv_hotel_address, 8);
        sViewsWithIds.put(R.id.check_in_out_layout, 9);
        sViewsWithIds.put(R.id.tv_guest_name, 10);
        sViewsWithIds.put(R.id.tv_guest_email, 11);
        sViewsWithIds.put(R.id.iv_mobile, 12);
        sViewsWithIds.put(R.id.tv_guest_mobile, 13);
        sViewsWithIds.put(R.id.btn_call_hotel, 14);
        sViewsWithIds.put(R.id.btn_direction, 15);
        sViewsWithIds.put(R.id.btn_view_hotel_detail, 16);
        sViewsWithIds.put(R.id.network_error_view, 17);
        sViewsWithIds.put(R.id.amenity_list_container, 18);
        sViewsWithIds.put(R.id.amenity_list_outside, 19);
        sViewsWithIds.put(R.id.amenity_router_container, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public NuControllerBookingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NuControllerBookingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observed local fields, flags 0 to 3 below. Arguments follow the
        // base constructor's order, not slot order: slot 7 (contentView) is the second argument.
        super(bindingComponent, root, 4
            , (com.example.hotels.databinding.NuToolbarBookingDetailsBinding) bindings[3]
            , (android.widget.ScrollView) bindings[7]
            , (com.example.hotels.databinding.NuHotelBookingDetailCardBinding) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[8]
            , (bindings[9] != null) ? com.example.hotels.databinding.NuBookingCheckInOutLayoutBinding.bind((android.view.View) bindings[9]) : null
            , (com.example.hotels.databinding.NuHotelBookingRoomDetailCardBinding) bindings[5]
            , (com.ralnotec.sdk.views.NuTextView) bindings[10]
            , (com.ralnotec.sdk.views.NuTextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.ralnotec.sdk.views.NuTextView) bindings[13]
            , (com.example.hotels.databinding.NuHotelPartnerCardBinding) bindings[6]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[19]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[20]
            );
        // Only the four includes from sIncludes become contained bindings; checkInOutLayout stays
        // standalone.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.hotelDetailLayout);
        setContainedBinding(this.roomDetailLayout);
        setContainedBinding(this.partnerLayout);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags that mapBindings read to find the root and the two include hosts.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 4, the catch-all bit; each include invalidates itself through the
                // calls that follow.
                mDirtyFlags = 0x10L;
        }
        toolbarLayout.invalidateAll();
        hotelDetailLayout.invalidateAll();
        roomDetailLayout.invalidateAll();
        partnerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in the same order as invalidateAll; the first include with pending work ends the
        // search with true.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (hotelDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (roomDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (partnerLayout.hasPendingBindings()) {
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
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        hotelDetailLayout.setLifecycleOwner(lifecycleOwner);
        roomDetailLayout.setLifecycleOwner(lifecycleOwner);
        partnerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local field id n to dirty bit 1 << n: 0 toolbar, 1 hotel detail, 2 room detail, 3
        // partner. Ids outside 0 to 3 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded(0x1L, fieldId);
            case 1 :
                return onChangeIncluded(0x2L, fieldId);
            case 2 :
                return onChangeIncluded(0x4L, fieldId);
            case 3 :
                return onChangeIncluded(0x8L, fieldId);
        }
        return false;
    }
    /**
     * Shared handler for all four includes: only a BR._all change, meaning the whole include
     * changed, ORs the given bit in and returns true. Example: the flags are 0x10 after
     * invalidateAll, then a room detail change passes 0x4, which gives 0x14.
     */
    private boolean onChangeIncluded(long flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock means a change reported while bindings
        // run sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in the same order used by the other methods.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(hotelDetailLayout);
        executeBindingsOn(roomDetailLayout);
        executeBindingsOn(partnerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): hotelDetailLayout
        flag 2 (0x4L): roomDetailLayout
        flag 3 (0x8L): partnerLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
