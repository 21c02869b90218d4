/*
 * Wires the layout's views into the binding and keeps the charges text in step with setCharges
 * through a 64-bit dirty mask guarded by the instance lock. setCharges and invalidateAll set bits
 * and request a rebind. executeBindings later swaps the mask to zero under the lock and writes the
 * text only when a relevant bit was set. The RecyclerView is exposed but receives no bound values.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuItemFlightsCancelationChargesBindingImpl extends NuItemFlightsCancelationChargesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so these
        // numbers must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_charges, 1);
        sViewsWithIds.put(R.id.charges_based_on_time_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuItemFlightsCancelationChargesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 3-slot array holding the root,
        // tv_charges and charges_based_on_time_rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuItemFlightsCancelationChargesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own view tag. setRootTag then records this binding on the root, so
        // later lookups from that view find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes the initial null charges value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh and bit 0x1 means charges changed. Assigning rather
                // than ORing drops any other pending bits, because a full refresh covers them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask is checked, because the layout has no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.charges, so callers can tell the variable was not
        // set. A non-String value for charges throws ClassCastException at the cast.
        if (BR.charges == variableId) {
            setCharges((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCharges(@Nullable java.lang.String charges) {
        this.mCharges = charges;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings holds while it reads and
            // clears the mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered for BR.charges right away; the text view changes only when
        // the requested rebind runs.
        notifyPropertyChanged(BR.charges);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed: the super call registers a local field count
        // of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means changes made during this pass set
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String charges = mCharges;

        // 0x3 covers both bits. Right after construction the mask is 0x2, and 0x2 & 0x3 = 0x2, so
        // the text is set. After setCharges alone the mask is 0x1, and the text is set as well.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCharges, charges);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
