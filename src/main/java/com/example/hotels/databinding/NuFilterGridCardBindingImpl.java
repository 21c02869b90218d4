/*
 * Fills a grid filter card's views and binds one expression, the label's text taken from mR's
 * filter item data. setR stores the model, sets bit 0x1, notifies observers of BR.r and schedules
 * a rebind; executeBindings then reads mR once and writes the text.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuFilterGridCardBindingImpl extends NuFilterGridCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // card_container and selection_view go to slots 2 and 3. The label carries an expression,
        // so mapBindings finds it by its binding tag and puts it in slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 2);
        sViewsWithIds.put(R.id.selection_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuFilterGridCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NuFilterGridCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: slot 2, slot 3, then slot 1 for
        // selectionLabel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.ralnotec.hotels.util.viewutil.FilterStateView) bindings[3]
            , (com.ralnotec.hotels.util.viewutil.FilterStateView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The label's mapping tag is cleared once it has been found, in the same way as the
        // root's.
        this.selectionLabel.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; bit 0x1 belongs to mR.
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
        // Only BR.r is accepted, and the cast fails if a caller passes an object of another type.
        if (BR.r == variableId) {
            setR((com.ralnotec.hotels.model.HotelGridFilterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setR(@Nullable com.ralnotec.hotels.model.HotelGridFilterItemModel R) {
        this.mR = R;
        synchronized(this) {
            // Marks mR dirty under the same lock that executeBindings uses to take the flags, so
            // the change is not lost during a pass that is running.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's r property are told before the rebind runs.
        notifyPropertyChanged(BR.r);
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
        com.ralnotec.hotels.model.HotelGridFilterItemModel r = mR;
        if (dirtyFlags != 0) {
            // Any dirty bit rewrites the text. Example: setR(null), or a model whose item data is
            // null, gives null to setText, so the label's text becomes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectionLabel, r != null && r.getHotelGridFilterItemData() != null ? r.getHotelGridFilterItemData().getText() : null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
