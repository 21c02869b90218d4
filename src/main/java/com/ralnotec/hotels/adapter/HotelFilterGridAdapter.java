/*
 * Lays out grid filter items as cards of equal width that span the screen. When a card is tapped,
 * its selection views are toggled and the new state is written into that item's proto. Because the
 * proto is immutable, the code rebuilds it and stores the copy back into the same model object in
 * itemList.
 */
package com.ralnotec.hotels.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.example.hotels.R;
import com.example.hotels.databinding.NuFilterGridCardBinding;
import com.gonuclei.hotels.proto.v1.message.HotelGridFilterItemData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;
import com.ralnotec.hotels.viewholder.FilterGridCardViewHolder;

import java.util.List;

public class HotelFilterGridAdapter extends BaseHotelRecyclerViewAdapter<HotelGridFilterItemModel,
        FilterGridCardViewHolder> {

    private IHotelFilterSelectionListener iHotelFilterSelectionListener;
    /**
     * Card width in pixels, computed once in the constructor from the screen width and the item
     * count at that time.
     */
    private int width;

    /**
     * The width is fixed here from the initial list size, so adding or removing items later does
     * not resize the cards.
     */
    public HotelFilterGridAdapter(Context context, List<HotelGridFilterItemModel> list) {
        super(list);
        defineViewWidth(context, list.size());
    }

    /**
     * Both selection widgets are toggled first, and only then is the state read from
     * selectionView. This keeps the stored filter state equal to what the card now displays.
     */
    private void onGridItemClicked(FilterGridCardViewHolder filterGridCardViewHolder, int position,
                                   View view) {

        ((NuFilterGridCardBinding) filterGridCardViewHolder.getViewDataBinding()).selectionView
                .updateState();
        ((NuFilterGridCardBinding) filterGridCardViewHolder.getViewDataBinding()).selectionLabel
                .updateState();
        HotelGridFilterItemModel hotelGridFilterItemModel = itemList.get(position);
        HotelGridFilterItemData.Builder hotelDataBuilder = hotelGridFilterItemModel
                .getHotelGridFilterItemData().toBuilder();
        hotelDataBuilder.setFilterStateValue(((NuFilterGridCardBinding) filterGridCardViewHolder
                .getViewDataBinding()).selectionView.getState());
        hotelGridFilterItemModel.setHotelGridFilterItemData(hotelDataBuilder.build());
    }

    /**
     * Splits the display width evenly with integer division. For example, a 1080 px screen and 4
     * items gives 270 px per card, and a 1080 px screen and 7 items gives 154 px, with the
     * remainder dropped.
     */
    private void defineViewWidth(Context context, int gridSize) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.
                WINDOW_SERVICE));
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels / gridSize;
    }

    public void setListener(IHotelFilterSelectionListener iHotelFilterSelectionListener) {
        this.iHotelFilterSelectionListener = iHotelFilterSelectionListener;
    }

    @NonNull
    @Override
    public FilterGridCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against a throwaway FrameLayout with attach set to false yields layout params
        // without attaching the view, and those params are then given the computed width.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nu_filter_grid_card, new FrameLayout(parent
                                .getContext()),
                        false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        return new FilterGridCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterGridCardViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ((NuFilterGridCardBinding) holder.getViewDataBinding()).cardContainer.setOnClickListener
                (view -> onGridItemClicked(holder, position,
                        view));
    }
}
