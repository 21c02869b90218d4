/*
 * Concrete hotel listing binding. It maps fourteen slots, links the four included bindings, and
 * pushes controller data into the list and toolbar. There are six observed local fields: slots 0
 * to 3 are the included bindings, and slots 4 and 5 are the controller's hotel list and search
 * observables, registered on each binding pass. Any change to these, or a new controller, sets a
 * dirty bit. executeBindings tests only whether the word is non-zero, so any bit reruns its whole
 * block, and then each included binding runs its own pending work.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerHotelListingBindingImpl extends NuControllerHotelListingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // All four includes sit inside the root and take slots 2 to 5, in the order listed.
        sIncludes.setIncludes(0, 
            new String[] {"nu_hotel_listing_toolbar", "nu_hotel_sort_filter_layout", "nu_hotel_sort_box", "nu_hotel_filter_box"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.nu_hotel_listing_toolbar, R.layout.nu_hotel_sort_filter_layout, R.layout.nu_hotel_sort_box, R.layout.nu_hotel_filter_box});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 6);
        sViewsWithIds.put(R.id.filter_sort_bar, 7);
        sViewsWithIds.put(R.id.no_content_view, 8);
        sViewsWithIds.put(R.id.loading_view, 9);
        sViewsWithIds.put(R.id.network_error_view, 10);
        sViewsWithIds.put(R.id.search_box_view, 11);
        sViewsWithIds.put(R.id.search_box_outside, 12);
        sViewsWithIds.put(R.id.search_box_router_host, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuControllerHotelListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root, 1 the list view, 2 to 5 the includes, and 6 to 13 the
        // id-matched views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NuControllerHotelListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, contentLayout
        // comes from slot 6 and the list view from slot 1.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[6]
            , (com.ralnotec.sdk.shimmer.ShimmerRecyclerView) bindings[1]
            , (com.ralnotec.hotels.util.viewutil.HotelFilterBottomView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[12]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[13]
            , (com.example.hotels.databinding.NuHotelListingToolbarBinding) bindings[2]
            , (com.example.hotels.databinding.NuHotelSortFilterLayoutBinding) bindings[3]
            , (com.example.hotels.databinding.NuHotelSortBoxBinding) bindings[4]
            , (com.example.hotels.databinding.NuHotelFilterBoxBinding) bindings[5]
            );
        // Linking each include routes its rebind requests through this binding, whose
        // executeBindings then runs them.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.shimmerHolder);
        setContainedBinding(this.sortPanel);
        setContainedBinding(this.filterPanel);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list view has a binding expression, so it gets slot 1 without an id. It is matched
        // during mapping by the tag cleared here, once the reference is held.
        this.shimmerRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the invalidate-all bit. The other bits are 0x1 to 0x8 for the
                // includes (0x1 is also used for the two observables) and 0x10 for the controller.
                mDirtyFlags = 0x20L;
        }
        // Each include is invalidated as well, so a full rebind reaches every part of the screen.
        toolbar.invalidateAll();
        shimmerHolder.invalidateAll();
        sortPanel.invalidateAll();
        filterPanel.invalidateAll();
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
        if (shimmerHolder.hasPendingBindings()) {
            return true;
        }
        if (sortPanel.hasPendingBindings()) {
            return true;
        }
        if (filterPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the controller id is accepted. Any other id returns false and changes nothing.
        if (BR.controller == variableId) {
            setController((com.ralnotec.hotels.controller.listing.HotelListingController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.listing.HotelListingController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x10 marks the controller. Any set bit is enough for executeBindings to refetch
            // both observables from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        shimmerHolder.setLifecycleOwner(lifecycleOwner);
        sortPanel.setLifecycleOwner(lifecycleOwner);
        filterPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
            case 1 :
                return onChangeShimmerHolder(fieldId);
            case 2 :
                return onChangeSortPanel(fieldId);
            case 3 :
                return onChangeFilterPanel(fieldId);
            // Slots 4 and 5 are the hotel list and search observables. Any property change on
            // them, whatever the fieldId, marks the word dirty and returns true, which schedules a
            // rebind.
            case 4 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 5 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeToolbar(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShimmerHolder(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSortPanel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterPanel(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        com.ralnotec.hotels.controller.listing.HotelListingController controller = mController;
        // A non-zero word, whatever its cause, reruns the full block. For example, setController
        // alone gives 0x10 and still refetches both observables.
        if (dirtyFlags != 0) {
            // With no controller the list observable is null, and registering null drops any
            // earlier registration in slot 4.
            com.ralnotec.hotels.databinding.observable.HotelListObservable hotelList = controller != null ? controller.getHotelListObservable() : null;
            updateRegistration(4, hotelList);
            com.ralnotec.hotels.databinding.model.HotelSearchObservable searchObservable = controller != null ? controller.getHotelSearchObservable() : null;
            // Registration makes later changes to the search observable arrive in onFieldChange as
            // slot 5.
            updateRegistration(5, searchObservable);
            this.toolbar.setSearchObservable(searchObservable);
            // The static binder gets the adapter and the model list, each of which is null when
            // there is no hotel list.
            com.ralnotec.hotels.controller.listing.HotelListingController.bindHotelList(this.shimmerRecyclerView, hotelList != null ? hotelList.getAdapter() : null, hotelList != null ? hotelList.getModelList() : null);
        }
        // Includes run after this binding's own work, so the toolbar's pass sees the search
        // observable that was just set.
        executeBindingsOn(toolbar);
        executeBindingsOn(shimmerHolder);
        executeBindingsOn(sortPanel);
        executeBindingsOn(filterPanel);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
