/*
 * Declares the recently-viewed section's binding. The RecyclerView is held as a public final
 * field. Two bindable variables, a RecentViewedHotelListObservable and a RecentlyViewed, are each
 * stored by an abstract setter in the subclass and read back by a getter here.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The landing's recently viewed hotels (the section, and the row its adapter binds).
 */
public abstract class NuRecentlyViewedHotelsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recentViewedListView;

  @Bindable
  protected com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable mRecentViewedList;

  /**
   * Set by id like the list; the getter returns whatever was last set, or null.
   */
  @Bindable
  protected com.ralnotec.hotels.model.RecentlyViewed mRecentlyViewed;

  /**
   * _localFieldCount is the number of observable slots the subclass uses.
   */
  protected NuRecentlyViewedHotelsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recentViewedListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentViewedListView = recentViewedListView;
  }

  public abstract void setRecentViewedList(@Nullable com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable recentViewedList);

  @Nullable
  public com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable getRecentViewedList() {
    return mRecentViewedList;
  }

  public abstract void setRecentlyViewed(@Nullable com.ralnotec.hotels.model.RecentlyViewed recentlyViewed);

  @Nullable
  public com.ralnotec.hotels.model.RecentlyViewed getRecentlyViewed() {
    return mRecentlyViewed;
  }
}
