/*
 * Declares the recent-searches section's binding contract. The two views are held as public final
 * fields. A bindable RecentSearchListObservable is stored by the subclass through
 * setRecentSearchList and returned by getRecentSearchList.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The landing's recent searches.
 */
public abstract class NuRecentSearchesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout recentSearchLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recentSearchListView;

  @Bindable
  protected com.ralnotec.hotels.databinding.observable.RecentSearchListObservable mRecentSearchList;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * slots the subclass registers.
   */
  protected NuRecentSearchesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout recentSearchLayout,
      androidx.recyclerview.widget.RecyclerView recentSearchListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentSearchLayout = recentSearchLayout;
    this.recentSearchListView = recentSearchListView;
  }

  public abstract void setRecentSearchList(@Nullable com.ralnotec.hotels.databinding.observable.RecentSearchListObservable recentSearchList);

  @Nullable
  public com.ralnotec.hotels.databinding.observable.RecentSearchListObservable getRecentSearchList() {
    return mRecentSearchList;
  }
}
