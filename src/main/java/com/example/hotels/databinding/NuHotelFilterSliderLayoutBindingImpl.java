/*
 * Shows the string mD0 as the title of a slider filter layout. mapBindings fills five slots: the
 * root LinearLayout at 0, the title at 1 matched by its tag, and the views with ids q1, y3 and x3
 * at 2 to 4. The private constructor hands slots 2 to 4 to the superclass as rangeBar, minText and
 * maxText. setD0 or setVariable(BR.d0, …) sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and, if any bit was set, writes the
 * string into sliderTitle.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuHotelFilterSliderLayoutBindingImpl extends NuHotelFilterSliderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2, 3 and 4 must line up with the RangeBar and two text view casts in the private
        // constructor. Slot 1, the title, is found by tag and so needs no entry.
        sViewsWithIds.put(R.id.q1, 2);
        sViewsWithIds.put(R.id.y3, 3);
        sViewsWithIds.put(R.id.x3, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NuHotelFilterSliderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NuHotelFilterSliderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            , (com.appyvet.materialrangebar.RangeBar) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Resets the title's tag to null after mapBindings has used it to place the view in slot
        // 1.
        this.sliderTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Other ids return false and leave mD0 alone; a non-String value under BR.d0 fails at the
        // cast with ClassCastException.
        if (BR.d0 == variableId) {
            setD0((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setD0(@Nullable java.lang.String D0) {
        this.mD0 = D0;
        synchronized(this) {
            // After construction the flags are 0x2, so a call here makes them 0x3; the lock keeps
            // this update from racing the swap in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.d0);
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
        java.lang.String d0 = mD0;
        // Any set bit causes one setText on the title with the current d0, null included; the
        // range bar and the min and max texts are not written.
        if (dirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sliderTitle, d0);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
