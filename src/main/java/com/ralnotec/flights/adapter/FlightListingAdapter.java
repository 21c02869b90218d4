/*
 * Shows a list of flight results in a RecyclerView and turns a tapped row into a
 * FlightListingModel for listeners. View holders push the tapped position into flightClickSubject,
 * and the adapter receives it on the main thread. It then marks the row selected, converts the
 * listing and emits the model with its position through adapterFlightClickSubject. A second
 * stream, slidingPanelSubject, records whether the main pane is open. That flag, the selection,
 * the discount model and the other-way flight go into a fresh FlightListItemWrapper on every bind,
 * and both subscriptions live in one CompositeDisposable that is cleared on detach and rebuilt on
 * the next attach.
 */
package com.ralnotec.flights.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.flight.v1.FlightDiscountMap;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.SegmentAirlineInfo;
import com.ralnotec.flight.v1.SegmentFareDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.model.FlightListingModel;
import com.ralnotec.flights.model.SegmentAirlineInfoModel;
import com.ralnotec.flights.model.SegmentFareDetailsModel;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.view.OffsetWrapper;
import com.ralnotec.flights.viewholder.BaseListViewHolder;
import com.ralnotec.flights.viewholder.CombineViewHolder;
import com.ralnotec.flights.viewholder.FlightListItemWrapper;
import com.ralnotec.flights.viewholder.LeftPaneViewHolder;
import com.ralnotec.flights.viewholder.OneWayViewHolder;
import com.ralnotec.flights.viewholder.RightPaneViewHolder;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class FlightListingAdapter extends RecyclerView.Adapter<BaseListViewHolder> {
  /**
   * Handed to the left and right pane holders when they are created, and also read here to track
   * whether the main pane is open.
   */
  private final PublishSubject<OffsetWrapper> slidingPanelSubject;
  private static final String TAG = "FlightListingAdapter";
  private final LayoutInflater layoutInflater;
  /**
   * Chooses the row layout for the whole adapter: 1 and 2 lead to the split or one-way holders,
   * and 3 leads to the combined trip holder. It also decides the panel type set on clicked models.
   */
  private final int panelViewType;
  private final boolean splitMode;
  private final CompositeDisposable disposable;
  private final PublishSubject<Integer> flightClickSubject;
  private final PublishSubject<Pair<FlightListingModel, Integer>> adapterFlightClickSubject;
  private List<FlightsListing> flightList;
  private boolean isMainPaneOpened;
  private final Map<String, SegmentAirlineInfo> flightIconMapping;
  private final String baseUrl;
  private final Map<String, FlightDiscountMap> discountMapping;
  /**
   * Adapter position of the selected row, or -1 when no row is selected; every bind passes it to
   * the holder so the holder can draw the highlight.
   */
  private int mSelectedItemPos = -1;
  private FlightsListing selectedOtherWayFlightItem;
  private FlightListingModel discountedFlightListingItemModel;
  private int companyId;

  /**
   * Both subjects are subscribed here, so the disposable already holds two subscriptions before
   * the adapter is attached; onAttachedToRecyclerView uses that count to avoid subscribing twice.
   */
  public FlightListingAdapter(Context context,
                              List<FlightsListing> flightList,
                              Map<String, SegmentAirlineInfo> flightIconMapping,
                              PublishSubject<OffsetWrapper> slidingPanelSubject,
                              int panelViewType,
                              boolean splitMode,
                              String baseUrl,
                              Map<String, FlightDiscountMap> discountMapping,
                              boolean isMainPaneOpened) {
    this.flightIconMapping = flightIconMapping;
    this.flightList = flightList;
    this.panelViewType = panelViewType;
    this.splitMode = splitMode;
    this.slidingPanelSubject = slidingPanelSubject;

    layoutInflater = LayoutInflater.from(context);
    this.flightList = flightList;
    disposable = new CompositeDisposable();
    flightClickSubject = PublishSubject.create();
    adapterFlightClickSubject = PublishSubject.create();
    this.baseUrl = baseUrl;
    this.discountMapping = discountMapping;
    this.isMainPaneOpened = isMainPaneOpened;
    subScribeSlidingPanelSubject();
    subScribeItemClick();
  }

  /**
   * Runs on the main thread for each position a holder reports. Positions outside the current list
   * are dropped, which covers a click that arrives after the list was replaced by a shorter one.
   * The selection is updated before the model is built, so getSelectedItemPos already returns the
   * new row when listeners receive the pair.
   */
  private void onFlightClicked(Integer position) throws Exception {
    if (position < 0 || position >= flightList.size()) {
      return;
    }
    updateItemSelection(position);
    FlightListingModel flightListingModel = convertFlightListingModel(flightList.get(position));
    setpanelViewTypeForflightListingmodel(flightListingModel);
    adapterFlightClickSubject.onNext(new Pair<>(flightListingModel, position));
  }

  /**
   * Copies the protocol listing field by field into a FlightListingModel. The onward segment is
   * always copied, but the return segment only when hasReturnSegmentDetails is true; otherwise the
   * model's return segment stays as the model created it. Each fare entry becomes a
   * SegmentFareDetailsModel, kept in the same order.
   */
  private FlightListingModel convertFlightListingModel(FlightsListing flightsListing) {
    FlightListingModel flightListingModel = new FlightListingModel();
    List<SegmentFareDetailsModel> modelFareList = new ArrayList<>();
    SegmentAirlineInfoModel airlineInfoModel;

      airlineInfoModel = new SegmentAirlineInfoModel(flightsListing.getOnwardSegmentDetails().getAirlineInfo().getAirlineName(), flightsListing.getOnwardSegmentDetails().getAirlineInfo().getAirlineIconUrl());

    flightListingModel.onwardSegmentDetails.setAirlineInfo(airlineInfoModel);

    flightListingModel.onwardSegmentDetails.arrivalTime = flightsListing.getOnwardSegmentDetails().getArrivalTime();
    flightListingModel.onwardSegmentDetails.departTime = flightsListing.getOnwardSegmentDetails().getDepartTime();
    flightListingModel.onwardSegmentDetails.duration = flightsListing.getOnwardSegmentDetails().getDuration();
    flightListingModel.onwardSegmentDetails.stops = flightsListing.getOnwardSegmentDetails().getStops();
    flightListingModel.onwardSegmentDetails.arrivalTimestamp = flightsListing.getOnwardSegmentDetails().getArrivalTimestamp();
    flightListingModel.onwardSegmentDetails.departTimestamp = flightsListing.getOnwardSegmentDetails().getDepartTimestamp();
    flightListingModel.onwardSegmentDetails.airlineCode = flightsListing.getOnwardSegmentDetails().getAirlineCode();
    flightListingModel.onwardSegmentDetails.sourceAirport = flightsListing.getOnwardSegmentDetails().getSourceAirportCode();
    flightListingModel.onwardSegmentDetails.destinationAirport = flightsListing.getOnwardSegmentDetails().getDestinationAirportCode();

    if (flightsListing.hasReturnSegmentDetails()) {
      flightListingModel.returnSegmentDetails.setAirlineInfo(new SegmentAirlineInfoModel(flightsListing.getReturnSegmentDetails().getAirlineInfo().getAirlineName(), flightsListing.getReturnSegmentDetails().getAirlineInfo().getAirlineIconUrl()));
      flightListingModel.returnSegmentDetails.arrivalTime = flightsListing.getReturnSegmentDetails().getArrivalTime();
      flightListingModel.returnSegmentDetails.departTime = flightsListing.getReturnSegmentDetails().getDepartTime();
      flightListingModel.returnSegmentDetails.duration = flightsListing.getReturnSegmentDetails().getDuration();
      flightListingModel.returnSegmentDetails.stops = flightsListing.getReturnSegmentDetails().getStops();
      flightListingModel.returnSegmentDetails.arrivalTimestamp = flightsListing.getReturnSegmentDetails().getArrivalTimestamp();
      flightListingModel.returnSegmentDetails.departTimestamp = flightsListing.getReturnSegmentDetails().getDepartTimestamp();
      flightListingModel.returnSegmentDetails.airlineCode = flightsListing.getReturnSegmentDetails().getAirlineCode();
      flightListingModel.returnSegmentDetails.sourceAirport = flightsListing.getReturnSegmentDetails().getSourceAirportCode();
      flightListingModel.returnSegmentDetails.destinationAirport = flightsListing.getReturnSegmentDetails().getDestinationAirportCode();
    }

    for (SegmentFareDetails fareDetails : flightsListing.getFareListList()) {
      SegmentFareDetailsModel fareDetailsModel = new SegmentFareDetailsModel();
      fareDetailsModel.setPartnerName(fareDetails.getPartnerName());
      fareDetailsModel.setPartnerId(fareDetails.getPartnerId());
      fareDetailsModel.setCurrencySymbol(fareDetails.getCurrencySymbol());
      fareDetailsModel.setFare(fareDetails.getFare());
      modelFareList.add(fareDetailsModel);
    }

    flightListingModel.setFareList(modelFareList);
    // Stores the adapter's raw panel type here; onFlightClicked later calls setPanelType with the
    // narrowed value from setpanelViewTypeForflightListingmodel.
    flightListingModel.panelType = panelViewType;
    //updating flight meal & baggage availability
    flightListingModel.handBaggageOnlyFare = flightsListing.getHandBaggageOnlyFare();
    flightListingModel.hasFreeMeal = flightsListing.getHasFreeMeal();
    flightListingModel.refundable = flightsListing.getRefundable();
    flightListingModel.segmentId = flightsListing.getSegmentId();

    //calculating cheapest flight
    flightListingModel.setDisplaySegmentFareDetailsModel(FlightUtil.cheapestFare(flightListingModel));

    return flightListingModel;
  }

  /**
   * Only records the flag and notifies no rows, so rows already on screen show the new state only
   * when they are bound again.
   */
  private void onSlidingPanelUpdate(OffsetWrapper item) throws Exception {
    isMainPaneOpened = item.isMainPanOpened;
  }

  /**
   * Creates a ViewHolder according to the panel view type
   * (1: left pane, 2: right pane, 3: combined trip)
   *
   * @param parent   parent of view
   * @param viewType viewtype of view
   * @return returns left, right, one-way or combined view holder accordingly
   */
  @Override
  @NonNull
  public BaseListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View feedItemView;
    // The viewType argument plays no part in the choice; every row uses the layout for the
    // adapter-wide panelViewType, and any other value is logged together with the viewType.
    switch (panelViewType) {
      case 1:
      case 2:
        return getSplitViewHolder(parent, viewType);
      case 3:
        feedItemView = layoutInflater.inflate(R.layout.nu_item_flight_list_combine_trip_layout, parent, false);
        return new CombineViewHolder(feedItemView, flightClickSubject);
      default:
        Logger.logException(TAG, "Different View type from backend " + viewType, new Throwable());
        return null;
    }
  }

  @Override
  public void onBindViewHolder(@NonNull BaseListViewHolder holder, int position) {
    // A new wrapper is built for each bind and carries the row's listing plus the adapter-wide
    // state, so a holder always sees the current selection, pane flag and discount model at bind
    // time.
    FlightListItemWrapper flightListItemWrapper = new FlightListItemWrapper();
    flightListItemWrapper.setPosition(position);
    flightListItemWrapper.currentFlightListItem = flightList.get(position);
    flightListItemWrapper.discountMapping = discountMapping;
    flightListItemWrapper.setSelectedPos(mSelectedItemPos);
    flightListItemWrapper.setMainPaneOpened(isMainPaneOpened);
    flightListItemWrapper.setSelectedOtherWayFlightItem(selectedOtherWayFlightItem);
    flightListItemWrapper.selectedDiscountFlightListItemModel = discountedFlightListingItemModel;
    flightListItemWrapper.iconMapping = flightIconMapping;
    flightListItemWrapper.baseUrl = baseUrl;
    // Exceptions from populateData are logged, so a row that fails to fill does not end the bind
    // with an exception.
    try {
      holder.populateData(flightListItemWrapper);
    } catch (Exception e) {
      Logger.log(TAG, e.toString());
    }
  }

  /**
   * With splitMode false, panel types 1 and 2 both use the one-way layout. With splitMode true,
   * type 1 gets a LeftPaneViewHolder and type 2 a RightPaneViewHolder; both share one layout and
   * are wired to the sliding panel subject.
   */
  private BaseListViewHolder getSplitViewHolder(ViewGroup parent, int viewType) {
    View feedItemView;
    if (!splitMode) {
      feedItemView = layoutInflater.inflate(R.layout.nu_itemview_oneway, parent, false);
      return new OneWayViewHolder(feedItemView, flightClickSubject);
    } else {
      feedItemView = layoutInflater.inflate(R.layout.nu_item_flight_list, parent, false);
      if (panelViewType == 1) {
        return new LeftPaneViewHolder(feedItemView, slidingPanelSubject, flightClickSubject);
      } else {
        return new RightPaneViewHolder(feedItemView, slidingPanelSubject, flightClickSubject);
      }
    }
  }

  /**
   * Narrows the panel type for emitted models: 1 stays 1 and anything else becomes 2. A combined
   * trip adapter with panelViewType 3 therefore calls setPanelType(2).
   */
  private void setpanelViewTypeForflightListingmodel(FlightListingModel model) {
    switch (panelViewType) {
      case 1:
        model.setPanelType(1);
        break;
      default:
        model.setPanelType(2);
        break;
    }
  }

  private void subScribeItemClick() {
    // Clicks are delayed by 500 nanoseconds and then moved to the main thread, which
    // onFlightClicked needs because it calls notifyItemChanged. An error is logged and ends this
    // subscription, so later clicks go unhandled until a detach and reattach subscribes again.
    disposable.add(flightClickSubject
        .subscribeOn(Schedulers.io())
        .delay(500, TimeUnit.NANOSECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onFlightClicked, e -> Logger.logException(TAG, e)));
  }

  private void subScribeSlidingPanelSubject() {
    // observeOn runs onSlidingPanelUpdate on the main thread, the same thread on which
    // onBindViewHolder reads isMainPaneOpened.
    disposable.add(slidingPanelSubject
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(this::onSlidingPanelUpdate, e -> Logger.logException(TAG, e)));
  }

  public PublishSubject<Pair<FlightListingModel, Integer>> getAdapterFlightClickSubject() {
    return adapterFlightClickSubject;
  }

  /**
   * Redraws both the old and the new row so each one rebinds with the new mSelectedItemPos; on the
   * first click the old position is -1.
   */
  private void updateItemSelection(int position) {
    Logger.log(TAG, "updateItemSelection");
    int previousPosition = mSelectedItemPos;
    mSelectedItemPos = position;
    notifyItemChanged(previousPosition);
    notifyItemChanged(mSelectedItemPos);
  }

  @Override
  public int getItemCount() {
    return flightList.size();
  }

  @Override
  public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    // On the first attach the constructor's two subscriptions are still present, so nothing
    // happens. After a detach has cleared them the count is 0, and both streams are subscribed
    // again.
    if (disposable.size() == 0) {
      subScribeSlidingPanelSubject();
      subScribeItemClick();
    }
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    // clear disposes the subscriptions but leaves the CompositeDisposable reusable, which the
    // re-subscribe in onAttachedToRecyclerView depends on.
    disposable.clear();
  }

  public FlightsListing getSelectedFlightItem() {
    // Returns null while no row is selected (position -1).
    return mSelectedItemPos >= 0 ? flightList.get(mSelectedItemPos) : null;
  }

  public int getSelectedItemPos() {
    return mSelectedItemPos;
  }

  /**
   * Replaces the list reference and the selection together. selectedPos must index flightsList or
   * be -1, because getSelectedFlightItem reads it directly; notifyDataSetChanged then rebinds
   * every row.
   */
  public void refreshAdapterDataWithFilteredList(List<FlightsListing> flightsList, int selectedPos, int companyId) {
    flightList = flightsList;
    this.companyId = companyId;
    mSelectedItemPos = selectedPos;
    notifyDataSetChanged();
  }

  /**
   * Stores the state without notifying, so rows pick up the position and the other-way flight the
   * next time they are bound.
   */
  public void setDefaultSelection(FlightsListing flightsListing, int pos) {
    mSelectedItemPos = pos;
    selectedOtherWayFlightItem = flightsListing;
  }

  /**
   * Stored without a notify and handed to holders on their next bind as
   * selectedDiscountFlightListItemModel.
   */
  public void setSelectedDisCountFlightItem(FlightListingModel flightsListing) {
    discountedFlightListingItemModel = flightsListing;
  }
}
