/*
 * Shows CancelDetailData items in BookingCancelDataViewHolder rows. The base adapter does the
 * binding; this class only takes the list at construction and inflates the row layout.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.gonuclei.hotels.proto.v1.message.CancelDetailData;
import com.ralnotec.hotels.viewholder.BookingCancelDataViewHolder;

import java.util.List;

public class BookingCancelChargesItemAdapter extends BaseHotelRecyclerViewAdapter<CancelDetailData, BookingCancelDataViewHolder>{

    public BookingCancelChargesItemAdapter(List<CancelDetailData> cancelDetailDataList) {
        super(cancelDetailDataList);
    }

    @NonNull
    @Override
    public BookingCancelDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The FrameLayout root only provides layout params for the row, which is not attached to
        // it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.j, new FrameLayout(parent.getContext()), false);
        return new BookingCancelDataViewHolder(view);
    }

}
