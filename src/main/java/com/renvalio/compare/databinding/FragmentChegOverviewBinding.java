/*
 * Holds typed references to an overview screen's views and the reward view model bound to it. The
 * views are two included error views, an offer RecyclerView and a shimmer loader. A subclass
 * supplies the views to the constructor and implements setViewModel, which writes mViewModel for
 * getViewModel to return.
 */
package com.renvalio.compare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renvalio.compare.rewards.CHEGRewardViewModel;

public abstract class FragmentChegOverviewBinding extends ViewDataBinding {
    @NonNull
    public final View includeOverviewEmptyErrorView;
    @NonNull
    public final View includeUnknownErrorView;
    @NonNull
    public final RecyclerView offerMoreItem;
    @NonNull
    public final ShimmerFrameLayout overviewLoaderUi;

    /**
     * Null until setViewModel assigns it.
     */
    @Bindable
    public CHEGRewardViewModel mViewModel;

    /**
     * The four views are taken in alphabetical order of their field names, which any caller
     * building this binding must match.
     */
    public FragmentChegOverviewBinding(Object bindingComponent, View root, int localFieldCount, View includeOverviewEmptyErrorView, View includeUnknownErrorView, RecyclerView offerMoreItem, ShimmerFrameLayout overviewLoaderUi) {
        super(bindingComponent, root, localFieldCount);
        this.includeOverviewEmptyErrorView = includeOverviewEmptyErrorView;
        this.includeUnknownErrorView = includeUnknownErrorView;
        this.offerMoreItem = offerMoreItem;
        this.overviewLoaderUi = overviewLoaderUi;
    }

    public abstract void setViewModel(@Nullable CHEGRewardViewModel viewModel);

    @Nullable
    public CHEGRewardViewModel getViewModel() {
        return mViewModel;
    }
}
