/*
 * Holds typed references to the views of a gift-card detail dialog and the history view model
 * bound to it. The views are a close control, card PIN text and title, an error text, a logo, a
 * progress bar, and texts for amount, app name, card status, points and transaction date. A
 * subclass supplies the views and implements setViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.giftcard.CHEGGiftCardHistoryViewModel;

public abstract class FragmentChegMyGiftCardDetailDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView cardPin;
    @NonNull
    public final TextView cardPinTitle;
    @NonNull
    public final TextView errorLayout;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final TextView txtAmount;
    @NonNull
    public final TextView txtAppName;
    @NonNull
    public final TextView txtCardStatus;
    @NonNull
    public final TextView txtPoint;
    @NonNull
    public final TextView txtTransactionDate;

    /**
     * Only the subclass's setViewModel writes this field. It is null until a view model is set.
     */
    @Bindable
    public CHEGGiftCardHistoryViewModel mViewModel;

    /**
     * The eleven views arrive in alphabetical order of field name. Any added view must be inserted
     * at the matching position both here and in the implementation's casts.
     */
    public FragmentChegMyGiftCardDetailDialogBinding(Object bindingComponent, View root, int localFieldCount, TextView btnClose, TextView cardPin, TextView cardPinTitle, TextView errorLayout, ImageView imgLogo, ContentLoadingProgressBar progressBar, TextView txtAmount, TextView txtAppName, TextView txtCardStatus, TextView txtPoint, TextView txtTransactionDate) {
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.cardPin = cardPin;
        this.cardPinTitle = cardPinTitle;
        this.errorLayout = errorLayout;
        this.imgLogo = imgLogo;
        this.progressBar = progressBar;
        this.txtAmount = txtAmount;
        this.txtAppName = txtAppName;
        this.txtCardStatus = txtCardStatus;
        this.txtPoint = txtPoint;
        this.txtTransactionDate = txtTransactionDate;
    }

    public abstract void setViewModel(@Nullable CHEGGiftCardHistoryViewModel viewModel);

    @Nullable
    public CHEGGiftCardHistoryViewModel getViewModel() {
        return mViewModel;
    }
}
