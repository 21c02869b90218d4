package com.ralnotec.flights.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralnotec.flights.databinding.NuItemFlightSortBinding;
import com.ralnotec.flights.model.SortOptionModel;

/**
 * A sort option of the sort sheet; picking it marks its option picked.
 */
public class SortViewHolder extends RecyclerView.ViewHolder {
    private final NuItemFlightSortBinding binding;
    private SortOptionModel sortOptionModel;

    public SortViewHolder(NuItemFlightSortBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bindData(SortOptionModel sortOptionModel) {
        this.sortOptionModel = sortOptionModel;
        binding.tvSortName.setText(sortOptionModel.getName());
        Glide.with(binding.ivSortIcon.getContext()).load(sortOptionModel.iconUrl).into(binding.ivSortIcon);
    }

    /** Picks or drops the option and shows it: picked in bold on a tinted card. */
    public void changeState(boolean selected) {
        sortOptionModel.setSelected(selected);
        binding.tvSortName.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        binding.sortCardView.setCardBackgroundColor(selected ? Color.parseColor("#E3F2FD") : Color.WHITE);
    }

    public View getSortCardView() {
        return binding.sortCardView;
    }
}
