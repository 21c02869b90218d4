/*
 * Maps the cancellation policy layout's three views into slots and stores the controller variable,
 * requesting a rebind whenever that variable changes. setVariable routes BR.cancelPolicyController
 * to setCancelPolicyController. That setter records the value, sets dirty bit 0, notifies property
 * observers and schedules executeBindings, which clears the flags and reads the controller.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

/**
 * A hotel's cancellation policy: the toolbar and the policy's text.
 */
public class NuControllerCancellationPolicyBindingImpl extends NuControllerCancellationPolicyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts: the toolbar takes slot 1, the text slot 2 and the root
        // LinearLayout slot 0, which gives the size 3 passed to mapBindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel_policy_text, 2);
        sViewsWithIds.put(R.id.cancel_policy_toolbar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuControllerCancellationPolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NuControllerCancellationPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the catch-all bit; bit 0 marks a change of the controller
                // variable.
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
        // Only the controller's id is accepted; for that id the cast runs and true is returned,
        // and a value of another type fails the cast. Any other id returns false and leaves state
        // unchanged.
        if (BR.cancelPolicyController == variableId) {
            setCancelPolicyController((com.ralnotec.hotels.controller.policy.CancellationPolicyController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCancelPolicyController(@Nullable com.ralnotec.hotels.controller.policy.CancellationPolicyController CancelPolicyController) {
        this.mCancelPolicyController = CancelPolicyController;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The field is already updated before this notification, so observers that call the getter
        // see the new value even before executeBindings runs.
        notifyPropertyChanged(BR.cancelPolicyController);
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
        com.ralnotec.hotels.controller.policy.CancellationPolicyController cancelPolicyController = mCancelPolicyController;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
