/*
 * Shows list filter items as checkbox cards. Checking or unchecking a box writes isSelected into
 * that item's proto by rebuilding it and replacing it in the model. Callers that hold the same
 * model list see the new selection without any callback.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.example.hotels.databinding.NuFilterListCardBinding;
import com.gonuclei.hotels.proto.v1.message.HotelListItemFilterData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.hotels.viewholder.FilterListCardViewHolder;

import java.util.List;

public class HotelFilterListAdapter extends
        BaseHotelRecyclerViewAdapter<HotelListItemFilterModel, FilterListCardViewHolder> {

    private IHotelFilterSelectionListener callback;

    public HotelFilterListAdapter(List<HotelListItemFilterModel> list) {
        super(list);
    }

    /**
     * b is the checkbox's new checked state; only the proto's isSelected field changes, and all
     * its other fields are carried over by toBuilder.
     */
    private void onItemCheckedChanged(int position, CompoundButton compoundButton, boolean b) {
        HotelListItemFilterModel hotelListItemFilterModel = itemList.get(position);
        HotelListItemFilterData.Builder builder;
        builder = hotelListItemFilterModel
                .getHotelListItemFilterData().toBuilder();
        builder.setIsSelected(b);
        hotelListItemFilterModel.setHotelListItemFilterData(builder.build());
    }

    /**
     * Stores the listener; the checkbox handling in this adapter writes to the models directly.
     */
    public void setCallback(IHotelFilterSelectionListener iHotelFilterSelectionListener) {
        this.callback = iHotelFilterSelectionListener;
    }

    @NonNull
    @Override
    public FilterListCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_filter_list_card, new FrameLayout(parent
                                .getContext()),
                        false);

        return new FilterListCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterListCardViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ((NuFilterListCardBinding) holder.getViewDataBinding()).filterCheckBox
                .setOnCheckedChangeListener((compoundButton, b) -> onItemCheckedChanged(position,
                        compoundButton, b));
    }
}
