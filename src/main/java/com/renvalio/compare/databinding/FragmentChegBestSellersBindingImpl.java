/*
 * Connects the best-sellers layout to FragmentChegBestSellersBinding and routes filterButton taps
 * to the view model. The constructor resolves eleven slots through sViewsWithIds, builds
 * clickListener and calls invalidateAll. On the first rebind executeBindings sees bit 2 and
 * attaches clickListener to filterButton. Later clicks go through _internalCallbackOnClick to
 * onFilterClick on the current view model. dirtyFlags records pending work under a lock, and
 * hasPendingBindings checks it.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BR;
import com.renvalio.compare.R;
import com.renvalio.compare.bestsellers.CHEGBestSellersViewModel;

public class FragmentChegBestSellersBindingImpl extends FragmentChegBestSellersBinding implements com.renvalio.compare.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is reserved for the root, so these ten ids take slots 1 to 10, matching the size
        // 11 given to mapBindings.
        sViewsWithIds.put(R.id.filterButton, 1);
        sViewsWithIds.put(R.id.filterLayout, 2);
        sViewsWithIds.put(R.id.tvFilterCount, 3);
        sViewsWithIds.put(R.id.rvSubCategories, 4);
        sViewsWithIds.put(R.id.shimmerLayout, 5);
        sViewsWithIds.put(R.id.bestSellersLayout, 6);
        sViewsWithIds.put(R.id.rvBestSellers, 7);
        sViewsWithIds.put(R.id.noDataLayout, 8);
        sViewsWithIds.put(R.id.errorLayout, 9);
        sViewsWithIds.put(R.id.loadMoreProgress, 10);
    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit 0 (value 1) means the view model changed and bit 1 (value 2) means full invalidation.
     * The starting value of -1 holds every bit until the constructor resets it to 2.
     */
    public long dirtyFlags = -1;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public FragmentChegBestSellersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the bindings array length, one more than the highest slot, 10, used in the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentChegBestSellersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order; for example, bindings[6] is the FrameLayout
        // bestSellersLayout passed first, and bindings[3] is tvFilterCount passed last.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (View) bindings[9]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[10]
                , (TextView) bindings[8]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[4]
                , (ShimmerFrameLayout) bindings[5]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Created before invalidateAll so that the rebind it triggers has a listener to attach.
        clickListener = new com.renvalio.compare.generated.callback.OnClickListener(this, 1);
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
            setViewModel((CHEGBestSellersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CHEGBestSellersViewModel ViewModel) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener. A setViewModel alone sets bit 0 and
        // skips this, and clicks still reach the new view model because the handler reads
        // mViewModel each time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.filterButton.setOnClickListener(this.clickListener);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        CHEGBestSellersViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // A single read into a local keeps the null check and the call on the same object even if
        // setViewModel runs concurrently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // sourceId and view are ignored because filterButton is the only source wired to this
            // handler.
            viewModel.onFilterClick();
        }
    }
}
