/*
 * Lists room and guest rows and merges every row holder's events into one adapter-level subject.
 * The subject is created on attach and is completed and nulled on detach. Each holder subscribes
 * that subject as an observer when it is created, so onCreateViewHolder relies on attach having
 * already run.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.viewholder.RoomGuestViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class RoomGuestAdapter extends BaseHotelRecyclerViewAdapter<RoomGuestModel, RoomGuestViewHolder> {

    private static final String TAG = "RoomGuestAdapter";

    private PublishSubject<RoomGuestModel> roomGuestModelPublishSubject;

    private void registerPublishSubject(RoomGuestViewHolder viewHolder){

        // Subscribing the adapter subject as an observer means that a completion or error from any
        // holder's subject also terminates the adapter subject.
        viewHolder.getRoomGuestModelPublishSubject()
                .subscribe(roomGuestModelPublishSubject);
    }

    public PublishSubject<RoomGuestModel> getRoomGuestModelPublishSubject() {

        // Null before attach and after detach; a new instance is made on every attach.
        return roomGuestModelPublishSubject;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);
        roomGuestModelPublishSubject = PublishSubject.create();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {

        super.onDetachedFromRecyclerView(recyclerView);
        // Subscribers of this subject receive completion. After a re-attach, events go to a new
        // subject, so callers must fetch it again.
        roomGuestModelPublishSubject.onComplete();
        roomGuestModelPublishSubject = null;
    }

    @Override
    public void updateData(List<RoomGuestModel> itemList) {

        // Keeps the caller's list reference rather than a copy, so later changes to that list
        // appear on the next bind.
        this.itemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RoomGuestViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hotel_room_guest, new FrameLayout(parent.getContext()), false);
        RoomGuestViewHolder viewHolder = new RoomGuestViewHolder(view);
        // Register publishSubject
        registerPublishSubject(viewHolder);
        return viewHolder;
    }

}
