/*
 * Binds the gift-card detail dialog layout, whose root is a LinearLayout, by mapping its eleven
 * id-tagged views into the base class fields. The constructor builds a 12-slot array with
 * mapBindings, casts each slot to its view type, tags the root and calls invalidateAll.
 * setViewModel stores the history view model, sets a dirty bit and requests a rebind.
 * executeBindings clears the bits without writing to any view, so the texts and progress bar are
 * not filled from the view model here.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.giftcard.CHEGGiftCardHistoryViewModel;

public class FragmentChegMyGiftCardDetailDialogBindingImpl extends FragmentChegMyGiftCardDetailDialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 11. Slot 0 is the root layout.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.errorLayout, 3);
        sViewsWithIds.put(R.id.imgLogo, 4);
        sViewsWithIds.put(R.id.txtAppName, 5);
        sViewsWithIds.put(R.id.txtAmount, 6);
        sViewsWithIds.put(R.id.txtCardStatus, 7);
        sViewsWithIds.put(R.id.txtPoint, 8);
        sViewsWithIds.put(R.id.txtTransactionDate, 9);
        sViewsWithIds.put(R.id.cardPinTitle, 10);
        sViewsWithIds.put(R.id.cardPin, 11);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentChegMyGiftCardDetailDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentChegMyGiftCardDetailDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts use the slot numbers from sViewsWithIds. For example, cardPin is mapped to 11 and
        // is passed second, because the parameters are in alphabetical order.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (ContentLoadingProgressBar) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 2. A view model set before this call still leaves the field
        // assigned, but its bit is dropped.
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
        // Only BR.T is handled. Any other id gives false and leaves mViewModel untouched.
        if (BR.T == variableId) {
            setViewModel((CHEGGiftCardHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGGiftCardHistoryViewModel ViewModel) {
        // Assigns the field before marking it dirty. notifyPropertyChanged then tells observers of
        // BR.T about the change.
        this.mViewModel = ViewModel;
        synchronized (this) {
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
            // Clears the flags only. No view receives data from mViewModel.
            dirtyFlags = 0;
        }
    }
}
