/*
 * Concrete binding for a charge row that pushes three strings into three text views. Each setter
 * stores its value, raises its own bit in mDirtyFlags (name 0x1, price 0x2, description 0x4),
 * notifies observers and requests a rebind. invalidateAll instead sets the full-rebind bit 0x8.
 * executeBindings takes and clears the bits under the lock, then updates only the text views whose
 * own bit or the full-rebind bit is set.
 */
package com.ralnotec.flights.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcCnlCnfChargesNameAndPriceBindingImpl extends NuFcCnlCnfChargesNameAndPriceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Only the info icon needs an id entry; mapBindings places
        // the three text views in slots 1 to 3 without one, and the constructor clears their tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_info_icon, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFcCnlCnfChargesNameAndPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, name 1, price 2, description 3, icon 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NuFcCnlCnfChargesNameAndPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameter order: description from slot 3, icon
        // 4, name 1, price 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to locate these views.
        this.name.setTag(null);
        this.price.setTag(null);
        this.description.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask in executeBindings, so after invalidation all
                // three texts refresh.
                mDirtyFlags = 0x8L;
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
        // Each known id is routed to its typed setter, and the cast throws ClassCastException for
        // a non-String. Unknown ids return false.
        if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.price == variableId) {
            setPrice((java.lang.String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            // The name bit is ORed in, so a pending price or description bit survives; setting
            // name then price leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setPrice(@Nullable java.lang.String Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so changes reported here never cause a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and zeroed under the lock; setters that run during this pass set
            // fresh bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Name = mName;
        java.lang.String Price = mPrice;
        java.lang.String Description = mDescription;

        // Mask 0x9 is the name bit 0x1 plus the full-rebind bit 0x8. After only setName the flags
        // are 0x1: 0x1 & 0x9 is nonzero, so name updates, while 0x1 & 0xa and 0x1 & 0xc are zero,
        // so price and description are left alone.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, Name);
        }

        // 0xa is the price bit 0x2 plus 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, Price);
        }

        // 0xc is the description bit 0x4 plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, Description);
        }
    }
    /**
     * Bits are 0x1 name, 0x2 price, 0x4 description and 0x8 full rebind. invalidateAll overwrites
     * the all-ones start with 0x8 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
