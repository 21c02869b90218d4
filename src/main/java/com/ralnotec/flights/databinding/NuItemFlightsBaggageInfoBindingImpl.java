/*
 * Fills a policy row from a Policy. setPolicy stores it and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings copies and clears the flags under the lock, then writes the title
 * and description if either bit was set. setVariable sends BR.policy to setPolicy and rejects
 * every other id. There are no observed fields, so only these calls make the row dirty.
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


public class NuItemFlightsBaggageInfoBindingImpl extends NuItemFlightsBaggageInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title takes slot 1 and description slot 2, and slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.tv_policy_title, 1);
        sViewsWithIds.put(R.id.tv_policy_description, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuItemFlightsBaggageInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root, title and description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuItemFlightsBaggageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the description, is passed first to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, so any pending 0x1 is folded into this full refresh, which
                // executeBindings handles the same way.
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
        if (BR.policy == variableId) {
            // The variable is cast to Policy. Any other type throws a ClassCastException.
            setPolicy((com.ralnotec.flight.v1.Policy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPolicy(@Nullable com.ralnotec.flight.v1.Policy policy) {
        this.mPolicy = policy;
        synchronized(this) {
            // The OR keeps a pending 0x2. For example, flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.policy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change is ever reported as relevant.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnotec.flight.v1.Policy policy = mPolicy;
        java.lang.String policyTitle = null;
        java.lang.String policyDescription = null;
        // After construction and setPolicy the flags are 0x3, and 0x3 & 0x3 is nonzero, so both
        // texts are written. With flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null policy both strings stay null and the two views are cleared.
                if (policy != null) {
                    // read policy.title
                    policyTitle = policy.getTitle();
                    // read policy.description
                    policyDescription = policy.getDescription();
                }
            // Title and description are written exactly as the getters return them, with no
            // further check.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicyTitle, policyTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPolicyDescription, policyDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): policy
        flag 1 (0x2L): null
    flag mapping end*/
}
