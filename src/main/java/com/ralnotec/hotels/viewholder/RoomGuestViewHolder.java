/*
 * Edits one room's guests: it binds the room model, shows adult and child counts, lets plus and
 * minus buttons change them, and keeps a child-age list in sync. Every change goes to the model
 * first. The count text, the age list and the button icons are then refreshed from the model. Taps
 * on the room action view are mapped to the model and pushed through a per-holder subject that
 * outside code reads with getRoomGuestModelPublishSubject.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuRoomGuestCardBinding;
import com.ralnotec.hotels.adapter.ChildAgeAdapter;
import com.ralnotec.hotels.data.GlobalVariables;
import com.ralnotec.hotels.model.ChildrenModel;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.rx.RxViewUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;


public class RoomGuestViewHolder extends BaseHotelViewHolder<NuRoomGuestCardBinding, RoomGuestModel> {
    private static final String TAG = RoomGuestViewHolder.class.getCanonicalName();
    /**
     * There is one subject per holder, lasting across binds; each bind subscribes it to the click
     * stream, and its observers see the mapped models.
     */
    private PublishSubject<RoomGuestModel> roomGuestModelPublishSubject = PublishSubject.create();

    public RoomGuestViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BR.roomGuestModel;
    }

    @Override
    public void setViewModel(RoomGuestModel roomGuestModel) {
        super.setViewModel(roomGuestModel);
        // A fresh age adapter is built on every bind over the model's own age list, so the add and
        // remove calls change the list the adapter shows.
        ChildAgeAdapter childAgeAdapter = new ChildAgeAdapter(roomGuestModel.getChildrenModel().getChildAgeList());
        getViewDataBinding().rvChildAges.setAdapter(childAgeAdapter);
        manageChildClick(childAgeAdapter, roomGuestModel);
        int adultCount = roomGuestModel.getAdultModel().getCount();
        int childCount = roomGuestModel.getChildrenModel().getChildCount();
        manageAddMinusButton(adultCount, childCount);
        getViewDataBinding().tvAdultCount.setText(String.valueOf(adultCount));
        getViewDataBinding().tvChildCount.setText(String.valueOf(childCount));
        // Titles are 1-based: adapter position 0 shows Room 1, and position 2 shows Room 3.
        getViewDataBinding().tvRoomTitle.setText(String.format("Room %s", getAdapterPosition() + 1));
    }

    private void manageChildClick(ChildAgeAdapter childAgeAdapter, RoomGuestModel roomGuestModel) {
        // Clicks become models through PositionMapper and are delivered on the main thread; the
        // subject then forwards them to whoever subscribed to it.
        RxViewUtil.click(getViewDataBinding().roomActionView).throttleFirst(0L, TimeUnit.SECONDS).map(new PositionMapper(this, roomGuestModel)).observeOn(AndroidSchedulers.mainThread()).subscribe(roomGuestModelPublishSubject);
        // The lambdas capture this bind's model and adapter; setOnClickListener replaces the
        // previous listener, so only the latest bind's model is edited.
        getViewDataBinding().ivAdultPlus.setOnClickListener(v -> incrementAdults(roomGuestModel, v));
        getViewDataBinding().ivAdultMinus.setOnClickListener(v -> decrementAdults(roomGuestModel, v));
        getViewDataBinding().ivChildPlus.setOnClickListener(v -> addChild(roomGuestModel, childAgeAdapter, v));
        getViewDataBinding().ivChildMinus.setOnClickListener(v -> removeChild(roomGuestModel, childAgeAdapter, v));
    }

    private void removeChild(RoomGuestModel roomGuestModel, ChildAgeAdapter childAgeAdapter, View v) {
        roomGuestModel.getChildrenModel().removeChildren();
        displayChildCount(roomGuestModel.getChildrenModel());
        childAgeAdapter.notifyDataSetChanged();
        manageAddMinusButton(roomGuestModel.getAdultModel().getCount(), roomGuestModel.getChildrenModel().getChildCount());
    }

    private void addChild(RoomGuestModel roomGuestModel, ChildAgeAdapter childAgeAdapter, View v) {
        // Children are added only while total guests stay under the global maximum. With a maximum
        // of 4, a room with 2 adults and 1 child gets a second child, while 3 adults and 1 child
        // ignore the tap.
        if (roomGuestModel.getTotalGuest() < GlobalVariables.getInstance().getMaxAdultCount()) {
            roomGuestModel.getChildrenModel().addChildAgeObj();
            displayChildCount(roomGuestModel.getChildrenModel());
            childAgeAdapter.notifyDataSetChanged();
            manageAddMinusButton(roomGuestModel.getAdultModel().getCount(), roomGuestModel.getChildrenModel().getChildCount());
        }
    }

    private void decrementAdults(RoomGuestModel roomGuestModel, View v) {
        roomGuestModel.getAdultModel().minusCount();
        displayAdultCount(roomGuestModel);
        manageAddMinusButton(roomGuestModel.getAdultModel().getCount(), roomGuestModel.getChildrenModel().getChildCount());
    }

    private void incrementAdults(RoomGuestModel roomGuestModel, View v) {
        // addCount receives the room's total guests as they stood before the change.
        roomGuestModel.getAdultModel().addCount(roomGuestModel.getTotalGuest());
        displayAdultCount(roomGuestModel);
        manageAddMinusButton(roomGuestModel.getAdultModel().getCount(), roomGuestModel.getChildrenModel().getChildCount());
    }

    private RoomGuestModel assignPosition(RoomGuestModel roomGuestModelModel, Object bool) throws Exception {
        // Stamps the model with this holder's current adapter position; the event argument is
        // ignored.
        roomGuestModelModel.setPos(getAdapterPosition());
        return roomGuestModelModel;
    }

    /**
     * Only swaps icons, and the listeners stay active. 1 adult and 0 children show both minus
     * icons disabled. 2 adults and 2 children total exactly 4 and disable both plus icons. 3
     * guests leave the plus icons enabled.
     */
    private void manageAddMinusButton(int adultCount, int childCount) {
        int totalGuests = adultCount + childCount;
        if (adultCount == 1) {
            getViewDataBinding().ivAdultMinus.setImageResource(R.drawable.ic_minus_disabled);
        } else {
            getViewDataBinding().ivAdultMinus.setImageResource(R.drawable.ic_minus_enabled);
        }

        if (childCount == 0) {
            getViewDataBinding().ivChildMinus.setImageResource(R.drawable.ic_minus_disabled);
        } else {
            getViewDataBinding().ivChildMinus.setImageResource(R.drawable.ic_minus_enabled);
        }
        if (totalGuests == 4) {
            getViewDataBinding().ivAdultPlus.setImageResource(R.drawable.ic_plus_disabled);
            getViewDataBinding().ivChildPlus.setImageResource(R.drawable.ic_plus_disabled);
        } else {
            getViewDataBinding().ivAdultPlus.setImageResource(R.drawable.ic_plus_enabled);
            getViewDataBinding().ivChildPlus.setImageResource(R.drawable.ic_plus_enabled);
        }
    }

    private void displayAdultCount(RoomGuestModel roomGuestModel) {
        String adultCount = String.valueOf(roomGuestModel.getAdultModel().getCount());
        getViewDataBinding().tvAdultCount.setText(adultCount);
    }

    private void displayChildCount(ChildrenModel childrenModel) {
        // Nothing is shown when the room has no children model.
        if (childrenModel == null) {
            return;
        }
        String childCount = String.valueOf(childrenModel.getChildCount());
        getViewDataBinding().tvChildCount.setText(childCount);
    }

    public PublishSubject<RoomGuestModel> getRoomGuestModelPublishSubject() {
        return roomGuestModelPublishSubject;
    }

    public RoomGuestModel applyPosition(RoomGuestModel roomGuestModel, Object event) {
        try {
            // A public entry to assignPosition that rethrows its declared Exception unchecked, so
            // callers need not handle it.
            return this.assignPosition(roomGuestModel, event);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
