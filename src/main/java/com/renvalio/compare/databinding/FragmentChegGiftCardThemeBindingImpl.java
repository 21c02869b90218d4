/*
 * Binds the gift-card theme layout, whose root is a LinearLayout, by mapping its five id-tagged
 * views into the base class fields. The constructor fills a 6-slot array with mapBindings, tags
 * the root and marks everything dirty. setViewModel and invalidateAll set dirty bits and request a
 * rebind. executeBindings only resets the bits, so the view model is kept for getViewModel but is
 * not applied to any view.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.giftcard.CHEGGiftCardViewModel;

public class FragmentChegGiftCardThemeBindingImpl extends FragmentChegGiftCardThemeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 5. Slot 0 of the mapped array holds the LinearLayout root.
        sViewsWithIds.put(R.id.previewImage, 1);
        sViewsWithIds.put(R.id.themeList, 2);
        sViewsWithIds.put(R.id.nameInputLayout, 3);
        sViewsWithIds.put(R.id.message, 4);
        sViewsWithIds.put(R.id.applyButton, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentChegGiftCardThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentChegGiftCardThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index is the id's value in sViewsWithIds. For example, applyButton is mapped
        // to 5 and previewImage to 1.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (EditText) bindings[4]
                , (TextInputLayout) bindings[3]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces whatever was pending. setViewModel later ORs in bit 1, giving 3.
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
        // Returns false for any id other than BR.T, so the caller can tell the variable was not
        // taken.
        if (BR.T == variableId) {
            setViewModel((CHEGGiftCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGGiftCardViewModel ViewModel) {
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
            // Resets the flags so hasPendingBindings turns false. No view is changed.
            dirtyFlags = 0;
        }
    }
}
