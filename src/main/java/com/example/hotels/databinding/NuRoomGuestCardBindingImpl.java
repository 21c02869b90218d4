/*
 * Binds one room card of the room/guest picker, where only the room action text is bound.
 * setRoomGuestModel stores the model, sets bit 0x1 and schedules a rebind. executeBindings then
 * sets roomActionView to the remove or add string according to the model's isApplyDelete. The
 * title, counters, steppers and child-age list are only located and exposed as fields; this class
 * never writes to them.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuRoomGuestCardBindingImpl extends NuRoomGuestCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_room_title, 2);
        sViewsWithIds.put(R.id.iv_adult_minus, 3);
        sViewsWithIds.put(R.id.tv_adult_count, 4);
        sViewsWithIds.put(R.id.iv_adult_plus, 5);
        sViewsWithIds.put(R.id.iv_child_minus, 6);
        sViewsWithIds.put(R.id.tv_child_count, 7);
        sViewsWithIds.put(R.id.iv_child_plus, 8);
        // Eight views are found by id into slots 2 through 9; slot 1, roomActionView, is a tagged
        // view and slot 0 is the root.
        sViewsWithIds.put(R.id.rv_child_ages, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuRoomGuestCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private NuRoomGuestCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: the model is read on bind but not observed. Changes inside it
        // show only after it is set again or invalidateAll runs.
        super(bindingComponent, root, 0
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.ralnotec.sdk.views.NuTextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roomActionView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh; 0x1 marks a new model.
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
        if (BR.roomGuestModel == variableId) {
            setRoomGuestModel((com.ralnotec.hotels.model.RoomGuestModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns false for any id other than roomGuestModel.
            return variableSet;
    }

    public void setRoomGuestModel(@Nullable com.ralnotec.hotels.model.RoomGuestModel RoomGuestModel) {
        this.mRoomGuestModel = RoomGuestModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roomGuestModel);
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
        com.ralnotec.hotels.model.RoomGuestModel roomGuestModel = mRoomGuestModel;
        if (dirtyFlags != 0) {
            // With a null model, the action text is left as it was rather than cleared.
            if (roomGuestModel != null) {
                // For example, isApplyDelete() true shows hotel_room_remove and false shows
                // hotel_room_add; the int overload of setText resolves the string resource.
                this.roomActionView.setText(roomGuestModel.isApplyDelete() ? com.example.hotels.R.string.hotel_room_remove : com.example.hotels.R.string.hotel_room_add);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
