/*
 * Concrete binding for the final cancellation screen. It resolves eleven slots from the inflated
 * hierarchy, including nested bindings for the toolbar and refund-details includes, and ties those
 * children to itself so that invalidation, pending-work checks, the lifecycle owner and rebinds
 * all reach them. Setting the CancelTicketStatusResponse raises bit 0x4 and schedules a rebind.
 * executeBindings then copies the model's title and subtitle into two text views and asks both
 * children to run their own pending work. A child reporting BR._all raises that child's bit, and
 * all bit access synchronizes on the binding.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcCnlFinalCancellationScreenActivityBindingImpl extends NuFcCnlFinalCancellationScreenActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots. Include group 0 puts the toolbar binding in slot 4, inside the root view.
        // Group 1 puts the refund-details binding in slot 5, inside the view in slot 1, the
        // content view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_flights_toolbar"},
            new int[] {4},
            new int[] {R.layout.nu_flights_toolbar});
        sIncludes.setIncludes(1, 
            new java.lang.String[] {"nu_fc_cnl_final_refund_details"},
            new int[] {5},
            new int[] {R.layout.nu_fc_cnl_final_refund_details});
        // Slots 6 to 10 are id-bearing views; mapBindings locates slots 1 to 3 without an id
        // entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.error_view, 7);
        sViewsWithIds.put(R.id.refund_info_text, 8);
        sViewsWithIds.put(R.id.view_e_ticket, 9);
        sViewsWithIds.put(R.id.book_another_ticket, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuFcCnlFinalCancellationScreenActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NuFcCnlFinalCancellationScreenActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 means slot 0 observes appbar and slot 1 refundDetails, matching
        // the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ralnotec.flights.databinding.NuFlightsToolbarBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ralnotec.flights.databinding.NuFcCnlFinalRefundDetailsBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.ralnotec.sdk.base.views.ErrorView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        // Both includes are registered as children, so their rebind requests go through this
        // binding.
        setContainedBinding(this.appbar);
        setContainedBinding(this.refundDetails);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find these views.
        this.contentView.setTag(null);
        this.titleText.setTag(null);
        this.subTitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which also reaches both children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is assigned rather than ORed, and each child is
                // invalidated in turn below.
                mDirtyFlags = 0x8L;
        }
        appbar.invalidateAll();
        refundDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending here; the checks stop at the first hit.
        if (appbar.hasPendingBindings()) {
            return true;
        }
        if (refundDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; other ids return false and change nothing.
        if (BR.model == variableId) {
            setModel((com.ralnotec.flight.v1.CancelTicketStatusResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x4 is raised under the lock, so a rebind that sees the bit
     * also reads the new model.
     */
    public void setModel(@Nullable com.ralnotec.flight.v1.CancelTicketStatusResponse Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down to both nested bindings so they observe on the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appbar.setLifecycleOwner(lifecycleOwner);
        refundDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is appbar and case 1 is refundDetails; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeAppbar((com.ralnotec.flights.databinding.NuFlightsToolbarBinding) object, fieldId);
            case 1 :
                return onChangeRefundDetails((com.ralnotec.flights.databinding.NuFcCnlFinalRefundDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppbar(com.ralnotec.flights.databinding.NuFlightsToolbarBinding Appbar, int fieldId) {
        // Only a whole-object change marks bit 0x1; returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefundDetails(com.ralnotec.flights.databinding.NuFcCnlFinalRefundDetailsBinding RefundDetails, int fieldId) {
        // The same rule applies to refund details, using bit 0x2.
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
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the title and subtitle come from the same object
        // even if setModel runs during the pass.
        com.ralnotec.flight.v1.CancelTicketStatusResponse Model = mModel;

        // 0xc covers the model bit 0x4 and the full-rebind bit 0x8. A child change alone leaves
        // 0x1 or 0x2, and 0x1 & 0xc is zero, so the texts are not rewritten. After setModel, 0x4 &
        // 0xc is nonzero and both texts refresh.
        if ((dirtyFlags & 0xcL) != 0) {

            java.lang.String modelTitle = null;
            java.lang.String modelSubTitle = null;
            // With a null model both texts are still set, to null, which clears any earlier title
            // and subtitle.
            if (Model != null) {
                // read model.title
                modelTitle = Model.getTitle();
                // read model.subTitle
                modelSubTitle = Model.getSubTitle();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleText, modelSubTitle);
        }
        // Both children run after this binding's own texts, whatever the flags held.
        executeBindingsOn(appbar);
        executeBindingsOn(refundDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appbar
        flag 1 (0x2L): refundDetails
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
