/*
 * Binds the gift-card recipient layout, whose root is a ScrollView, by mapping its eleven
 * id-tagged views into the base class fields. Construction runs mapBindings to fill a 12-slot
 * array, passes the slots to the base constructor, tags the root and then calls invalidateAll.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * later clears those bits. No view is given any value from the view model, so it is reachable only
 * through getViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.giftcard.CHEGGiftCardRecipientViewModel;

public class FragmentChegGiftCardRecepientBindingImpl extends FragmentChegGiftCardRecepientBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the
     * root, which is why the numbering starts at 1.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.chipGroup, 1);
        sViewsWithIds.put(R.id.secondLabel, 2);
        sViewsWithIds.put(R.id.fourthInputLayout, 3);
        sViewsWithIds.put(R.id.fourthInput, 4);
        sViewsWithIds.put(R.id.firstInputLayout, 5);
        sViewsWithIds.put(R.id.firstInput, 6);
        sViewsWithIds.put(R.id.thirdInputLayout, 7);
        sViewsWithIds.put(R.id.thirdInput, 8);
        sViewsWithIds.put(R.id.secondInputLayout, 9);
        sViewsWithIds.put(R.id.secondInput, 10);
        sViewsWithIds.put(R.id.submitButton, 11);
    }

    @NonNull
    public final ScrollView rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2. Bit 1
     * marks a view model change and bit 2 marks a full rebind.
     */
    public long dirtyFlags = -1;

    public FragmentChegGiftCardRecepientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means the root plus the eleven ids in sViewsWithIds. Adding a view id without
        // raising this count would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public FragmentChegGiftCardRecepientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, not from argument position. For example,
        // firstInput is id-mapped to 6, so it is bindings[6] even though it is the second view
        // argument.
        super(bindingComponent, root, 0
                , (ChipGroup) bindings[1]
                , (EditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (EditText) bindings[10]
                , (TextInputLayout) bindings[9]
                , (TextView) bindings[2]
                , (Button) bindings[11]
                , (EditText) bindings[8]
                , (TextInputLayout) bindings[7]
        );
        this.rootLayout = (ScrollView) bindings[0];
        // Clears the root's tag once mapBindings has used it to locate the view. setRootTag then
        // attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending view model bit is replaced. For example,
            // flags of 1 become 2.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while any dirty bit remains set, including right after construction,
            // until executeBindings resets the flags to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.T id is accepted, and other ids return false. A matching id with an object
        // of the wrong type throws ClassCastException at the cast.
        if (BR.T == variableId) {
            setViewModel((CHEGGiftCardRecipientViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGGiftCardRecipientViewModel ViewModel) {
        // The field is written outside the lock. Only the dirty bit is guarded, so that it does
        // not interleave with the reset in executeBindings.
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
            // Only clears the flags. No view is updated from mViewModel here.
            dirtyFlags = 0;
        }
    }
}
