/*
 * Loads flight sort and filter options, keeps a default copy and an editable local copy, and marks
 * in the local copy the sort and filters the search box already holds. getFlightSortFilterResponse
 * either calls the flights API or reuses data passed in. On the API path the response goes through
 * handleFlightListResponse into processFlightListSortFilterData, which builds a
 * FlightSortFilterDataModel, stores it through onSortFiltersFetchedSuccess and then applies the
 * search-box selections. Both paths end by asking the attached view to populate its UI. The
 * searchBoxModel field must be set before the response arrives, because processing reads the field
 * rather than a parameter.
 */
package com.ralnotec.flights.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.ralnotec.flight.v1.AppliedFilterOnListType;
import com.ralnotec.flight.v1.FilterState;
import com.ralnotec.flight.v1.FlightFilterOption;
import com.ralnotec.flight.v1.FlightListSortFilterResponseV2;
import com.ralnotec.flight.v1.FlightsSearchRequest;
import com.ralnotec.flight.v1.SortingOption;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.flights.model.FilterDetailModel;
import com.ralnotec.flights.model.FilterOptionParamModel;
import com.ralnotec.flights.model.FlightSortFilterDataModel;
import com.ralnotec.flights.model.FlightSortingOptionsModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.model.SortOptionModel;
import com.ralnotec.flights.presenter.mvpview.FlightsSortFilterView;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.RxApiUtil;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseSortFilterPresenter extends MvpBasePresenter<FlightsSortFilterView> {
    private static final String TAG = BaseSortFilterPresenter.class.getName();
    /**
     * Working copy that search-box selections are written into; initLocalData replaces it with a
     * fresh clone each time it runs.
     */
    public FlightSortFilterDataModel localSortFilterData;
    /**
     * Reference copy that getDefaultSortFilterDataClone hands out as clones rather than as this
     * object itself.
     */
    public FlightSortFilterDataModel defaultSortFilterData;
    /**
     * Holds the API subscription made in getFlightSortFilterResponse so destroy can pass it to
     * RxUtil.onLifeCycleUnsubscribe.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();
    private FlightsApi flightsApi;
    /**
     * Set by getFlightSortFilterResponse and read later, when the asynchronous response is
     * processed.
     */
    private SearchBoxModel searchBoxModel;

    public BaseSortFilterPresenter(FlightsApi flightsApi) {
        this.flightsApi = flightsApi;
    }

    /**
     * Only items not yet selected are touched, so an item matched by an earlier value stays
     * selected. Example: selected values A and B, with unselected items A, B and C. Pass A makes A
     * active and selected and makes B and C inactive. Pass B skips A, makes B active and selected,
     * and makes C inactive again. The result is A and B selected.
     */
    private void applySearchBoxFilterToFilterData(FilterDetailModel filterDetailModel, List<FilterItemDataModel> filters) {
        for (String appliedOnwardFilter : filterDetailModel.getSelectedFilters()) {
            for (FilterItemDataModel filter : filters) {
                if (!filter.selected) {
                    updateFilterState(filter.filterValue.equalsIgnoreCase(appliedOnwardFilter), filter);
                }
            }
        }
    }

    /**
     * Index 0 of sortingOptions is the onward list and index 1 is the return list. Each list
     * changes only when its sort value is non-null. In that case the options whose value matches,
     * ignoring case, become selected and all other options are deselected. A non-null return sort
     * needs at least two entries.
     */
    private void applySortData(String appliedSort,
                               String returnAppliedSort, List<FlightSortingOptionsModel> sortingOptions) {
        if (FlightUtil.isNonNull(appliedSort)) {
            for (SortOptionModel aModel : sortingOptions.get(0).getSortingOption()) {
                aModel.isSelected = aModel.getValue().equalsIgnoreCase(appliedSort);
            }
        }
        if (FlightUtil.isNonNull(returnAppliedSort)) {
            for (SortOptionModel aModel : sortingOptions.get(1).getSortingOption()) {
                aModel.isSelected = aModel.getValue().equalsIgnoreCase(returnAppliedSort);
            }
        }
    }

    /**
     * The response is processed only while a view is attached. If the view is gone, the data is
     * dropped and neither the default model nor the local model is set.
     */
    private void handleFlightListResponse(FlightListSortFilterResponseV2 flightListSortFilterResponse) throws Exception {
        ifViewAttached(view -> logAndProcessFlightList(flightListSortFilterResponse, view));
    }

    /**
     * Maps each filter type to its item list, keeping only options whose list type equals the one
     * asked for. If two kept options share a filter type, the later one replaces the earlier one.
     */
    private Map<String, List<FilterItemDataModel>> convertFilterListToFilterMap(List<FilterOptionModel> filterOptions, AppliedFilterOnListType appliedFilterOnListType) {
        Map<String, List<FilterItemDataModel>> filters = new HashMap();
        for (FilterOptionModel model : filterOptions) {
            if (model.getAppliedFilterOnListType() == appliedFilterOnListType) {
                filters.put(model.getFilterType(), model.getFilterItem().getFilterItemData());
            }
        }
        return filters;
    }

    private void logAndProcessFlightList(FlightListSortFilterResponseV2 response, FlightsSortFilterView view) {
        Logger.log(TAG, "fetch filtersSort Api called");
        processFlightListSortFilterData(response);
    }

    /**
     * Dates are formatted as dd-MM-yyyy. A return date of 0 means there is none, and the request
     * is then built without setReturnDate, so that field keeps its protobuf default.
     */
    private FlightsSearchRequest getFlightSearchRequest(SearchBoxModel model) {
        String departDate = FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", model.getDepartDate());
        String returnDate = null;
        if (model.getReturnDate() != 0)
            returnDate = FlightCalenderUtil.getFormattedTime("dd-MM-yyyy", model.getReturnDate());
        if (returnDate != null) {
            return FlightsSearchRequest.newBuilder()
                    .setSrc(model.getSrc().getCode())
                    .setDes(model.getDes().getCode())
                    .setDepartDate(departDate)
                    .setReturnDate(returnDate)
                    .setAdultCount(model.getAdultCount())
                    .setChildCount(model.getChildCount())
                    .setInfantCount(model.getInfantCount())
                    .setIsRoundTrip(model.getIsRoundTrip())
                    .build();
        } else {
            return FlightsSearchRequest.newBuilder()
                    .setSrc(model.getSrc().getCode())
                    .setDes(model.getDes().getCode())
                    .setDepartDate(departDate)
                    .setAdultCount(model.getAdultCount())
                    .setChildCount(model.getChildCount())
                    .setInfantCount(model.getInfantCount())
                    .setIsRoundTrip(model.getIsRoundTrip())
                    .build();

        }
    }

    private void populateSortFiltersOnUi() {
        ifViewAttached(FlightsSortFilterView::populateSortFiltersOnUi);

    }

    /**
     * Only the first sorting-option group of the response is read, so the response must carry at
     * least one group. Onward and return filter options are converted in separate loops with the
     * same base URL.
     */
    private void processFlightListSortFilterData(FlightListSortFilterResponseV2 response) {
        Logger.log(TAG, response.getSortingOptions(0).getSortListList().toString());

        FlightSortFilterDataModel flightSortFilterDataModel = new FlightSortFilterDataModel();

        List<FlightSortingOptionsModel> sortingOptionsModels = new ArrayList();

        FlightSortingOptionsModel onwardSortingOptionsModel = new FlightSortingOptionsModel();
        FlightSortingOptionsModel returnSortingOptionsModel = new FlightSortingOptionsModel();

        List<SortOptionModel> sortOptionList = new ArrayList();
        String baseUrl = response.getBaseUrl();

        for (SortingOption sortingOption : response.getSortingOptions(0).getSortListList()) {
            Logger.log(TAG, sortingOption.toString());
            SortOptionModel sortOptionModel = new SortOptionModel();
            sortOptionModel.setData(sortingOption, baseUrl);
            sortOptionList.add(sortOptionModel);
        }

        onwardSortingOptionsModel.setSortingOption(sortOptionList);
        // Both entries receive the same list object, so index 0 and index 1 of the sort data share
        // their SortOptionModel instances.
        returnSortingOptionsModel.setSortingOption(sortOptionList);
        sortingOptionsModels.add(onwardSortingOptionsModel);
        sortingOptionsModels.add(returnSortingOptionsModel);
        flightSortFilterDataModel.setFlightSortdata(sortingOptionsModels);

        List<FilterOptionModel> onwardFilterOptionModels = new ArrayList<>();

        for (FlightFilterOption flightFilterOption : response.getOnwardFilterOptionsList()) {
            Logger.log(TAG, flightFilterOption.toString());
            FilterOptionModel filterOptionModel = new FilterOptionModel();
            filterOptionModel.setFilterOptionModelData(flightFilterOption);
            filterOptionModel.setFilterItemModel(flightFilterOption, baseUrl);
            onwardFilterOptionModels.add(filterOptionModel);
        }

        List<FilterOptionModel> returnFilterOptionModels = new ArrayList<>();

        for (FlightFilterOption flightFilterOption : response.getReturnFilterOptionsList()) {
            Logger.log(TAG, flightFilterOption.toString());
            FilterOptionModel filterOptionModel = new FilterOptionModel();
            filterOptionModel.setFilterOptionModelData(flightFilterOption);
            filterOptionModel.setFilterItemModel(flightFilterOption, baseUrl);
            returnFilterOptionModels.add(filterOptionModel);
        }
        flightSortFilterDataModel.setOnwardFlightFilterOptionModels(onwardFilterOptionModels);
        flightSortFilterDataModel.setReturnFlightFilterOptionModels(returnFilterOptionModels);
        // This sets localSortFilterData before the next step writes selections into it. Without
        // this order, localSortFilterData would still be null or would hold data from an earlier
        // search.
        onSortFiltersFetchedSuccess(flightSortFilterDataModel);
        // update sort and filters from the search box
        updateSelectedSortAndFilter(searchBoxModel, localSortFilterData);

        populateSortFiltersOnUi();


    }

    /**
     * Logs the failure message and, if a view is attached, passes it the throwable.
     */
    private void processFlightSortFiltersThrowable(Throwable throwable) {
        Logger.log(TAG, throwable.getMessage());
        ifViewAttached(view -> view.onFailedToLoadFilters(throwable));
    }

    /**
     * A disabled item keeps both its state and its selection. Otherwise true makes the item active
     * and selected, and false makes it inactive and unselected.
     */
    private void updateFilterState(boolean currentState, FilterItemDataModel filterItem) {
        if (filterItem.filterState != FilterState.STATE_DISABLED) {
            if (currentState) {
                filterItem.setFilterState(FilterState.STATE_ACTIVE);
            } else
                filterItem.setFilterState(FilterState.STATE_IN_ACTIVE);
            filterItem.selected = currentState;
        }
    }

    /**
     * Sort data is always applied. Filters are applied only when the search box carries filter
     * parameters.
     */
    private void updateSelectedSortAndFilter(SearchBoxModel searchBoxModel,
                                             FlightSortFilterDataModel localData) {
        applySortData(searchBoxModel.getAppliedOnwardSort(),
                searchBoxModel.getAppliedReturnSort(), localData.getFlightSortdata());

        List<FilterOptionParamModel> appliedFilterTypes = searchBoxModel.filterOptionParamModel;
        Map<String, List<FilterItemDataModel>> onwardFilters = null;
        Map<String, List<FilterItemDataModel>> returnFilters = null;
        if (appliedFilterTypes != null) {
            // A domestic search reads onward and return options from their own lists. An
            // international search builds both maps from the onward list and splits the options by
            // the list type each one declares.
            if (!FlightUtil.isInternational(searchBoxModel)) {
                onwardFilters = convertFilterListToFilterMap(localData.getOnwardFlightFilterOptionModels(),
                        AppliedFilterOnListType.ONWARD);
                returnFilters = convertFilterListToFilterMap(localData.getReturnFlightFilterOptionModels(),
                        AppliedFilterOnListType.RETURN);
            } else {
                onwardFilters = convertFilterListToFilterMap(localData.getOnwardFlightFilterOptionModels(),
                        AppliedFilterOnListType.ONWARD);
                returnFilters = convertFilterListToFilterMap(localData.getOnwardFlightFilterOptionModels(),
                        AppliedFilterOnListType.RETURN);
            }
            // Each applied filter type is routed to the onward map or the return map by its own
            // list type. It is skipped when that map has no entry for the type.
            for (FilterOptionParamModel filterOptionParamsModel : appliedFilterTypes) {
                if (filterOptionParamsModel.filterDetailModel.getAppliedFilterOnListType() == AppliedFilterOnListType.ONWARD &&
                        onwardFilters.containsKey(filterOptionParamsModel.filterType)
                ) {
                    applySearchBoxFilterToFilterData(filterOptionParamsModel.filterDetailModel, onwardFilters.get(filterOptionParamsModel.filterType));
                }
                if (filterOptionParamsModel.filterDetailModel.getAppliedFilterOnListType() == AppliedFilterOnListType.RETURN &&
                        returnFilters.containsKey(filterOptionParamsModel.filterType)
                ) {
                    applySearchBoxFilterToFilterData(filterOptionParamsModel.filterDetailModel, returnFilters.get(filterOptionParamsModel.filterType));
                }
            }
        }
    }

    /**
     * Passes the container of the API subscription to RxUtil.onLifeCycleUnsubscribe.
     */
    @Override
    public void destroy() {

        RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    }

    /**
     * Returns null when no default is stored or when cloning throws; the exception is only logged.
     */
    public FlightSortFilterDataModel getDefaultSortFilterDataClone() {

        FlightSortFilterDataModel clone = null;
        if (defaultSortFilterData != null) {
            try {
                clone = defaultSortFilterData.clone();
            } catch (Exception e) {
                Logger.log(TAG, e.toString());
            }

        }
        if (FlightUtil.isNonNull(clone)) {
            return clone;
        } else {
            return null;
        }
    }

    /**
     * With a null setDefaultFlightSortFilterData, the API is called and processing continues
     * asynchronously. Otherwise the passed data becomes the default, a local clone is made,
     * selections are applied and the UI is populated at once, with no network call.
     */
    public void getFlightSortFilterResponse(SearchBoxModel searchBoxModel,
                                            FlightSortFilterDataModel setDefaultFlightSortFilterData) {

        this.searchBoxModel = searchBoxModel;
        if (setDefaultFlightSortFilterData == null) {

            FlightsSearchRequest request = getFlightSearchRequest(searchBoxModel);

            // The subscription is kept in compositeDisposable so it is tied to the presenter's
            // lifecycle.
            compositeDisposable.add(RxApiUtil.build(flightsApi.getFlightSortFiltersV2(request))
                    .subscribe(
                            flightListSortFilterResponse -> handleFlightListResponse(flightListSortFilterResponse),
                            throwable -> {
                                processFlightSortFiltersThrowable(throwable);
                            }));
        } else {
            Logger.log(TAG, "Not call filtersSort api");
            this.defaultSortFilterData = setDefaultFlightSortFilterData;
            initLocalData(defaultSortFilterData);
            updateSelectedSortAndFilter(searchBoxModel, localSortFilterData);
            populateSortFiltersOnUi();
        }
    }

    public FlightSortFilterDataModel getLocalSortFilterData() {
        return localSortFilterData;
    }

    /**
     * Replaces the working copy with a clone of the given model; a null argument throws
     * NullPointerException.
     */
    public void initLocalData(FlightSortFilterDataModel flightSortFilterDataModel) {
        this.localSortFilterData = flightSortFilterDataModel.clone();
    }

    /**
     * If cloning the default fails, the failure is only logged and the previous default stays. The
     * local copy is still cloned from the same model. The view is told of success after both
     * copies are set.
     */
    public void onSortFiltersFetchedSuccess(FlightSortFilterDataModel flightSortFilterDataModel) {
        try {
            this.defaultSortFilterData = flightSortFilterDataModel.clone();
        } catch (Exception e) {
            Logger.log(TAG, e.toString());
        }
        initLocalData(flightSortFilterDataModel);
        ifViewAttached(FlightsSortFilterView::onSortFiltersFetchedSuccess);
    }
}
