/*
 * Binds the hotel summary screen: a root RelativeLayout and an inner LinearLayout holding seven
 * included sub-layouts, plus ten views found by id. The public constructor has mapBindings fill a
 * 19-slot array from the view tree, and the private one casts each slot into the matching
 * base-class parameter. The binding has no variables of its own. It passes invalidation, the
 * lifecycle owner and binding execution down to the seven child bindings, and gives each child one
 * dirty bit.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerHotelSummaryBindingImpl extends NuControllerHotelSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 are the two containers, slots 2 to 8 the includes and slots 9 to 18 the
        // views found by id, so 19 must equal the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_toolbar_summary"},
            new int[] {2},
            new int[] {R.layout.nu_toolbar_summary});
        // The six includes inside slot 1 fill slots 3 to 8 in order, so the name, slot and layout
        // arrays must stay aligned: the third entry, the booking layout, becomes bindings[5].
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"nu_layout_hotel_summary_picture", "nu_layout_hotel_detail_card", "nu_hotel_summary_booking_layout", "nu_hotel_summary_amenities", "nu_layout_hotel_summary_policy", "nu_layout_hotel_summary_direction"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.nu_layout_hotel_summary_picture, R.layout.nu_layout_hotel_detail_card, R.layout.nu_hotel_summary_booking_layout, R.layout.nu_hotel_summary_amenities, R.layout.nu_layout_hotel_summary_policy, R.layout.nu_layout_hotel_summary_direction});
        // Each id maps to the slot that mapBindings stores its view in; e.g. contentView lands in
        // bindings[9], which the private constructor casts to NestedScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 9);
        sViewsWithIds.put(R.id.view_bottom_divider, 10);
        sViewsWithIds.put(R.id.select_room_button, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.cta_label_text, 13);
        sViewsWithIds.put(R.id.loadingView, 14);
        sViewsWithIds.put(R.id.nu_error_view, 15);
        sViewsWithIds.put(R.id.amenity_list_layout, 16);
        sViewsWithIds.put(R.id.amenity_overlay, 17);
        sViewsWithIds.put(R.id.amenity_container, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public NuControllerHotelSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private NuControllerHotelSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, one per child binding, matching flags 0 to 6.
        // Each cast assumes the slot layout set up in the static block, so moving an entry there
        // needs the same change here.
        super(bindingComponent, root, 7
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[15]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.example.hotels.databinding.NuHotelSummaryBookingLayoutBinding) bindings[5]
            , (com.example.hotels.databinding.NuLayoutHotelSummaryPolicyBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.view.View) bindings[17]
            , (com.example.hotels.databinding.NuHotelSummaryAmenitiesBinding) bindings[6]
            , (com.example.hotels.databinding.NuLayoutHotelDetailCardBinding) bindings[4]
            , (com.example.hotels.databinding.NuLayoutHotelSummaryDirectionBinding) bindings[8]
            , (com.example.hotels.databinding.NuLayoutHotelSummaryPictureBinding) bindings[3]
            , (com.example.hotels.databinding.NuToolbarSummaryBinding) bindings[2]
            , null
            , (com.ralnotec.sdk.views.NuTextView) bindings[12]
            , (com.ralnotec.sdk.views.NuTextView) bindings[13]
            , (android.view.View) bindings[10]
            );
        // Registering each include as contained ties the child to this binding, so the child's
        // rebind requests go through it; this relies on the fields that super() has just assigned.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.galleryLayout);
        setContainedBinding(this.hotelDetailLayout);
        setContainedBinding(this.bookingDetailsLayout);
        setContainedBinding(this.amenityLayout);
        setContainedBinding(this.policyLayout);
        setContainedBinding(this.directionLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the invalidate-all flag; the assignment replaces any per-child bits,
                // and each child is then invalidated in full.
                mDirtyFlags = 0x80L;
        }
        toolbarLayout.invalidateAll();
        galleryLayout.invalidateAll();
        hotelDetailLayout.invalidateAll();
        bookingDetailsLayout.invalidateAll();
        amenityLayout.invalidateAll();
        policyLayout.invalidateAll();
        directionLayout.invalidateAll();
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (galleryLayout.hasPendingBindings()) {
            return true;
        }
        if (hotelDetailLayout.hasPendingBindings()) {
            return true;
        }
        if (bookingDetailsLayout.hasPendingBindings()) {
            return true;
        }
        if (amenityLayout.hasPendingBindings()) {
            return true;
        }
        if (policyLayout.hasPendingBindings()) {
            return true;
        }
        if (directionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is rejected.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner as this binding, so lifecycle-aware values in the
        // includes follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        galleryLayout.setLifecycleOwner(lifecycleOwner);
        hotelDetailLayout.setLifecycleOwner(lifecycleOwner);
        bookingDetailsLayout.setLifecycleOwner(lifecycleOwner);
        amenityLayout.setLifecycleOwner(lifecycleOwner);
        policyLayout.setLifecycleOwner(lifecycleOwner);
        directionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) from one of the seven children marks it dirty: a
        // change on local field 3, the booking layout, sets 1L << 3 = 0x8. Other property ids and
        // out-of-range fields return false.
        if (localFieldId >= 0 && localFieldId < 7 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a bit set at the same time
            // lands either in this pass or in the next, and is never lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every child is handed to executeBindingsOn in include order, whatever bits were set.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(galleryLayout);
        executeBindingsOn(hotelDetailLayout);
        executeBindingsOn(bookingDetailsLayout);
        executeBindingsOn(amenityLayout);
        executeBindingsOn(policyLayout);
        executeBindingsOn(directionLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): galleryLayout
        flag 2 (0x4L): hotelDetailLayout
        flag 3 (0x8L): bookingDetailsLayout
        flag 4 (0x10L): amenityLayout
        flag 5 (0x20L): policyLayout
        flag 6 (0x40L): directionLayout
        flag 7 (0x80L): null
    flag mapping end*/
}
