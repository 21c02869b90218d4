/*
 * Binds the popular destinations list to a PopularDestinationListObservable. Setting the
 * observable, or a change inside it, raises flag 0x1, and invalidateAll raises 0x2. Any set flag
 * makes executeBindings re-register the observable in slot 0 and pass its adapter and model list
 * to HotelLandingController.bindPopularDestination.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuPopularDestinationLayoutBindingImpl extends NuPopularDestinationLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty, yet the list still fills slot 1 of the mapped array below.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuPopularDestinationLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NuPopularDestinationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the registration on the observable.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.destinationList.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation; 0x1 is used for the observable.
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
        // Any other id returns false; a value of the wrong type for this id fails the cast.
        if (BR.popularDestinationList == variableId) {
            setPopularDestinationList((com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPopularDestinationList(@Nullable com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable PopularDestinationList) {
        this.mPopularDestinationList = PopularDestinationList;
        synchronized(this) {
            // The setter flags, notifies, then requests a rebind; the new observable is only
            // registered for updates when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popularDestinationList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the observable: any of its property changes sets 0x1 and returns true,
            // which asks for a rebind.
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
        com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable popularDestinationList = mPopularDestinationList;
        // Either flag triggers the full update; for example, a changed model list sets 0x1 through
        // onFieldChange, and this branch rebinds both the adapter and the list.
        if (dirtyFlags != 0) {
            com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable destinations = popularDestinationList;
            // Moves the slot 0 listener to the current observable and drops the one on any
            // replaced value; with null, no observable is watched.
            updateRegistration(0, destinations);
            // A null observable passes null for both the adapter and the model list instead of
            // skipping the call.
            com.ralnotec.hotels.controller.landing.HotelLandingController.bindPopularDestination(this.destinationList, destinations != null ? destinations.getAdapter() : null, destinations != null ? destinations.getModelList() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
