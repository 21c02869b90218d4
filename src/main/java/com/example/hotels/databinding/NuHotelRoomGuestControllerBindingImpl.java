/*
 * Binds the room and guest controller layout, with the root layout at slot 0 and the header, back
 * button, guest list and the two text views at slots 1 to 5. The constructor passes these views to
 * the superclass in its parameter order. No observable fields are registered, and a controller is
 * accepted through setVariable. executeBindings only resets the dirty flags, so the views keep
 * whatever the layout or other code sets on them.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.hotels.BR;
import com.ralnotec.hotels.controller.search.RoomGuestController;

public class NuHotelRoomGuestControllerBindingImpl extends NuHotelRoomGuestControllerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.hotels.R.id.header_layout, 1);
        sViewsWithIds.put(com.example.hotels.R.id.back_button, 2);
        sViewsWithIds.put(com.example.hotels.R.id.guest_list, 3);
        sViewsWithIds.put(com.example.hotels.R.id.adults_text, 4);
        sViewsWithIds.put(com.example.hotels.R.id.children_text, 5);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    // state
    public long mDirtyFlags = -1L;
    public NuHotelRoomGuestControllerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5: the five ids in sViewsWithIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NuHotelRoomGuestControllerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit here; any non-zero value keeps hasPendingBindings
                // true until executeBindings runs.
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
        // Only the controller id is recognised; any other id returns false.
        if (BR.controller == variableId) {
            setController((RoomGuestController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setController(@Nullable RoomGuestController Controller) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
