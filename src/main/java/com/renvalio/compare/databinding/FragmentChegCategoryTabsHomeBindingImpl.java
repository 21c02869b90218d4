/*
 * Connects the category-tabs layout to FragmentChegCategoryTabsHomeBinding and tracks pending
 * rebinds. The constructor resolves four slots through mapBindings, clears the root's tag and
 * calls invalidateAll. setViewModel and invalidateAll raise bits in dirtyFlags and request a
 * rebind. executeBindings only clears those bits, so no view is updated from the view model.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.category.CHEGCategoryTabViewModel;

public class FragmentChegCategoryTabsHomeBindingImpl extends FragmentChegCategoryTabsHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so these three take
        // slots 1 to 3 and the array size is 4.
        sViewsWithIds.put(R.id.giftCard, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentChegCategoryTabsHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is one past the highest slot, 3, used when casting the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentChegCategoryTabsHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange returns false for every change it is told about.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        // The root is not in sViewsWithIds; slot 0 always holds it, and its tag is cleared once
        // lookup is done.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        if (BR.T == variableId) {
            setViewModel((CHEGCategoryTabViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGCategoryTabViewModel ViewModel) {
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
        // Resets the flags under the same lock that setViewModel and invalidateAll use, so a bit
        // raised during a pass is cleared by it.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
