/*
 * Renders the hotel filter screen as a list of sections, one per HotelFilterData row. Each row is
 * shown as a list, grid or slider section, chosen by the number of its filter data case. On first
 * bind, each section builds its item models or slider data and caches them in maps keyed by filter
 * id, and it records the id's title in filterTypeMap. Because later binds reuse these cached
 * objects, edits made through nested adapters and slider callbacks survive scrolling and
 * recycling. Callers read the result through the map getters. updateFilterList clears the three
 * content caches and both slider flags before it swaps in new rows.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelGridFilterItemData;
import com.gonuclei.hotels.proto.v1.message.HotelListFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelListItemFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelSliderFilterData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.hotels.viewholder.FilterGridViewHolder;
import com.ralnotec.hotels.viewholder.FilterListViewHolder;
import com.ralnotec.hotels.viewholder.HotelFilterSliderViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the selection listener so that slider holders and grid sections can hand their
 * changes back to this adapter, which keeps them in its maps.
 */
public class HotelFilterAdapter extends RecyclerView.Adapter implements
        IHotelFilterSelectionListener {

    /**
     * Rows to display; a null list gives an item count of zero.
     */
    private List<HotelFilterData> hotelFilterDataList;
    /**
     * Grid item models per filter id, built on the first bind of that id and reused afterwards, so
     * selection state written into the models is kept across rebinds.
     */
    private HashMap<String, List<HotelGridFilterItemModel>>
            gridFilterMap = new HashMap<>();
    /**
     * List item models per filter id, cached on the same build-once rule as the grid map.
     */
    private HashMap<String, List<HotelListItemFilterModel>>
            filterListMap = new HashMap<>();
    /**
     * Slider data per filter id, seeded from the row's sliding filter on first bind and
     * overwritten by updateSliderData whenever a slider reports a change.
     */
    private HashMap<String, HotelSliderFilterData> sliderDataMap = new HashMap<>();
    /**
     * Filter id to section title; an entry is added each time a section binds, so only sections
     * bound at least once appear here.
     */
    private HashMap<String, String> filterTypeMap = new HashMap<>();
    /**
     * Set once the slider with id "3" reports a change, and reset by updateFilterList;
     * getSliderDataMap uses this and the price flag to decide which slider entries to return.
     */
    private boolean ifDistanceSliderUpdated;
    private boolean ifPriceSliderUpdated;

    public HotelFilterAdapter(List<HotelFilterData> hotelFilterDataList) {
        this.hotelFilterDataList = hotelFilterDataList;
    }

    /**
     * Wraps each non-null grid item proto in a new model. Null or empty input gives an empty list
     * rather than null, so the cache check in manageGridViewType finds an entry and does not
     * rebuild it on the next bind.
     */
    private List<HotelGridFilterItemModel> getFilterGridItems(
            List<HotelGridFilterItemData> hotelGridFilterItemDataList) {
        List<HotelGridFilterItemModel> hotelGridFilterItemModelList = new ArrayList<>();
        if (null != hotelGridFilterItemDataList && hotelGridFilterItemDataList.size() != 0) {
            for (HotelGridFilterItemData hotelGridFilterItemData :
                    hotelGridFilterItemDataList) {
                if (hotelGridFilterItemData == null) {
                    continue;
                }
                HotelGridFilterItemModel hotelGridFilterItemModel = new
                        HotelGridFilterItemModel();
                hotelGridFilterItemModel.setHotelGridFilterItemData(hotelGridFilterItemData);
                hotelGridFilterItemModelList.add(hotelGridFilterItemModel);
            }
        }
        return hotelGridFilterItemModelList;
    }

    /**
     * Same wrapping for list items; nulls inside the list are skipped, and a null list gives an
     * empty, non-null result.
     */
    private List<HotelListItemFilterModel> getFilterListItems(
            List<HotelListItemFilterData> hotelListItemFilterDataList) {
        List<HotelListItemFilterModel> hotelListItemFilterModelList = new ArrayList<>();
        if (null != hotelListItemFilterDataList) {
            for (HotelListItemFilterData hotelListItemFilterData : hotelListItemFilterDataList) {
                if (hotelListItemFilterData == null) {
                    continue;
                }
                HotelListItemFilterModel hotelListItemFilterModel = new HotelListItemFilterModel();
                hotelListItemFilterModel.setHotelListItemFilterData(hotelListItemFilterData);
                hotelListItemFilterModelList.add(hotelListItemFilterModel);
            }
        }
        return hotelListItemFilterModelList;
    }

    /**
     * Binds a grid section. The title is set first, then the item models are created only if the
     * id has no cached list, and the cached list is passed to the holder along with this adapter
     * as listener. For example, rebinding the same row after a scroll reuses the stored list, so
     * earlier selections stay visible.
     */
    private void manageGridViewType(RecyclerView.ViewHolder holder, int position) {
        HotelFilterData hotelFilterData = hotelFilterDataList.get(position);
        String filterTitle = hotelFilterData.getTitle();
        FilterGridViewHolder filterGridViewHolder = (FilterGridViewHolder) holder;
        filterGridViewHolder.setViewModel(filterTitle);
        String id = hotelFilterData.getId();
        filterTypeMap.put(id, filterTitle);
        if (gridFilterMap.get(id) == null) {
            gridFilterMap.put(id, getFilterGridItems(hotelFilterData.getGridFilter()
                    .getSubFilterListList()));
        }
        filterGridViewHolder.setupRatingAdapter(gridFilterMap.get(id), this);
    }

    /**
     * Binds a list section the same way as the grid, but passes no listener to the holder;
     * checkbox changes are written straight into the cached models.
     */
    private void manageListViewType(RecyclerView.ViewHolder holder, int position) {
        HotelFilterData hotelFilterData = hotelFilterDataList.get(position);
        FilterListViewHolder filterListViewHolder = (FilterListViewHolder) holder;
        HotelListFilterData listFilterData = hotelFilterData.getListFilter();
        filterListViewHolder.setViewModel(hotelFilterData.getTitle());
        String id = hotelFilterData.getId();
        filterTypeMap.put(id, hotelFilterData.getTitle());
        if (filterListMap.get(id) == null) {
            filterListMap.put(id, getFilterListItems(listFilterData.getListItemsList()));
        }
        filterListViewHolder.setUpFilterListAdapter(filterListMap.get(id));
    }

    /**
     * Binds a slider section. The listener is attached before the view model is set, and the view
     * model receives the cached data, so a rebind shows the value last reported rather than the
     * server default.
     */
    private void manageSliderViewType(RecyclerView.ViewHolder holder, int position) {
        HotelFilterData hotelFilterData = hotelFilterDataList.get(position);
        String filterTitle = hotelFilterData.getTitle();
        HotelFilterSliderViewHolder hotelFilterSliderViewHolder =
                (HotelFilterSliderViewHolder) holder;
        hotelFilterSliderViewHolder.setListener(this);
        String id = hotelFilterData.getId();
        filterTypeMap.put(id, filterTitle);
        if (sliderDataMap.get(id) == null) {
            sliderDataMap.put(id, hotelFilterData.getSlidingFilter());
        }

        hotelFilterSliderViewHolder.setViewModel(id, filterTitle, sliderDataMap.get(id));
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller affect this adapter's
     * cache.
     */
    public HashMap<String, List<HotelListItemFilterModel>> getFilterListMap() {
        return filterListMap;
    }

    public HashMap<String, String> getFilterTypeMap() {
        return filterTypeMap;
    }

    public HashMap<String, List<HotelGridFilterItemModel>> getGridFilterMap() {
        return gridFilterMap;
    }

    @Override
    public int getItemCount() {
        return hotelFilterDataList == null ? 0 : hotelFilterDataList.size();
    }

    /**
     * Uses the number of the row's filter data case as the view type; onCreateViewHolder and
     * onBindViewHolder switch on these same numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return hotelFilterDataList == null
                ? super.getItemViewType(position) :
                hotelFilterDataList.get(position).getHotelFilterTypeDataCase().getNumber();
    }

    /**
     * Removes entries from the live map instead of filtering a copy. For example, if only price
     * moved (price flag true, distance flag false), "3" is dropped and "1" is kept. Because the
     * removal is permanent, a later bind of the distance slider re-seeds it from the proto.
     */
    public HashMap<String, HotelSliderFilterData> getSliderDataMap() {
        // Slider entries the user never moved are left out ("3": distance, "1": price).
        if (!ifDistanceSliderUpdated) {
            sliderDataMap.remove("3");
        }
        if (!ifPriceSliderUpdated) {
            sliderDataMap.remove("1");
        }
        return sliderDataMap;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The view type is the number of the filter data case: 5 list, 4 grid, 3 slider.
        int viewType = getItemViewType(i);
        switch (viewType) {
            case 5:
                manageListViewType(holder, i);
                return;
            case 4:
                manageGridViewType(holder, i);
                return;
            case 3:
                manageSliderViewType(holder, i);
                return;
            // Any other data case gets no binding; it pairs with the blank holder created in
            // onCreateViewHolder.
            default:
                return;
        }
    }

    /**
     * Inflates the layout that matches the case number returned by getItemViewType, so 5, 4 and 3
     * must stay in step with onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;

        switch (i) {
            case 5:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nu_filter_list,
                        viewGroup, false);
                return new FilterListViewHolder(view);
            case 4:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nu_filter_grid,
                        viewGroup, false);
                return new FilterGridViewHolder(view);
            case 3:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nu_filter_slider,
                        viewGroup, false);
                return new HotelFilterSliderViewHolder(view);
            default:
                // Unknown types get a holder around an empty View, so RecyclerView still receives
                // a non-null holder for rows it cannot draw.
                return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {
                };
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Clears the cached models, the slider data and both flags, so the new rows rebuild everything
     * from their protos on their first bind. filterTypeMap is left as it is.
     */
    public void updateFilterList(List<HotelFilterData> hotelFilterDataList) {
        sliderDataMap.clear();
        gridFilterMap.clear();
        filterListMap.clear();
        ifPriceSliderUpdated = false;
        ifDistanceSliderUpdated = false;
        this.hotelFilterDataList = hotelFilterDataList;
        notifyDataSetChanged();
    }

    /**
     * The id is compared case-insensitively with "1" (price) and "3" (distance) to set the flags.
     * Data for any other id is stored without a flag, so getSliderDataMap never removes it.
     */
    @Override
    public void updateSliderData(String id, HotelSliderFilterData hotelSliderFilterData) {
        if (id.equalsIgnoreCase("1")) {
            ifPriceSliderUpdated = true;
        }
        if (id.equalsIgnoreCase("3")) {
            ifDistanceSliderUpdated = true;
        }
        sliderDataMap.put(id, hotelSliderFilterData);
    }
}
