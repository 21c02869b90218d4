/*
 * Declares the card's container, selection and label views plus one bindable model. The subclass
 * supplies the views and implements setR, which stores the model and schedules the update of the
 * label's text.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One choice of a grid filter, selected by a tap.
 */
public abstract class NuFilterGridCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout cardContainer;

  @NonNull
  public final com.ralnotec.hotels.util.viewutil.FilterStateView selectionView;

  @NonNull
  public final com.ralnotec.hotels.util.viewutil.FilterStateView selectionLabel;

  /**
   * Read by getR and by the subclass's executeBindings; it may be null, which sets the label's
   * text to null.
   */
  @Bindable
  protected com.ralnotec.hotels.model.HotelGridFilterItemModel mR;

  /**
   * The views arrive already cast from the subclass's slot array; the base only keeps them in
   * public final fields.
   */
  protected NuFilterGridCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout cardContainer,
      com.ralnotec.hotels.util.viewutil.FilterStateView selectionView,
      com.ralnotec.hotels.util.viewutil.FilterStateView selectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.selectionView = selectionView;
    this.selectionLabel = selectionLabel;
  }

  public abstract void setR(@Nullable com.ralnotec.hotels.model.HotelGridFilterItemModel r);

  @Nullable
  public com.ralnotec.hotels.model.HotelGridFilterItemModel getR() {
    return mR;
  }
}
