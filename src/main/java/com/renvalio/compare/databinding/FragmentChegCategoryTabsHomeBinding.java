/*
 * Holds the tabbed category home screen's widgets: a RecyclerView, a TabLayout and a ViewPager,
 * with its CHEGCategoryTabViewModel. The constructor forwards the root and observed-field count to
 * ViewDataBinding and stores each widget in a final field. A subclass implements setViewModel, and
 * getViewModel returns mViewModel.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.category.CHEGCategoryTabViewModel;

public abstract class FragmentChegCategoryTabsHomeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView giftCard;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Null until setViewModel stores a value; getViewModel returns this field as is.
     */
    @Bindable
    public CHEGCategoryTabViewModel mViewModel;

    public FragmentChegCategoryTabsHomeBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView giftCard, TabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.giftCard = giftCard;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable CHEGCategoryTabViewModel viewModel);

    @Nullable
    public CHEGCategoryTabViewModel getViewModel() {
        return mViewModel;
    }
}
