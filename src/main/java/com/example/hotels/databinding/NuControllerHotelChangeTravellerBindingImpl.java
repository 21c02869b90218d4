/*
 * Concrete binding for the change-traveller layout. The constructor resolves views with
 * mapBindings, keeps the root and schedules a bind, but executeBindings only clears the dirty bits
 * because the layout binds no expressions. setVariable recognises the travellerSelectionController
 * id and routes it to setController. hasPendingBindings reports true only between an invalidate
 * and the next executeBindings.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;

public class NuControllerHotelChangeTravellerBindingImpl extends NuControllerHotelChangeTravellerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Eight views are found by id at slots 1 to 8, and slot 0
        // is the root, giving the nine slots requested from mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.hotels.R.id.header_layout, 1);
        sViewsWithIds.put(com.example.hotels.R.id.notice_text, 2);
        sViewsWithIds.put(com.example.hotels.R.id.image_view, 3);
        sViewsWithIds.put(com.example.hotels.R.id.content_layout, 4);
        sViewsWithIds.put(com.example.hotels.R.id.recycler_view, 5);
        sViewsWithIds.put(com.example.hotels.R.id.progress_bar, 6);
        sViewsWithIds.put(com.example.hotels.R.id.error_view, 7);
        sViewsWithIds.put(com.example.hotels.R.id.traveller_form_layout, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public NuControllerHotelChangeTravellerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NuControllerHotelChangeTravellerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases and always returns false.
        // Slots are passed in the abstract constructor's parameter order: content layout, error
        // view, image, header layout, progress bar, form layout, recycler view, notice text.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root was located by its binding tag, which is cleared once the view is resolved.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag in the mapping below. Setting it makes hasPendingBindings
                // true until the next executeBindings.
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
        // Any other id returns false; a value of another type for this id fails the cast.
        if (BR.travellerSelectionController == variableId) {
            setController((com.ralnotec.hotels.controller.booking.review.TravellerSelectionController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.booking.review.TravellerSelectionController Controller) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits under the lock is all a bind does here, and it returns
            // hasPendingBindings to false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
       flag 1 (0x2L): null
    flag mapping end*/
}
