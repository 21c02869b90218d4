/*
 * Binds the hotel detail card, whose only dynamic part is the included rating badge. The
 * constructor maps seven slots, attaches the badge binding as a child and marks everything dirty.
 * Invalidation, pending checks and the lifecycle owner are passed down to the child, and
 * executeBindings runs the child's bindings inline.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuLayoutHotelDetailCardBindingImpl extends NuLayoutHotelDetailCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include sits directly under the root (slot 0) and its binding fills slot 1; the name
        // and layout resource identify the included layout.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_trip_advisor_rating_badge"},
            new int[] {1},
            new int[] {R.layout.nu_trip_advisor_rating_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 2 to 6, after the root and the include; the total of 7 must
        // match the count given to mapBindings.
        sViewsWithIds.put(R.id.hotel_name_text, 2);
        sViewsWithIds.put(R.id.star_rating_text, 3);
        sViewsWithIds.put(R.id.distance_text, 4);
        sViewsWithIds.put(R.id.partner_image, 5);
        sViewsWithIds.put(R.id.partner_text, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuLayoutHotelDetailCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuLayoutHotelDetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the badge binding, so its changes reach onFieldChange.
        super(bindingComponent, root, 1
            , (com.example.hotels.databinding.NuTripAdvisorRatingBadgeBinding) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            );
        // Registers the badge as a child binding so its rebinds are driven through this one.
        setContainedBinding(this.tripAdvisorLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this card's own flag; 0x1 is kept for a change in the badge.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own flags, so it must be invalidated too or its views would not
        // refresh.
        tripAdvisorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts as pending here, even when this card's flags are zero.
        if (tripAdvisorLayout.hasPendingBindings()) {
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
        // Passed down so the badge observes the same lifecycle.
        tripAdvisorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTripAdvisorLayout((com.example.hotels.databinding.NuTripAdvisorRatingBadgeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTripAdvisorLayout(com.example.hotels.databinding.NuTripAdvisorRatingBadgeBinding TripAdvisorLayout, int fieldId) {
        // Only a whole-object change of the badge (BR._all) sets flag 0x1 and returns true; any
        // other field id is ignored and returns false.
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
        // Runs the badge's pending bindings now, as part of this pass.
        executeBindingsOn(tripAdvisorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tripAdvisorLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
