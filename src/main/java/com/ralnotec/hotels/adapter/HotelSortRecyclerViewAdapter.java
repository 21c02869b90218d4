/*
 * Lists the hotel sort options and tracks one chosen row. A holder reports a tap through
 * onSelectItem, which records the row and rebinds every row so that only that row shows checked.
 * It then emits the option on the subject the caller passed in.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.ralnotec.hotels.viewholder.HotelSortViewHolder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * The sort options, one radio row each; the chosen one stays checked and is handed on through the
 * given subject.
 */
public class HotelSortRecyclerViewAdapter extends BaseHotelRecyclerViewAdapter<HotelSortingOption, HotelSortViewHolder>
        implements HotelSortViewHolder.ISortAdapterCallback {

    private final PublishSubject<HotelSortingOption> sortClickSubject;
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * -1 means no row is checked yet, since no position equals it.
     */
    private int selectedPosition = -1;

    public HotelSortRecyclerViewAdapter(PublishSubject<HotelSortingOption> sortClickSubject) {
        this.sortClickSubject = sortClickSubject;
    }

    @NonNull
    @Override
    public HotelSortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nu_sort_list_card, parent, false);
        // Every holder gets this adapter as its callback, and all holders share the one
        // CompositeDisposable the adapter owns.
        return new HotelSortViewHolder(view, this, disposable);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelSortViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set on every bind from selectedPosition alone, so a recycled holder never keeps another
        // row's check.
        holder.getViewDataBinding().radioButton.setChecked(position == selectedPosition);
    }

    @Override
    public void onSelectItem(int position, HotelSortingOption option) {
        // A tap with no adapter position or no option is dropped, and the selection stays as it
        // was.
        if (position < 0 || option == null) {
            return;
        }
        selectedPosition = position;
        notifyDataSetChanged();
        // Emitted only after the rows are redrawn, so subscribers react to a list that already
        // shows the new choice.
        sortClickSubject.onNext(option);
    }
}
