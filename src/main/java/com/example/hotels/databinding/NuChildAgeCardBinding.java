/*
 * Abstract base for the child age card binding. It holds a title text view and the Spinner a, both
 * set once by the constructor, plus the bindable mM variable, which a subclass sets through setM
 * and getM returns.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One child of a room: its title and the age picked for it.
 */
public abstract class NuChildAgeCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView childAgeTitle;

  @NonNull
  public final android.widget.Spinner a;

  @Bindable
  protected com.ralnotec.hotels.model.ChildrenModel.ChildrenAge mM;

  protected NuChildAgeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView childAgeTitle,
      android.widget.Spinner a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childAgeTitle = childAgeTitle;
    this.a = a;
  }

  public abstract void setM(@Nullable com.ralnotec.hotels.model.ChildrenModel.ChildrenAge m);

  @Nullable
  public com.ralnotec.hotels.model.ChildrenModel.ChildrenAge getM() {
    return mM;
  }
}
