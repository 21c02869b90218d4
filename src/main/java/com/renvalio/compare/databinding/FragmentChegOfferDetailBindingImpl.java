/*
 * Binds the offer detail layout, whose root is a FrameLayout, and routes clicks on seven of its
 * views to the offer details view model. The constructor maps 21 slots, creates seven click
 * listeners with ids 1 to 7, then calls invalidateAll, which sets dirty bit 2. The first
 * executeBindings sees bit 2 and attaches the listeners to the copy coupon, like, dislike, offer
 * terms, reward terms, visit store and all coupons views. A click then goes to
 * _internalCallbackOnClick with its id. That method reads mModel at that moment and calls the
 * matching view model method, or does nothing if no model is set.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.offers.CHEGOfferDetailsViewModel;

public class FragmentChegOfferDetailBindingImpl extends FragmentChegOfferDetailBinding implements com.renvalio.compare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 20. Slot 0 of the mapped array is the FrameLayout root.
        sViewsWithIds.put(R.id.copyCoupon, 1);
        sViewsWithIds.put(R.id.like, 2);
        sViewsWithIds.put(R.id.dislike, 3);
        sViewsWithIds.put(R.id.offerTc, 4);
        sViewsWithIds.put(R.id.rewardTc, 5);
        sViewsWithIds.put(R.id.visitStore, 6);
        sViewsWithIds.put(R.id.allCoupons, 7);
        sViewsWithIds.put(R.id.couponCode, 8);
        sViewsWithIds.put(R.id.likeLoader, 9);
        sViewsWithIds.put(R.id.likeDislikeLabel, 10);
        sViewsWithIds.put(R.id.likeDislikeDivider, 11);
        sViewsWithIds.put(R.id.storeHeader, 12);
        sViewsWithIds.put(R.id.allCouponsBackground, 13);
        sViewsWithIds.put(R.id.rewardTcDivider, 14);
        sViewsWithIds.put(R.id.offerTcDivider, 15);
        sViewsWithIds.put(R.id.couponWraper, 16);
        sViewsWithIds.put(R.id.pageLoader, 17);
        sViewsWithIds.put(R.id.contentLayout, 18);
        sViewsWithIds.put(R.id.offerTitle, 19);
        sViewsWithIds.put(R.id.errorLayout, 20);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Starts all-ones until the constructor's invalidateAll sets it to 2. Bit 1 is set by setModel
     * and bit 2 by invalidateAll. Only bit 2 triggers work in executeBindings.
     */
    public long dirtyFlags = -1;

    /**
     * The seven listeners are created once in the constructor and never replaced. They stay
     * attached across model changes, because each click reads mModel afresh.
     */
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    @Nullable
    public final android.view.View.OnClickListener clickListener2;

    @Nullable
    public final android.view.View.OnClickListener clickListener3;

    @Nullable
    public final android.view.View.OnClickListener clickListener4;

    @Nullable
    public final android.view.View.OnClickListener clickListener5;

    @Nullable
    public final android.view.View.OnClickListener clickListener6;

    @Nullable
    public final android.view.View.OnClickListener clickListener7;

    public FragmentChegOfferDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 equals the root plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public FragmentChegOfferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from sViewsWithIds. For example, allCoupons is mapped to 7 and is passed
        // first, and copyCoupon is mapped to 1 and is passed fourth.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (View) bindings[13]
                , (LinearLayout) bindings[18]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[3]
                , (View) bindings[20]
                , (ImageView) bindings[2]
                , (View) bindings[11]
                , (TextView) bindings[10]
                , (ShimmerFrameLayout) bindings[9]
                , (TextView) bindings[4]
                , (View) bindings[15]
                , (TextView) bindings[19]
                , (ShimmerFrameLayout) bindings[17]
                , (TextView) bindings[5]
                , (View) bindings[14]
                , (View) bindings[12]
                , (TextView) bindings[6]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Each listener is built with this binding and an id from 1 to 7. _internalCallbackOnClick
        // switches on that id, so an id here and its switch case must stay paired.
        clickListener = new com.renvalio.compare.generated.callback.OnClickListener(this, 1);
        clickListener2 = new com.renvalio.compare.generated.callback.OnClickListener(this, 2);
        clickListener3 = new com.renvalio.compare.generated.callback.OnClickListener(this, 3);
        clickListener4 = new com.renvalio.compare.generated.callback.OnClickListener(this, 4);
        clickListener5 = new com.renvalio.compare.generated.callback.OnClickListener(this, 5);
        clickListener6 = new com.renvalio.compare.generated.callback.OnClickListener(this, 6);
        clickListener7 = new com.renvalio.compare.generated.callback.OnClickListener(this, 7);
        // Called after the listeners exist, so the rebind it requests can attach non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only BR.model is accepted. BR.T, used by the gift-card bindings, is not handled here and
        // returns false.
        if (BR.model == variableId) {
            setModel((CHEGOfferDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable CHEGOfferDetailsViewModel Model) {
        // The model is stored before its dirty bit is set. Clicks that arrive before the rebind
        // already see the new model.
        this.mModel = Model;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setModel or invalidateAll during the rest
        // of this method then marks a fresh pending rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when bit 2 is set. After construction, setModel makes the
        // flags 3, and 3 & 2 is 2, so the listeners are set. A later setModel alone gives 1, and 1
        // & 2 is 0, so nothing is reattached. The earlier listeners remain and read the new model
        // on click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.copyCoupon.setOnClickListener(this.clickListener);
            this.like.setOnClickListener(this.clickListener2);
            this.dislike.setOnClickListener(this.clickListener3);
            this.offerTc.setOnClickListener(this.clickListener4);
            this.rewardTc.setOnClickListener(this.clickListener5);
            this.visitStore.setOnClickListener(this.clickListener6);
            this.allCoupons.setOnClickListener(this.clickListener7);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        CHEGOfferDetailsViewModel viewModel = mModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The null test is made on the local copy taken above. A model cleared by another thread
        // after this point still leaves a non-null reference for the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The ids map to handlers as follows: 1 copy coupon, 2 like, 3 dislike, 4 offer terms, 5
        // reward terms, 6 visit store, 7 all coupons. For example, a tap on like reaches
        // clickListener2 with id 2, and case 2 calls onLikeClick. An unknown id matches no case
        // and is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCopyCouponClick();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLikeClick();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDislikeClick();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOfferTcClick();
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRewardTcClick();
                }
                break;
            }
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onVisitStoreClick();
                }
                break;
            }
            case 7: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewAllCouponsClick();
                }
                break;
            }
        }
    }
}
