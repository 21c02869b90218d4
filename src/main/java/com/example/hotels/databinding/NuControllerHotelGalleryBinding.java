/*
 * Typed view holder for the gallery grid layout that keeps a final reference to its single
 * recycler view, which the subclass resolves from the inflated views; no data variables are
 * declared.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NuControllerHotelGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public NuControllerHotelGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
