/*
 * Holds typed references to the best-sellers list screen, together with its
 * CHEGBestSellersViewModel. The screen has a filter bar, two RecyclerViews, a ShimmerFrameLayout,
 * a load-more ProgressBar and separate no-data and error views. The constructor forwards the root
 * and observed-field count to ViewDataBinding and keeps each widget in a final field. A subclass
 * implements setViewModel, and getViewModel returns mViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.bestsellers.CHEGBestSellersViewModel;

public abstract class FragmentChegBestSellersBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout bestSellersLayout;
    /**
     * Typed only as View, so code using it gets no widget-specific methods without a cast.
     */
    @NonNull
    public final View errorLayout;
    @NonNull
    public final TextView filterButton;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final ProgressBar loadMoreProgress;
    @NonNull
    public final TextView noDataLayout;
    @NonNull
    public final RecyclerView rvBestSellers;
    @NonNull
    public final RecyclerView rvSubCategories;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TextView tvFilterCount;

    /**
     * Null until setViewModel runs. The subclass reads it when filterButton is clicked, not when
     * the binding is created.
     */
    @Bindable
    public CHEGBestSellersViewModel mViewModel;

    /**
     * Parameters are assigned one-to-one in declaration order, so a subclass must pass them in
     * this exact sequence.
     */
    public FragmentChegBestSellersBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout bestSellersLayout, View errorLayout, TextView filterButton, LinearLayout filterLayout, ProgressBar loadMoreProgress, TextView noDataLayout, RecyclerView rvBestSellers, RecyclerView rvSubCategories, ShimmerFrameLayout shimmerLayout, TextView tvFilterCount) {
        super(bindingComponent, root, localFieldCount);
        this.bestSellersLayout = bestSellersLayout;
        this.errorLayout = errorLayout;
        this.filterButton = filterButton;
        this.filterLayout = filterLayout;
        this.loadMoreProgress = loadMoreProgress;
        this.noDataLayout = noDataLayout;
        this.rvBestSellers = rvBestSellers;
        this.rvSubCategories = rvSubCategories;
        this.shimmerLayout = shimmerLayout;
        this.tvFilterCount = tvFilterCount;
    }

    public abstract void setViewModel(@Nullable CHEGBestSellersViewModel viewModel);

    @Nullable
    public CHEGBestSellersViewModel getViewModel() {
        return mViewModel;
    }
}
