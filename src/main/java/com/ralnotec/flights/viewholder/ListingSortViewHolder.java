package com.ralnotec.flights.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flights.databinding.NuItemSortBinding;

/** A sort option of the sort and filter screen: its icon, name and radio button. */
public class ListingSortViewHolder extends RecyclerView.ViewHolder {

    public final NuItemSortBinding nuItemSortBinding;

    public ListingSortViewHolder(@NonNull View itemView) {
        super(itemView);
        nuItemSortBinding = DataBindingUtil.bind(itemView);
    }
}
