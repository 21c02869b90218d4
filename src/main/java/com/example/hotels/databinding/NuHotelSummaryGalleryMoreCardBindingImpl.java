/*
 * Binds the gallery-more card. setGalleryMoreModel stores the model, raises bit 0x1 and requests a
 * rebind. executeBindings then passes the model's image URL to
 * HotelLandingController.bindUrlWithImageView and its more text to moreText. The id table is
 * empty, so mapBindings places the root, image and text in slots 0 to 2 from layout tags. Bit 0x2
 * from invalidateAll forces the same two writes.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuHotelSummaryGalleryMoreCardBindingImpl extends NuHotelSummaryGalleryMoreCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuHotelSummaryGalleryMoreCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the FrameLayout root, moreImage and moreText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuHotelSummaryGalleryMoreCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreImage.setTag(null);
        // Clearing the tags that mapBindings used leaves both views' tags free for other use.
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation and 0x1 a new model; either one makes
                // executeBindings rewrite both views.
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
        if (BR.galleryMoreModel == variableId) {
            // Null is set and reported as handled; a value of another type throws
            // ClassCastException.
            setGalleryMoreModel((com.ralnotec.hotels.model.GalleryMoreModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGalleryMoreModel(@Nullable com.ralnotec.hotels.model.GalleryMoreModel GalleryMoreModel) {
        this.mGalleryMoreModel = GalleryMoreModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the property change before the rebind is scheduled.
        notifyPropertyChanged(BR.galleryMoreModel);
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
        com.ralnotec.hotels.model.GalleryMoreModel galleryMoreModel = mGalleryMoreModel;
        if (dirtyFlags != 0) {
            // The image and the text are always written together, and with a null model both
            // receive null. For example, setGalleryMoreModel(null) leaves the flags at 0x1, so
            // both calls run with null.
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(this.moreImage, galleryMoreModel != null ? galleryMoreModel.getImageUrl() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, galleryMoreModel != null ? galleryMoreModel.getMoreText() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
