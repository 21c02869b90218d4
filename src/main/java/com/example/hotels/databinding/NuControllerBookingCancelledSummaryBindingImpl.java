/*
 * Builds the cancelled-booking summary binding from an inflated tree and keeps its two included
 * bindings, the toolbar and the hotel card, in step with it. Construction maps the tree into
 * twelve slots, fills the base fields, registers both includes as contained bindings and marks
 * everything dirty. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * handle this binding first, then the toolbar, then the hotel card. A change reported by either
 * include sets its own bit in mDirtyFlags, and executeBindings takes a snapshot of those bits and
 * clears them under the instance lock.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerBookingCancelledSummaryBindingImpl extends NuControllerBookingCancelledSummaryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the toolbar into slot 1; slot 6, the layoutHotelData
        // LinearLayout, includes the hotel card into slot 2. Slots run from 0 through 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_toolbar_hotel_booking_cancel"},
            new int[] {1},
            new int[] {R.layout.nu_toolbar_hotel_booking_cancel});
        sIncludes.setIncludes(6, 
            new java.lang.String[] {"nu_booking_detail_hotel_card"},
            new int[] {2},
            new int[] {R.layout.nu_booking_detail_hotel_card});
        // Views with ids take the remaining slots, 3 to 5 and 7 to 11; slot 6 is the include host,
        // so it is not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_container_hotel, 3);
        sViewsWithIds.put(R.id.tv_booking_id, 4);
        sViewsWithIds.put(R.id.tv_transaction_id, 5);
        sViewsWithIds.put(R.id.rv_booking_confirmation_payment_summary, 7);
        sViewsWithIds.put(R.id.tv_refund_summary, 8);
        sViewsWithIds.put(R.id.rv_booking_confirmation_refund_summary, 9);
        sViewsWithIds.put(R.id.loader, 10);
        sViewsWithIds.put(R.id.global_error_view, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuControllerBookingCancelledSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NuControllerBookingCancelledSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed local fields, flags 0 and 1 in the mapping below.
        super(bindingComponent, root, 2
            , (com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding) bindings[1]
            , (com.example.hotels.databinding.NuBookingDetailHotelCardBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ralnotec.sdk.views.NuTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[11]
            );
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.layoutHotelInfo);
        // Clears the tag that the mapping pass read from the include host.
        this.layoutHotelData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, the catch-all bit; the includes are invalidated separately on
                // the lines that follow.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        layoutHotelInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // first executeBindings; when no bit is set, the answer comes from the included
            // bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (layoutHotelInfo.hasPendingBindings()) {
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
        layoutHotelInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar and 1 is the hotel card; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHotelInfo((com.example.hotels.databinding.NuBookingDetailHotelCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.example.hotels.databinding.NuToolbarHotelBookingCancelBinding ToolbarLayout, int fieldId) {
        // Only BR._all, a change to the whole included binding, marks this binding dirty; a change
        // to any single field of the toolbar is ignored and reports false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHotelInfo(com.example.hotels.databinding.NuBookingDetailHotelCardBinding LayoutHotelInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: with the flags at 0 after a rebind, a whole-card change sets them
                    // to 0x2, so hasPendingBindings becomes true.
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
        // Each included binding runs its pending bindings here, the toolbar first and then the
        // hotel card.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(layoutHotelInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): layoutHotelInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
