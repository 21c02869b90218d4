/*
 * Binds the hotel sort sheet. The sort controller's list observable supplies an adapter and a list
 * of sorting options, and executeBindings passes both, with the recycler view, to the controller's
 * static bindSortOptions. The observable is registered in slot 0, so its whole-object, adapter and
 * modelList changes reach onChangeController and set bits 0x1, 0x4 and 0x8. setController sets 0x2
 * and invalidateAll sets 0x10. Every one of these bits falls inside the 0x1f mask, so any of them
 * rebinds the list.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerHotelSortBindingImpl extends NuControllerHotelSortBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        
        // Slot 1 is not listed here; the recycler view in that slot has its tag cleared in the
        // constructor.
        sViewsWithIds.put(R.id.overlay_view, 2);
        sViewsWithIds.put(R.id.header_layout, 3);
        sViewsWithIds.put(R.id.heading_text, 4);
        sViewsWithIds.put(R.id.close_image, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.error_view, 8);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public NuControllerHotelSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0, the recycler view at 1, and the seven ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NuControllerHotelSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which updateRegistration uses for the sort-list observable.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortsRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x1f mask, so a full invalidation reads the controller
                // again and rebinds the list.
                mDirtyFlags = 0x10L;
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
        // Only the sortController id is accepted; any other id returns false.
        if (BR.sortController == variableId) {
            setController((com.ralnotec.hotels.controller.sortfilter.HotelSortController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.sortfilter.HotelSortController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x2 marks a new controller. It passes the 0x1f check, so the list observable is
            // fetched again from the new controller.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sortController);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeController(fieldId);
        }
        return false;
    }
    /**
     * Maps property ids from the registered list observable to separate bits. Any other property
     * id returns false and schedules nothing.
     */
    public final boolean onChangeController(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.adapter) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.modelList) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the lock, so changes arriving mid-pass set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.adapter.HotelSortRecyclerViewAdapter controllerListAdapter = null;
        com.ralnotec.hotels.controller.sortfilter.HotelSortController controller = mController;
        java.util.List<com.gonuclei.hotels.proto.v1.message.HotelSortingOption> controllerListModelList = null;
        com.ralnotec.hotels.databinding.observable.BaseHotelListObservable<com.gonuclei.hotels.proto.v1.message.HotelSortingOption, com.ralnotec.hotels.adapter.HotelSortRecyclerViewAdapter> controllerList = null;

        // 0x1f covers bits 0x1 through 0x10, so every bit this class sets reaches this block. For
        // example, a modelList change sets 0x8, 0x8 & 0x1f = 0x8, and the list is rebound.
        if ((dirtyFlags & 0x1fL) != 0) {


                    if (controller != null) {
                        // read controller.List
                        controllerList = controller.getSortListObservable();
                    }
                    // This is called even when controllerList is null, so losing the controller
                    // also drops the listener in slot 0. A new observable replaces the old
                    // registration.
                    updateRegistration(0, controllerList);


                    // With no controller or no list, the adapter and model list stay null and are
                    // still passed to bindSortOptions.
                    if (controllerList != null) {
                        // read controller.List.adapter
                        controllerListAdapter = controllerList.getAdapter();
                        // read controller.List.modelList
                        controllerListModelList = controllerList.getModelList();
                    }
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Hands the current adapter and option list for the recycler view to the controller
            // class's static method in one call.
            com.ralnotec.hotels.controller.sortfilter.HotelSortController.bindSortOptions(this.sortsRecyclerView, controllerListAdapter, controllerListModelList);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
