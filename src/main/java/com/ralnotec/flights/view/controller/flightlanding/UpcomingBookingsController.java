/*
 * Loads and shows the user's next upcoming flight booking as a single card in a loading, content
 * and error view. onCreateView injects the presenter, sets its request type to upcoming, wires two
 * click listeners and registers on EventBus. On a new view state the presenter's loadData runs,
 * and its result arrives in setContent as a protobuf Any. That Any is parsed into a
 * FlightBookingsResponse: its first booking is bound to the card and kept for the e-ticket click,
 * and the whole response is stored in the view state. An OrderUpdateEvent asking for an update
 * makes the presenter reload, and the bus registration ends in onDestroy.
 */
package com.ralnotec.flights.view.controller.flightlanding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bizdirect.commonservice.proto.messages.BookingRequestType;
import com.bluelinelabs.conductor.Controller;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuControllerUpcomingBookingBinding;
import com.ralnotec.flights.presenter.FlightBookingsPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightBookingsMvpLceView;
import com.ralnotec.flights.presenter.mvpviewstate.FlightBookingsViewState;
import com.ralnotec.flights.view.activity.FlightBookingsActivity;
import com.ralnotec.flights.view.activity.FlightETicketActivity;
import com.ralnotec.flights.view.controller.FlightBaseMvpLceController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.eventbus.OrderUpdateEvent;
import com.ralnotec.sdk.utilities.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpcomingBookingsController extends FlightBaseMvpLceController
        implements FlightBookingsMvpLceView {

    private  static final String TAG = UpcomingBookingsController.class.getSimpleName();
    public  NuControllerUpcomingBookingBinding binding;
    public  FlightBookingsPresenter flightBookingsPresenter;
    /**
     * First booking of the latest response. It stays null until a response parses, and while it is
     * null the e-ticket click does nothing.
     */
    private FlightBookingDetails flightBookingDetails;
    public  Bundle bundle;

    public UpcomingBookingsController(Bundle args) {
        super(args);
        this.bundle = args;
    }


    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_upcoming_booking;
    }

    @Override
    public int getContentViewId() {
        return R.id.contentView;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.progress_bar;
    }

    @Override
    public int getErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public int getNoContentViewId() {
        return R.id.noContentView;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

  @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return this.flightBookingsPresenter;
    }

  @NonNull
    @Override
    public ViewState createViewState() {
        return new FlightBookingsViewState();
    }

    /**
     * After the base class handles the error, the error view is hidden again.
     */
    @Override
    public void onError(Throwable e) {

        super.onError(e);

        binding.errorView.setVisibility(View.GONE);

    }

    /**
     * Restoring a saved view state reloads nothing; only a new view state triggers loading.
     */
    @Override
    public void onViewStateInstanceRestored(boolean b) {

    }

    @Override
    public void onNewViewStateInstance() {

        getPresenter().loadData();

    }

    /**
     * Receives OrderUpdateEvents posted while this controller is registered; an event whose
     * shouldUpdateData is false is ignored.
     */
    @Subscribe
    public void handleOrderCancelled(OrderUpdateEvent event) {

        if (event.shouldUpdateData) {
            getPresenter().reload();

        }
    }

    /**
     * The base class handles the no-content state first, then the no-content view is hidden again.
     */
    @Override
    public void onNoContent() {
        super.onNoContent();
        binding.noContentView.setVisibility(View.GONE);
    }

    /**
     * Network errors follow the same pattern. getErrorViewId and getNetworkErrorViewId both return
     * errorView, which is hidden afterwards.
     */
    @Override
    public void onNetworkError(Throwable e) {
        super.onNetworkError(e);
        binding.errorView.setVisibility(View.GONE);
    }
  @NonNull @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup container) {
    FlightsApplication.getInstance().component().inject(this);
    binding = NuControllerUpcomingBookingBinding.inflate(inflater,container,false);
    // Marks the presenter's requests as upcoming-bookings requests. This runs on every view
    // creation, right after injection supplies the presenter.
    flightBookingsPresenter.setBookingRequestType(BookingRequestType.UPCOMING);
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        setListener();
        registerEventBus();
        return binding.getRoot();
    }
    @Override
    public FlightBookingsViewState getViewState() {
        return (FlightBookingsViewState) super.getViewState();
    }

    @Override
    public void setContent(Object data) {

        // The view interface passes an untyped object, and the cast to Any routes it to the
        // overload below; any other type fails with ClassCastException.
        setContent((Any) data);
    }

    @Override
    @NonNull
    public FlightBookingsPresenter getPresenter() {
        return (FlightBookingsPresenter) super.getPresenter();
    }


    /**
     * The Any is parsed twice: once inside upcomingFlightBookings to bind the card, and again here
     * to store the response. A parse failure is logged and leaves the card and the view state as
     * they were.
     */
    public void setContent(Any data) {
        super.setContent(data);
        upcomingFlightBookings(data);
        try {
            FlightBookingsResponse flightBookingsResponse = FlightBookingsResponse.parseFrom(data.getValue());
            getViewState().setFlightBookingsResponse(flightBookingsResponse);

        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG,
                "error in flight booking response: " + String.valueOf(e));
        }

    }

    @Override
    public void upcomingFlightBookings(Any flightBookingList) {
        try {
            FlightBookingsResponse flightBookingsResponse =
                FlightBookingsResponse.parseFrom(flightBookingList.getValue());
            // Only the first booking is shown. The response must hold at least one booking,
            // because getBookingData(0) on an empty list throws IndexOutOfBoundsException, which
            // the catch below does not handle.
            flightBookingDetails = flightBookingsResponse.getBookingData(0);
            binding.myBooking.setFlightBookingDetails(flightBookingDetails);
            // executePendingBindings applies the new booking to the card immediately instead of on
            // the next frame.
            binding.myBooking.executePendingBindings();
        } catch (InvalidProtocolBufferException e) {
      Logger.logException(TAG,
          "error in flight booking response: " + String.valueOf(e));
        }

    }

    private void onViewAllBookingsClick(Object event) throws Exception {
        launchMyBookingsActivity();
    }

    public void launchMyBookingsActivity() {
        Intent intent = new Intent(getActivity(), FlightBookingsActivity.class);
        // The extras bundle is empty, so the bookings screen starts with no arguments; this local
        // hides the bundle field.
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreateView, so the bus stops
        // delivering events to a destroyed controller.
        unregisterEventBus();
    }

    /**
     * Registration is skipped when this controller is already registered, since greenrobot
     * EventBus throws on a second register and onCreateView can run more than once.
     */
    private void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    public void setListener(){

        // Both click subscriptions go into the compositeDisposable inherited from the base
        // controller, and each new view adds its own pair.
        compositeDisposable.add(RxViewUtil.click(binding.myBooking.getRoot(),100)//myBooking root click
            .subscribe(this::openETicket));

        compositeDisposable.add(RxViewUtil.click(binding.rlViewAllUpcomingBookings,100)//viewAll click
                .subscribe(this::onViewAllBookingsClick));

    }

    private void openETicket(Object event) throws Exception {
        // Taps before any booking has been parsed do nothing, because flightBookingDetails is
        // still null.
        if (flightBookingDetails != null) {

            FlightETicketActivity.start(getActivity(), flightBookingDetails.getBookingId());
        }
    }

}
