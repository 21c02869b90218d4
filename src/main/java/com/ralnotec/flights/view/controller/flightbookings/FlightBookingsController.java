/*
 * Lists flight bookings of one request type (upcoming, completed or cancelled) with loading,
 * content, empty and error states. onCreateView injects the presenter, reads the type from the
 * REQUEST_TYPE arg, inflates the list layout and wires the adapter, the retry button and the
 * empty-state button. A new view state triggers a presenter load when the network is up. Results
 * arrive as a protobuf Any through setContent, which appends the decoded bookings to the adapter's
 * list and stores the response in the view state. Tapping a booking opens either a legacy order
 * page or the e-ticket screen.
 */
package com.ralnotec.flights.view.controller.flightbookings;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bizdirect.commonservice.proto.messages.BookingRequestType;
import com.bluelinelabs.conductor.Controller;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.flight.v1.FlightBookingDetails;
import com.ralnotec.flight.v1.FlightBookingsResponse;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightBookingAdapter;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuControllerFlightBookingsListBinding;
import com.ralnotec.flights.presenter.FlightBookingsPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightBookingsMvpLceView;
import com.ralnotec.flights.presenter.mvpviewstate.FlightBookingsViewState;
import com.ralnotec.flights.view.activity.FlightETicketActivity;
import com.ralnotec.flights.view.controller.FlightBaseMvpLceController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.orderdetail.legacy.LegacyOrderDetailsActivity;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ItemOffsetDecoration;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import com.ralnotec.sdk.base.views.ErrorView;

public class FlightBookingsController extends FlightBaseMvpLceController
        implements FlightBookingsMvpLceView {

    /**
     * createPresenter returns this field as is, so it stays null until the inject call in
     * onCreateView has run.
     */
    public FlightBookingsPresenter flightBookingsPresenter;
    private List<FlightBookingDetails> flightBookingDetails;
    private final String TAG = FlightBookingsController.class.getSimpleName();
    private NuControllerFlightBookingsListBinding flightBookingsBinding;
    /**
     * The same bundle that was given to the constructor as args; onCreateView reads the request
     * type from it.
     */
    private Bundle bundle;
    private FlightBookingAdapter adapter;
    private BookingRequestType bookingRequestType;

    public FlightBookingsController(Bundle args) {
        super(args);
        bundle = args;
    }

    @Override
    public int getContentViewId() {
        // This getter and the other view-id getters read flightBookingsBinding, so they only work
        // after onCreateView has inflated it.
        return flightBookingsBinding.contentView.getId();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_flight_bookings;
    }

    @Override
    public int getNetworkErrorViewId() {
        return flightBookingsBinding.errorView.getId();
    }

    @Override
    public int getNoContentViewId() {
        return flightBookingsBinding.noContentView.getId();
    }

    @Override
    public int getLoadingViewId() {
        return flightBookingsBinding.progressBar.getId();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        FlightsApplication.getInstance().component().inject(this);
        // valueOf needs REQUEST_TYPE to hold an exact enum constant name, such as "UPCOMING"
        // written via name() in BookingsHomeController. A missing or unknown value throws.
        bookingRequestType = BookingRequestType.valueOf(bundle.getString(BookingsHomeController.REQUEST_TYPE));
        flightBookingsPresenter.setBookingRequestType(bookingRequestType);
        flightBookingsBinding = NuControllerFlightBookingsListBinding.inflate(inflater, container, false);
        // RETAIN_DETACH keeps the inflated view across detach, so the list and its subscriptions
        // are not rebuilt when the controller is detached.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        setAdapter();
        setListener();
        return flightBookingsBinding.getRoot();
    }


    @Override
    public void onError(Throwable t) {
        Logger.log(TAG, "onError listing " + t.toString());
        super.onError(t);
        // When offline, the failure is shown as a network error; otherwise the error view gets the
        // server-error type and a generic title.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            onNetworkError(t);
            return;
        }
        flightBookingsBinding.errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        flightBookingsBinding.errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
    }

    @Override
    public void onNetworkError(Throwable t) {
        Logger.log(TAG, " onNetworkError listing " + t.toString());
        super.onNetworkError(t);
        showNetworkError();
    }

    @Override
    public void onNewViewStateInstance() {
        // Loads only when online; when offline it goes straight to the network-error state with a
        // RuntimeException carrying the network-error text.
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().loadData();
        } else {
            onNetworkError(new RuntimeException(getString(R.string.nu_network_error)));
        }
    }

    @Override
    public void onNoContent() {
        // An empty result while offline is shown as a network error rather than as the empty
        // state.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            onNetworkError(new RuntimeException(getString(R.string.nu_network_error)));
            return;
        }
        super.onNoContent();
        // Each request type gets its own empty-state header and text; the default branch leaves
        // both texts unchanged.
        switch (bookingRequestType) {
            case UPCOMING:
                flightBookingsBinding.noContentViewLayout.txtErrorHeader.setText(R.string.nu_no_upcoming_bookings_header);
                flightBookingsBinding.noContentViewLayout.txtErrorText.setText(R.string.nu_no_upcoming_bookings);
                break;
            case COMPLETED:
                flightBookingsBinding.noContentViewLayout.txtErrorHeader.setText(R.string.nu_no_completed_bookings_header);
                flightBookingsBinding.noContentViewLayout.txtErrorText.setText(R.string.nu_no_completed_bookings);
                break;
            case CANCELLED:
                flightBookingsBinding.noContentViewLayout.txtErrorHeader.setText(R.string.nu_no_canceled_bookings_header);
                flightBookingsBinding.noContentViewLayout.txtErrorText.setText(R.string.nu_no_canceled_bookings);
                break;
            default:
                break;
        }
    }

    public void setAdapter() {
        flightBookingsBinding.listFlightBookings.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is shared by reference with the adapter, so later results are appended to this
        // same list and the adapter is notified.
        flightBookingDetails = new ArrayList<>();
        adapter = new FlightBookingAdapter(flightBookingDetails);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.size_1dp);
        flightBookingsBinding.listFlightBookings.setAdapter(adapter);
        flightBookingsBinding.listFlightBookings.addItemDecoration(itemOffsetDecoration);
        // Each call adds another subscription to the new adapter's click subject.
        subscribeToFlightBookingClick(adapter.getAdapterBookingsClickSubject());
    }

    @Override
    public void setContent(Object data) {
        // Assumes the base class always passes a protobuf Any and routes it to the typed overload.
        setContent((Any) data);
    }


    public void setContent(Any data) {
        super.setContent(data);
        // The Any's value bytes are parsed here to fill the list and parsed again below to store
        // the whole response in the view state. A parse failure is only logged, and that step's
        // list or state is left unchanged.
        upcomingFlightBookings(data);
        FlightBookingsResponse baseFlightBookingsResponse;
        try {
            baseFlightBookingsResponse = FlightBookingsResponse.parseFrom(data.getValue());
            getViewState().setFlightBookingsResponse(baseFlightBookingsResponse);
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, "error in flight booking response: " + e);
        }
    }

    public void setListener() {
        // The empty-state button finishes the host activity and the try-again button asks the
        // presenter to retry. Both clicks go through RxViewUtil.click with an argument of 1000.
        compositeDisposable.add(RxViewUtil.click(this.flightBookingsBinding.noContentViewLayout.emptyCtaBtn, 1000)
                .subscribe(this::finishHostActivity));
        compositeDisposable.add(RxViewUtil.click(flightBookingsBinding.errorView.btnTryAgain, 1000)
                .subscribe(this::retryLoading, this::logRetryError));
    }

    private void finishHostActivity(Object o) throws Exception {
        getActivity().finish();
    }

    private void retryLoading(Object o) throws Exception {
        flightBookingsPresenter.retry();
    }

    private void logRetryError(Throwable throwable) throws Exception {
        Logger.log(TAG, throwable);
    }

    public void showNetworkError() {
        flightBookingsBinding.errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        flightBookingsBinding.errorView.setTitle(getResources().getString(R.string.nu_no_internet_connection_msg));
    }

    @Override
    public void onViewStateInstanceRestored(boolean newViewState) {
    }

    @Override
    public void upcomingFlightBookings(Any data) {
        FlightBookingsResponse flightBookingsResponse;
        try {
            flightBookingsResponse = FlightBookingsResponse.parseFrom(data.getValue());
            // Appends without clearing, so bookings from successive calls build up in the list.
            flightBookingDetails.addAll(flightBookingsResponse.getBookingDataList());
            adapter.notifyDataSetChanged();

        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, "error in flight booking response: " + e);
        }
    }

    private void onBookingClicked(Pair<FlightBookingDetails, Integer> details) throws Exception {
        // Legacy bookings open the legacy order page with the constant 7 and the order UID; all
        // others open the e-ticket screen by booking id.
        if (details.first == null)
            return;
        if ((details).first.getLegacyUser())
            LegacyOrderDetailsActivity.start(getActivity(), 7, (details).first.getOrderUid());
        else
            FlightETicketActivity.start(getActivity(), (details).first.getBookingId());
    }

    private void logBookingClickError(Throwable throwable) throws Exception {
        Logger.logException(TAG, throwable);
    }

    private void subscribeToFlightBookingClick(PublishSubject<Pair<FlightBookingDetails, Integer>> mTrainBookingsClickSubject) {
        // observeOn moves delivery to the main thread, so the handlers that start activities run
        // on the UI thread.
        compositeDisposable.add(mTrainBookingsClickSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBookingClicked, this::logBookingClickError));
    }

    @NonNull
    @Override
    public FlightBookingsPresenter createPresenter() {
        // Hands back the injected field rather than building a presenter, so injection must come
        // first.
        return flightBookingsPresenter;
    }

    @NonNull
    @Override
    public FlightBookingsPresenter getPresenter() {
        return (FlightBookingsPresenter) super.getPresenter();
    }

    @Override
    public FlightBookingsViewState getViewState() {
        return (FlightBookingsViewState) super.getViewState();
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        // Starts an empty FlightBookingsViewState; setContent later stores the decoded response in
        // it.
        return new FlightBookingsViewState();
    }
}
