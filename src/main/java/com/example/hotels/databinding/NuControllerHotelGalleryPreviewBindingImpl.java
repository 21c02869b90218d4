/*
 * Concrete gallery preview binding, built the same way as the gallery page: seven mapped slots, an
 * included toolbar at slot 1, and five views found by id. It holds no variables and binds no
 * expressions of its own, so its job is to keep the included toolbar binding in step.
 * Invalidation, pending checks, the lifecycle owner and binding runs all pass through to it. A
 * whole-object change in the toolbar marks bit 0x1 and schedules a rebind. executeBindings then
 * clears the flags and runs the toolbar's bindings.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerHotelGalleryPreviewBindingImpl extends NuControllerHotelGalleryPreviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_toolbar_hotel_gallery_preview"},
            new int[] {1},
            new int[] {R.layout.nu_toolbar_hotel_gallery_preview});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gallery_view_pager, 2);
        sViewsWithIds.put(R.id.caption_text, 3);
        sViewsWithIds.put(R.id.photo_count_text, 4);
        sViewsWithIds.put(R.id.price_view, 5);
        sViewsWithIds.put(R.id.select_room_button, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuControllerHotelGalleryPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once. Slot 0 gets the root, and the other slots are filled from
        // the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NuControllerHotelGalleryPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.example.hotels.databinding.NuToolbarHotelGalleryPreviewBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            , (android.widget.Button) bindings[6]
            );
        // This must come after the super call, because that is where toolbarLayout is assigned.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, because it calls into toolbarLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the page's own flags; either one being dirty makes the answer true.
        if (toolbarLayout.hasPendingBindings()) {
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
        // Forwarding the owner lets bindings in the toolbar layout observe with the same
        // lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.example.hotels.databinding.NuToolbarHotelGalleryPreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.example.hotels.databinding.NuToolbarHotelGalleryPreviewBinding ToolbarLayout, int fieldId) {
        // Only a whole-object change (BR._all) counts. Any single-property change returns false
        // and triggers nothing here.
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
        // The page has no expressions, so the only work left is the toolbar's pending bindings.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
