/*
 * Binds one sort option row. setItem stores a HotelSortingOption, sets bit 0x1 and schedules a
 * rebind, and executeBindings writes the item's title into sortTitle. The radio button is located
 * by id and exposed, but its checked state is not written here.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

/**
 * One sort option row: the option's title beside its radio button.
 */
public class NuSortListCardBindingImpl extends NuSortListCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // radio_button fills slot 2; sortTitle, in slot 1, is a tagged view and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.radio_button, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuSortListCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuSortListCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: changes inside the item are not watched, so only a new setItem
        // call or invalidateAll rebinds.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sortTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full refresh and 0x1 a new item; the 0x3 mask in executeBindings
                // covers both.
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
        if (BR.item == variableId) {
            setItem((com.gonuclei.hotels.proto.v1.message.HotelSortingOption) variable);
        }
        else {
            // Any id other than item returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.gonuclei.hotels.proto.v1.message.HotelSortingOption Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Taking and clearing the flags under the lock keeps a setItem that runs during the
            // bind for the next pass.
            mDirtyFlags = 0;
        }
        com.gonuclei.hotels.proto.v1.message.HotelSortingOption item = mItem;
        // Stays null when no item is set, so the title is cleared rather than left stale.
        java.lang.String itemTitle = null;

        // Only bits 0x1 and 0x2 are set once construction ends, so any pending flag passes this
        // test.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
