/*
 * Holds a popular destination as the layout's only variable; the concrete subclass's setter stores
 * it and schedules a rebind.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A popular destination card.
 */
public abstract class NuPopularDestinationCardBinding extends ViewDataBinding {
  @Bindable
  protected com.ralnotec.hotels.model.PopularDestination mPopularDestination;

  protected NuPopularDestinationCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null; the getter simply returns whatever was set last.
   */
  public abstract void setPopularDestination(@Nullable com.ralnotec.hotels.model.PopularDestination popularDestination);

  @Nullable
  public com.ralnotec.hotels.model.PopularDestination getPopularDestination() {
    return mPopularDestination;
  }
}
