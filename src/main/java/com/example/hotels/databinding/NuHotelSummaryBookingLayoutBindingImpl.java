/*
 * Binds the stay section's layout. The static table maps twelve view ids to slots 1 to 12,
 * mapBindings fills a thirteen-slot array with the LinearLayout root in slot 0, and the private
 * constructor casts each slot into its base field. The layout has no variables, so setVariable
 * refuses every id and a rebind only clears the dirty flags.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuHotelSummaryBookingLayoutBindingImpl extends NuHotelSummaryBookingLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the base constructor's argument order. For example, night_count_text is
        // slot 4, the fourth view argument, and is cast to NuTextView.
        sViewsWithIds.put(R.id.edit_layout, 1);
        sViewsWithIds.put(R.id.check_in_layout, 2);
        sViewsWithIds.put(R.id.check_in_date_text, 3);
        sViewsWithIds.put(R.id.night_count_text, 4);
        sViewsWithIds.put(R.id.check_out_layout, 5);
        sViewsWithIds.put(R.id.check_out_date_text, 6);
        sViewsWithIds.put(R.id.room_layout, 7);
        sViewsWithIds.put(R.id.room_count_text, 8);
        sViewsWithIds.put(R.id.room_label_text, 9);
        sViewsWithIds.put(R.id.guest_layout, 10);
        sViewsWithIds.put(R.id.guest_count_text, 11);
        sViewsWithIds.put(R.id.guest_label_text, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuHotelSummaryBookingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus twelve id-mapped views. The count must exceed the highest
        // slot number, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NuHotelSummaryBookingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ralnotec.sdk.views.NuTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.ralnotec.sdk.views.NuTextView) bindings[8]
            , (com.ralnotec.sdk.views.NuTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ralnotec.sdk.views.NuTextView) bindings[11]
            , (com.ralnotec.sdk.views.NuTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be retrieved from there.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the only dirt is a full invalidation.
                mDirtyFlags = 0x1L;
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates; the stored owner lets the base class hold rebinds until the owner is
        // started.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no field is observed, so change notifications never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole rebind, because no expression writes to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
