/*
 * Holds the views of the room and guest selection screen: the back button, the guest list, and the
 * adults and children labels. The implementation fills these fields from the view slots that
 * mapBindings produces when the layout is bound.
 */
package com.example.hotels.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.views.NuTextView;

public abstract class NuHotelRoomGuestControllerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView guestList;

  @NonNull
  public final NuTextView adultsText;

  @NonNull
  public final NuTextView childrenText;

  public NuHotelRoomGuestControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, LinearLayout headerLayout, RecyclerView guestList,
      NuTextView adultsText, NuTextView childrenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.guestList = guestList;
    this.adultsText = adultsText;
    this.childrenText = childrenText;
  }
}
