/*
 * Runs the flight traveller-details screen. It parses a FlightDetails message from its arguments
 * and has the presenter load saved traveller profiles. Those profiles appear in up to three
 * selectable lists (adult, child, infant), beside email and phone fields and a GST strip. Loading
 * follows the base LCE flow: onNewViewStateInstance calls loadData, and the result reaches
 * setContent and then getTravellersData. Adapters, add/edit dialogs and clickable views report
 * through RxJava streams, and every subscription made here is added to the shared
 * compositeDisposable. On proceed, isValidData checks selections and contact fields and stores an
 * InitFlightBookingRequest on the presenter before initFlightBooking is called; a successful reply
 * opens the cart review activity.
 */
package com.ralnotec.flights.view.controller.travallerdetail;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bluelinelabs.conductor.Controller;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.FlightTravellerDetails;
import com.ralnotec.flight.v1.FlightsOrderReviewResponse;
import com.ralnotec.flight.v1.FlightsTravellersDetailsResponse;
import com.ralnotec.flight.v1.GSTInfo;
import com.ralnotec.flight.v1.InitFlightBookingRequest;
import com.ralnotec.flight.v1.PassengersCount;
import com.ralnotec.flight.v1.TravellerIds;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightTravellerSelectionAdapter;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuControllerFlightsTravellerDetailsBinding;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.TravellerDetailsPresenter;
import com.ralnotec.flights.presenter.mvpview.TravellerDetailsMvpLceView;
import com.ralnotec.flights.presenter.mvpviewstate.TravellerDetailsViewState;
import com.ralnotec.flights.util.ErrorClearTextWatcher;
import com.ralnotec.flights.util.FlightAnalyticConstants;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.util.FlightsTravellerAddEditUtil;
import com.ralnotec.flights.view.activity.FlightCartReviewActivity;
import com.ralnotec.flights.view.controller.FlightBaseMvpLceController;
import com.ralnotec.flights.view.fragment.FlightFareBreakUpFragment;
import com.ralnotec.flights.view.fragment.FlightsGSTDetailsFragment;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.dialog.ConfirmationDialog;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ItemOffsetDecoration;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import com.ralnotec.sdk.base.views.ErrorView;

/**
 * Acts as the MVP LCE view that TravellerDetailsPresenter drives. It is also the listener that
 * FlightsGSTDetailsFragment calls back with edited GST info.
 */
public class TravellerDetailController extends FlightBaseMvpLceController<TravellerDetailsMvpLceView,
        TravellerDetailsPresenter, TravellerDetailsViewState> implements TravellerDetailsMvpLceView,
        FlightsGSTDetailsFragment.FlightsGSTInfoListener {

    public static final String SEGMENT_ID = "segment_id";
    /**
     * Used as the logging tag and as the fragment tag of the fare breakup sheet.
     */
    private static final String TAG = TravellerDetailController.class.getSimpleName();

    /**
     * Filled by the inject call in onCreateView. createPresenter and getPresenter both return this
     * field, so they yield null until that injection has run.
     */
    @Inject
    public TravellerDetailsPresenter presenter;

    /**
     * Inflated in onCreateView. Every view-id getter and UI method reads it, so none of them can
     * run before the view exists.
     */
    public NuControllerFlightsTravellerDetailsBinding binding;
    /**
     * The three adapters are built lazily by updateAdultAdapter, updateChildAdapter and
     * updateInfantAdapter. initTravellersListViews sets an adapter back to null when its passenger
     * count is zero, which the null checks in isValidData and the count-label methods rely on.
     */
    public FlightTravellerSelectionAdapter adultSelectionAdapter;
    public FlightTravellerSelectionAdapter childSelectionAdapter;
    public FlightTravellerSelectionAdapter infantSelectionAdapter;
    /**
     * Parsed from the "flight_details" argument bytes in onCreateView. It stays null if parsing
     * throws, and getTravellersData later hands it to the presenter.
     */
    public FlightDetails flightDetails;
    /**
     * Preference key for the mobile number. isValidData writes it after a valid number, and
     * getTravellersData prefers it over the user profile's number when prefilling.
     */
    public static final String FLIGHT_USER_MOBILE_NUMBER = "flight_user_mobile_number";
    /**
     * Reset in every onCreateView and set once the GST strip is opened. It is reported as "Yes" or
     * "No" in the analytics event.
     */
    public boolean gstClicked;


    /**
     * The args bundle is expected to carry the serialized FlightDetails under "flight_details".
     */
    public TravellerDetailController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    public TravellerDetailsPresenter createPresenter() {
        // Hands back the injected presenter rather than building one.
        return presenter;
    }

    @NonNull
    @Override
    public TravellerDetailsViewState createViewState() {
        // A fresh state per new instance; setContent stores the loaded response in it.
        return new TravellerDetailsViewState();
    }

    @Override
    public int getContentViewId() {
        // The LCE base class switches between the content, loading, error and no-content views by
        // these ids.
        return binding.contentView.getId();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_flights_traveller_details;
    }


    @Override
    public int getLoadingViewId() {
        return binding.progressBar.getId();
    }

    @Override
    public int getNetworkErrorViewId() {
        return binding.errorView.getId();
    }

    @Override
    public int getNoContentViewId() {
        return binding.noContentView.getId();
    }


    @Override
    public String getTitle() {
        return getString(R.string.nu_traveller_detail);
    }


    /**
     * Pushes a loaded response into the presenter and the bound layouts, then prefills the contact
     * fields. The flight is set on the presenter before processTravellersList runs, so both refer
     * to the same flight. The bottom bar shows the fare total from flightDetails.
     */
    @Override
    public void getTravellersData(final FlightsTravellersDetailsResponse response) {
        presenter.setFlightDetails(flightDetails);
        presenter.processTravellersList(response);
        binding.layoutTravellerDetails.setFlightDetails(flightDetails);
        binding.layoutTravellerDetails.travellerEmailPhoneLayout.setTravellersDetailsResponse(response);
        binding.layoutTravellerDetails.soldByView.initData(FlightUtil.getSelectedPartnerIconUrl(flightDetails.getPartnersList()));
        binding.layoutTravellerDetails.bottomCtaBar.setFlightDetails(flightDetails);
        binding.layoutTravellerDetails.bottomCtaBar.setPrice(flightDetails.getFareDetails().getTotal());
        // Applies the data-binding variables set above right away instead of on the next frame.
        binding.executePendingBindings();

        // An email in the response wins. Otherwise the field falls back to the address isValidData
        // last saved under "user_email_id".
        if (TextUtils.isEmpty(response.getCommunicationEmail())) {
            binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailEt.setText(NucleiPreferences.getInstance().getString("user_email_id", ""));
        } else {
            binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailEt.setText(response.getCommunicationEmail());
        }
        // A number saved by an earlier valid proceed wins over the mobile number in the user
        // profile.
        if (!TextUtils.isEmpty(NucleiPreferences.getInstance().getString(FLIGHT_USER_MOBILE_NUMBER, ""))) {
            binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneEt.setText(NucleiPreferences.getInstance().getString(FLIGHT_USER_MOBILE_NUMBER, ""));
        } else {
            String mobileNumber = UserManager.getInstance().getUserDetails().mobileNumber;
            binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneEt.setText(mobileNumber);
        }
    }

    /**
     * Logs a BACK event, with the current email, phone and search details, before letting the base
     * class handle the back press.
     */
    @Override
    public boolean handleBack() {
        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.BACK.name());
        return super.handleBack();
    }

    /**
     * Not a real dialog: it toggles visibility so the content shows and the progress bar hides,
     * the reverse of showProgressDialog.
     */
    public void hideProgressDialog() {
        binding.progressBar.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles each passenger type the same way. A count above zero shows the list and builds or
     * refreshes its adapter; a zero count hides the list and drops the adapter. Dropping it makes
     * the child and infant checks in isValidData and all three count labels skip that type. The
     * labels are refreshed last, after the adapters exist.
     */
    @Override
    public void initTravellersListViews() {
        if (presenter.getFlightDetails().getTravellersDetails().getAdultCount() > 0) {
            ViewUtils.setVisible(binding.layoutTravellerDetails.adultListView);
            updateAdultAdapter();
        } else {
            adultSelectionAdapter = null;
            ViewUtils.setGone(binding.layoutTravellerDetails.adultListView);
        }

        if (presenter.getFlightDetails().getTravellersDetails().getChildCount() > 0) {
            ViewUtils.setVisible(binding.layoutTravellerDetails.childListView);
            updateChildAdapter();
        } else {
            childSelectionAdapter = null;
            ViewUtils.setGone(binding.layoutTravellerDetails.childListView);
        }

        if (presenter.getFlightDetails().getTravellersDetails().getInfantCount() > 0) {
            ViewUtils.setVisible(binding.layoutTravellerDetails.infantListView);
            updateInfantAdapter();
        } else {
            infantSelectionAdapter = null;
            ViewUtils.setGone(binding.layoutTravellerDetails.infantListView);
        }
        updateTravellerSelectionCount();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Cleared on every view creation, so only a GST strip tap on this view is reported.
        gstClicked = false;
        // Injection must come first, because setOnwardSegmentId below goes through the injected
        // presenter.
        FlightsApplication.getInstance().component().inject(this);
        // With RETAIN_DETACH, Conductor keeps the view when the controller detaches instead of
        // destroying it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        binding = NuControllerFlightsTravellerDetailsBinding.inflate(inflater, container, false);

        // A single decoration instance gives all three lists the same 1dp item offset.
        final ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.size_1dp);
        binding.layoutTravellerDetails.adultListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutTravellerDetails.adultListView.addItemDecoration(itemDecoration);

        binding.layoutTravellerDetails.childListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutTravellerDetails.childListView.addItemDecoration(itemDecoration);

        binding.layoutTravellerDetails.infantListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.layoutTravellerDetails.infantListView.addItemDecoration(itemDecoration);
        // Listeners are wired right after inflation, since they subscribe to views inside the
        // binding.
        setListener();
        // A parse failure is only logged. flightDetails then stays null and is still passed to the
        // layout below.
        try {
            flightDetails = FlightDetails.parseFrom(getArgs().getByteArray("flight_details"));
            presenter.setOnwardSegmentId(flightDetails.getOnwardSegmentId());
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
        binding.layoutTravellerDetails.setFlightDetails(flightDetails);

        return binding.getRoot();
    }

    /**
     * After the base handling, a lost connection is routed to the no-internet view; any other
     * error shows the server error type with a generic title.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            onNetworkError(e);
            return;
        }
        binding.errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        binding.errorView.setTitle(R.string.nu_something_went_wrong);
    }

    @Override
    public void onGSTDetailsUpdated(GSTInfo gstInfo) {
        // The presenter keeps the GST info; onGstStripLayoutClick reads it back to reopen the
        // fragment with the values entered last time.
        getPresenter().setGstInfo(gstInfo);
    }

    /**
     * Restores the content view and shows a generic toast. The success path also calls this when
     * its payloads fail to parse.
     */
    @Override
    public void onInitFlightBookingFailed(Throwable e) {
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(R.string.nu_something_went_wrong);
    }

    /**
     * A reply can still carry a FAILED status, so both branches unpack the category data as a
     * FlightsOrderReviewResponse. On failure, its error title is shown. Otherwise the booking id
     * and the cart uid from the cart data open the review screen.
     */
    @Override
    public void onInitFlightBookingSuccess(CartReviewResponse cartReviewResponse) {

        // On FAILED, the content view comes back first and the server's error title is toasted; a
        // parse error here is only logged.
        if (cartReviewResponse.getResponseStatus().getResponseCode().equals(ResponseCode.FAILED)) {
            try {
                hideProgressDialog();
                FlightsOrderReviewResponse initFlightBookingResponse =
                        FlightsOrderReviewResponse.parseFrom(cartReviewResponse.getCategoryData().getValue());
                NucleiApplication.getInstance().showToast(initFlightBookingResponse.getErrorHandlingDetails().getTitle());
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(TAG, e);
            }
        } else {
            // The progress view stays up while the review activity starts.
            showProgressDialog();
            try {
                FlightsOrderReviewResponse initFlightBookingResponse =
                        FlightsOrderReviewResponse.parseFrom(cartReviewResponse.getCategoryData().getValue());

                GetCartResponse cartResponse =
                        GetCartResponse.parseFrom(cartReviewResponse.getCartData().getValue());

                FlightCartReviewActivity.start(getActivity(), initFlightBookingResponse.getBookingId(), cartResponse.getCartUid());
                // The no-argument Handler posts to the calling thread's looper. The progress view
                // is hidden 1000 ms later, so this screen is restored if the user comes back.
                new Handler().postDelayed(this::hideProgressAfterDelay, 1000);
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(TAG, e);
                onInitFlightBookingFailed(e);
            }
        }

    }

    @Override
    public void onNetworkError(Throwable e) {
        // The base class handles the error first; the error view then gets the no-internet type
        // and message.
        super.onNetworkError(e);
        showNetworkError();
    }

    /**
     * First load. Connectivity is checked before asking the presenter for data; when offline, a
     * synthetic NetworkErrorException goes through the same onNetworkError path as a failed
     * request.
     */
    @Override
    public void onNewViewStateInstance() {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().loadData();
        } else {
            onNetworkError(new NetworkErrorException());
        }
    }

    @Override
    public void onNoContent() {
        super.onNoContent();
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    /**
     * The presenter keeps the response so later deletes, updates and adds can work on it. The view
     * state keeps a copy, and only then is the UI filled from it.
     */
    @Override
    public void setContent(FlightsTravellersDetailsResponse data) {
        super.setContent(data);
        presenter.setFlightsTravellersDetailsResponse(data);
        getViewState().setResponse(data);
        getTravellersData(data);
    }

    /**
     * Sets the shared error view to the no-internet type and message.
     */
    public void showNetworkError() {
        binding.errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        binding.errorView.setTitle(getResources().getString(R.string.nu_no_internet_connection_msg));
    }

    /**
     * Hides the content and shows the progress bar while a booking request or screen switch is
     * pending.
     */
    public void showProgressDialog() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.contentView.setVisibility(View.GONE);
    }

    /**
     * On the first call, it builds the adapter over the presenter's adult list with the required
     * adult count, the last journey date and the international flag, and subscribes once to its
     * edit and selection streams. On later calls, it copies selection back into the presenter list
     * and then refreshes the adapter.
     */
    @Override
    public void updateAdultAdapter() {
        if (adultSelectionAdapter == null) {
            adultSelectionAdapter = new FlightTravellerSelectionAdapter(presenter.getAdultList(), compositeDisposable, "Adult",
                    flightDetails.getTravellersDetails().getAdultCount(), getPresenter().getLastJourneyDate(),
                    getPresenter().getFlightDetails().getIsInternational());
            subscribeToTravellerEdit(adultSelectionAdapter.getTravellerEditSubject());
            subscribeToTravellerSelection(adultSelectionAdapter.getTravellerSelectionSubject());
            binding.layoutTravellerDetails.adultListView.setAdapter(adultSelectionAdapter);
        } else {
            // Entries are immutable protobuf messages, so each one is rebuilt with a new
            // isSelected and put back at its index. A selected id gets 1. An unselected one gets
            // 0, except the final index, which keeps its flag. Example: list [A, B, C] with
            // selected {B} gives A=0, B=1, and C unchanged.
            for (int i = 0; i < presenter.getAdultList().size(); i++) {
                if (adultSelectionAdapter.getSelectedTravellerIds().contains(presenter.getAdultList().get(i).getId())) {
                    presenter.getAdultList().set(i, FlightTravellerDetails.newBuilder(presenter.getAdultList().get(i)).setIsSelected(1).build());
                } else if (i != presenter.getAdultList().size() - 1) {
                    presenter.getAdultList().set(i, FlightTravellerDetails.newBuilder(presenter.getAdultList().get(i)).setIsSelected(0).build());
                }
            }
            adultSelectionAdapter.refreshList();
        }
    }

    /**
     * Same flow as updateAdultAdapter, using the presenter's child list, the child count and the
     * "Child" type string.
     */
    @Override
    public void updateChildAdapter() {
        if (childSelectionAdapter == null) {
            childSelectionAdapter = new FlightTravellerSelectionAdapter(presenter.getChildList(), compositeDisposable, "Child",
                    flightDetails.getTravellersDetails().getChildCount(), getPresenter().getLastJourneyDate(),
                    getPresenter().getFlightDetails().getIsInternational());
            subscribeToTravellerEdit(childSelectionAdapter.getTravellerEditSubject());
            subscribeToTravellerSelection(childSelectionAdapter.getTravellerSelectionSubject());
            binding.layoutTravellerDetails.childListView.setAdapter(childSelectionAdapter);
        } else {
            // Same write-back rule as the adult list: a selected id gets 1, others get 0, and the
            // final index keeps its flag unless it is selected.
            for (int i = 0; i < presenter.getChildList().size(); i++) {
                if (childSelectionAdapter.getSelectedTravellerIds().contains(presenter.getChildList().get(i).getId())) {
                    presenter.getChildList().set(i, FlightTravellerDetails.newBuilder(presenter.getChildList().get(i)).setIsSelected(1).build());
                } else if (i != presenter.getChildList().size() - 1) {
                    presenter.getChildList().set(i, FlightTravellerDetails.newBuilder(presenter.getChildList().get(i)).setIsSelected(0).build());
                }
            }
            childSelectionAdapter.refreshList();
        }
    }

    /**
     * Same flow as updateAdultAdapter, using the presenter's infant list, the infant count and the
     * "Infant" type string.
     */
    @Override
    public void updateInfantAdapter() {
        if (infantSelectionAdapter == null) {
            infantSelectionAdapter = new FlightTravellerSelectionAdapter(presenter.getInfantList(), compositeDisposable, "Infant",
                    flightDetails.getTravellersDetails().getInfantCount(), getPresenter().getLastJourneyDate(),
                    getPresenter().getFlightDetails().getIsInternational());
            subscribeToTravellerEdit(infantSelectionAdapter.getTravellerEditSubject());
            subscribeToTravellerSelection(infantSelectionAdapter.getTravellerSelectionSubject());
            binding.layoutTravellerDetails.infantListView.setAdapter(infantSelectionAdapter);
        } else {
            // Same write-back rule as the adult list: a selected id gets 1, others get 0, and the
            // final index keeps its flag unless it is selected.
            for (int i = 0; i < presenter.getInfantList().size(); i++) {
                if (infantSelectionAdapter.getSelectedTravellerIds().contains(presenter.getInfantList().get(i).getId())) {
                    presenter.getInfantList().set(i, FlightTravellerDetails.newBuilder(presenter.getInfantList().get(i)).setIsSelected(1).build());
                } else if (i != presenter.getInfantList().size() - 1) {
                    presenter.getInfantList().set(i, FlightTravellerDetails.newBuilder(presenter.getInfantList().get(i)).setIsSelected(0).build());
                }
            }
            infantSelectionAdapter.refreshList();
        }
    }

    @NonNull
    @Override
    public TravellerDetailsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public TravellerDetailsViewState getViewState() {
        // The cast matches the type that createViewState builds.
        return (TravellerDetailsViewState) super.getViewState();
    }

    /**
     * The Object is the click item that RxViewUtil.click emits; the handlers ignore it.
     */
    private void onBottomCtaClicked(Object o) throws Exception {
        proceedCTAClick();
    }

    /**
     * The fare breakup row and the order info icon both open the same fare sheet.
     */
    private void onFareBreakupClicked(Object o) throws Exception {
        openFareDetail();
    }

    private void onOrderInfoClicked(Object o) throws Exception {
        openFareDetail();
    }

    /**
     * The type strings "Adult", "Child" and "Infant" are the same ones the adapters receive and
     * that onTravellerSelectionChanged switches on.
     */
    private void onAddAdultClicked(Object o) throws Exception {
        addTraveller("Adult");
    }

    private void onAddChildClicked(Object o) throws Exception {
        addTraveller("Child");
    }

    private void onAddInfantClicked(Object o) throws Exception {
        addTraveller("Infant");
    }

    /**
     * An adapter emits the traveller together with its type string. A pair with either part null
     * is dropped.
     */
    private void onTravellerEdited(Pair<FlightTravellerDetails, String> flightTravellerDetailsStringPair) throws Exception {
        if (flightTravellerDetailsStringPair.first != null && flightTravellerDetailsStringPair.second != null) {
            editTraveller(flightTravellerDetailsStringPair.first, flightTravellerDetailsStringPair.second);
        }
    }

    /**
     * The presenter removes the traveller, by profile id, from the response stored in setContent.
     */
    private void onTravellerProfileDeleted(TravellerProfile travellerProfile) throws Exception {
        if (CommonUtil.isNonNull(travellerProfile)) {
            getPresenter().onTravellerDeleted(getPresenter().getFlightsTravellersDetailsResponse(),
                    travellerProfile.getId());
        }
    }

    /**
     * The Boolean tells the cases apart: true means an existing profile was edited, false means a
     * new one was created in the add dialog.
     */
    private void onTravellerProfileUpdated(Pair<TravellerProfile, Boolean> travellerProfilePair) throws Exception {
        if (travellerProfilePair.first != null && travellerProfilePair.second != null) {
            if (travellerProfilePair.second) {
                getPresenter().onTravellerUpdated(getPresenter().getFlightsTravellersDetailsResponse(),
                        travellerProfilePair.first);
            } else {
                getPresenter().onNewTravellerAdded(getPresenter().getFlightsTravellersDetailsResponse(),
                        travellerProfilePair.first);
            }
        }
    }

    /**
     * Does nothing while the presenter has no last journey date, because the dialog is built with
     * that date. A blank traveller carrying the "Select Title" salutation and edit flag false
     * opens the dialog in add mode.
     */
    private void addTraveller(String travellerType) {
        if (getPresenter().getLastJourneyDate() == null) {
            return;
        }
        try {
            final UniversalAddEditTravellerDialog addTravellerDialog = FlightsTravellerAddEditUtil.newInstance(
                    FlightTravellerDetails.newBuilder().setSalutation("Select Title").build(),
                    travellerType, false, flightDetails.getIsInternational(), getPresenter().getLastJourneyDate());

            // The stream is subscribed before the dialog is committed, so its first save is
            // received. Only the update stream is used, since a traveller being added has nothing
            // to delete.
            subscribeToTravellerProfileUpdatedSubject(addTravellerDialog.getTravellerProfileUpdatedSubject());

            ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                    .add(addTravellerDialog, UniversalAddEditTravellerDialog.class.getSimpleName())
                    .commit();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * The selection stream emits the type of the list that changed, and only that type's
     * "selected/required" label is refreshed. Null or unknown types are ignored.
     */
    private void onTravellerSelectionChanged(String travellerType) throws Exception {
        if (travellerType != null) {
            switch (travellerType) {
                case "Adult":
                    updateAdultCount();
                    return;

                case "Child":
                    updateChildCount();
                    return;

                case "Infant":
                    updateInfantCount();
                    return;

                default:
                    return;
            }
        }
    }

    /**
     * Same flow as addTraveller, but the dialog gets the existing traveller with edit flag true.
     * Both the update and the delete streams are subscribed, because the edit dialog can remove
     * the profile.
     */
    private void editTraveller(FlightTravellerDetails traveller, String travellerType) {
        if (getPresenter().getLastJourneyDate() == null) {
            return;
        }
        try {
            final UniversalAddEditTravellerDialog addEditTravellerDialog = FlightsTravellerAddEditUtil.newInstance(
                    traveller, travellerType, true, flightDetails.getIsInternational(),
                    getPresenter().getLastJourneyDate());
            subscribeToTravellerProfileUpdatedSubject(addEditTravellerDialog.getTravellerProfileUpdatedSubject());
            subscribeToTravellerProfileDeletedSubject(addEditTravellerDialog.getTravellerProfileDeletedSubject());

            ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                    .add(addEditTravellerDialog, UniversalAddEditTravellerDialog.class.getSimpleName())
                    .commit();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * Does nothing when no view holds focus, since the keyboard is dismissed through the focused
     * view's window token.
     */
    private void hideKeyBoard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Builds the booking request step by step and stops at the first failing check, in this order:
     * adults, children, infants, email, phone. Each failure shows a toast or a field error and
     * returns false; the request reaches the presenter only when every check passes. Example: 2
     * adults required and 1 selected gives a toast and false.
     */
    private boolean isValidData() {
        final InitFlightBookingRequest.Builder builder = InitFlightBookingRequest.newBuilder();
        final TravellerIds.Builder travellerIdsBuilder = TravellerIds.newBuilder();
        final PassengersCount passengersCount = getPresenter().getFlightDetails().getTravellersDetails();
        // Fewer selected ids than the required count fails; more are accepted, because only "less
        // than" is tested.
        if (adultSelectionAdapter.getSelectedTravellerIds().size() < passengersCount.getAdultCount()) {
            NucleiApplication.getInstance().showToast(R.string.nu_please_select_all_passengers);
            return false;
        } else {
            travellerIdsBuilder.addAllAdultList(adultSelectionAdapter.getSelectedTravellerIds());
            // A protobuf setter that takes a builder stores a snapshot built at that moment. It is
            // therefore called again after each list is appended, so later child and infant ids
            // reach the request.
            builder.setTravellerIds(travellerIdsBuilder);
        }

        // The child count is enforced only when children are expected and the list has an adapter.
        // The ids are appended whenever the adapter exists.
        if (passengersCount.getChildCount() > 0 && childSelectionAdapter != null) {
            if (childSelectionAdapter.getSelectedTravellerIds().size() < passengersCount.getChildCount()) {
                NucleiApplication.getInstance().showToast(R.string.nu_please_select_all_passengers);
                return false;
            }
        }
        if (childSelectionAdapter != null) {
            travellerIdsBuilder.addAllChildList(childSelectionAdapter.getSelectedTravellerIds());
            builder.setTravellerIds(travellerIdsBuilder);
        }

        // Same rule as children: the count is enforced only when infants are expected and the
        // adapter exists.
        if (passengersCount.getInfantCount() > 0 && infantSelectionAdapter != null) {
            if (infantSelectionAdapter.getSelectedTravellerIds().size() < passengersCount.getInfantCount()) {
                NucleiApplication.getInstance().showToast(R.string.nu_please_select_all_passengers);
                return false;
            }
        }
        if (infantSelectionAdapter != null) {
            travellerIdsBuilder.addAllInfantList(infantSelectionAdapter.getSelectedTravellerIds());
            builder.setTravellerIds(travellerIdsBuilder);
        }

        final String email = binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailTil.getEditText().getText().toString();
        // A valid email is saved right away, so it persists even when the phone check below fails.
        if (CommonUtil.isValidEmail(email)) {
            builder.setEmail(email);
            NucleiPreferences.getInstance().set("user_email_id", email);
        } else {
            binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailTil.setError(getString(R.string.nu_invalid_email));
            // Looks up the TextInputLayout's error label so postViewRequestFocus can bring it into
            // view.
            final View textView = binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailTil.findViewById(R.id.textinput_error);
            postViewRequestFocus(textView, binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailTil.getEditText());
            return false;
        }
        final String phoneNumber = binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneTil.getEditText().getText().toString();

        // A valid number is saved under FLIGHT_USER_MOBILE_NUMBER for the next prefill.
        if (CommonUtil.isValidMobile(phoneNumber)) {
            builder.setMobileNo(phoneNumber);
            NucleiPreferences.getInstance().set(FLIGHT_USER_MOBILE_NUMBER, phoneNumber);
        } else {
            binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneTil.setError(getString(R.string.nu_error_valid_phone_number));
            final View textView = binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneTil.findViewById(R.id.textinput_error);
            postViewRequestFocus(textView, binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneTil.getEditText());
            return false;
        }

        // proceedCTAClick calls initFlightBooking only after this returns true, so the stored
        // request always comes from a passing check.
        getPresenter().setFlightBookingRequest(builder.build());
        return true;
    }

    /**
     * Marks the strip as used for analytics. An empty GSTInfo is put on the presenter if none
     * exists, so the fragment always opens with a value. This controller is the fragment's
     * listener, so edits come back through onGSTDetailsUpdated.
     */
    private void onGstStripLayoutClick() {
        gstClicked = true;
        if (BasicUtils.isNull(getPresenter().getGstInfo())) {
            getPresenter().setGstInfo(GSTInfo.newBuilder().build());
        }
        final FlightsGSTDetailsFragment gstDetailsFragment = FlightsGSTDetailsFragment.newInstance(getPresenter().getGstInfo());
        gstDetailsFragment.setGstInfoListener(this);
        ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                .add(gstDetailsFragment, FlightsGSTDetailsFragment.class.getSimpleName()).commit();
    }

    private void openFareDetail() {
        // reads the first partner only when the flight has one
        if (!flightDetails.getPartnersList().isEmpty()) {
            flightDetails.getPartnersList().get(0);
        }
        // The sheet gets the whole flight and is shown under TAG.
        final FlightFareBreakUpFragment flightFareBreakUpFragment = FlightFareBreakUpFragment.newInstance(flightDetails);
        flightFareBreakUpFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), TAG);

    }

    private void onGstInfoIconClicked(Object o) throws Exception {
        openGstInfoDialog();
    }

    /**
     * An explanatory dialog with a single OK button text and an empty fourth argument.
     * commitAllowingStateLoss lets the add go through even after the activity saved its state,
     * unlike the commit used for the other dialogs.
     */
    private void openGstInfoDialog() {
        final ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(getString(R.string.nu_about_gst),
                getString(R.string.nu_about_gst_message_text), getString(R.string.nu_ok_capital), "");
        ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction()
                .add(confirmationDialog, ConfirmationDialog.class.getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Focuses the field and raises the keyboard at once. After 500 ms, on the main thread, it asks
     * the error label's parent to bring the label into view and focuses the field again. The
     * delayed step is kept in compositeDisposable, so it is cancelled along with the other
     * subscriptions.
     */
    private void postViewRequestFocus(View errorView, View editText) {
        requestFocusWithKeyboard(editText);
        compositeDisposable.add(Observable.just(true).delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    ViewParent errorParent = errorView.getParent();
                    errorParent.requestChildFocus(errorView, errorView);
                    editText.requestFocus();
                }));
    }

    /**
     * Validation runs first and shows its own messages. The PROCEED event is logged only for valid
     * input, the keyboard is hidden, and the booking starts only when online. The progress view
     * stays up until onInitFlightBookingSuccess or onInitFlightBookingFailed.
     */
    private void proceedCTAClick() {
        if (isValidData()) {
            sendSmartTrigger(FlightAnalyticConstants.ActionEvent.PROCEED.name());
            hideKeyBoard();
            if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
                showProgressDialog();
                getPresenter().initFlightBooking();
            } else {
                NucleiApplication.getInstance().showToast(R.string.nu_no_internet);
            }
        }
    }

    /**
     * Method-reference target for the delayed hide posted after the review screen opens.
     */
    private void hideProgressAfterDelay() {
        hideProgressDialog();
    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as if the user had focused the field, rather than
     * forcing it.
     */
    private void requestFocusWithKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Reads the last search, stored as JSON under "search_request_model" and rebuilt through a
     * Gson TypeToken. It sends an event in the "flights" category whose slots hold the action,
     * email, phone, GST flag, source and destination codes and cities, passenger counts, trip
     * type, class, and departure and return dates as yyyy-MM-dd.
     */
    private void sendSmartTrigger(String actionEvent) {


        SearchBoxModel lastSearchModel = (SearchBoxModel) FlightsCustomPreference.getInstance().getObject("search_request_model",
                new TypeToken<SearchBoxModel>() {
                }.getType());

        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setDesc1(actionEvent);
        builder.setDesc2(binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailTil.getEditText().getText().toString());
        builder.setDesc3(binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneTil.getEditText().getText().toString());
        // Example: if the GST strip was opened on this view, desc4 is "Yes".
        builder.setDesc4(gstClicked ? "Yes" : "No");
        builder.setDesc5(lastSearchModel.getSrc().getCode());
        builder.setDesc6(lastSearchModel.getSrc().getCity());
        builder.setDesc7(lastSearchModel.getDes().getCode());
        builder.setDesc8(lastSearchModel.getDes().getCity());
        builder.setDesc9(String.valueOf(lastSearchModel.getAdultCount()));
        builder.setDesc10(String.valueOf(lastSearchModel.getChildCount()));
        builder.setDesc11(String.valueOf(lastSearchModel.getInfantCount()));
        builder.setDesc12(String.valueOf(lastSearchModel.isRoundTrip()));
        builder.setDesc13(String.valueOf(lastSearchModel.getTravellerClass()));
        builder.setDesc14(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", lastSearchModel.getDepartDate()));
        builder.setDesc15(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", lastSearchModel.getReturnDate()));
        builder.setEventCategory("flights");
        builder.setEventDesc("Traveller Details");
        NucleiAnalyticsTracker.track(builder, true);
    }

    private void setListener() {

        // The watchers clear each field's error once the user edits it again, undoing what
        // isValidData set.
        binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailTil.getEditText()
                .addTextChangedListener(new ErrorClearTextWatcher(binding.layoutTravellerDetails.travellerEmailPhoneLayout.emailTil));
        binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneTil.getEditText()
                .addTextChangedListener(new ErrorClearTextWatcher(binding.layoutTravellerDetails.travellerEmailPhoneLayout.phoneTil));

        // Every clickable view is wired through RxViewUtil.click with 1 * 1000 as its second
        // argument. Each subscription goes into compositeDisposable.
        compositeDisposable.add(RxViewUtil.click(binding.errorView.btnTryAgain, 1 * 1000)
                .subscribe(this::onRetryClicked, e -> Logger.logException(TAG, e)));

        // The GST strip and its info icon are subscribed with only a success handler, unlike the
        // other clicks, which also log errors.
        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.gstView.getRoot(), 1 * 1000)
                .subscribe(this::onGstStripClicked));

        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.gstView.ivGstInfo, 1 * 1000)
                .subscribe(this::onGstInfoIconClicked));

        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.bottomCtaBar.bottomCtaBtn, 1 * 1000)
                .subscribe(this::onBottomCtaClicked, e -> Logger.logException(TAG, e)));

        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.bottomCtaBar.llFareBreakup, 1 * 1000)
                .subscribe(this::onFareBreakupClicked, e -> Logger.logException(TAG, e)));

        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.bottomCtaBar.orderInfoIv, 1 * 1000)
                .subscribe(this::onOrderInfoClicked, e -> Logger.logException(TAG, e)));

        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.addAdultTv, 1 * 1000)
                .subscribe(this::onAddAdultClicked, e -> Logger.logException(TAG, e)));

        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.addChildTv, 1 * 1000)
                .subscribe(this::onAddChildClicked, e -> Logger.logException(TAG, e)));

        compositeDisposable.add(RxViewUtil.click(binding.layoutTravellerDetails.addInfantTv, 1 * 1000)
                .subscribe(this::onAddInfantClicked, e -> Logger.logException(TAG, e)));

    }

    /**
     * Events move to the main thread before the edit dialog opens. throttleFirst keeps the first
     * edit in each one-second window and drops the rest.
     */
    private void subscribeToTravellerEdit(PublishSubject<Pair<FlightTravellerDetails, String>> travellerEditSubject) {
        compositeDisposable.add(travellerEditSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onTravellerEdited, e -> Logger.logException(TAG, e)));
    }

    /**
     * Delivers deletions on the main thread; each opened edit dialog adds one more subscription to
     * compositeDisposable.
     */
    private void subscribeToTravellerProfileDeletedSubject(PublishSubject<TravellerProfile> travellerProfileDeletedSubject) {
        compositeDisposable.add(travellerProfileDeletedSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTravellerProfileDeleted, e -> Logger.logException(TAG, e)));
    }

    /**
     * Delivers saves on the main thread. Each opened add or edit dialog adds its own subscription.
     */
    private void subscribeToTravellerProfileUpdatedSubject(PublishSubject<Pair<TravellerProfile, Boolean>> travellerProfileUpdatedSubject) {
        compositeDisposable.add(travellerProfileUpdatedSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTravellerProfileUpdated, e -> Logger.logException(TAG, e)));
    }

    /**
     * Delivers selection changes on the main thread, where onTravellerSelectionChanged updates the
     * labels.
     */
    private void subscribeToTravellerSelection(PublishSubject<String> travellerSelectionSubject) {
        compositeDisposable.add(travellerSelectionSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTravellerSelectionChanged, e -> Logger.logException(TAG, e)));
    }

    /**
     * Triggered from the error view's try-again button; the reload goes through the presenter.
     */
    private void onRetryClicked(Object o) throws Exception {
        getPresenter().retry();
    }

    /**
     * Writes "selected/required" to the adult label. Example: 1 of 2 adults selected shows "1/2".
     * It is skipped when the adapter is null.
     */
    private void updateAdultCount() {
        final int adultCount = getPresenter().getFlightDetails().getTravellersDetails().getAdultCount();
        if (adultSelectionAdapter != null) {
            ViewUtils.setText(binding.layoutTravellerDetails.adultSelectionCountTv,
                    String.format("%d/%d", adultSelectionAdapter.getSelectedTravellerIds().size(), adultCount));
        }
    }

    /**
     * Unlike the adult and infant labels, this one also requires a child count above zero.
     */
    private void updateChildCount() {
        final int childCount = getPresenter().getFlightDetails().getTravellersDetails().getChildCount();
        if (childSelectionAdapter != null && childCount > 0) {
            ViewUtils.setText(binding.layoutTravellerDetails.childSelectionCountTv,
                    String.format("%d/%d", childSelectionAdapter.getSelectedTravellerIds().size(), childCount));
        }
    }

    /**
     * Same label rule as adults, counting selected infant ids against the infant count.
     */
    private void updateInfantCount() {
        final int infantCount = getPresenter().getFlightDetails().getTravellersDetails().getInfantCount();
        if (infantSelectionAdapter != null) {
            ViewUtils.setText(binding.layoutTravellerDetails.infantSelectionCountTv,
                    String.format("%d/%d", infantSelectionAdapter.getSelectedTravellerIds().size(), infantCount));
        }
    }

    /**
     * Refreshes all three labels; each method skips a type whose adapter was never built.
     */
    private void updateTravellerSelectionCount() {
        updateAdultCount();
        updateChildCount();
        updateInfantCount();
    }

    /**
     * Click-stream target that opens the GST details fragment.
     */
    private void onGstStripClicked(Object o) throws Exception {
        onGstStripLayoutClick();
    }
}
