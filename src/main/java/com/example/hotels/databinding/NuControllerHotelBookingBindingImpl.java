/*
 * Concrete booking landing binding. It maps the inflated view tree into five slots and hands slots
 * 1 to 4 to the base class as the content, landing, loading and error views. Pending work is
 * tracked in one dirty-flag word. Setting the controller marks bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the instance lock, and hasPendingBindings
 * reports true only while some flag is still set.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerHotelBookingBindingImpl extends NuControllerHotelBookingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to binding slots. Slot 0 is the root, so the id-matched views start at
        // 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.landing_container, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.errorView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuControllerHotelBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids listed above. There are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NuControllerHotelBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit. Assigning rather than OR-ing replaces any
                // bits set earlier.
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
        // Returns true only for the landing-controller id. Any other id is ignored and reported as
        // not set.
        if (BR.landingController == variableId) {
            setLandingController((com.ralnotec.hotels.controller.landing.HotelLandingController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLandingController(@Nullable com.ralnotec.hotels.controller.landing.HotelLandingController LandingController) {
        this.mLandingController = LandingController;
        synchronized(this) {
            // Bit 0x1 marks the controller as changed. The lock keeps this update from racing with
            // executeBindings, which clears the word.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.landingController);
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
        com.ralnotec.hotels.controller.landing.HotelLandingController landingController = mLandingController;
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
