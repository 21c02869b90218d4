/*
 * Concrete binding for the gallery image card. The constructor locates the root FrameLayout and
 * the ImageView, then marks the binding dirty. setI and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings clears the flags and hands the current String,
 * with galleryImage, to HotelLandingController.bindUrlWithImageView.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuHotelGalleryImageCardBindingImpl extends NuHotelGalleryImageCardBinding  {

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

    public NuHotelGalleryImageCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: index 0 is the root FrameLayout and index 1 is the ImageView
        // passed up as galleryImage. The id map is empty, so both slots come from binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NuHotelGalleryImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.galleryImage.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. That changes
                // nothing, because executeBindings only tests for any nonzero value.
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
        // Only the BR.I id is accepted. Any other id returns false and the value is ignored. A
        // value for BR.I that is not a String fails the cast with ClassCastException.
        if (BR.I == variableId) {
            setI((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setI(@Nullable java.lang.String I) {
        this.mI = I;
        synchronized(this) {
            // Bit 0x1 marks the variable as changed. For example, after the constructor leaves
            // 0x2, a call here makes the flags 0x3, and the next executeBindings runs once for
            // both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.I);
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
            // The flags are read and zeroed under the lock. A setI that arrives during the bind
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String I = mI;
        if (dirtyFlags != 0) {
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindUrlWithImageView(this.galleryImage, I);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
