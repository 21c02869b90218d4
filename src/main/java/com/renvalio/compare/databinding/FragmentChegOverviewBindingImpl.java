/*
 * Data binding for a fragment layout whose root is a FrameLayout. The constructor maps the root
 * and four views by id into a five-slot array and hands the four id views to the superclass.
 * invalidateAll then marks everything dirty and asks for a rebind. The only variable is the view
 * model: setting it records the model and sets a dirty bit. executeBindings writes nothing to the
 * views and only clears the flags.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.rewards.CHEGRewardViewModel;

public class FragmentChegOverviewBindingImpl extends FragmentChegOverviewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Index 0 of the bindings array is the root, so the id views take slots 1 to 4, matching
        // the casts in the constructor.
        sViewsWithIds.put(R.id.overviewLoaderUi, 1);
        sViewsWithIds.put(R.id.offerMoreItem, 2);
        sViewsWithIds.put(R.id.includeOverviewEmptyErrorView, 3);
        sViewsWithIds.put(R.id.includeUnknownErrorView, 4);
    }

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Bit 1 marks the view model as changed and bit 2 asks for a full rebind; -1 sets every bit
     * until the constructor's invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1;

    public FragmentChegOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentChegOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (View) bindings[4]
                , (RecyclerView) bindings[2]
                , (ShimmerFrameLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
            // Any set bit, the view model's included, counts as pending until executeBindings
            // clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown variable id returns false, so the caller can tell that this binding did not
        // take the variable.
        if (BR.T == variableId) {
            setViewModel((CHEGRewardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGRewardViewModel ViewModel) {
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
            dirtyFlags = 0;
        }
    }
}
