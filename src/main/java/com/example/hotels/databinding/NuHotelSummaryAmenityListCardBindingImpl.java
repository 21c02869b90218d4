package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

/**
 * One of the hotel's amenities in the full list: its icon and title.
 */
public class NuHotelSummaryAmenityListCardBindingImpl extends NuHotelSummaryAmenityListCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuHotelSummaryAmenityListCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuHotelSummaryAmenityListCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivAmenityListIcon.setTag(null);
        this.tvAmenityListTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.amenityModel == variableId) {
            setAmenityModel((com.ralnotec.hotels.model.HotelAmenityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAmenityModel(@Nullable com.ralnotec.hotels.model.HotelAmenityModel AmenityModel) {
        this.mAmenityModel = AmenityModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.amenityModel);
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
        com.ralnotec.hotels.model.HotelAmenityModel amenityModel = mAmenityModel;
        java.lang.String amenityModelImageUrl = null;
        java.lang.String amenityModelAmenityTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (amenityModel != null) {
                    // read amenityModel.imageUrl
                    amenityModelImageUrl = amenityModel.getImageUrl();
                    // read amenityModel.amenityTitle
                    amenityModelAmenityTitle = amenityModel.getAmenityTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralnotec.hotels.controller.summary.HotelSummaryController.bindUrlWithImageView(this.ivAmenityListIcon, amenityModelImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmenityListTitle, amenityModelAmenityTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
