/*
 * Binds one amenity card. setAmenity stores the HotelAmenity, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later copies the amenity's title into amenityText. The icon view is
 * only located through the id table; nothing here writes to it. Bit 0x2, set by invalidateAll,
 * forces the same write, so any pending flag leads to one setText.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuHotelSummaryAmenityCardBindingImpl extends NuHotelSummaryAmenityCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon has an id entry. amenityText reaches slot 1 through the layout binding tag
        // that mapBindings reads.
        sViewsWithIds.put(R.id.iv_amenity_icon, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuHotelSummaryAmenityCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuHotelSummaryAmenityCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (the icon) is passed before slot 1 (the title) because the base constructor takes
        // the icon first. The order of the arguments, not the slot numbers, decides which field
        // each view fills.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used, leaving the view's tag free.
        this.amenityText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1, the amenity bit.
                mDirtyFlags = 0x2L;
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
        if (BR.amenity == variableId) {
            // A variable of another type throws ClassCastException here.
            setAmenity((com.gonuclei.hotels.proto.v1.message.HotelAmenity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmenity(@Nullable com.gonuclei.hotels.proto.v1.message.HotelAmenity Amenity) {
        this.mAmenity = Amenity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amenity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gonuclei.hotels.proto.v1.message.HotelAmenity amenity = mAmenity;
        if (dirtyFlags != 0) {
            // A null amenity passes null, which clears the text. For example, after
            // setAmenity(null) the flags are 0x1, the test passes, and the title view is emptied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityText, amenity != null ? amenity.getAmenityTitle() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
