/*
 * Shows the flight sort options in a fragment and passes the user's choice on. onCreate unwraps
 * the options model from the arguments and creates the disposable container. onCreateView inflates
 * the layout and sets up a vertical divided list. onViewCreated then builds the adapter from the
 * options and subscribes to its click subject. Each clicked action string passes through a
 * one-second throttle onto the public subject that getSortItemClickSubject returns. onDestroyView
 * clears the subscriptions, and the next view subscribes again.
 */
package com.ralnotec.flights.view.controller.flightlisting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnotec.archbase.fragment.BaseFragment;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightsListingSortAdapter;
import com.ralnotec.flights.databinding.NuFlightSortLayoutBinding;
import com.ralnotec.flights.model.FlightSortingOptionsModel;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Sort options fragment with recycler view
 */

public class FlightListingSortFragment extends BaseFragment {

  private static final String TAG = FlightListingSortFragment.class.getName();

  private NuFlightSortLayoutBinding nuFlightSortLayoutBinding;
  private FlightSortingOptionsModel flightSortingOptionsModel;
  private CompositeDisposable disposable;
  /**
   * Created once for each fragment instance rather than each view, so an outside subscriber keeps
   * getting actions after the view is rebuilt.
   */
  public PublishSubject<String> flightListingSortPublishSubject = PublishSubject.create();


  /**
   * Key under which the options model must be placed. onCreate calls getArguments without a null
   * check, so the fragment must be given an arguments bundle.
   */
  private static String PARAM_SORT_DATA = "sort_data";

  public FlightListingSortFragment() {
  }

  private void setData(FlightSortingOptionsModel flightSortingOptionsModel){
    // A new adapter is built for every view, and its click subject is subscribed below. Earlier
    // views' subscriptions are already cleared by onDestroyView.
    FlightsListingSortAdapter flightsListingSortAdapter = new FlightsListingSortAdapter(getContext(),flightSortingOptionsModel.getSortingOption());
    nuFlightSortLayoutBinding.sortList.setAdapter(flightsListingSortAdapter);
    subscribeSortItemClick(flightsListingSortAdapter);
  }

  private void sortList(String action) {
      flightListingSortPublishSubject.onNext(action);

  }

  /**
   * Here we subscribe the sort applied listener {@link FlightListingSortFragment#sortList(String)} on sort item click
   */
  private void subscribeSortItemClick(FlightsListingSortAdapter flightsListingSortAdapter){
    // throttleFirst keeps only the first click in each one-second window. For example, taps at
    // 0.0s, 0.4s and 1.2s emit the first and third. Results are delivered on the main thread
    // before sortList republishes them.
    disposable.add(flightsListingSortAdapter.getSortItemClickSubject().throttleFirst(1, TimeUnit.SECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::sortList, throwable -> {
          Logger.logException(TAG,throwable);
        }));
  }


  public PublishSubject<String> getSortItemClickSubject() {
    return flightListingSortPublishSubject;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    flightSortingOptionsModel = (FlightSortingOptionsModel) Parcels.unwrap(getArguments().getParcelable(PARAM_SORT_DATA));

    // The container is made here rather than in onCreateView, so it lasts for the whole fragment
    // and is reused by every view it creates.
    disposable = new CompositeDisposable();

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    nuFlightSortLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.nu_flight_sort_layout, container,
        false);

    DividerItemDecoration itemDecorator = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
    nuFlightSortLayoutBinding.sortList.addItemDecoration(itemDecorator);
    nuFlightSortLayoutBinding.sortList.setLayoutManager(new LinearLayoutManager((getActivity())));
    return nuFlightSortLayoutBinding.getRoot();



  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // setData needs both the binding from onCreateView and the model from onCreate, so it can only
    // run at this point.
    setData(flightSortingOptionsModel);
  }

  @Override
  public void onDestroyView() {
    // clear rather than dispose keeps the container usable, so the subscription added for the next
    // view is not disposed as soon as it is added.
    disposable.clear();
    super.onDestroyView();
  }
}
