/*
 * Shows the user's recent flight searches as a vertical list and reports a tapped entry to other
 * code. onCreateView injects the presenter, inflates the layout and creates the disposable
 * container and the PublishSubject. fetchHistory then asks the presenter for stored searches,
 * which come back to onRecentSerchesData as serialized byte arrays. Each array is deserialized
 * into a SearchBoxModel and shown through a new adapter, and taps on its rows are throttled and
 * forwarded to updateSearchBoxSubject. onCreateView must run before the data callback, because the
 * binding and the disposable container are created there.
 */
package com.ralnotec.flights.view.controller.flightlanding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightRecentSearchesHistoryAdapter;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuLandingRecentsearchLayoutBinding;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.FlightSearchPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightSerchBoxView;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ItemOffsetDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LandingRecentSearchesController
    extends MvpController<FlightSerchBoxView, FlightSearchPresenter> implements FlightSerchBoxView {

  private static final String TAG = LandingRecentSearchesController.class.getName();
  public FlightSearchPresenter flightSearchPresenter;
  /**
   * Models shown in the list; cleared and refilled on each data delivery.
   */
  public List<SearchBoxModel> searchBoxModels = new ArrayList<>();
  /**
   * Emits the tapped search on the main thread. A new subject is made in each onCreateView, so
   * subscribers must subscribe again after the view is recreated.
   */
  public PublishSubject<SearchBoxModel> updateSearchBoxSubject;
  private NuLandingRecentsearchLayoutBinding nuLandingRecentsearchLayoutBinding;
  private CompositeDisposable compositeDisposable;

  public LandingRecentSearchesController() {

  }

  @Override public void onRecentSerchesData(List<byte[]> data) {
    Logger.log( TAG,"fetch recent data" + String.valueOf(data.size()));
    // An empty result hides the whole recent-search container instead of showing an empty list.
    if (data.size() > 0) {
      setRecentSearchesData(data);
    } else {
      nuLandingRecentsearchLayoutBinding.recentSearchContainer.setVisibility(View.GONE);
    }
  }

  private void setRecentSearchesData(List<byte[]> recentData) {

    searchBoxModels.clear();
    // Entries that fail to deserialize are logged and skipped, so three arrays with one corrupt
    // entry give two rows. If every entry fails, the container's visibility is left as it was.
    for (int i = 0; i < recentData.size(); i++) {
      try {
        SearchBoxModel searchBoxModel = (SearchBoxModel) BasicUtils.deserialize(recentData.get(i));
        searchBoxModels.add(searchBoxModel);
      } catch (IOException e) {
        Logger.logException(TAG,e);
      } catch (ClassNotFoundException e) {
        Logger.logException(TAG,e);

      }
    }

    if (!searchBoxModels.isEmpty()) {
      nuLandingRecentsearchLayoutBinding.recentSearchContainer.setVisibility(View.VISIBLE);
      // Each delivery builds a new adapter and adds a fresh click subscription for it.
      FlightRecentSearchesHistoryAdapter flightRecentSearchesHistoryAdapter =
          new FlightRecentSearchesHistoryAdapter(searchBoxModels, getActivity());
      nuLandingRecentsearchLayoutBinding.flightRecentSearches.setAdapter(
          flightRecentSearchesHistoryAdapter);
      flightRecentSearchesHistoryAdapter.notifyDataSetChanged();
      subscribeItemClick(flightRecentSearchesHistoryAdapter);
    }
  }

  private void subscribeItemClick(FlightRecentSearchesHistoryAdapter flightRecentSearchesHistoryAdapter) {
    // throttleFirst passes the first tap and drops the others for 500 ms, so taps at 0, 200 and
    // 600 ms forward only those at 0 and 600. observeOn delivers the forwarded taps on the main
    // thread.
    compositeDisposable.add(flightRecentSearchesHistoryAdapter.getRecentSearchClickSubject()
        .throttleFirst(500, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::updateSearchModel,e-> Logger.logException("",e)));
  }

  private void updateSearchModel(SearchBoxModel searchBoxModel) {
    updateSearchBoxSubject.onNext(searchBoxModel);
  }

  @Override public boolean handleBack() {
    return super.handleBack();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
  }

  @NonNull @Override protected View onCreateView(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container, @Nullable Bundle savedViewState) {
    return onCreateView(inflater, container);
  }

  @NonNull public View onCreateView(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container) {
    FlightsApplication.getInstance().component().inject(this);
    nuLandingRecentsearchLayoutBinding =
        DataBindingUtil.inflate(inflater, R.layout.nu_landing_recentsearch_layout, container, false);
    // RETAIN_DETACH keeps this view while the controller is detached, so the list survives being
    // detached and reattached.
    setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    // Any container from an earlier view is disposed so its click subscriptions stop before new
    // ones are added.
    if (compositeDisposable != null) {
      compositeDisposable.dispose();
    }
    compositeDisposable = new CompositeDisposable();
    updateSearchBoxSubject = PublishSubject.create();
    nuLandingRecentsearchLayoutBinding.flightRecentSearches.setItemAnimator(new DefaultItemAnimator());
    ItemOffsetDecoration cardPlaceDecorator =
        new ItemOffsetDecoration(getActivity(), R.dimen.size_1dp);
    nuLandingRecentsearchLayoutBinding.flightRecentSearches.addItemDecoration(cardPlaceDecorator);
    nuLandingRecentsearchLayoutBinding.flightRecentSearches.setLayoutManager(
        new LinearLayoutManager(getActivity()));
    return nuLandingRecentsearchLayoutBinding.getRoot();
  }

  /**
   * Returns the field set by injection in onCreateView; it is null until that injection has run.
   */
  @NonNull @Override public FlightSearchPresenter createPresenter() {
    return flightSearchPresenter;
  }

  public void fetchHistory() {
    Logger.log(TAG, "fetch recent data");
    flightSearchPresenter.getdataFromRecentSearchRepository();
  }
}
