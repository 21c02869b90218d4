/*
 * Exposes a list filter's title text view and the RecyclerView field a, both set once by the
 * subclass constructor. It also holds the bindable string mL, which getL returns as last stored.
 * The subclass's setL stores the string, marks it dirty and requests the rebind that writes the
 * title.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A list filter: its title and its choices.
 */
public abstract class NuHotelFilterListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView listTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView a;

  @Bindable
  protected java.lang.String mL;

  protected NuHotelFilterListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView listTitle,
      androidx.recyclerview.widget.RecyclerView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listTitle = listTitle;
    this.a = a;
  }

  public abstract void setL(@Nullable java.lang.String L);

  @Nullable
  public java.lang.String getL() {
    return mL;
  }
}
