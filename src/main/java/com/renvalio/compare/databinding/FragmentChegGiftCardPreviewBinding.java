/*
 * Holds typed references to every widget of the gift-card preview screen, with its
 * CHEGGiftCardPreviewViewModel. The screen covers card images and amount, sender and receiver
 * details, an order summary of rewards, discount, subtotal and processing-fee rows, a reward
 * switch, a RadioGroup of payment methods and a buy button. A subclass resolves these widgets and
 * passes them to the constructor. The constructor forwards the root and observed-field count to
 * ViewDataBinding, then stores each widget in a final field, so the references cannot be
 * reassigned. setViewModel is abstract, and getViewModel returns mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.giftcard.CHEGGiftCardPreviewViewModel;

public abstract class FragmentChegGiftCardPreviewBinding extends ViewDataBinding {
    @NonNull
    public final Button buyGiftCardButton;
    @NonNull
    public final TextView fromCustomer;
    @NonNull
    public final TextView giftCardAmount;
    @NonNull
    public final ImageView giftCardBackgroundImage;
    @NonNull
    public final ImageView giftCardBrandImage;
    @NonNull
    public final TextView giftCardBrandNameTitle;
    /**
     * The RadioGroup is exposed directly, so any code that reads or changes the checked payment
     * option goes through this reference.
     */
    @NonNull
    public final RadioGroup paymentMethods;
    @NonNull
    public final TextView preOrderSummaryRemainingRewards;
    @NonNull
    public final TextView preOrderSummaryRewards;
    @NonNull
    public final TextView preOrderSummaryTvAmoutPayable;
    @NonNull
    public final TextView preOrderSummaryTvDiscount;
    @NonNull
    public final TextView preOrderSummaryTvRemainingRewards;
    @NonNull
    public final TextView preOrderSummaryTvRewards;
    @NonNull
    public final TextView preOrderSummaryTvRewardsApplied;
    @NonNull
    public final TextView preOrderSummaryTvSubtotal;
    @NonNull
    public final TextView processingFee;
    @NonNull
    public final TextView processingFeeStriked;
    @NonNull
    public final TextView processingFeeTitle;
    /**
     * A SwitchCompat from AppCompat rather than a platform Switch, so listeners attached to it
     * must use the CompoundButton API that both share.
     */
    @NonNull
    public final SwitchCompat rewardSwitch;
    @NonNull
    public final LinearLayout rewardWrapper;
    @NonNull
    public final LinearLayout rlPreofferDetailsAmountPayableTitle;
    @NonNull
    public final TextView tvOrderSummaryDiscountText;
    @NonNull
    public final TextView tvReceiverDetailEmail;
    @NonNull
    public final TextView tvReceiverDetailPhone;
    @NonNull
    public final TextView tvReceiverDetailPhoneTitle;
    /**
     * The FrameLayout that wraps the whole screen; the subclass passes its root slot here.
     */
    @NonNull
    public final FrameLayout wrapper;

    /**
     * Null until setViewModel runs; getViewModel hands back this reference unchanged.
     */
    @Bindable
    public CHEGGiftCardPreviewViewModel mViewModel;

    /**
     * With twenty-six widget parameters, each one is assigned positionally to the field of the
     * same name. Swapping two arguments of the same type, such as two TextViews, would compile but
     * bind the wrong widget.
     */
    public FragmentChegGiftCardPreviewBinding(Object bindingComponent, View root, int localFieldCount, Button buyGiftCardButton, TextView fromCustomer, TextView giftCardAmount, ImageView giftCardBackgroundImage, ImageView giftCardBrandImage, TextView giftCardBrandNameTitle, RadioGroup paymentMethods, TextView preOrderSummaryRemainingRewards, TextView preOrderSummaryRewards, TextView preOrderSummaryTvAmoutPayable, TextView preOrderSummaryTvDiscount, TextView preOrderSummaryTvRemainingRewards, TextView preOrderSummaryTvRewards, TextView preOrderSummaryTvRewardsApplied, TextView preOrderSummaryTvSubtotal, TextView processingFee, TextView processingFeeStriked, TextView processingFeeTitle, SwitchCompat rewardSwitch, LinearLayout rewardWrapper, LinearLayout rlPreofferDetailsAmountPayableTitle, TextView tvOrderSummaryDiscountText, TextView tvReceiverDetailEmail, TextView tvReceiverDetailPhone, TextView tvReceiverDetailPhoneTitle, FrameLayout wrapper) {
        super(bindingComponent, root, localFieldCount);
        this.buyGiftCardButton = buyGiftCardButton;
        this.fromCustomer = fromCustomer;
        this.giftCardAmount = giftCardAmount;
        this.giftCardBackgroundImage = giftCardBackgroundImage;
        this.giftCardBrandImage = giftCardBrandImage;
        this.giftCardBrandNameTitle = giftCardBrandNameTitle;
        this.paymentMethods = paymentMethods;
        this.preOrderSummaryRemainingRewards = preOrderSummaryRemainingRewards;
        this.preOrderSummaryRewards = preOrderSummaryRewards;
        this.preOrderSummaryTvAmoutPayable = preOrderSummaryTvAmoutPayable;
        this.preOrderSummaryTvDiscount = preOrderSummaryTvDiscount;
        this.preOrderSummaryTvRemainingRewards = preOrderSummaryTvRemainingRewards;
        this.preOrderSummaryTvRewards = preOrderSummaryTvRewards;
        this.preOrderSummaryTvRewardsApplied = preOrderSummaryTvRewardsApplied;
        this.preOrderSummaryTvSubtotal = preOrderSummaryTvSubtotal;
        this.processingFee = processingFee;
        this.processingFeeStriked = processingFeeStriked;
        this.processingFeeTitle = processingFeeTitle;
        this.rewardSwitch = rewardSwitch;
        this.rewardWrapper = rewardWrapper;
        this.rlPreofferDetailsAmountPayableTitle = rlPreofferDetailsAmountPayableTitle;
        this.tvOrderSummaryDiscountText = tvOrderSummaryDiscountText;
        this.tvReceiverDetailEmail = tvReceiverDetailEmail;
        this.tvReceiverDetailPhone = tvReceiverDetailPhone;
        this.tvReceiverDetailPhoneTitle = tvReceiverDetailPhoneTitle;
        this.wrapper = wrapper;
    }

    /**
     * Subclasses must store the argument in mViewModel, because getViewModel reads only that
     * field.
     */
    public abstract void setViewModel(@Nullable CHEGGiftCardPreviewViewModel viewModel);

    @Nullable
    public CHEGGiftCardPreviewViewModel getViewModel() {
        return mViewModel;
    }
}
