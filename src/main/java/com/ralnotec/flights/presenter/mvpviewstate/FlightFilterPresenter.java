/*
 * Turns the locally held sort and filter selections into request parameters on a SearchBoxModel,
 * and puts defaults back on reset. applyFilterLogic walks the onward and then the return filter
 * option models, gathers the chosen values per filter into FilterOptionParamModels, and sets them
 * on the search box. applySortLogic copies the selected sort from the first sort group, and from
 * the second for domestic round trips. resetFilters swaps in the default clone, or asks the view
 * for a toast on the main thread when there are no default filters. State is shared through the
 * inherited localSortFilterData, the default clone and compositeDisposable.
 */
package com.ralnotec.flights.presenter.mvpviewstate;

import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.FilterState;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.FilterDetailModel;
import com.ralnotec.flights.model.FilterOptionParamModel;
import com.ralnotec.flights.model.FlightSortingOptionsModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.model.SortOptionModel;
import com.ralnotec.flights.presenter.BaseSortFilterPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightsSortFilterView;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FlightFilterPresenter extends BaseSortFilterPresenter {

    public FlightFilterPresenter(FlightsApi flightsApi) {
        super(flightsApi);
    }


    /**
     * The Integer is the value emitted by Observable.just(1) and is ignored; the throws clause
     * lets the method serve as the subscriber's consumer.
     */
    private void showToast(Integer integer) throws Exception {
        ifViewAttached(FlightsSortFilterView::toastMsg);
    }

    /**
     * Returns the value of the first option marked selected, or null when none is, which leaves
     * the search box's current sort unchanged.
     */
    private String getAppliedSort(FlightSortingOptionsModel sortingOptionsModel) {
        for (SortOptionModel sortOption : sortingOptionsModel.getSortingOption()) {
            if (sortOption.isSelected)
                return sortOption.value;
        }
        return null;
    }

    /**
     * Appends to filterOptionParamModelList rather than replacing it, so two calls build one list.
     * Example: a filter with three items, of which one is selected and one is STATE_ACTIVE, yields
     * one param holding those two values in item order.
     */
    public void addFilterToSearchBoxRequest(List<FilterOptionModel> filterModelList, SearchBoxModel searchBoxModel, List<FilterOptionParamModel> filterOptionParamModelList) {


        for (FilterOptionModel filter : filterModelList) {
            FilterOptionParamModel filterOptionParamModel = new FilterOptionParamModel();
            filterOptionParamModel.filterType = filter.filterType;
            FilterDetailModel filterDetailModel = new FilterDetailModel();
            filterOptionParamModel.filterDetailModel = filterDetailModel;
            filterDetailModel.setAppliedFilterOnListType(filter.getAppliedFilterOnListType());
            boolean filterApplied = false;
            for (FilterItemDataModel filterItemData : filter.filterItem.filterItemData) {
                // An item counts if the server marked it active or the user selected it; the enums
                // are compared by their numeric values.
                if (filterItemData.getFilterState().getNumber() == FilterState.STATE_ACTIVE.getNumber() || filterItemData.selected) {
                    filterApplied = true;
                    filterDetailModel.getSelectedFilters().add(filterItemData.getFilterValue());
                }
            }

            // Filters with no counted item are left out of the request.
            if (filterApplied)
                filterOptionParamModelList.add(filterOptionParamModel);

            // Only DEPARTURE_TIME filters get an airport: the source code for onward, the
            // destination code for return, an empty string for all others. The param is already in
            // the list, so these later changes still reach it.
            if (filter.getAppliedFilterOnListType() == AppliedFilterOnListType.ONWARD &&
                    filterOptionParamModel.filterType.equalsIgnoreCase("DEPARTURE_TIME"))
                filterOptionParamModel.filterDetailModel.setDepartureAirportCode(searchBoxModel.getSrc().getCode());
            else if (filter.getAppliedFilterOnListType() == AppliedFilterOnListType.RETURN &&
                    filterOptionParamModel.filterType.equalsIgnoreCase("DEPARTURE_TIME"))

                filterOptionParamModel.filterDetailModel.setDepartureAirportCode(searchBoxModel.getDes().getCode());

            else
                filterOptionParamModel.filterDetailModel.setDepartureAirportCode("");

        }

    }

    /**
     * Both calls write into onwardFilterParams, so despite its name it ends up holding onward
     * params followed by return params, and it replaces whatever list the search box held.
     */
    public void applyFilterLogic(SearchBoxModel searchBoxModel) {
        List<FilterOptionModel> filterList = new ArrayList<>();
        List<FilterOptionParamModel> onwardFilterParams = new ArrayList<>();

        onwardFilterParams.clear();
        filterList.clear();
        filterList.addAll(getLocalSortFilterData().getOnwardFlightFilterOptionModels());
        addFilterToSearchBoxRequest(filterList, searchBoxModel, onwardFilterParams);

        // Clearing first keeps the onward filters from being processed a second time along with
        // the return ones.
        filterList.clear();
        filterList.addAll(getLocalSortFilterData().getReturnFlightFilterOptionModels());
        addFilterToSearchBoxRequest(filterList, searchBoxModel, onwardFilterParams);
        Logger.log("FilterParam", String.valueOf(onwardFilterParams.size()));
        searchBoxModel.setFilterOptionParamModel(onwardFilterParams);
    }

    public void applySortLogic(SearchBoxModel searchBoxModel) {
        List<FlightSortingOptionsModel> flightSortdata = getLocalSortFilterData().getFlightSortdata();

        // With no sort groups, both sorts on the search box stay as they were.
        if (flightSortdata.isEmpty())
            return;

        String appliedOnwardSort = getAppliedSort(flightSortdata.get(0));

        if (!BasicUtils.isNull(appliedOnwardSort))
            searchBoxModel.setOnwardSort(appliedOnwardSort);

        // Index 1 is read only for round trips that FlightUtil does not class as international,
        // and such data must hold a second sort group; other trips get only the onward sort.
        if (searchBoxModel.isRoundTrip && !FlightUtil.isInternational(searchBoxModel)) {
            String appliedReturnSort = getAppliedSort(flightSortdata.get(1));

            if (!BasicUtils.isNull(appliedReturnSort))
                searchBoxModel.setReturnSort(appliedReturnSort);
        }
    }

    public void resetFilters() {
        // The reset runs only when the defaults hold at least one onward or return filter option;
        // sort data is reset along with them. Example: 0 onward plus 0 return defaults skips the
        // reset and shows the toast.
        if ((getDefaultSortFilterDataClone().getOnwardFlightFilterOptionModels().size()
                + getDefaultSortFilterDataClone().getReturnFlightFilterOptionModels().size()) > 0) {
            localSortFilterData.onwardFlightFilterOptionModels = getDefaultSortFilterDataClone().getOnwardFlightFilterOptionModels();
            localSortFilterData.returnFlightFilterOptionModels = getDefaultSortFilterDataClone().getReturnFlightFilterOptionModels();
            localSortFilterData.flightSortdata = getDefaultSortFilterDataClone().getFlightSortdata();
        } else {
            // A single-item Observable on the main-thread scheduler delivers toastMsg on the
            // Android main thread; the subscription joins compositeDisposable so it is disposed
            // with the presenter's other subscriptions.
            compositeDisposable.add(Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showToast));
        }
    }
}
