/*
 * Lets the user edit rooms, adults and children, then hands the result back. The rooms arrive as
 * JSON in the args and are parsed once into roomGuestModelList. Every add or remove from the
 * adapter goes through the presenter and then showRooms, which redraws the cards and the totals.
 * submit saves the list as a preference when caching is on, emits it, and closes the screen. The
 * presenter and preferences are used by all of this, so injection comes first when the view is
 * built.
 */
package com.ralnotec.hotels.controller.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.hotels.R;
import com.example.hotels.databinding.NuHotelRoomGuestControllerBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.RoomGuestAdapter;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.hotels.listener.IHotelRoomGuestControllerCallback;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.model.RoomGuestModels;
import com.ralnotec.hotels.presenter.HotelRoomGuestPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

/**
 * The room/guest picker: one card per room with its adults, children and their ages; a room's
 * action adds a room after the last one or removes that room. Back submits the rooms through
 * getRoomGuestSubmitSubject() and closes the picker.
 */
public class RoomGuestController extends BaseHotelController<NuHotelRoomGuestControllerBinding> {

    private static final String TAG = RoomGuestController.class.getSimpleName();
    private static final String ARG_ROOMS = "arg_room_guest_list";
    private static final String ARG_CACHE = "arg_should_cache";

    @Inject
    public HotelCustomPreferences hotelCustomPreferences;
    @Inject
    public HotelRoomGuestPresenter roomGuestPresenter;

    private final PublishSubject<List<RoomGuestModel>> roomGuestSubmitSubject = PublishSubject.create();
    private final CompositeDisposable disposable = new CompositeDisposable();
    private List<RoomGuestModel> roomGuestModelList;
    private RoomGuestAdapter roomGuestAdapter;

    public RoomGuestController(Bundle args) {
        super(args);
    }

    /** A picker over rooms built from the counts. */
    public static RoomGuestController getInstance(int roomCount, int adultCount, int childCount) {
        return getInstance(RoomGuestModels.build(roomCount, adultCount, childCount));
    }

    /** A picker over a copy of the given rooms. */
    public static RoomGuestController getInstance(List<RoomGuestModel> roomGuestModelList) {
        Bundle bundle = new Bundle();
        // Stored as JSON so the picker edits its own copy, and the rooms survive with the args
        // when the controller is recreated. Caching is on unless setShouldCacheData turns it off.
        bundle.putString(ARG_ROOMS, new Gson().toJson(roomGuestModelList));
        bundle.putBoolean(ARG_CACHE, true);
        return new RoomGuestController(bundle);
    }

    /** Whether a submit also keeps the rooms as the next search's default. */
    public void setShouldCacheData(boolean shouldCacheData) {
        // Written into the args, so the choice lasts as long as the controller does.
        getArgs().putBoolean(ARG_CACHE, shouldCacheData);
    }

    public PublishSubject<List<RoomGuestModel>> getRoomGuestSubmitSubject() {
        return roomGuestSubmitSubject;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_hotel_room_guest_controller;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public void onControllerViewInitialized(View controllerView) {
        HotelsApplication.getInstance().getComponent().inject(this);
        // Parsed only the first time. If the view is built again for the same controller, the
        // edited rooms are kept instead of the args' starting ones.
        if (roomGuestModelList == null) {
            roomGuestModelList = new Gson().fromJson(getArgs().getString(ARG_ROOMS),
                    new TypeToken<List<RoomGuestModel>>() {
                    }.getType());
        }
        roomGuestAdapter = new RoomGuestAdapter();
        getViewDataBinding().guestList.setLayoutManager(new LinearLayoutManager(controllerView.getContext()));
        getViewDataBinding().guestList.setAdapter(roomGuestAdapter);
        showRooms();
        disposable.add(roomGuestAdapter.getRoomGuestModelPublishSubject()
                .subscribe(this::onRoomAction, e -> Logger.logException(TAG, e)));
        getViewDataBinding().backButton.setOnClickListener(v -> submit());
    }

    private void onRoomAction(RoomGuestModel roomGuestModel) {
        // A card whose action is delete removes the room at its own position. Any other action
        // adds one, and showRooms then resets every card's action.
        if (roomGuestModel.isApplyDelete()) {
            roomGuestPresenter.removeRoom(roomGuestModelList, roomGuestModel.getPos());
        } else {
            roomGuestPresenter.addRoom(roomGuestModelList);
        }
        showRooms();
    }

    /** Every room but the last offers removal; the last offers a new room while there is room. */
    private void showRooms() {
        int size = roomGuestModelList.size();
        for (int i = 0; i < size; i++) {
            // With 3 rooms below MAX_ROOMS, rooms 0 and 1 get delete and room 2 gets add. Once the
            // count reaches MAX_ROOMS, every room gets delete, so no room can be added.
            roomGuestModelList.get(i).setApplyDelete(i < size - 1 || size >= HotelRoomGuestPresenter.MAX_ROOMS);
        }
        roomGuestAdapter.updateData(roomGuestModelList);
        // Totals are summed over every room on each redraw rather than kept up to date between
        // edits.
        int adults = 0;
        int children = 0;
        for (RoomGuestModel room : roomGuestModelList) {
            adults += room.getAdultModel().getCount();
            children += room.getChildrenModel().getChildCount();
        }
        getViewDataBinding().adultsText.setText(String.valueOf(adults));
        getViewDataBinding().childrenText.setText(String.valueOf(children));
    }

    private void submit() {
        if (getArgs().getBoolean(ARG_CACHE)) {
            // Saved under "pref_room_guest" before emitting, so the stored default matches what
            // subscribers receive.
            hotelCustomPreferences.putObject("pref_room_guest", roomGuestModelList);
        }
        // Subscribers get the controller's own list, not a copy.
        roomGuestSubmitSubject.onNext(roomGuestModelList);
        // An activity that implements the callback removes the picker itself; otherwise the router
        // pops it.
        if (getActivity() instanceof IHotelRoomGuestControllerCallback) {
            ((IHotelRoomGuestControllerCallback) getActivity()).detachRoomGuestController();
        } else {
            getRouter().popController(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the adapter subscriptions before the base teardown runs.
        disposable.dispose();
        super.onDestroy();
    }
}
