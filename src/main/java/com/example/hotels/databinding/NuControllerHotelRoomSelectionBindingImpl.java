/*
 * Binds the hotel room-selection screen. Static tables map view ids and one included toolbar
 * layout to slots in the array that mapBindings fills, and the second constructor casts those
 * slots into the typed fields of the base class. No view property is set from data here:
 * executeBindings only clears the dirty bits and then runs the toolbar's own bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each reach the included toolbar binding
 * as well, so the two stay in step. Dirty bits live in mDirtyFlags and are read and written under
 * the instance lock.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuControllerHotelRoomSelectionBindingImpl extends NuControllerHotelRoomSelectionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, matching the count passed to mapBindings. The view in slot 1 contains the
        // included toolbar layout, whose binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"nu_hotel_room_selection_toolbar"},
            new int[] {4},
            new int[] {R.layout.nu_hotel_room_selection_toolbar});
        // Each entry maps a view id to the slot where mapBindings stores that view. Slots 0 and 1
        // are not listed; those views have their tags cleared in the constructor after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        
        sViewsWithIds.put(R.id.top_divider, 2);
        sViewsWithIds.put(R.id.overlay_view, 3);
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.shimmer_recycler_view, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.error_view, 8);
        sViewsWithIds.put(R.id.linear_container, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
        sViewsWithIds.put(R.id.bottom_layout, 12);
        sViewsWithIds.put(R.id.bottom_divider, 13);
        sViewsWithIds.put(R.id.change_handler_container, 14);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;

    public NuControllerHotelRoomSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 15-slot array that the next constructor
        // consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public NuControllerHotelRoomSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding can register. Each cast assumes the
        // view type in the layout, so a changed view type fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[8]
            , (com.bluelinelabs.conductor.ChangeHandlerFrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.example.hotels.databinding.NuHotelRoomSelectionToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[3]
            , (com.ralnotec.vitals.view.shimmer.ShimmerRecyclerView) bindings[6]
            , (android.view.View) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[11]
            , (com.ralnotec.sdk.views.NuTextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Marks the toolbar as a child binding, so it is rebound and lifecycle-tracked together
        // with this one.
        setContainedBinding(this.toolbarLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag is needed only while mapping; clearing it leaves the view's tag free afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // This runs after field initializers, so the all-ones starting value of mDirtyFlags is
        // replaced by the single 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A full invalidation discards other pending bits, since
                // everything will be rebound anyway.
                mDirtyFlags = 0x4L;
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
        // The child is checked after the lock is released, so this binding never holds its own
        // monitor while querying the toolbar.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false, which tells the caller the variable does not
        // belong to this layout.
        if (BR.controller == variableId) {
            setController((com.ralnotec.hotels.controller.listing.HotelRoomSelectionController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable com.ralnotec.hotels.controller.listing.HotelRoomSelectionController Controller) {
        // The controller is not bound to any view of this layout.
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers inside the included toolbar use the same lifecycle owner as
        // this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 is the only observable slot, matching the count of 1 passed to the
                // constructor.
                return onChangeController(fieldId);
        }
        return false;
    }
    public final boolean onChangeController(int fieldId) {
        // Only a whole-object change sets bit 0x1. A change to a single property returns false and
        // schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view here reads the bits, so they are simply cleared before the work is delegated
            // to the toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
