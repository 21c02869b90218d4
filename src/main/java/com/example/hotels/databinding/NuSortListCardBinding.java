/*
 * Declares the sort option row's binding. The RadioButton and the title NuTextView are held as
 * public final fields. A bindable HotelSortingOption item is stored by the subclass's setItem and
 * read back by getItem.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuSortListCardBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final NuTextView sortTitle;

  /**
   * Null until setItem is called.
   */
  @Bindable
  protected HotelSortingOption mItem;

  /**
   * The radio button is only held here; the subclass binds only the title.
   */
  protected NuSortListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, NuTextView sortTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.sortTitle = sortTitle;
  }

  public abstract void setItem(@Nullable HotelSortingOption item);

  @Nullable
  public HotelSortingOption getItem() {
    return mItem;
  }
}
