/*
 * Shows bookings as an append-only list. Row clicks are published as BookingData on a
 * PublishSubject, which callers reach through getBookingDataPublishSubject. updateBookingList adds
 * each batch to the end and notifies only the inserted range, so existing rows are not redrawn.
 * The constructor's context is passed to each holder's bind.
 */
package com.ralnotec.hotels.adapter;

import com.example.hotels.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.ralnotec.hotels.viewholder.BookingsViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class HotelBookingsAdapter extends RecyclerView.Adapter<BookingsViewHolder> {

    /**
     * A PublishSubject delivers only to current subscribers, so clicks made before anyone
     * subscribes are not seen.
     */
    private PublishSubject<BookingData> bookingDataPublishSubject = PublishSubject.create();
    private Context mContext;
    private List<BookingData> mBookingDataList;

    public HotelBookingsAdapter(Context context) {
        mContext = context;
        mBookingDataList = new ArrayList<>();
    }
    private void onItemClick(int position, View view) {
        // Emits the booking at the position captured when the row was bound.
        bookingDataPublishSubject.onNext(mBookingDataList.get(position));
    }

    public PublishSubject<BookingData> getBookingDataPublishSubject() {
        return bookingDataPublishSubject;
    }

    @Override
    public int getItemCount() {
        return mBookingDataList.size();
    }

    public void updateBookingList(List<BookingData> bookingDataList) {
        // A null batch is ignored and the current rows stay.
        if (bookingDataList == null)
            return;

        // Example: with 10 rows held and 5 new bookings, rows 10 to 14 are announced as inserted.
        int insertStart = mBookingDataList.size();
        mBookingDataList.addAll(bookingDataList);
        notifyItemRangeInserted(insertStart, bookingDataList.size());
    }

    @Override
    public void onBindViewHolder(@NonNull BookingsViewHolder holder, int position) {
        // Each bind sets a new listener in place of the old one, so a recycled view reports the
        // row it now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(position, view));
        holder.bind(mBookingDataList.get(position), mContext);
    }

    @NonNull
    @Override
    public BookingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the other adapters here, the row is inflated against the real parent, not a
        // throwaway FrameLayout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w0, parent, false);
        return new BookingsViewHolder(view);
    }
}
