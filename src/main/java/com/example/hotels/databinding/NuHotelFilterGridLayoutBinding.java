/*
 * Exposes a grid filter's title text view and the RecyclerView field a, both set once by the
 * subclass constructor. It also holds the bindable string mS, which getS returns as last stored.
 * The subclass's setS stores the string, marks it dirty and requests the rebind that writes the
 * title.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A grid filter: its title and its choices.
 */
public abstract class NuHotelFilterGridLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView gridTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView a;

  @Bindable
  protected java.lang.String mS;

  protected NuHotelFilterGridLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView gridTitle,
      androidx.recyclerview.widget.RecyclerView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridTitle = gridTitle;
    this.a = a;
  }

  public abstract void setS(@Nullable java.lang.String s);

  @Nullable
  public java.lang.String getS() {
    return mS;
  }
}
