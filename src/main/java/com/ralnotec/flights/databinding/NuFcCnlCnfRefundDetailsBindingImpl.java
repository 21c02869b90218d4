/*
 * Concrete binding for the refund details layout, which writes a CancelConfirmationModel into two
 * included charge rows. One row shows the main payment method and the other the wallet. A model
 * change (0x4) or a full invalidation (0x8) sets the name, price and visibility values on the
 * child bindings. executeBindingsOn then runs each child's own pass in the same frame. Lifecycle
 * owner, invalidation and pending-binding checks are all passed on to both children, so the parent
 * and the rows stay in step.
 */
package com.ralnotec.flights.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.flights.BR;
import com.ralnotec.flights.R;

public class NuFcCnlCnfRefundDetailsBindingImpl extends NuFcCnlCnfRefundDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total. Both includes sit under the root at index 0 and fill slots 1 and
        // 2, and each uses the same charges layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"nu_fc_cnl_cnf_charges_name_and_price", "nu_fc_cnl_cnf_charges_name_and_price"},
            new int[] {1, 2},
            new int[] {R.layout.nu_fc_cnl_cnf_charges_name_and_price,
                R.layout.nu_fc_cnl_cnf_charges_name_and_price});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline16, 3);
        sViewsWithIds.put(R.id.totalPaytext, 4);
        sViewsWithIds.put(R.id.view4, 5);
        sViewsWithIds.put(R.id.cancellationChargeText, 6);
        sViewsWithIds.put(R.id.cancellation_charge_detail_list, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NuFcCnlCnfRefundDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with the root, slots 1 and 2 with the include bindings, and
        // slots 3 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NuFcCnlCnfRefundDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2, so the included bindings become observed fields 0 and 1,
        // which onFieldChange switches on.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding) bindings[2]
            );
        // setContainedBinding makes this binding the child's container, so the child's rebind
        // requests go through this binding's pass.
        setContainedBinding(this.mainPaymentMethod);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.wallet);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 forces the full pass, which also writes the static bank label that no other
                // flag triggers.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated here too, since replacing mDirtyFlags alone would not make them
        // redraw.
        mainPaymentMethod.invalidateAll();
        wallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole layout.
        if (mainPaymentMethod.hasPendingBindings()) {
            return true;
        }
        if (wallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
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
            // 0x4 is inside the 0xc mask, so a new model refreshes every model-driven value on
            // both rows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Both children get the same owner so any LiveData in their layouts follows this screen's
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainPaymentMethod.setLifecycleOwner(lifecycleOwner);
        wallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is mainPaymentMethod and 1 is wallet, matching the order of the observable slots given
        // in the constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeMainPaymentMethod((com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding) object, fieldId);
            case 1 :
                return onChangeWallet((com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainPaymentMethod(com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding MainPaymentMethod, int fieldId) {
        // Only a whole-binding change (BR._all) marks the bit and returns true, which tells the
        // framework this binding must rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWallet(com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBinding Wallet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMainPaymentMethod = null;
        boolean modelShouldShowWallet = false;
        java.lang.String modelWalletPayMethod = null;
        java.lang.String modelWalletName = null;
        int modelShouldShowWalletViewVISIBLEViewGONE = 0;
        com.ralnotec.flights.cancellation.model.CancelConfirmationModel Model = mModel;

        // 0xc means model or full invalidation. The bank label set from R.string.nu_mobile_banking
        // just below depends on 0x8 alone.
        if ((dirtyFlags & 0xcL) != 0) {



                if (Model != null) {
                    // read model.shouldShowWallet
                    modelShouldShowWallet = Model.shouldShowWallet();
                    // read model.walletName
                    modelWalletName = Model.getWalletName();
                    // read model.mainPaymentMethod
                    modelMainPaymentMethod = Model.getMainPaymentMethod();
                    // read model.walletPayMethod
                    modelWalletPayMethod = Model.getWalletPayMethod();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(modelShouldShowWallet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read model.shouldShowWallet ? View.VISIBLE : View.GONE
                modelShouldShowWalletViewVISIBLEViewGONE = ((modelShouldShowWallet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // read @string/nu_mobile_banking
            this.mainPaymentMethod.setName(getRoot().getResources().getString(com.ralnotec.flights.R.string.nu_mobile_banking));
        }
        // Example: with a null model, shouldShowWallet stays false, so the wallet row becomes GONE
        // and both its strings and the main price are set to null.
        if ((dirtyFlags & 0xcL) != 0) {

            // The setters on the child only store values and flag them; the child writes its views
            // later, in executeBindingsOn.
            this.mainPaymentMethod.setPrice(modelMainPaymentMethod);
            this.wallet.getRoot().setVisibility(modelShouldShowWalletViewVISIBLEViewGONE);
            this.wallet.setName(modelWalletName);
            this.wallet.setPrice(modelWalletPayMethod);
        }
        // The children run after their variables are set, so the new values appear in this same
        // pass instead of a later frame.
        executeBindingsOn(mainPaymentMethod);
        executeBindingsOn(wallet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainPaymentMethod
        flag 1 (0x2L): wallet
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.shouldShowWallet ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.shouldShowWallet ? View.VISIBLE : View.GONE
    flag mapping end*/
}
