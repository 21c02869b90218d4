/*
 * Declares a list filter card's two views and one bindable model. The subclass supplies the views
 * and implements setK, which stores the model and schedules the check box's text update.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One choice of a list filter: its icon and check box.
 */
public abstract class NuFilterListCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView b;

  @NonNull
  public final android.widget.CheckBox filterCheckBox;

  /**
   * Read by getK and by the subclass's executeBindings; a null value sets the check box text to
   * null.
   */
  @Bindable
  protected com.ralnotec.hotels.model.HotelListItemFilterModel mK;

  protected NuFilterListCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView b,
      android.widget.CheckBox filterCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.filterCheckBox = filterCheckBox;
  }

  public abstract void setK(@Nullable com.ralnotec.hotels.model.HotelListItemFilterModel K);

  @Nullable
  public com.ralnotec.hotels.model.HotelListItemFilterModel getK() {
    return mK;
  }
}
