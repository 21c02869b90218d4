/*
 * Implements the confirmation screen binding, which owns two child bindings and forwards work to
 * them. Construction maps eight views from two include declarations and four id entries, registers
 * the children and forces a full invalidation. A new model sets bit 0x4, and on the next
 * executeBindings it is passed to the refund details child. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cascade to both children, and executeBindings always finishes by running
 * the children's pending bindings. Changes reported by a child arrive through onFieldChange and
 * set that child's own dirty bit under the same lock the setter uses.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcCancelTicketConfirmationActivityBindingImpl extends NuFcCancelTicketConfirmationActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the size of the bindings array. The include entries say which slot each child
        // binding fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The toolbar include sits inside the view at slot 0, the root, and its binding lands in
        // slot 2.
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_flights_toolbar"},
            new int[] {2},
            new int[] {R.layout.nu_flights_toolbar});
        // The refund details include sits inside slot 1, the content LinearLayout, and its binding
        // lands in slot 3.
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"nu_fc_cnl_cnf_refund_details"},
            new int[] {3},
            new int[] {R.layout.nu_fc_cnl_cnf_refund_details});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are found by view id and must match the casts in the private constructor.
        sViewsWithIds.put(R.id.error_view, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.info_message_rv, 6);
        sViewsWithIds.put(R.id.view_refund_amount_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFcCancelTicketConfirmationActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NuFcCancelTicketConfirmationActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: index 0 is the toolbar binding and index 1 is the refund details
        // binding. onFieldChange switches on this same numbering.
        super(bindingComponent, root, 2
            , (com.ralnotec.flights.databinding.NuFlightsToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ralnotec.flights.databinding.NuFcCnlCnfRefundDetailsBinding) bindings[3]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        // Registering the children lets this binding hear their changes and treat them as part of
        // its own view tree.
        setContainedBinding(this.appbar);
        setContainedBinding(this.refundAmountSummary);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the markers used to find the root and content views during mapping.
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidate flag and lies inside the 0xc mask, so the next
                // pass pushes the current model into the refund details child.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so their views are rebound along with this screen's.
        appbar.invalidateAll();
        refundAmountSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so callers waiting for a settled screen also wait
        // for the children.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (refundAmountSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // Only BR.model is accepted. Other ids return false, and a value of another type fails
            // the cast.
            setModel((com.ralnotec.flights.cancellation.model.CancelConfirmationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ralnotec.flights.cancellation.model.CancelConfirmationModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so any lifecycle-aware data they observe follows this
        // screen's lifecycle.
        appbar.setLifecycleOwner(lifecycleOwner);
        refundAmountSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order fixed in the constructor: 0 is the toolbar and 1 is the
        // refund details. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.ralnotec.flights.databinding.NuFlightsToolbarBinding) object, fieldId);
            case 1 :
                return onChangeRefundAmountSummary((com.ralnotec.flights.databinding.NuFcCnlCnfRefundDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.ralnotec.flights.databinding.NuFlightsToolbarBinding Appbar, int fieldId) {
        // Only a whole-binding change (BR._all) marks the toolbar dirty. A change to a single
        // property returns false and sets nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefundAmountSummary(com.ralnotec.flights.databinding.NuFcCnlCnfRefundDetailsBinding RefundAmountSummary, int fieldId) {
        // Same rule as the toolbar: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps any bit set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        com.ralnotec.flights.cancellation.model.CancelConfirmationModel Model = mModel;

        // 0xc is model (0x4) plus full invalidate (0x8). Bit 0x1 or 0x2 alone gives 0x1 & 0xc = 0,
        // which skips setModel but still reaches the child calls below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.refundAmountSummary.setModel(Model);
        }
        // Runs on every pass, so the children execute any bindings made dirty by setModel above or
        // by their own setters.
        executeBindingsOn(appbar);
        executeBindingsOn(refundAmountSummary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): refundAmountSummary
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
