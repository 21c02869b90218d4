/*
 * Shows a booked flight's e-ticket and lets the user download, share or cancel it. The presenter
 * loads the booking; setContent splits each leg's travellers into cancelled and non-cancelled
 * lists, hosts child controllers for flight details and cancellations, fills the fare summary and
 * add-ons, and sets the menu from the ticket status. Sharing downloads the PDF through
 * DownloadManager if it is not already on disk, registers a receiver for completion, and polls the
 * download status every three seconds, retrying stalled downloads before giving up. Cancellation
 * either opens the confirmation screen for a single remaining passenger or a passenger picker.
 */
package com.ralnotec.flights.view.controller.eticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.flight.v1.FlightETicketResponse;
import com.ralnotec.flight.v1.FlightTicketCancelRequest;
import com.ralnotec.flight.v1.FlightTraveller;
import com.ralnotec.flight.v1.FlightsCancelDisplayType;
import com.ralnotec.flight.v1.ItemAttribute;
import com.ralnotec.flight.v1.OneWayFlightDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightsFareDetailsAdapter;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.cancellation.view.activity.CancelTicketConfirmationActivity;
import com.ralnotec.flights.cancellation.view.activity.SelectPassengerCancelActivity;
import com.ralnotec.flights.databinding.NuControllerETicketBinding;
import com.ralnotec.flights.presenter.ETicketsPresenter;
import com.ralnotec.flights.presenter.mvpview.ETicketsMvpLceView;
import com.ralnotec.flights.presenter.mvpviewstate.ETicketsViewState;
import com.ralnotec.flights.view.controller.FlightBaseMvpLceController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.views.AddOnItemLayout;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.utilities.BundleBuilder;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.views.NuToast;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

/**
 * Acts as the LCE view for ETicketsPresenter; the loaded response is kept in flightETicketResponse
 * and drives the menu, sharing and cancellation handlers.
 */
public class ETicketController extends FlightBaseMvpLceController implements ETicketsMvpLceView {
    /**
     * Ticket statuses, compared ignoring case, for which the cancel and share menu items are
     * hidden.
     */
    private static final String BOOKING_STATUS_COMPLETED = "Completed";
    private static final String BOOKING_STATUS_CANCELLED = "Cancelled";
    private static final String TAG = "ETicketController";
    /**
     * Upper bound on retriedCount; a paused or repeatedly pending download is polled again until
     * the counter reaches this value, then abandoned.
     */
    private static final int RETRIES_MAX_NUMBER = 2;
    /**
     * Injected in onCreateView before anything reads it; createPresenter hands this same instance
     * to the MVP base.
     */
    @Inject
    public ETicketsPresenter eTicketsPresenter;
    /**
     * Number of consecutive polls that found the share download paused or still pending; reset to
     * zero whenever it is seen running, succeeds or is abandoned.
     */
    private int retriedCount;
    /**
     * Set on the first pending poll so that the first pending result is not counted against
     * retriedCount.
     */
    private boolean isEntered;
    private NuControllerETicketBinding nuControllerETicketBinding;
    private FlightETicketResponse flightETicketResponse;
    /**
     * Shared by both legs' loaders: set to true when every traveller of a leg is cancelled, and
     * reset to false by setContent before the return leg is evaluated.
     */
    private boolean isFullyCancelled = false;
    private Bundle bundle;
    private FlightsFareDetailsAdapter flightsFareDetailsAdapter;
    /**
     * Traveller lists filled by createTravellerTypeList in setContent; the non-cancelled ones also
     * decide which cancellation screen handleCancellationFlow opens.
     */
    private List<FlightTraveller> departCancelledFlightTravellers;
    private List<FlightTraveller> departNonCancelledFlightTravellers;
    private List<FlightTraveller> returnCancelledFlightTravellers;
    private List<FlightTraveller> returnNonCancelledFlightTravellers;
    /**
     * Kept from onCreateOptionsMenu so later callbacks can change item visibility; null until the
     * menu is created, so every use checks it first.
     */
    private Menu menu;
    /**
     * Ticket status from the last setContent, read when the menu is created or the activity
     * resumes.
     */
    private String ticketStatus;
    /**
     * Debounce flag for the share menu item: true means the next tap may start sharing.
     */
    private boolean isShareClicked = true;
    /**
     * Receiver for the pending share download; set in shareETicket and cleared to null by
     * unRegisterReceiver.
     */
    private BroadcastReceiver downloadEventReceiver;
    /**
     * Handle to the most recent three-second status-poll timer, so onDestroy can stop polling.
     */
    private Disposable downloadStatusDisposable;
    private NuTextView header, nonCancelMessage, tvEmail, tvPhone;

    /**
     * The bundle is kept so onCreateView can read the booking id; RETAIN_DETACH tells Conductor to
     * keep the view while the controller is detached.
     */
    public ETicketController(Bundle args) {
        super(args);
        this.bundle = args;
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
    }

    /**
     * Builds a cancel request for one passenger on one leg: "ONWARD" adds the id as an onward
     * passenger, any other trip type adds it as a return passenger. Needs flightETicketResponse to
     * be loaded.
     */
    private FlightTicketCancelRequest buildTicketCancelRequest(long paxId, String tripType) {
        FlightTicketCancelRequest request;
        if (tripType.equals("ONWARD")) {
            request = FlightTicketCancelRequest.newBuilder().setBookingId(flightETicketResponse.getBookingId()).addOnwardPassengerIds(paxId).build();
        } else {
            request = FlightTicketCancelRequest.newBuilder().setBookingId(flightETicketResponse.getBookingId()).addReturnPassengersIds(paxId).build();
        }
        return request;
    }

    /**
     * One poll of the share download. It queries DownloadManager for this id and decides from its
     * status whether to schedule another poll through manageDownloadProcess, stop, or abandon the
     * download via resetShareEvent.
     */
    private void checkTheStatus(String ticketName, String eTicketUrl, long id) {
        DownloadManager downloadManager = (DownloadManager) NucleiApplication.getInstanceContext().getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Query downloadQuery = new DownloadManager.Query();
        // The filter includes every DownloadManager status, so only the id filter limits the
        // query.
        downloadQuery.setFilterByStatus
                (DownloadManager.STATUS_FAILED | DownloadManager.STATUS_PAUSED |
                        DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING |
                        DownloadManager.STATUS_SUCCESSFUL);
        Cursor downloadCursor = downloadManager.query(downloadQuery.setFilterById(id));
        // If the download no longer exists the cursor is empty, nothing is scheduled, and polling
        // stops.
        if (downloadCursor.moveToFirst()) {
            int status = downloadCursor.getInt(downloadCursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    Logger.log(TAG, "STATUS_FAILED - error");
                    resetShareEvent(downloadManager, id);
                    break;
                case DownloadManager.STATUS_PAUSED:
                    Logger.log(TAG, "STATUS_PAUSED - error");
                    // Paused downloads are re-polled up to RETRIES_MAX_NUMBER times; with a limit
                    // of 2, the third paused poll in a row removes the download and shows the
                    // retry toast.
                    if (retriedCount < RETRIES_MAX_NUMBER) {
                        retriedCount++;
                        manageDownloadProcess(ticketName, eTicketUrl, id);
                    } else {
                        resetShareEvent(downloadManager, id);
                        showToast(R.string.nu_try_again_error_message);
                    }
                    break;
                case DownloadManager.STATUS_PENDING:
                    Logger.log(TAG, "STATUS_PENDING - timeout");
                    // Pending handling: the first pending poll only sets isEntered, later ones
                    // count retries. For four pending polls in a row: poll 1 sets isEntered, polls
                    // 2 and 3 raise retriedCount to 1 and 2, and poll 4 gives up, about twelve
                    // seconds after polling began.
                    if (isEntered) {
                        if (retriedCount < RETRIES_MAX_NUMBER) {
                            retriedCount++;
                            manageDownloadProcess(ticketName, eTicketUrl, id);
                        } else {
                            resetShareEvent(downloadManager, id);
                            showToast(R.string.nu_try_again_error_message);
                        }
                    } else {
                        isEntered = true;
                        manageDownloadProcess(ticketName, eTicketUrl, id);
                    }
                    break;
                // A running download is healthy, so the retry count restarts and polling continues
                // until another status appears.
                case DownloadManager.STATUS_RUNNING:
                    retriedCount = 0;
                    Logger.log(TAG, "STATUS_RUNNING - good");
                    manageDownloadProcess(ticketName, eTicketUrl, id);
                    break;
                // Success ends polling without rescheduling; opening the share sheet is left to
                // the download-complete broadcast handled by the receiver.
                case DownloadManager.STATUS_SUCCESSFUL:
                    retriedCount = 0;
                    isEntered = false;
                    Logger.log(TAG, "STATUS_SUCCESSFUL - done");
                    break;
            }
        }
        // The cursor is closed on every path, including an empty result.
        downloadCursor.close();
    }

    /**
     * Sorts one leg's travellers into two output lists, appending rather than replacing. Only the
     * CONFIRM_OR_CAN_DECLINED display type counts as non-cancelled; every other display type goes
     * to the cancelled list.
     */
    private void createTravellerTypeList(List<FlightTraveller> flightTravellerList,
                                         List<FlightTraveller> cancelledList,
                                         List<FlightTraveller> nonCancelledList) {
        for (FlightTraveller traveller : flightTravellerList) {
            if (traveller.getDisplayType() != FlightsCancelDisplayType.CONFIRM_OR_CAN_DECLINED) {
                cancelledList.add(traveller);
            } else {
                nonCancelledList.add(traveller);
            }
        }
    }

    /**
     * Builds the file name as source IATA, destination IATA and booking id joined by underscores,
     * taken from the onward leg only; for example source DEL, destination BOM and booking 12345
     * give "DEL_BOM_12345". shareETicket adds the ".pdf" extension.
     */
    private String getTicketFileName() {
        OneWayFlightDetails depOneWayInfo = flightETicketResponse.getFlightDetails().getOnwardFlightDetails();
        return String.format("%s_%s_%s", depOneWayInfo.getSrc().getIataCode(),
                depOneWayInfo.getDes().getIataCode(), flightETicketResponse.getBookingId());
    }

    /**
     * The cancel request travels to the confirmation activity as protobuf bytes under
     * "flight_passenger_cancel_request".
     */
    private void goToCancellationConfirmationScreen(long paxId, String tripType) {
        FlightTicketCancelRequest ticketCancelRequest = buildTicketCancelRequest(paxId, tripType);
        Intent intent = new Intent(getActivity(), CancelTicketConfirmationActivity.class);
        intent.putExtra("flight_passenger_cancel_request", ticketCancelRequest.toByteArray());
        startActivity(intent);
    }

    /**
     * Chooses the cancellation screen. Nothing happens before the response is loaded, and a
     * non-cancellable booking only shows a dialog. Exactly one passenger still active across the
     * booking goes straight to confirmation for that passenger and leg; any other count, including
     * zero, opens the passenger picker with the full response.
     */
    private void handleCancellationFlow() {
        if (!BasicUtils.isNull(flightETicketResponse)) {
            if (!flightETicketResponse.getIsCancellationAllowed()) {
                showNonCancellableDialog();
                return;
            }
            // One-way booking with a single non-cancelled traveller: skip the picker and cancel
            // that traveller's onward ticket.
            if (!flightETicketResponse.getFlightDetails().getIsRoundTrip() && departNonCancelledFlightTravellers.size() == 1) {
                goToCancellationConfirmationScreen(departNonCancelledFlightTravellers.get(0).getPassengerId(), "ONWARD");
            } else if (flightETicketResponse.getFlightDetails().getIsRoundTrip()
                    && (departNonCancelledFlightTravellers.size() + returnNonCancelledFlightTravellers.size()) == 1) {
                // Because the two counts sum to one, exactly one of these branches runs, picking
                // the leg that still has the passenger.
                if (departNonCancelledFlightTravellers.size() == 1 && returnNonCancelledFlightTravellers.size() == 0) {
                    goToCancellationConfirmationScreen(departNonCancelledFlightTravellers.get(0).getPassengerId(), "ONWARD");
                } else if (returnNonCancelledFlightTravellers.size() == 1 && departNonCancelledFlightTravellers.size() == 0) {
                    goToCancellationConfirmationScreen(returnNonCancelledFlightTravellers.get(0).getPassengerId(), "RETURN");
                }
            } else {
                // The picker receives the whole response as protobuf bytes under
                // "flight_eticket_response".
                Intent intent = new Intent(getActivity(), SelectPassengerCancelActivity.class);
                intent.putExtra("flight_eticket_response", flightETicketResponse.toByteArray());
                startActivity(intent);
            }
        }
    }

    /**
     * Must run after the binding is inflated, as onCreateView does, because
     * loadPaymentAndRefundSummary uses the adapter created here.
     */
    private void initializeFareDetailsAdapter() {
        flightsFareDetailsAdapter = new FlightsFareDetailsAdapter();
        nuControllerETicketBinding.amountSummaryRv.setAdapter(flightsFareDetailsAdapter);
        nuControllerETicketBinding.amountSummaryRv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Replaces the root of the onward cancellation container's child router with a controller
     * listing the onward leg's cancelled travellers.
     */
    private void loadDepartFlightCancellationInfoFragment(@NonNull FlightETicketResponse flightETicketResponse,
                                                          @NonNull List<FlightTraveller> cancelledTravellers) {

        Router childRouter = getChildRouter(nuControllerETicketBinding.flContainerDepartCancellation);
        RouterTransaction transaction =
                RouterTransaction.with(
                        new ETicketFlightCancellationDetailsController(
                                new BundleBuilder(new Bundle())
                                        .putByteArray("key_flight_e_ticket_detail", flightETicketResponse.toByteArray())
                                        .putString("trip_type", "ONWARD").build(), cancelledTravellers));
        childRouter.setRoot(transaction);
    }

    /**
     * Lays out the onward leg. If the cancelled count equals the leg's traveller count, the leg is
     * fully cancelled and its info controller gets the cancelled list with the flag set. Otherwise
     * the info controller gets the active travellers, and a separate cancellation section is shown
     * only when some travellers are cancelled.
     */
    private void loadDepartFlightDetails(List<FlightTraveller> departCancelledFlightTravellers,
                                         List<FlightTraveller> departNonCancelledFlightTravellers,
                                         FlightETicketResponse flightETicketResponse) {
        // With an empty traveller list both counts are zero, so the leg takes the fully-cancelled
        // branch.
        if (departCancelledFlightTravellers.size() == flightETicketResponse.getFlightDetails().getOnwardFlightDetails().getTravellersCount()) {
            isFullyCancelled = true;
            loadDepartFlightInfoFragment(flightETicketResponse, departCancelledFlightTravellers, isFullyCancelled);
        } else {
            if (departCancelledFlightTravellers.size() > 0) {
                // The shared "cancelled travellers" block and its label are made visible here and
                // in loadReturnFlightDetails; neither method hides them again.
                ViewUtils.setVisible(nuControllerETicketBinding.llCancelledTravellers);
                ViewUtils.setVisible(nuControllerETicketBinding.cancelledTravellersLabelTv);
                ViewUtils.setVisible(nuControllerETicketBinding.flContainerDepartCancellation);
                loadDepartFlightInfoFragment(flightETicketResponse, departNonCancelledFlightTravellers, isFullyCancelled);
                loadDepartFlightCancellationInfoFragment(flightETicketResponse, departCancelledFlightTravellers);
            } else {
                loadDepartFlightInfoFragment(flightETicketResponse, departNonCancelledFlightTravellers, isFullyCancelled);
            }
        }
    }

    /**
     * Replaces the onward info container's root with a details controller built from the
     * serialized response, trip type "ONWARD", the given traveller list and the cancelled flag.
     */
    private void loadDepartFlightInfoFragment(@NonNull FlightETicketResponse flightETicketResponse,
                                              @NonNull List<FlightTraveller> nonCancelledTravellers,
                                              boolean isFullyCancelled) {

        getChildRouter(nuControllerETicketBinding.flContainerDepartFlightInfo)
                .setRoot(RouterTransaction.with(
                            new ETicketFlightDetailsController(
                                    new BundleBuilder(new Bundle())
                                            .putByteArray("key_flight_e_ticket_detail", flightETicketResponse.toByteArray())
                                            .putString("trip_type", "ONWARD").build(), nonCancelledTravellers, isFullyCancelled))
        );
    }

    /**
     * Fare rows come from the partner's cart attributes; the adapter must already exist.
     */
    private void loadPaymentAndRefundSummary(FlightETicketResponse flightETicketResponse) {
        flightsFareDetailsAdapter.updateAdapter(flightETicketResponse.getPartner().getFare().getCartAttibuteList());
    }

    /**
     * Does nothing for one-way bookings; otherwise shows the return leg's cancelled travellers
     * with fade transitions.
     */
    private void loadReturnFlightCancellationInfoFragment(@NonNull FlightETicketResponse flightETicketResponse,
                                                          @NonNull List<FlightTraveller> cancelledTravellers) {
        if (flightETicketResponse.getFlightDetails().getIsRoundTrip()) {

            Router childRouter = getChildRouter(nuControllerETicketBinding.flContainerReturnCancellation);
            RouterTransaction transaction =
                    RouterTransaction.with(
                            new ETicketFlightCancellationDetailsController(
                                    new BundleBuilder(new Bundle())
                                            .putByteArray("key_flight_e_ticket_detail", flightETicketResponse.toByteArray())
                                            .putString("trip_type", "RETURN").build(), cancelledTravellers));
            transaction.pushChangeHandler(new FadeChangeHandler());
            transaction.popChangeHandler(new FadeChangeHandler());
            childRouter.setRoot(transaction);
        }
    }

    /**
     * Same layout rules as loadDepartFlightDetails applied to the return leg, whose traveller
     * count comes from the return flight details. setContent calls it only for round trips.
     */
    private void loadReturnFlightDetails(List<FlightTraveller> returnCancelledFlightTravellers,
                                         List<FlightTraveller> returnNonCancelledFlightTravellers,
                                         FlightETicketResponse flightETicketResponse) {
        if (returnCancelledFlightTravellers.size() == flightETicketResponse.getFlightDetails().getReturnFlightDetails().getTravellersCount()) {
            isFullyCancelled = true;
            loadReturnFlightInfoFragment(flightETicketResponse, returnCancelledFlightTravellers, isFullyCancelled);
        } else {
            if (returnCancelledFlightTravellers.size() > 0) {
                ViewUtils.setVisible(nuControllerETicketBinding.llCancelledTravellers);
                ViewUtils.setVisible(nuControllerETicketBinding.cancelledTravellersLabelTv);
                ViewUtils.setVisible(nuControllerETicketBinding.flContainerReturnCancellation);
                loadReturnFlightInfoFragment(flightETicketResponse, returnNonCancelledFlightTravellers, isFullyCancelled);
                loadReturnFlightCancellationInfoFragment(flightETicketResponse, returnCancelledFlightTravellers);
            } else {
                loadReturnFlightInfoFragment(flightETicketResponse, returnNonCancelledFlightTravellers, isFullyCancelled);
            }
        }
    }

    /**
     * Round trips only. Besides the serialized response and trip type "RETURN", this details
     * controller also gets the response's base URL under "base_url".
     */
    private void loadReturnFlightInfoFragment(@NonNull FlightETicketResponse flightETicketResponse,
                                              @NonNull List<FlightTraveller> cancelledTravellers,
                                              boolean isFullyCancelled) {
        if (flightETicketResponse.getFlightDetails().getIsRoundTrip()) {
            Router childRouter = getChildRouter(nuControllerETicketBinding.flContainerReturnFlightInfo);
            RouterTransaction transaction =
                    RouterTransaction.with(
                            new ETicketFlightDetailsController(
                                    new BundleBuilder(new Bundle())
                                            .putByteArray("key_flight_e_ticket_detail", flightETicketResponse.toByteArray())
                                            .putString("trip_type", "RETURN")
                                            .putString("base_url", flightETicketResponse.getBaseUrl()).build(), cancelledTravellers, isFullyCancelled));
            transaction.pushChangeHandler(new FadeChangeHandler());
            transaction.popChangeHandler(new FadeChangeHandler());
            childRouter.setRoot(transaction);
        }
    }

    /**
     * Schedules a single status check three seconds later on the main thread; checkTheStatus calls
     * back here to keep polling, so each pass holds one timer. Only the latest disposable is kept
     * for onDestroy.
     */
    private void manageDownloadProcess(String ticketName, String eTicketUrl, long
            id) {
        Observable.just(1).delay(3, TimeUnit.SECONDS).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        downloadStatusDisposable = disposable;
                    }

                    @Override
                    public void onNext(Object o) {
                        checkTheStatus(ticketName, eTicketUrl, id);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Adds one AddOnItemLayout per add-on to the add-on container and makes the container visible.
     * Tapping a value with an empty or null URL shows a delay message; otherwise the document at
     * that URL is downloaded as "Policy Document".
     */
    private void populateAddOnProducts(List<ItemAttribute> addOnList) {
        for (ItemAttribute addOn : addOnList) {
            AddOnItemLayout readMoreAddOnLayout = new AddOnItemLayout(getActivity());
            readMoreAddOnLayout.bindData(addOn);
            readMoreAddOnLayout.setItemListener(new AddOnItemLayout.AddOnItemCallBack() {
                @Override
                public void keyInfoIconClick() {

                }

                @Override
                public void valueInfoIconClick() {

                }

                @Override
                public void onValueClicked(String url) {
                    if (BasicUtils.isNullOrEmpty(url)) {
                        NuToast.show(getString(R.string.nu_download_doc_delay_msg));
                    } else {
                        NuToast.show(getString(com.ralnotec.sdk.R.string.nu_download_started_msg));
                        CommonUtil.downloadDocument(url, "Policy Document", getActivity());
                    }
                }
            });
            nuControllerETicketBinding.linearAddonListInfo.setVisibility(View.VISIBLE);
            nuControllerETicketBinding.linearAddonListInfo.addView(readMoreAddOnLayout);
        }

    }

    /**
     * The file and id are captured when the download starts. The receiver passes on only the
     * completion of that download, which opens the share sheet for the captured file once it exists.
     */
    private void processIntentReceived(Intent intent, File file, long id) {
        // Broadcasts without an action are ignored.
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // The share sheet opens only if the captured file is really on disk when completion
            // arrives.
            if (file.exists()) {
                CommonUtil.shareFile(getActivity(), file, "application/pdf", getString(R.string.nu_share_e_ticket_dailog_title));
            }
        } else if (action.equals(Intent.ACTION_DEVICE_STORAGE_LOW)) {
            showToast(getString(R.string.nu_flights_low_device_memory));
        }
    }

    /**
     * Posted one second after each share tap to allow the next share.
     */
    private void resetShareClicked() {
        isShareClicked = true;
    }

    /**
     * Listens for download completion and low-storage broadcasts on the hosting activity, which
     * must be available when this runs.
     */
    private void registerReceiver(final BroadcastReceiver broadcastReceiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
        getActivity().registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Abandons the share download: clears the retry state, drops the receiver and removes the
     * download from DownloadManager. Callers in checkTheStatus do not reschedule polling after
     * this.
     */
    private void resetShareEvent(DownloadManager downloadManager, long id) {
        retriedCount = 0;
        isEntered = false;
        unRegisterReceiver(downloadEventReceiver);
        downloadManager.remove(id);
    }

    /**
     * Shows a modal dialog that the user can close only with OK. When the response carries
     * error-handling details, the title, message and the "Email" and "Phone" entries of its error
     * map fill the dialog; otherwise the layout's own texts stay.
     */
    private void showNonCancellableDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.nu_flight_eticket_non_cancellable_dialog, null);
        alertDialog.setView(view);
        header = view.findViewById(R.id.header);
        nonCancelMessage = view.findViewById(R.id.non_cancel_message);

        if (flightETicketResponse.hasErrorHandlingDetails()) {
            header.setText(flightETicketResponse.getErrorHandlingDetails().getTitle());
            nonCancelMessage.setText(flightETicketResponse.getErrorHandlingDetails().getAdditionalInfoText());
            tvEmail = view.findViewById(R.id.tv_email);
            tvEmail.setText(flightETicketResponse.getErrorHandlingDetails().getErrorMapMap().get("Email"));
            tvPhone = view.findViewById(R.id.tv_phone);
            tvPhone.setText(flightETicketResponse.getErrorHandlingDetails().getErrorMapMap().get("Phone"));
        }
        alertDialog.setNegativeButton(R.string.nu_ok, (dialog, id) -> dialog.dismiss());
        AlertDialog nonCancellableTicketAlert = alertDialog.create();
        nonCancellableTicketAlert.setCancelable(false);
        // The negative button exists only once the dialog is shown, so it is coloured in the show
        // listener.
        nonCancellableTicketAlert.setOnShowListener(dialogInterface -> colorNegativeButton(nonCancellableTicketAlert, dialogInterface));
        nonCancellableTicketAlert.show();
    }

    /**
     * Bound to the download button through setListener. It starts a document download of the
     * e-ticket link named by getTicketFileName, and does nothing before the response is loaded or
     * without a link.
     */
    private void downloadETicket(Object v) throws Exception {
        if (!BasicUtils.isNull(flightETicketResponse) && !BasicUtils.isNull(flightETicketResponse.getFlightDetails().getETicketDownloadLink())) {
            CommonUtil.downloadDocument(flightETicketResponse.getFlightDetails().getETicketDownloadLink(),
                    getTicketFileName(), getString(com.ralnotec.sdk.R.string.nu_e_ticket_downloaded_msg), getActivity());
        }
    }

    /**
     * Unregisters from the hosting activity and clears downloadEventReceiver when the given
     * receiver is the current one, so later calls with a null receiver are skipped.
     */
    private void unRegisterReceiver(final BroadcastReceiver broadcastReceiver) {
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            if (broadcastReceiver == downloadEventReceiver) {
                downloadEventReceiver = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending status poll and drops the share receiver before the base class tears
        // the controller down.
        if (downloadStatusDisposable != null) {
            downloadStatusDisposable.dispose();
        }
        unRegisterReceiver(downloadEventReceiver);
        super.onDestroy();
    }

    /**
     * Bound to the error view's try-again button; asks the presenter to load again.
     */
    private void retryLoad(Object ignored) throws Exception {
        eTicketsPresenter.retry();
    }

    private void colorNegativeButton(AlertDialog alertDialog, DialogInterface dialogInterface) {
        Button negativeButton = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        negativeButton.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary, getActivity()));
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return new ETicketsViewState();
    }

    /**
     * The LCE base switches between the content, loading, error and no-content views by these ids
     * from the binding, so the binding must be inflated before they are read.
     */
    @Override
    public int getContentViewId() {
        return nuControllerETicketBinding.contentView.getId();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_e_ticket;
    }


    /**
     * Despite its name this stores the response; setContent calls it, and the menu, share and
     * cancel handlers need it.
     */
    @Override
    public void getETicket(FlightETicketResponse flightETicketResponse) {
        this.flightETicketResponse = flightETicketResponse;
    }

    @Override
    public int getLoadingViewId() {
        return nuControllerETicketBinding.progressBar.getId();
    }


    @Override
    public int getNetworkErrorViewId() {
        return nuControllerETicketBinding.errorView.getId();
    }

    @Override
    public int getNoContentViewId() {
        return nuControllerETicketBinding.noContentView.getId();
    }

    /**
     * When the activity resumes, re-applies the cancel item's visibility from the stored ticket
     * status; the share item is left as it is.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        if (CommonUtil.isNonNull(menu)) {
            if (BOOKING_STATUS_COMPLETED.equalsIgnoreCase(ticketStatus) ||
                    BOOKING_STATUS_CANCELLED.equalsIgnoreCase(ticketStatus)) {
                menu.findItem(R.id.cancel_booking).setVisible(false);
            } else {
                menu.findItem(R.id.cancel_booking).setVisible(true);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.nu_e_ticket_menu, menu);
        this.menu = menu;
        if (BOOKING_STATUS_COMPLETED.equalsIgnoreCase(ticketStatus) ||
                BOOKING_STATUS_CANCELLED.equalsIgnoreCase(ticketStatus)) {
            menu.findItem(R.id.cancel_booking).setVisible(false);
            menu.findItem(R.id.menu_item_eticket_share).setVisible(false);
        } else {
            menu.findItem(R.id.cancel_booking).setVisible(true);
            menu.findItem(R.id.menu_item_eticket_share).setVisible(true);
        }

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        FlightsApplication.getInstance().component().inject(this);
        nuControllerETicketBinding = NuControllerETicketBinding.inflate(inflater, container, false);
        eTicketsPresenter.setBookingId(bundle.getInt("booking_id"));
        departCancelledFlightTravellers = new ArrayList<>();
        departNonCancelledFlightTravellers = new ArrayList<>();
        returnCancelledFlightTravellers = new ArrayList<>();
        returnNonCancelledFlightTravellers = new ArrayList<>();
        initializeFareDetailsAdapter();
        setHasOptionsMenu(true);
        setListener();
        return nuControllerETicketBinding.getRoot();
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError listing " + e.toString());
        super.onError(e);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        if (CommonUtil.isNonNull(menu)) {
            menu.findItem(R.id.menu_item_eticket_share).setVisible(false);
        }
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            showNetworkError();
        } else {
            nuControllerETicketBinding.errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
            nuControllerETicketBinding.errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
        }
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError " + e.toString());
        super.onNetworkError(e);
        showNetworkError();
    }


    @Override
    public void onNewViewStateInstance() {
        getPresenter().loadData();
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
        if (CommonUtil.isNonNull(menu)) {
            menu.findItem(R.id.menu_item_eticket_share).setVisible(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_item_eticket_share) {
            if (isShareClicked) {
                shareETicket();
                isShareClicked = false;
            }
            new Handler().postDelayed(() -> resetShareClicked(), 1000);
            return true;
        } else if (item.getItemId() == R.id.cancel_booking) {
            handleCancellationFlow();
            return true;
        } else if (item.getItemId() == R.id.menu_help) {
            DeepLinkHandler.openDeeplink("gonuclei://gonuclei/common/help/category?category_id=7");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewStateInstanceRestored(boolean modelRetrievedFromViewState) {

    }

    @Override
    public void setContent(Object data) {
        setContent((FlightETicketResponse) data);
    }

    /**
     * Called from onCreateView once the binding exists; both button streams are added to
     * compositeDisposable, with 1000 passed to RxViewUtil.click for each.
     */
    public void setListener() {
        compositeDisposable.add(RxViewUtil.click(nuControllerETicketBinding.btnDownloadETicket, 1000).
                subscribe((Object v) -> downloadETicket(v)));
        compositeDisposable.add(RxViewUtil.click(nuControllerETicketBinding.errorView.btnTryAgain, 1000).
                subscribe((Object ignored) -> retryLoad(ignored)));
    }

    /**
     * Shares the e-ticket PDF from the app's external documents folder. A file already on disk is
     * shared at once; otherwise, with a network, a download is started, a receiver waits for its
     * completion, and status polling begins. Without a download link only a log entry is written.
     */
    public void shareETicket() {
        if (!BasicUtils.isNull(flightETicketResponse) &&
                !BasicUtils.isNull(flightETicketResponse.getFlightDetails()) &&
                !BasicUtils.isNullOrEmpty(flightETicketResponse.getFlightDetails().getETicketDownloadLink())) {
            String ticketName = getTicketFileName();
            String destination = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/";
            final File file = new File(destination + ticketName + ".pdf");
            // The file name is fixed by route and booking id, so a ticket downloaded once is
            // reused on later shares.
            if (!file.exists()) {

                if (!AndroidUtilities.isNetworkConnectedOrConnecting(getApplicationContext())) {
                    showToast(getString(R.string.nu_no_internet_connection_msg));
                    return;
                }
                // The id returned here ties the receiver and the status polling to this one
                // download.
                final long downloadId = CommonUtil.downloadFile(getActivity(), ticketName, ".pdf", Environment.DIRECTORY_DOCUMENTS,
                        flightETicketResponse.getFlightDetails().getETicketDownloadLink());
                // The receiver unregisters itself after the first broadcast it gets for this
                // download or for low storage.
                downloadEventReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Completion broadcasts carry the finished download's id; those for other
                        // downloads are skipped so the receiver stays registered.
                        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                                && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                            return;
                        }
                        processIntentReceived(intent, file, downloadId);
                        unRegisterReceiver(this);
                    }
                };
                // The receiver is registered before polling starts so a fast completion is still
                // caught.
                registerReceiver(downloadEventReceiver);
                manageDownloadProcess(ticketName, flightETicketResponse.getFlightDetails().getETicketDownloadLink(), downloadId);
            } else {
                CommonUtil.shareFile(getActivity(), file, "application/pdf",
                        getString(R.string.nu_share_e_ticket_dailog_title));
            }
            return;
        }
        Logger.log("eticket data null or deeplink missing");
    }

    /**
     * Shows only the error view, set to the no-internet type and title.
     */
    public void showNetworkError() {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        nuControllerETicketBinding.errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        nuControllerETicketBinding.errorView.setTitle(getResources().getString(R.string.nu_no_internet_connection_msg));
    }


    @NonNull
    @Override
    public ETicketsPresenter createPresenter() {
        return eTicketsPresenter;
    }

    @NonNull
    @Override
    public ETicketsPresenter getPresenter() {
        return (ETicketsPresenter) super.getPresenter();
    }

    @Override
    public ETicketsViewState getViewState() {
        return (ETicketsViewState) super.getViewState();
    }

    /**
     * Renders a loaded ticket. Order matters: the onward leg is split and laid out first, the
     * fully-cancelled flag is reset before the round trip's return leg, and the response is stored
     * before menu visibility is set, so the menu handlers see the new data.
     */
    public void setContent(FlightETicketResponse data) {
        super.setContent(data);
        ticketStatus = data.getTicketStatus();
        // Saving the response in the view state lets it be restored with the view.
        getViewState().setFlightETicketResponse(data);
        nuControllerETicketBinding.ticketSoldByView.initData(data.getPartner().getIconUrl());
        createTravellerTypeList(data.getFlightDetails().getOnwardFlightDetails().getTravellersList(),
                departCancelledFlightTravellers, departNonCancelledFlightTravellers);
        loadDepartFlightDetails(departCancelledFlightTravellers, departNonCancelledFlightTravellers, data);
        if (data.getFlightDetails().getIsRoundTrip()) {
            isFullyCancelled = false;
            createTravellerTypeList(data.getFlightDetails().getReturnFlightDetails().getTravellersList(),
                    returnCancelledFlightTravellers, returnNonCancelledFlightTravellers);
            loadReturnFlightDetails(returnCancelledFlightTravellers, returnNonCancelledFlightTravellers, data);
        }
        loadPaymentAndRefundSummary(data);
        getETicket(data);
        // The add-on label is shown only when the booking has add-ons; the add-on views themselves
        // are appended by populateAddOnProducts.
        if (data.getItemList().size() > 0) {
            ViewUtils.setVisible(nuControllerETicketBinding.addOnProductsLabelTv);
            populateAddOnProducts(data.getItemList());
        } else {
            ViewUtils.setGone(nuControllerETicketBinding.addOnProductsLabelTv);
        }

        if (CommonUtil.isNonNull(menu)) {
            // Share was hidden by error or no-content callbacks; it is shown again here before the
            // status check can hide it.
            menu.findItem(R.id.menu_item_eticket_share).setVisible(true);
            if (BOOKING_STATUS_COMPLETED.equalsIgnoreCase(data.getTicketStatus()) ||
                    BOOKING_STATUS_CANCELLED.equalsIgnoreCase(data.getTicketStatus())) {
                menu.findItem(R.id.cancel_booking).setVisible(false);
                menu.findItem(R.id.menu_item_eticket_share).setVisible(false);
            } else {
                menu.findItem(R.id.cancel_booking).setVisible(true);
                menu.findItem(R.id.menu_item_eticket_share).setVisible(true);
            }
        }
        // Cancelled tickets also lose the download button.
        if (BOOKING_STATUS_CANCELLED.equalsIgnoreCase(data.getTicketStatus())){
            nuControllerETicketBinding.llDownloadBtn.setVisibility(View.GONE);
        }
    }
}
