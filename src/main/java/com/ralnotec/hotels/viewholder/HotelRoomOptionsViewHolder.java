/*
 * Binds one selectable room option with its title, prices, discount and a nested list of policies.
 * Which room is checked lives in the static map HotelRoomSelectionAdapter.isCheckedStatus, keyed
 * by room id joined to title and shared by every holder. bindView reads that map, and a tap goes
 * to selectRoom, which rewrites the map and reports to the listener. setListener has to run before
 * bindView, because binding gives the current listener to the policy adapter and taps call it.
 */
package com.ralnotec.hotels.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.ralnotec.hotels.adapter.HotelRoomPolicyAdapter;
import com.ralnotec.hotels.adapter.HotelRoomSelectionAdapter;
import com.ralnotec.hotels.model.HotelRoom;
import com.ralnotec.hotels.model.Policy;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.Map;

public class HotelRoomOptionsViewHolder extends RecyclerView.ViewHolder {

    private IHotelRoomOptionSelectListener listener;

    public interface IHotelRoomOptionSelectListener {
        void onTapHotelRoom(HotelRoom room, int position, boolean isChecked);

        void onRoomInfo(Policy policy);
    }
    private RadioButton radioButton;
    private NuTextView roomOption;
    private NuTextView originalPrice;
    private NuTextView finalPrice;
    private NuTextView discount;
    private RecyclerView policyRV;
    private HotelRoomPolicyAdapter hotelRoomPolicyAdapter;

    public HotelRoomOptionsViewHolder(View itemView) {
        super(itemView);
        radioButton = itemView.findViewById(R.id.rb_room_option);
        roomOption = itemView.findViewById(R.id.tv_room_option);
        finalPrice = itemView.findViewById(R.id.tv_final_price);
        originalPrice = itemView.findViewById(R.id.tv_original_price);
        discount = itemView.findViewById(R.id.tv_discount);
        policyRV = itemView.findViewById(R.id.rv_room_policies);
        hotelRoomPolicyAdapter = new HotelRoomPolicyAdapter();

        policyRV.setHasFixedSize(false);
        policyRV.setAdapter(hotelRoomPolicyAdapter);
    }

    public void bindView(HotelRoom hotelRoom, int position) {
        // The old listener is removed before the stored state is restored. Otherwise setChecked on
        // a recycled view would fire selectRoom as if the user had tapped.
        radioButton.setOnCheckedChangeListener(null);
        // The Boolean from the map is unboxed here, so the map is expected to hold an entry for
        // this key.
        radioButton.setChecked(HotelRoomSelectionAdapter.isCheckedStatus.get(hotelRoom.getRoomId() + hotelRoom.getTitle()));
        // The model's flag is set from the same entry, so the model and the radio button agree.
        hotelRoom.setChecked(HotelRoomSelectionAdapter.isCheckedStatus.get(hotelRoom.getRoomId() + hotelRoom.getTitle()));

        // The lambda captures this bind's room, so a tap always reports the room shown now.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selectRoom(hotelRoom, buttonView, isChecked);
        });

        if(hotelRoom.getTitle().isEmpty()){
            ViewUtils.setVisibility(roomOption,View.GONE);
        } else {
            roomOption.setText(hotelRoom.getTitle());
            ViewUtils.setVisibility(roomOption,View.VISIBLE);
        }

        finalPrice.setText(hotelRoom.getFinalPrice());
        originalPrice.setText(hotelRoom.getOriginalPrice());
        // A discount of "15" gives "-15%". A discount of "0" gives "-0%", which hides the discount
        // and the original price. The text is still set when hidden.
        String discountText = String.format("-%s%%", hotelRoom.getDiscount());
        if(TextUtils.isEmpty(hotelRoom.getDiscount()) || discountText.equals("-0%")){
            discount.setVisibility(View.GONE);
            originalPrice.setVisibility(View.GONE);
        } else {
            discount.setVisibility(View.VISIBLE);
            originalPrice.setVisibility(View.VISIBLE);
        }
        discount.setText(discountText);
        // The listener goes with the policies so that taps on their info icons reach onRoomInfo.
        hotelRoomPolicyAdapter.updateData(hotelRoom.getPolicies(), listener);
    }

    private void selectRoom(HotelRoom room, CompoundButton buttonView, boolean isChecked) {
        room.setChecked(isChecked);
        // Making All Room Selection false, only one can be selected at a time
        for (Map.Entry<String, Boolean> entry : HotelRoomSelectionAdapter.isCheckedStatus.entrySet()) {
            entry.setValue(false);
        }

        // The key is built the same way bindView builds it. An uncheck leaves every entry false.
        HotelRoomSelectionAdapter.isCheckedStatus.put(room.getRoomId() + room.getTitle(), isChecked);
        listener.onTapHotelRoom(room, getAdapterPosition(), isChecked);
    }

    public void setListener(IHotelRoomOptionSelectListener listener) {
        this.listener = listener;
    }
}
