/*
 * Binds the recently-viewed section. Setters for the hotel list and for a RecentlyViewed each
 * store the value, set their own dirty bit and schedule a rebind. executeBindings observes the
 * list in slot 0 and hands the RecyclerView, the list's adapter and its model list to
 * HotelLandingController.bindRecentlyViewHotelList. A change reported by the observed list reaches
 * onFieldChange and sets the same bit as replacing the list. mDirtyFlags is guarded by
 * synchronized(this) in every method that touches it.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuRecentlyViewedHotelsLayoutBindingImpl extends NuRecentlyViewedHotelsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped; slot 1, the RecyclerView, is a tagged view and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuRecentlyViewedHotelsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NuRecentlyViewedHotelsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which is registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recentViewedListView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 is the list or its contents, 0x2 is recentlyViewed, and 0x4 is the
                // full refresh.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are accepted; any other id returns false.
        if (BR.recentViewedList == variableId) {
            setRecentViewedList((com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable) variable);
        }
        else if (BR.recentlyViewed == variableId) {
            setRecentlyViewed((com.ralnotec.hotels.model.RecentlyViewed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecentViewedList(@Nullable com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable RecentViewedList) {
        this.mRecentViewedList = RecentViewedList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recentViewedList);
        super.requestRebind();
    }

    public void setRecentlyViewed(@Nullable com.ralnotec.hotels.model.RecentlyViewed RecentlyViewed) {
        this.mRecentlyViewed = RecentlyViewed;
        synchronized(this) {
            // executeBindings binds on any nonzero flag, so setting recentlyViewed also reruns the
            // list binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recentlyViewed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the observed list; returning true asks the base class to rebind.
            case 0 :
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
        com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable recentViewedList = mRecentViewedList;
        com.ralnotec.hotels.model.RecentlyViewed recentlyViewed = mRecentlyViewed;
        if (dirtyFlags != 0) {
            com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable recentViewed = recentViewedList;
            // Re-registering on every pass keeps slot 0 pointed at the current list.
            updateRegistration(0, recentViewed);
            // A null list passes null for both the adapter and the model list.
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindRecentlyViewHotelList(this.recentViewedListView, recentViewed != null ? recentViewed.getAdapter() : null, recentViewed != null ? recentViewed.getModelList() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
