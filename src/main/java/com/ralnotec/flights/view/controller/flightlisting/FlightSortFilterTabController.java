package com.ralnotec.flights.view.controller.flightlisting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuFlightsFilterSortLayoutBinding;
import com.ralnotec.flights.model.FlightSortFilterDataModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.mvpview.FlightsSortFilterView;
import com.ralnotec.flights.presenter.mvpviewstate.FlightFilterPresenter;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.util.SortFilterControllerPage;
import com.ralnotec.flights.view.listener.ISortFilterListener;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Hosting sort and filter view's and tab view can be added if round trip. Also View pager can be
 * added
 */

public class FlightSortFilterTabController extends
    MvpController<FlightsSortFilterView, FlightFilterPresenter> implements FlightsSortFilterView {

  private static final String TAG = FlightSortFilterTabController.class.getName();

  private SearchBoxModel searchBoxModel;
  private boolean isRoundTrip, isInternational;
  /**
   * Public so the members injector can assign it. createPresenter only returns this field, so
   * injection must happen before the presenter is requested.
   */
  public FlightFilterPresenter flightFilterPresenter;
  private NuFlightsFilterSortLayoutBinding binding;
  private Bundle bundle;
  private CompositeDisposable disposable;
  private CompositeDisposable viewDisposable;
  private ISortFilterListener sortFilterListener;
  private FlightSortFilterDataModel filterDefaultData;
  private PublishSubject<Boolean> refreshFlightListSubject;
  private PublishSubject<FlightSortFilterDataModel> resetSortAndFilter;

  public FlightSortFilterTabController() {

  }

  /**
   * The listing controller serves as the listener, and its container holds every click
   * subscription added here. They are released when this view is destroyed or that container is
   * disposed.
   */
  public FlightSortFilterTabController(Bundle args, boolean isRoundTrip, boolean isInternational,
      FlightListingController mISortFilterListener,
      CompositeDisposable flightListingdisposable) {
    super(args);
    this.isRoundTrip = isRoundTrip;
    this.isInternational = isInternational;
    this.sortFilterListener = mISortFilterListener;
    this.bundle = args;
    this.disposable = flightListingdisposable;
    // Both subjects exist only when this constructor is used. Listeners reach
    // refreshFlightListSubject through getAppliedFilterSubject.
    refreshFlightListSubject = PublishSubject.create();
    resetSortAndFilter = PublishSubject.create();
  }

  /**
   * Add clicks to toolbars reset
   */
  private void addToolBarListeners() {
    viewDisposable.add(RxViewUtil.click(binding.crossIcon)
        .subscribe(this::onCrossIconClicked,
            throwable -> {
              Logger.logException(TAG, throwable);
            }));

    viewDisposable.add(RxViewUtil.click(binding.buttonReset)
        .subscribe(this::onResetClicked,
            throwable -> {
              Logger.logException(TAG, throwable);
            }));

  }

  /**
   * Apply filter cta can be added through this.
   */
  private void applyFilterListener() {
    viewDisposable.add(RxViewUtil.click(binding.ctaApplyFilter)
        .subscribe(this::onApplyFilterClicked,
            throwable -> {
              Logger.logException(TAG, throwable);
            }));
  }

  /**
   * Cross icon is clicked and then this conductor will remove itself from dom.
   */
  private void onCrossIconClicked(Object o) {
    getRouter().popCurrentController();
  }

  /**
   * Fetch data for sort and filters through the presenter.
   */
  private void fetchData() {
    flightFilterPresenter
        .getFlightSortFilterResponse(searchBoxModel, filterDefaultData);
  }

  /**
   * Reset sort and filter data subject to be observed on off all the conductor as different
   * conductors are used for Sort or Filter.
   * Reset sort and filter through presenter.
   */
  private void onResetClicked(Object o) {
    // The reset data is emitted before resetFilters runs, so every page rebuilds from the local
    // data as it stands at this moment.
    resetSortAndFilter.onNext(getPresenter().getLocalSortFilterData());
    getPresenter().resetFilters();
  }

  /**
   * Hide progress bar.
   */
  private void hideProgress() {
    binding.progressBar.setVisibility(View.GONE);
  }

  /**
   * Initialize the pager Adapter.
   */

  private void initPageAdapter() {
    // Both pages are built even for one-way trips. Only the pages list decides what the pager
    // shows. Both share the bundle, the same local data object and the reset subject.
    FlightSortFilterListingController flightSortFilterListingControllerOnward = new FlightSortFilterListingController(
        bundle
        , getPresenter().getLocalSortFilterData(), FlightUtil.JourneyType.ONWARD_JOURNEY,
        resetSortAndFilter);

    FlightSortFilterListingController flightSortFilterListingControllerRetun = new FlightSortFilterListingController(
        bundle
        , getPresenter().getLocalSortFilterData(), FlightUtil.JourneyType.RETURN_JOURNEY,
        resetSortAndFilter);

    final List<SortFilterControllerPage> pages = new ArrayList<>();
    // Tabs appear only for domestic round trips. International round trips and one-way searches
    // get a single untitled onward page.
    if (isRoundTrip && !isInternational) {
      binding.tabLayout.setVisibility(View.VISIBLE);
      pages.add(new SortFilterControllerPage("Onward Journey",
          flightSortFilterListingControllerOnward));
      pages.add(new SortFilterControllerPage("Return Journey",
          flightSortFilterListingControllerRetun));
    } else {
      binding.tabLayout.setVisibility(View.GONE);
      pages.add(new SortFilterControllerPage("", flightSortFilterListingControllerOnward));
    }

    RouterPagerAdapter pagerAdapter = new RouterPagerAdapter(this) {
      @Override
      public void configureRouter(@NonNull Router router, int position) {
        if (!router.hasRootController()) {
          // Set the root controller if it hasn't been done already.
          final SortFilterControllerPage page = pages.get(position);
          RouterTransaction rt = RouterTransaction.with(page.getController());
          router.setRoot(rt);
        }
      }

      @Override
      public int getCount() {
        return pages.size();
      }

      @Override
      @Nullable
      public CharSequence getPageTitle(int position) {
        // Set the actual page title here.
        return pages.get(position).getTitle();
      }
    };

    binding.viewPager.setAdapter(pagerAdapter);
    binding.tabLayout.setupWithViewPager(binding.viewPager);
  }

  /**
   * Apply filter logic to filter data and apply sort locally. The refresh flight list subject
   * onnext will refresh the flighlisting. onNext to trigger the listener to request fetch of
   * applied sort/filter methods.
   */
  private void onApplyFilterClicked(Object o) {
    // Sort logic runs before filter logic. The refresh signal is emitted only after both calls
    // return, and before the router call.
    getPresenter().applySortLogic(searchBoxModel);
    getPresenter().applyFilterLogic(searchBoxModel);
    refreshFlightListSubject.onNext(true);
    getRouter().popCurrentController();
  }

  private void onFetchTriggered(Integer integer) {
    fetchData();
  }

  /**
   * Set Attributes for background color etc
   */
  private void setAttrColour() {
    binding.toolbarFragment.setBackgroundColor(
        AndroidUtilities.getColor(R.attr.colorToolbarBg, getActivity()));
    binding.buttonReset.setTextColor(
        AndroidUtilities.getColor(R.attr.colorToolbarInfo, getActivity()));
    binding.filtersTv.setTextColor(
        AndroidUtilities.getColor(R.attr.colorToolbarInfo, getActivity()));
    binding.crossIcon.setColorFilter(
        AndroidUtilities.getColor(R.attr.colorToolbarInfo, getActivity()));
  }

  /**
   * Setups progress bar
   */
  private void showProgressBar() {
    binding.progressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Unwraps bundle data.
   */
  private void unwrapBundle() {
    // Both keys must be present. The default filter data is passed to the presenter on every
    // fetch.
    searchBoxModel = (SearchBoxModel) Parcels
        .unwrap(bundle.getParcelable("search_request_model"));

    filterDefaultData = (FlightSortFilterDataModel) Parcels
        .unwrap(bundle.getParcelable("default_filter"));
  }

  /**
   * Return a publish subject for applied sort/filter
   */
  public PublishSubject<Boolean> getAppliedFilterSubject() {
    return refreshFlightListSubject;
  }

  @Override
  public void onChangeEnded(@NonNull ControllerChangeHandler changeHandler,
      @NonNull ControllerChangeType changeType) {
    super.onChangeEnded(changeHandler, changeType);
    // The fetch is deferred to a main-thread emission after the change ends, for every change
    // type. Each push or pop that reaches this point triggers another fetchData.
    disposable.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onFetchTriggered));
  }

  @Override
  @NonNull
  protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
      @Nullable Bundle savedViewState) {
    return onCreateView(inflater, container);
  }

  @NonNull
  public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    // Must run first, since createPresenter returns the injected field.
    FlightsApplication.getInstance().component().inject(this);
    binding = DataBindingUtil
        .inflate(inflater, R.layout.nu_flights_filter_sort_layout,
            container, false);

    // Progress is shown until the presenter reports success or populates the UI. Both paths hide
    // it.
    showProgressBar();
    setAttrColour();
    // The bundle is unwrapped here, before any fetch, which only starts once the change ends.
    unwrapBundle();
    viewDisposable = new CompositeDisposable();
    disposable.add(viewDisposable);
    addToolBarListeners();
    applyFilterListener();
    return binding.getRoot();
  }

  @Override
  public void onDestroyView(@NonNull View view) {
    disposable.remove(viewDisposable);

    // Detach the pager adapter and tabs unless the activity is being recreated.
    if (!getActivity().isChangingConfigurations()) {
      binding.viewPager.setAdapter(null);
      binding.tabLayout.setupWithViewPager(null);
    }
    super.onDestroyView(view);
  }


  @Override
  public void onFailedToLoadFilters(Throwable throwable) {
    getRouter().handleBack();
    Logger.log(TAG, throwable.getMessage());
  }

  /**
   * After sort filter data set in local Store a clone of live data is stored in the form of
   * default data set.
   */
  @Override
  public void onSortFiltersFetchedSuccess() {
    hideProgress();
    // A clone is handed over, so later changes to the live sort/filter data leave the listener's
    // defaults untouched.
    sortFilterListener.setDefaultSortFilterData(getPresenter().getDefaultSortFilterDataClone());
  }

  /**
   * hide progress and display data through recycler view.
   */
  @Override
  public void populateSortFiltersOnUi() {
    hideProgress();
    initPageAdapter();
  }

  // If no data then toast show
  @Override
  public void toastMsg() {
    getRouter().popCurrentController();
    Toast.makeText(getActivity(), R.string.nu_no_filters_data, Toast.LENGTH_SHORT).show();

  }

  @NonNull
  @Override
  public FlightFilterPresenter createPresenter() {

    // Returns the injected instance instead of building one, so the presenter's lifetime follows
    // the injection scope.
    return flightFilterPresenter;
  }
}
