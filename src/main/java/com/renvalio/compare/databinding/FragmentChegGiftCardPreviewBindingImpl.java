/*
 * Connects the gift-card preview layout to FragmentChegGiftCardPreviewBinding and tracks whether a
 * rebind is pending. The constructor maps twenty-five ids to slots 1 to 25, takes the root from
 * slot 0, and calls invalidateAll. setViewModel and invalidateAll raise bits in dirtyFlags under a
 * lock and request a rebind. executeBindings only clears those bits, so no widget receives values
 * from the view model, and hasPendingBindings reports whether any bit is still set.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.giftcard.CHEGGiftCardPreviewViewModel;

public class FragmentChegGiftCardPreviewBindingImpl extends FragmentChegGiftCardPreviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to its slot in the array mapBindings fills. Slot 0 is the root, so slots 1
        // to 25 here need an array of 26.
        sViewsWithIds.put(R.id.giftCardBackgroundImage, 1);
        sViewsWithIds.put(R.id.giftCardBrandImage, 2);
        sViewsWithIds.put(R.id.giftCardAmount, 3);
        sViewsWithIds.put(R.id.giftCardBrandNameTitle, 4);
        sViewsWithIds.put(R.id.fromCustomer, 5);
        sViewsWithIds.put(R.id.tvReceiverDetailEmail, 6);
        sViewsWithIds.put(R.id.tvReceiverDetailPhoneTitle, 7);
        sViewsWithIds.put(R.id.tvReceiverDetailPhone, 8);
        sViewsWithIds.put(R.id.preOrderSummaryRewards, 9);
        sViewsWithIds.put(R.id.tvOrderSummaryDiscountText, 10);
        sViewsWithIds.put(R.id.preOrderSummaryTvDiscount, 11);
        sViewsWithIds.put(R.id.rewardWrapper, 12);
        sViewsWithIds.put(R.id.rewardSwitch, 13);
        sViewsWithIds.put(R.id.preOrderSummaryTvRewards, 14);
        sViewsWithIds.put(R.id.preOrderSummaryTvRewardsApplied, 15);
        sViewsWithIds.put(R.id.preOrderSummaryTvSubtotal, 16);
        sViewsWithIds.put(R.id.processingFeeTitle, 17);
        sViewsWithIds.put(R.id.processingFee, 18);
        sViewsWithIds.put(R.id.processingFeeStriked, 19);
        sViewsWithIds.put(R.id.preOrderSummaryTvRemainingRewards, 20);
        sViewsWithIds.put(R.id.preOrderSummaryRemainingRewards, 21);
        sViewsWithIds.put(R.id.rlPreofferDetailsAmountPayableTitle, 22);
        sViewsWithIds.put(R.id.preOrderSummaryTvAmoutPayable, 23);
        sViewsWithIds.put(R.id.paymentMethods, 24);
        sViewsWithIds.put(R.id.buyGiftCardButton, 25);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Bit 0 (value 1) is a view-model change and bit 1 (value 2) a full invalidation. The initial
     * -1 keeps all bits set until the constructor's invalidateAll sets 2.
     */
    public long dirtyFlags = -1;

    public FragmentChegGiftCardPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 must exceed the highest slot, 25, the buy button, or the casts below would index
        // past the end of bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public FragmentChegGiftCardPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // bindings[25] is passed first as buyGiftCardButton, and bindings[0] is passed last as
        // wrapper.
        super(bindingComponent, root, 0
                , (Button) bindings[25]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (RadioGroup) bindings[24]
                , (TextView) bindings[21]
                , (TextView) bindings[9]
                , (TextView) bindings[23]
                , (TextView) bindings[11]
                , (TextView) bindings[20]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (SwitchCompat) bindings[13]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[22]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[0]
        );
        // This is the same slot-0 object already passed to super as wrapper, so rootLayout and
        // wrapper refer to one FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any pending view-model bit is replaced: flags of 1
            // become 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.T is handled. Other ids return false so the caller can tell the variable was
        // ignored, and a value of the wrong type makes the cast throw.
        if (BR.T == variableId) {
            setViewModel((CHEGGiftCardPreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGGiftCardPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Raising the bit under the lock keeps it from interleaving with executeBindings
            // resetting dirtyFlags.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.T);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every pending bit without updating any widget, so hasPendingBindings reports
            // false until the next setViewModel or invalidateAll.
            dirtyFlags = 0;
        }
    }
}
