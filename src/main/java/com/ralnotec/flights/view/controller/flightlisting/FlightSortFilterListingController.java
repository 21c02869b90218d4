/*
 * Shows the sort options and filter options for one leg of a trip, chosen by journeyType, as two
 * lists in one view. The full constructor stores a sort-and-filter model, the journey type and a
 * reset subject. onCreateView inflates the layout and replaces any earlier disposable container.
 * It then builds the sort adapter in a two-column grid and the filter adapter in a vertical list,
 * and only then subscribes to the reset subject. A reset event pushes the incoming model's options
 * for the same leg into both existing adapters. Entry 0 of the sort data serves the onward leg and
 * entry 1 the return leg.
 */
package com.ralnotec.flights.view.controller.flightlisting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.Controller;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightSortAdapter;
import com.ralnotec.flights.databinding.NuControllerFlightFiltersBinding;
import com.ralnotec.flights.model.FlightSortFilterDataModel;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.sdk.adapter.FilterAdapter;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

/**
 * Shows the sort and filter options of one journey.
 */

public class FlightSortFilterListingController extends Controller {

  private static final String TAG = FlightSortFilterListingController.class.getName();

  private NuControllerFlightFiltersBinding nuControllerFlightFiltersBinding;

  private FlightSortFilterDataModel flightSortFilterDataModel;

  private FilterAdapter flightFilterAdapter;
  private FlightSortAdapter flightSortAdapter;
  private FlightUtil.JourneyType journeyType;
  private CompositeDisposable compositeDisposable;
  /**
   * Each event on this subject reaches resetSortAndFilter once onCreateView has subscribed this
   * controller to it.
   */
  private PublishSubject<FlightSortFilterDataModel> resetSortAndFilter;

  /**
   * Leaves the model, journey type and subject unset, but onCreateView relies on all three.
   */
  public FlightSortFilterListingController() {
  }

  /**
   * Constructor to initialize data of the conductor
   */
  public FlightSortFilterListingController(Bundle bundle, FlightSortFilterDataModel flightSortFilterDataModel,
      FlightUtil.JourneyType journeyType, PublishSubject<FlightSortFilterDataModel> resetSortAndFilter) {
    super(bundle);
    this.flightSortFilterDataModel = flightSortFilterDataModel;
    this.journeyType = journeyType;
    this.resetSortAndFilter = resetSortAndFilter;
  }

  /*
       Subscribe to reset sort and filter data. or observe it.
     */
  private void observerForRest() {
    // A reset that arrives within one second of the last accepted one is dropped. For example,
    // resets at 0.0s and 0.5s apply only the first. Adapter updates are delivered on the main
    // thread.
    compositeDisposable.add(resetSortAndFilter.throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::resetSortAndFilter,
            throwable -> {
              Logger.logException(TAG, throwable);
            }));
  }

/*
    Prepare adapter to recycler view.
  */

  private void populateSortData() {
    // For RETURN_JOURNEY the sort data needs at least two entries, or get(1) throws. If the type
    // matches neither branch, flightSortAdapter keeps its earlier value, which is null on first
    // creation.
    if (FlightUtil.JourneyType.ONWARD_JOURNEY == journeyType) {
      Logger.log(TAG, String
          .valueOf(flightSortFilterDataModel.getFlightSortdata().get(0).getSortingOption().size()));
      flightSortAdapter = new FlightSortAdapter();
      flightSortAdapter
          .updateFLightSortList(flightSortFilterDataModel.getFlightSortdata().get(0).getSortingOption());
    } else if (FlightUtil.JourneyType.RETURN_JOURNEY == journeyType) {
      Logger.log(TAG, String
          .valueOf(flightSortFilterDataModel.getFlightSortdata().get(1).getSortingOption().size()));
      flightSortAdapter = new FlightSortAdapter();
      flightSortAdapter
          .updateFLightSortList(flightSortFilterDataModel.getFlightSortdata().get(1).getSortingOption());
    }

    // The grid places two sort options per row, so five options take three rows.
    nuControllerFlightFiltersBinding.sortTitle.setVisibility(View.VISIBLE);
    nuControllerFlightFiltersBinding.recyclerviewSort.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
    nuControllerFlightFiltersBinding.recyclerviewSort.setAdapter(flightSortAdapter);

  }

/*
      reset the default data
    */

  private void resetSortAndFilter(FlightSortFilterDataModel flightSortFilterDataModelcomming) {
    Logger.log(TAG, "reset sort and filter data ");

    // The adapters are reused and only their lists are swapped. They exist because observerForRest
    // subscribes only after both populate calls. Unlike the populate methods, any type other than
    // onward, including null, takes the return branch and entry 1.
    if (FlightUtil.JourneyType.ONWARD_JOURNEY == journeyType) {
      flightFilterAdapter
          .updateFlightFilterList(flightSortFilterDataModelcomming.getOnwardFlightFilterOptionModels());
      flightSortAdapter.updateFLightSortList(flightSortFilterDataModelcomming.getFlightSortdata().get(0).getSortingOption());
    } else {
      flightFilterAdapter
          .updateFlightFilterList(flightSortFilterDataModelcomming.getReturnFlightFilterOptionModels());
      flightSortAdapter
          .updateFLightSortList(flightSortFilterDataModelcomming.getFlightSortdata().get(1).getSortingOption());
    }

  }

/*
    create view with data binding..
 */

  @Override
  @NonNull
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
      @Nullable Bundle savedViewState) {
    return onCreateView(inflater, container);
  }

  @NonNull
  public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    // Inflate the layout for this controller
    nuControllerFlightFiltersBinding = DataBindingUtil
        .inflate(inflater, R.layout.nu_controller_flight_filters,
            container, false);

    // Disposing the previous view's container stops its reset subscription, so a rebuilt view does
    // not leave a second subscriber updating adapters that are no longer shown.
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
    // The fresh container must exist before populateFilters, which hands it to the filter adapter.
    compositeDisposable = new CompositeDisposable();
    // Both adapters are built before observerForRest, so a reset can never arrive while they are
    // still unset.
    populateSortData();
    populateFilters();

    observerForRest();
    return nuControllerFlightFiltersBinding.getRoot();
  }

  @Override
  public void onDestroy() {
    // Releases the container of the last view when the controller itself ends. Containers from
    // earlier views were already disposed in onCreateView.
    RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    super.onDestroy();
  }

  public void populateFilters() {
    if (FlightUtil.JourneyType.ONWARD_JOURNEY == journeyType) {
      Logger.log(TAG, String.valueOf(flightSortFilterDataModel.getOnwardFlightFilterOptionModels().size()));
      // The adapter gets this view's container, the one that is disposed on the next onCreateView
      // or in onDestroy.
      flightFilterAdapter = new FilterAdapter(getActivity(), compositeDisposable);
      flightFilterAdapter.updateFlightFilterList(flightSortFilterDataModel.getOnwardFlightFilterOptionModels());
    } else if (FlightUtil.JourneyType.RETURN_JOURNEY == journeyType) {
      Logger.log(TAG, String.valueOf(flightSortFilterDataModel.getReturnFlightFilterOptionModels().size()));
      flightFilterAdapter = new FilterAdapter(getActivity(), compositeDisposable);
      flightFilterAdapter.updateFlightFilterList(flightSortFilterDataModel.getReturnFlightFilterOptionModels());
    }

    // Filters are listed one per row, unlike the two-column sort grid.
    nuControllerFlightFiltersBinding.recyclerviewFilter.setLayoutManager(new LinearLayoutManager(getActivity()));

    nuControllerFlightFiltersBinding.recyclerviewFilter.setAdapter(flightFilterAdapter);
  }
}
