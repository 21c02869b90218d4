/*
 * Binds the price-detail sheet. bindPriceDetails stores the PriceDetails, sets dirty bit 0x1 and
 * schedules a rebind. executeBindings then writes CommonUtil's string for getPrice() into
 * priceText. The constructor captures the root and fourteen id-tagged views, then calls
 * invalidateAll, whose bit 0x2 forces the first pass. setVariable accepts no id, so only
 * bindPriceDetails feeds the details in.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.hotels.BR;
import com.example.hotels.R;

public class NuBookingPriceDetailLayoutBindingImpl extends NuBookingPriceDetailLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are indexes in the bindings array; the constructor casts slots 1 to 14 in this
        // same order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.room_type_text, 1);
        sViewsWithIds.put(R.id.rooms_nights_text, 2);
        sViewsWithIds.put(R.id.price_text, 3);
        sViewsWithIds.put(R.id.tax_text, 4);
        sViewsWithIds.put(R.id.discount_text, 5);
        sViewsWithIds.put(R.id.coupon_row, 6);
        sViewsWithIds.put(R.id.coupon_text, 7);
        sViewsWithIds.put(R.id.details_container, 8);
        sViewsWithIds.put(R.id.wallet_name_text, 9);
        sViewsWithIds.put(R.id.wallet_amount_text, 10);
        sViewsWithIds.put(R.id.cash_message_text, 11);
        sViewsWithIds.put(R.id.additional_charges_list, 12);
        sViewsWithIds.put(R.id.total_text, 13);
        sViewsWithIds.put(R.id.close_button, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NuBookingPriceDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root plus fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private NuBookingPriceDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralnotec.sdk.views.NuTextView) bindings[1]
            , (com.ralnotec.sdk.views.NuTextView) bindings[2]
            , (com.ralnotec.sdk.views.NuTextView) bindings[3]
            , (com.ralnotec.sdk.views.NuTextView) bindings[4]
            , (com.ralnotec.sdk.views.NuTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.ralnotec.sdk.views.NuTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ralnotec.sdk.views.NuTextView) bindings[9]
            , (com.ralnotec.sdk.views.NuTextView) bindings[10]
            , (com.ralnotec.sdk.views.NuTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.ralnotec.sdk.views.NuTextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, separate from 0x1 for priceDetails.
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
        // No variable id is accepted, so price details can't arrive through setVariable.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void bindPriceDetails(@Nullable com.common.proto.messages.PriceDetails PriceDetails) {
        // The details are stored first, then the bit is set under the lock, then the rebind is
        // scheduled. This call fires no property-change notification.
        this.mPriceDetails = PriceDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to the base class: with no observed fields here, there is nothing extra to
        // attach.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.common.proto.messages.PriceDetails priceDetails = mPriceDetails;
        java.lang.String priceDetailsPrice = null;

        // The mask 0x3 covers both bits. For example, after bindPriceDetails the flags are 0x1, so
        // 0x1 & 0x3 = 1 and priceText is refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null priceDetails skips the CommonUtil call and leaves priceDetailsPrice null.
            if (priceDetails != null) {
                // read priceDetails.getPrice()
                priceDetailsPrice = com.ralnotec.sdk.utilities.scopes.CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(priceDetails.getPrice());
            }
            // Runs even for null details, so bindPriceDetails(null) clears a price shown before.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceDetailsPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceDetails
        flag 1 (0x2L): null
    flag mapping end*/
}
