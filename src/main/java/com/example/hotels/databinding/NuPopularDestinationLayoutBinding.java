/*
 * Exposes the destination list view and a bindable observable that supplies its adapter and
 * models; the concrete subclass implements the setter and rebinds the list when the observable
 * changes.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The landing's popular destinations.
 */
public abstract class NuPopularDestinationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView destinationList;

  /**
   * Set through the subclass setter and read back unchanged by the getter.
   */
  @Bindable
  protected com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable mPopularDestinationList;

  protected NuPopularDestinationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView destinationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destinationList = destinationList;
  }

  /**
   * Null is allowed; the list is then bound with a null adapter and a null model list.
   */
  public abstract void setPopularDestinationList(@Nullable com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable popularDestinationList);

  @Nullable
  public com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable getPopularDestinationList() {
    return mPopularDestinationList;
  }
}
