/*
 * Declares the room/guest card binding. Nine views are passed into the constructor and kept as
 * public final fields, so callers reach the steppers and counters directly. A bindable
 * RoomGuestModel is stored by the subclass's setRoomGuestModel and returned by getRoomGuestModel.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * One room of the room/guest picker: adults and children with their steppers, the children's ages and the room's add or remove action.
 */
public abstract class NuRoomGuestCardBinding extends ViewDataBinding {
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView tvRoomTitle;

  @NonNull
  public final android.widget.ImageView ivAdultMinus;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView tvAdultCount;

  @NonNull
  public final android.widget.ImageView ivAdultPlus;

  @NonNull
  public final android.widget.ImageView ivChildMinus;

  @NonNull
  public final com.ralnotec.sdk.views.NuTextView tvChildCount;

  @NonNull
  public final android.widget.ImageView ivChildPlus;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvChildAges;

  /**
   * Its text is switched between add and remove by the subclass, based on the model's
   * isApplyDelete.
   */
  @NonNull
  public final com.ralnotec.sdk.views.NuTextView roomActionView;

  /**
   * Null until set; the getter returns it unchanged.
   */
  @Bindable
  protected com.ralnotec.hotels.model.RoomGuestModel mRoomGuestModel;

  /**
   * The arguments are stored without checks, so each view must be passed in the position of its
   * matching parameter.
   */
  protected NuRoomGuestCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ralnotec.sdk.views.NuTextView tvRoomTitle,
      android.widget.ImageView ivAdultMinus,
      com.ralnotec.sdk.views.NuTextView tvAdultCount,
      android.widget.ImageView ivAdultPlus,
      android.widget.ImageView ivChildMinus,
      com.ralnotec.sdk.views.NuTextView tvChildCount,
      android.widget.ImageView ivChildPlus,
      androidx.recyclerview.widget.RecyclerView rvChildAges,
      com.ralnotec.sdk.views.NuTextView roomActionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRoomTitle = tvRoomTitle;
    this.ivAdultMinus = ivAdultMinus;
    this.tvAdultCount = tvAdultCount;
    this.ivAdultPlus = ivAdultPlus;
    this.ivChildMinus = ivChildMinus;
    this.tvChildCount = tvChildCount;
    this.ivChildPlus = ivChildPlus;
    this.rvChildAges = rvChildAges;
    this.roomActionView = roomActionView;
  }

  public abstract void setRoomGuestModel(@Nullable com.ralnotec.hotels.model.RoomGuestModel roomGuestModel);

  @Nullable
  public com.ralnotec.hotels.model.RoomGuestModel getRoomGuestModel() {
    return mRoomGuestModel;
  }
}
