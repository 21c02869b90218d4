/*
 * Binds the hotel filter layout to a HotelFilterController. executeBindings fetches the
 * controller's list observable, registers it as observed slot 0, and hands its adapter and model
 * list to the controller's static bindBookingPartners for the recycler view, then runs the
 * included toolbar binding. Changes to the observable come back through onFieldChange as dirty
 * bits, so a new adapter or model list triggers another pass. All dirty state lives in one long
 * guarded by synchronizing on this.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.example.hotels.BR;

public class NuControllerHotelFilterBindingImpl extends NuControllerHotelFilterBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0 includes the filter toolbar at slot 3, views with ids take
        // slots 2 and 4 to 7, and the recycler view at slot 1 is found by its tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"nu_filter_toolbar"},
            new int[] {3},
            new int[] {com.example.hotels.R.layout.nu_filter_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.hotels.R.id.divider, 2);
        sViewsWithIds.put(com.example.hotels.R.id.content_layout, 4);
        sViewsWithIds.put(com.example.hotels.R.id.empty_text, 5);
        sViewsWithIds.put(com.example.hotels.R.id.progress_bar, 6);
        sViewsWithIds.put(com.example.hotels.R.id.error_view, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public NuControllerHotelFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NuControllerHotelFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots, matching the two onFieldChange cases: 0 for the controller's list
        // observable and 1 for the toolbar.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[4]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[7]
            , (com.example.hotels.databinding.NuFilterToolbarBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The recycler view has no id here and was found by its binding tag, so that tag is
        // cleared like the root's.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate bit 0x20 is kept. It lies inside mask 0x3d, so the next bind
                // redoes the recycler binding; the toolbar is invalidated separately.
                mDirtyFlags = 0x20L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.filterController is accepted; other ids return false without effect.
        if (BR.filterController == variableId) {
            setController((com.ralnotec.hotels.controller.sortfilter.HotelFilterController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.sortfilter.HotelFilterController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // 0x4 is the controller bit and lies inside mask 0x3d, so a new controller re-reads
            // the observable and re-registers slot 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.filterController);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterState(fieldId);
            case 1 :
                return onChangeToolbarState(fieldId);
        }
        return false;
    }
    /**
     * Called for the observable registered in slot 0. A whole-object change sets 0x1, an adapter
     * change 0x8 and a model-list change 0x10, and each returns true so a rebind is scheduled. Any
     * other property returns false.
     */
    public final boolean onChangeFilterState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.adapter) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.modelList) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * The toolbar bit 0x2 lies outside mask 0x3d, so it causes only the toolbar's own bindings to
     * run.
     */
    public final boolean onChangeToolbarState(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; bits set during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.hotels.adapter.HotelFilterAdapter filterAdapter = null;
        java.util.List<com.gonuclei.hotels.proto.v1.message.HotelFilterData> hotelListObservableMModelList = null;
        com.ralnotec.hotels.databinding.observable.BaseHotelListObservable<com.gonuclei.hotels.proto.v1.message.HotelFilterData, com.ralnotec.hotels.adapter.HotelFilterAdapter> hotelListObservable = null;
        com.ralnotec.hotels.controller.sortfilter.HotelFilterController controller = mController;

        // Mask 0x3d is every bit except the toolbar's 0x2. Example: an adapter change sets 0x8,
        // and 0x8 & 0x3d = 0x8, so the observable is re-read. A lone 0x2 gives 0 and skips to the
        // toolbar.
        if ((dirtyFlags & 0x3dL) != 0) {
            // read controller.getHotelListObservable()
            hotelListObservable = (controller != null) ? controller.getHotelListObservable() : null;
            // Registering slot 0 routes the observable's changes to onChangeFilterState. Passing
            // null when the controller or observable is absent drops any earlier registration.
            updateRegistration(0, hotelListObservable);

            if (hotelListObservable != null) {
                // read hotelListObservable.getModelList()
                hotelListObservableMModelList = hotelListObservable.getModelList();
                // read hotelListObservable.getAdapter()
                filterAdapter = hotelListObservable.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // Called with null for both the adapter and the list whenever the observable is
            // missing.
            com.ralnotec.hotels.controller.sortfilter.HotelFilterController.bindBookingPartners(this.recyclerView, filterAdapter, hotelListObservableMModelList);
        }
        // Runs on every pass regardless of the mask, so the toolbar flushes its own changes.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controller.hotelListObservable
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): controller
        flag 3 (0x8L): controller.hotelListObservable.adapter
        flag 4 (0x10L): controller.hotelListObservable.modelList
        flag 5 (0x20L): null
    flag mapping end*/
}
