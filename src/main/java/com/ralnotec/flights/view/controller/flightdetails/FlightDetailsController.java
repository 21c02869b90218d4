/*
 * Shows the details of a chosen flight itinerary on a loading, content and error screen.
 * onCreateView injects the presenter and preference store, attaches one child router per leg, and
 * hands the request model from the arguments to the presenter; a fresh view state then triggers
 * presenter.loadData when the device is online. When a FlightDetailsResponse arrives, setContent
 * stores it in the presenter and the view state, shows the partner logo, puts one child controller
 * per leg present into its router, fills the bottom bar and may open an error pop-up. Click
 * streams held in compositeDisposable lead to the fare breakup, traveller details or listing
 * screens, and the back and proceed actions send analytics built from the saved search model.
 */
package com.ralnotec.flights.view.controller.flightdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.flight.v1.AirlinePartner;
import com.ralnotec.flight.v1.FlightDetails;
import com.ralnotec.flight.v1.FlightDetailsResponse;
import com.ralnotec.flight.v1.FlightsErrorCode;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuFlightDetailsControllerBinding;
import com.ralnotec.flights.model.FlightDetailRequestModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.FlightDetailsPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightDetailsMvpLceView;
import com.ralnotec.flights.presenter.mvpviewstate.FlightDetailsViewState;
import com.ralnotec.flights.util.FlightAnalyticConstants;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.activity.FlightListingActivity;
import com.ralnotec.flights.view.activity.TravellerDetailsActivity;
import com.ralnotec.flights.view.controller.FlightBaseMvpLceController;
import com.ralnotec.flights.view.dialogs.FlightErrorPopUpDailog;
import com.ralnotec.flights.view.fragment.FlightFareBreakUpFragment;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.utilities.BundleBuilder;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;
import com.ralnotec.sdk.base.views.ErrorView;

/**
 * A Mosby LCE controller: the base class switches between the views whose ids the getters below
 * return, and calls setContent, onError and onNoContent as the presenter reports.
 */
public class FlightDetailsController extends FlightBaseMvpLceController implements FlightDetailsMvpLceView {
    /**
     * Bundle keys under which each OneWayFlightDetailsController gets its leg and the whole
     * itinerary as toByteArray bytes; TRIP_TYPE carries a TripType code.
     */
    public static final String ONWARD_FLIGHT_DETAILS = "onward_flight_details";
    public static final String RETURN_FLIGHT_DETAILS = "return_flight_details";
    public static final String TRIP_TYPE = "trip_type";
    public static final String FLIGHT_DETAILS = "flight_details";
    /**
     * Used as the log tag, the fare breakup dialog tag and the tag of the onward router
     * transaction.
     */
    public static final String TAG = FlightDetailsController.class.getName();
    /**
     * Filled by the members injector in onCreateView; createPresenter returns this same object, so
     * it is null until that injection has run.
     */
    public FlightDetailsPresenter flightDetailsPresenter;
    /**
     * Read for the SearchBoxModel saved under "search_request_model", which analytics and the
     * listing relaunch both need.
     */
    public FlightsCustomPreference flightsCustomPreference;
    /**
     * Created in onCreateView; every view-id getter and view update dereferences it, so none of
     * them work before then.
     */
    private NuFlightDetailsControllerBinding nuFlightDetailsControllerBinding;
    /**
     * Child routers attached by initRouter to the depart and return containers; each holds at most
     * one leg controller as its root.
     */
    private Router onwardFlightDetailsRouter;
    private Router returnFlightDetailsRouter;
    /**
     * Read from the "base_url" argument and forwarded unchanged to each leg controller.
     */
    private String baseUrl;
    private Bundle bundle;
    /**
     * Built in onCreateView and passed to flightsCustomPreference.getObject so the stored value is
     * read back as a SearchBoxModel.
     */
    private Type typeToken;
    /**
     * Itinerary from the latest response, shown by the fare breakup dialog; it stays null until
     * setContent has run.
     */
    private FlightDetails flightDetailsForFare;
    private AirlinePartner airlinePartner;

    public FlightDetailsController(Bundle args) {
        super(args);
        this.bundle = args;
    }

    /**
     * This getter and the three after it take ids from the binding, so they need onCreateView to
     * have run first.
     */
    @Override
    public int getErrorViewId() {
        return nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.getId();
    }

    @Override
    public int getLoadingViewId() {
        return nuFlightDetailsControllerBinding.loaderState.getId();
    }

    @Override
    public int getContentViewId() {
        return nuFlightDetailsControllerBinding.rlContentFlightsDetails.getId();
    }

    @Override
    public int getNoContentViewId() {
        return nuFlightDetailsControllerBinding.noContent.getId();
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_flight_details_controller;
    }

    /**
     * Points at the same error view as getErrorViewId, but through the resource id, so it does not
     * need the binding.
     */
    @Override
    public int getNetworkErrorViewId() {
        return R.id.ev_flights_details_error_view;
    }

    @Override
    public String getTitle() {
        return getString(R.string.nu_flight_details);
    }

    /**
     * Sends the BACK analytics event first, then lets the base class handle the back press.
     */
    @Override
    public boolean handleBack() {
        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.BACK.name());
        return super.handleBack();
    }

    /**
     * After the base handling, forces the error view on and the other three views off, then picks
     * the message: offline gives the no-internet variant, online gives the server error, e.g. a
     * failed response while connected shows "something went wrong".
     */
    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError listing " + e.toString());
        super.onError(e);
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            showNetworkError();
        } else {
            nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
            nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setTitle(getResources().getString(
                    R.string.nu_something_went_wrong));
        }
    }

    /**
     * A network error always shows the no-internet variant, whatever the current connectivity.
     */
    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError " + e.toString());
        super.onNetworkError(e);
        showNetworkError();
    }

    /**
     * Same four-view switch as onError, with the error view set to no-internet type and message.
     */
    public void showNetworkError() {
        errorView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
        nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setTitle(getResources().getString(
                R.string.nu_no_internet_connection_msg));
    }

    /**
     * Hides only the content view and reuses the error view for the empty case, with the generic
     * message and icon.
     */
    @Override
    public void onNoContent() {
        super.onNoContent();
        ViewUtils.setVisibility(nuFlightDetailsControllerBinding.rlContentFlightsDetails, View.GONE);
        ViewUtils.setVisibility(nuFlightDetailsControllerBinding.evFlightsDetailsErrorView, View.VISIBLE);
        nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setTitle(R.string.nu_something_went_wrong);
        nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setErrorImage(R.drawable.nu_something_went_wrong_icon);
    }

    /**
     * Returns the injected presenter instead of building one, so Mosby binds the same object the
     * rest of the class calls directly.
     */
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return flightDetailsPresenter;
    }

    @NonNull
    @Override
    public FlightDetailsPresenter getPresenter() {
        return (FlightDetailsPresenter) super.getPresenter();
    }

    /**
     * A fresh view state; setContent stores each response in it.
     */
    @NonNull
    @Override
    public ViewState createViewState() {
        return new FlightDetailsViewState();
    }

    /**
     * First load: asks the presenter for data only when online; offline, it goes to onNetworkError
     * with a new Exception so the error path has a throwable to log and no request is made.
     */
    @Override
    public void onNewViewStateInstance() {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            flightDetailsPresenter.loadData();
        } else {
            onNetworkError(new Exception());
        }
    }

    /**
     * No reload is started on restore; this only logs.
     */
    @Override
    public void onViewStateInstanceRestored(boolean keepingStaleData) {
        Logger.log(TAG, "onViewStateInstanceRestored()");
    }

    @Override
    public View getLoadingView() {
        return nuFlightDetailsControllerBinding.loaderState;
    }

    /**
     * Each container gets its own router; passing an empty Bundle gives Conductor no saved router
     * state to restore.
     */
    private void initRouter() {
        onwardFlightDetailsRouter = Conductor.attachRouter(getActivity(),
                nuFlightDetailsControllerBinding.flContainerDepartFlightInfo, new Bundle());
        returnFlightDetailsRouter = Conductor.attachRouter(getActivity(),
                nuFlightDetailsControllerBinding.flContainerReturnFlightInfo, new Bundle());
    }


    /**
     * Only runs when the response has onward details; setRoot replaces any earlier root, so a
     * second response swaps the leg controller instead of stacking another.
     */
    private void loadDepartFlightInfoController(FlightDetailsResponse flightDetailsResponse) {
        if (flightDetailsResponse.getFlightDetails().hasOnwardFlightDetails()) {
            Bundle bundle = new Bundle();
            bundle.putByteArray(ONWARD_FLIGHT_DETAILS, flightDetailsResponse.getFlightDetails()
                    .getOnwardFlightDetails().toByteArray());
            bundle.putByteArray(FLIGHT_DETAILS, flightDetailsResponse.getFlightDetails().toByteArray());
            // The child reads TRIP_TYPE to tell the legs apart: 0 for onward here, 1 for return.
            bundle.putInt(TRIP_TYPE, TripType.OUTWARD);
            bundle.putString("base_url", baseUrl);
            OneWayFlightDetailsController oneWayFlightDetailsController = new OneWayFlightDetailsController(bundle);
            onwardFlightDetailsRouter.setRoot(RouterTransaction.with(oneWayFlightDetailsController).tag(TAG));
        }
    }

    /**
     * Same as the onward case with the return leg and TripType.INWARD; a response without return
     * details leaves the return container empty.
     */
    private void loadReturnFlightInfoController(FlightDetailsResponse flightDetailsResponse) {
        if (flightDetailsResponse.getFlightDetails()
                .hasReturnFlightDetails()) {
            Bundle bundle = new Bundle();
            bundle.putByteArray(RETURN_FLIGHT_DETAILS, flightDetailsResponse.getFlightDetails()
                    .getReturnFlightDetails().toByteArray());
            bundle.putByteArray(FLIGHT_DETAILS, flightDetailsResponse.getFlightDetails().toByteArray());
            bundle.putInt(TRIP_TYPE, TripType.INWARD);
            bundle.putString("base_url", baseUrl);
            OneWayFlightDetailsController oneWayFlightDetailsController = new OneWayFlightDetailsController(bundle);
            returnFlightDetailsRouter.setRoot(RouterTransaction.with(oneWayFlightDetailsController));
        }
    }

    /**
     * Mosby delivers content as Object; anything other than a FlightDetailsResponse fails the
     * cast.
     */
    @Override
    public void setContent(Object content) {
        setContent((FlightDetailsResponse) content);
    }

    public void setContent(final FlightDetailsResponse flightDetailsResponse) {
        Logger.log(TAG, flightDetailsResponse.toString());
        super.setContent(flightDetailsResponse);
        // Must come before setCtaDetails, which reads the itinerary back through
        // presenter.getFlightDetailsInfo.
        flightDetailsPresenter.setFlightDetails(flightDetailsResponse);
        // Reveals the bottom bar that onCreateView hid, now that there is a price to show.
        ViewUtils.setVisibility(nuFlightDetailsControllerBinding.flightDetailsCta.ctaBottomViewLl, View.VISIBLE);
        flightDetailsForFare = flightDetailsResponse.getFlightDetails();
        // get(0) needs at least one partner; an empty partner list throws here, before any view is
        // updated.
        airlinePartner = flightDetailsResponse.getFlightDetails().getPartnersList().get(0);

        FlightDetailsViewState flightDetailsViewState = (FlightDetailsViewState) getViewState();
        flightDetailsViewState.setFlightDetails(flightDetailsResponse);
        setPartnerLogo(flightDetailsResponse);

        // Legs and bottom bar are filled before the error pop-up is checked, so the details sit
        // behind any pop-up.
        loadDepartFlightInfoController(flightDetailsResponse);
        loadReturnFlightInfoController(flightDetailsResponse);
        setCtaDetails(flightDetailsResponse);
        setFlightErrorPopUp(flightDetailsResponse);

    }

    /**
     * Itinerary comes from the presenter's copy and the price from the response's fare total;
     * after setContent both come from the same response.
     */
    private void setCtaDetails(FlightDetailsResponse flightDetailsResponse) {
        nuFlightDetailsControllerBinding.flightDetailsCta.setFlightDetails(flightDetailsPresenter.getFlightDetailsInfo()
                .getFlightDetails());
        nuFlightDetailsControllerBinding.flightDetailsCta.setPrice(flightDetailsResponse.getFlightDetails()
                .getFareDetails().getTotal());
        nuFlightDetailsControllerBinding.flightDetailsCta.orderInfoIv.setVisibility(View.VISIBLE);
    }


    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Injection must come first: unWrapBundle below calls the presenter, and sendSmartTrigger
        // needs the preference store.
        FlightsApplication.getInstance().component().inject(this);
        // RETAIN_DETACH keeps this view when the controller is detached instead of dropping it.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        nuFlightDetailsControllerBinding =
                DataBindingUtil.inflate(inflater, getControllerLayoutResId(), container, false);

        // Routers, arguments and click streams all need the binding created just above.
        initRouter();
        unWrapBundle();
        setFareInfoClick();
        setListener();
        changeBottomBarVisibility(View.GONE);
        // The anonymous subclass keeps the SearchBoxModel type so the Gson-based preference read
        // can rebuild that class.
        typeToken = new TypeToken<SearchBoxModel>() {
        }.getType();

        return nuFlightDetailsControllerBinding.getRoot();
    }

    private void changeBottomBarVisibility(int visibility) {
        ViewUtils.setVisibility(nuFlightDetailsControllerBinding.flightDetailsCta.ctaBottomViewLl, visibility);
    }

    /**
     * Opens the fare breakup dialog on each tap; stream errors are only logged.
     */
    private void setFareInfoClick() {
        compositeDisposable.add(RxViewUtil.click(nuFlightDetailsControllerBinding.flightDetailsCta.llFareBreakup)
                .subscribe(event -> showFareBreakupDialog(event), e -> Logger.logException(TAG, e)));
    }

    private void setListener() {
        compositeDisposable.add(RxViewUtil.click(nuFlightDetailsControllerBinding.flightDetailsCta
                .bottomCtaBtn).subscribe(event -> onBottomCtaClicked(event)));
        // Retry taps go to onRetryClicked; stream errors are only logged.
        compositeDisposable.add(RxViewUtil.click(nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.btnTryAgain)
                .subscribe(event -> onRetryClicked(event), e -> Logger.logException(TAG, e)));
    }

    /**
     * Online: hides the error, shows content and asks the presenter to retry. Offline: keeps the
     * error view up in no-internet mode and starts no request.
     */
    private void onRetryClicked(Object event) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setVisibility(View.GONE);
            nuFlightDetailsControllerBinding.rlContentFlightsDetails.setVisibility(View.VISIBLE);
            getPresenter().retry();
        } else {
            nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setVisibility(View.VISIBLE);
            nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
            nuFlightDetailsControllerBinding.evFlightsDetailsErrorView.setTitle(getResources().getString(
                    R.string.nu_no_internet_connection_msg));
        }
    }

    /**
     * The bottom button and the pop-up proceed action both end in moveToTravellerDetailsActivity.
     */
    private void onBottomCtaClicked(Object event) throws Exception {

        moveToTravellerDetailsActivity();
    }

    /**
     * Passes flightDetailsForFare, which is still null if the tap comes before any content
     * arrived; getActivity must be an AppCompatActivity for the cast to hold.
     */
    private void showFareBreakupDialog(Object event) throws Exception {
        FlightFareBreakUpFragment.newInstance(flightDetailsForFare).show(
                ((AppCompatActivity) getActivity()).getSupportFragmentManager(), TAG);

    }

    /**
     * Parcels.unwrap turns the "flight_detail_request" parcelable back into the request model,
     * which the presenter needs before it can load.
     */
    private void unWrapBundle() {
        baseUrl = bundle.getString("base_url");
        FlightDetailRequestModel flightDetailRequestModel = Parcels
                .unwrap(bundle.getParcelable("flight_detail_request"));
        flightDetailsPresenter.setFlightDetailsRequest(flightDetailRequestModel);
    }

    /**
     * Loads the first partner's icon through Glide with the application context, so the request is
     * not tied to this controller's lifecycle.
     */
    private void setPartnerLogo(FlightDetailsResponse flightDetailsResponse) {
        String iconUrl = flightDetailsResponse.getFlightDetails().getPartnersList().get(0).getIconUrl();
        Glide.with(getApplicationContext()).load(iconUrl).into(nuFlightDetailsControllerBinding.ivTicketSoldBy);
    }

    /**
     * CLEAR_TOP brings back an existing listing activity and finishes the activities above it
     * instead of stacking a new listing.
     */
    public void launchListingActivity(SearchBoxModel searchBoxModel) {
        Intent intent = new Intent(getParentActivity(), FlightListingActivity.class);
        intent.putExtra("search_request_data",
                Parcels.wrap(SearchBoxModel.class, searchBoxModel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


    // Shows the error pop-up for sold-out flights, exceeded fare threshold or changed fares.
    private void setFlightErrorPopUp(FlightDetailsResponse flightDetailsResponse) {
        // Because && short-circuits, the error code is only read when error handling details
        // exist; the four comparisons use non-short-circuit |, which gives the same result as ||
        // but evaluates all of them, e.g. FARE_CHANGED_FOR_SELECTED_ITINERARY opens the dialog,
        // any other code does not.
        if (flightDetailsResponse.hasErrorHandlingDetails() && (flightDetailsResponse.getErrorHandlingDetails()
                .getErrorCode() == FlightsErrorCode.FL_SOLD_OUT_ROUNDTRIP
                | flightDetailsResponse.getErrorHandlingDetails().getErrorCode() == FlightsErrorCode
                .FL_SOLD_OUT_ONEWAY
                | flightDetailsResponse.getErrorHandlingDetails().getErrorCode()
                == FlightsErrorCode.FARE_THRESHOLD_EXCEEDED
                | flightDetailsResponse.getErrorHandlingDetails()
                .getErrorCode() == FlightsErrorCode.FARE_CHANGED_FOR_SELECTED_ITINERARY)) {
            showFlightErrorDialog(flightDetailsResponse);
        }
    }

    private void showFlightErrorDialog(FlightDetailsResponse flightDetailsResponse) {
        FlightErrorPopUpDailog flightErrorPopUpDailog = new FlightErrorPopUpDailog();
        Bundle bundle = new Bundle();
        // The argument keys "subtile" and "tile" are written as given; the dialog receives the
        // text under exactly these keys.
        bundle.putString("subtile",
                flightDetailsResponse.getErrorHandlingDetails()
                        .getSubtitle());
        bundle.putString("tile",
                flightDetailsResponse.getErrorHandlingDetails()
                        .getTitle());
        // getCtaOptions(0) needs at least one CTA option; enum values are passed as their int
        // numbers.
        bundle.putInt("cta_action",
                flightDetailsResponse.getErrorHandlingDetails()
                        .getCtaOptions(0)
                        .getCtaActionType()
                        .getNumber());
        bundle.putInt("cta_action_code",
                flightDetailsResponse.getErrorHandlingDetails()
                        .getErrorCode()
                        .getNumber());
        flightErrorPopUpDailog.setArguments(bundle);
        // Not cancelable, so the pop-up can only close through one of its action streams.
        flightErrorPopUpDailog.setCancelable(false);
        // Subscribes before showing so the handlers are in place by the time the dialog can be
        // clicked.
        subscribeFlightDetailPopUpAction(flightErrorPopUpDailog);
        showDialog(flightErrorPopUpDailog);
    }

    private void showDialog(FlightErrorPopUpDailog flightErrorPopUpDailog) {

        // Removing an earlier "flight_error_dialog" in the same transaction keeps at most one
        // pop-up on screen; addToBackStack lets back pop the dialog transaction.
        FragmentManager ft = getParentActivity().getSupportFragmentManager();
        FragmentTransaction transaction = ft.beginTransaction();
        Fragment prev = ft.findFragmentByTag("flight_error_dialog");
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        flightErrorPopUpDailog.show(transaction, "flight_error_dialog");
    }

    private void subscribeFlightDetailPopUpAction(FlightErrorPopUpDailog flightErrorPopUpDailog) {
        // Each stream keeps the first event and drops others for one second, e.g. two taps 200 ms
        // apart act once; results are handled on the main thread. Search again and cancel both
        // lead to the listing, proceed to traveller details.
        compositeDisposable.add(flightErrorPopUpDailog.getSearchAgainSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isSearchAgainClicked -> moveToListing(isSearchAgainClicked),
                        e -> Logger.logException(TAG, e)));

        compositeDisposable.add(flightErrorPopUpDailog.getCtaProceedSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ctaProceedClicked -> proceedToTravellerDetails(ctaProceedClicked),
                        e -> Logger.logException("", e)));

        compositeDisposable.add(flightErrorPopUpDailog.getCtaCancelSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isCancelClicked -> moveToListing(isCancelClicked),
                        e -> Logger.logException(TAG, e)));
    }

    /**
     * Only a true event relaunches the listing with the saved search model; false does nothing.
     */
    private void moveToListing(Boolean isSearchAgainClicked) {

        if (isSearchAgainClicked) {
            SearchBoxModel searchBoxModel = (SearchBoxModel) flightsCustomPreference.getObject(
                    "search_request_model", typeToken);
            launchListingActivity(searchBoxModel);
        }
    }

    /**
     * Only a true event moves on; false does nothing.
     */
    private void proceedToTravellerDetails(Boolean ctaProceedClicked) {
        if (ctaProceedClicked) {
            moveToTravellerDetailsActivity();
        }
    }

    private void moveToTravellerDetailsActivity() {
        Intent intent = new Intent(getActivity(), TravellerDetailsActivity.class);
        // Copies the presenter's itinerary with is_international from this controller's arguments
        // (false if the key is absent) and passes it as bytes under "flight_details".
        intent.putExtras(
                new BundleBuilder(new Bundle()).putByteArray("flight_details", FlightDetails.newBuilder(
                        flightDetailsPresenter.getFlightDetailsInfo()
                                .getFlightDetails())
                        .setIsInternational(getArgs().getBoolean("is_international"))
                        .build().toByteArray())
                        .build());
        // PROCEED is sent before the new activity starts.
        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.PROCEED.name());
        startActivity(intent);
    }

    private void sendSmartTrigger(String action) {
        // Reads the saved search and dereferences it and its source and destination, so a search
        // model must already be stored.
        SearchBoxModel searchBoxModel =
                (SearchBoxModel) flightsCustomPreference.getObject("search_request_model",
                        typeToken);


        // desc1 is the action, desc2 to desc5 the source and destination code and city, desc6 to
        // desc8 the passenger counts, desc9 and desc10 round trip and class, desc11 and desc12 the
        // dates as yyyy-MM-dd; e.g. two adults make desc6 "2".
        IAnalytics.Builder analyticBuilder = new IAnalytics.Builder();
        analyticBuilder.setDesc1(action);
        analyticBuilder.setDesc2(searchBoxModel.getSrc()
                .getCode());
        analyticBuilder.setDesc3(searchBoxModel.getSrc()
                .getCity());
        analyticBuilder.setDesc4(searchBoxModel.getDes()
                .getCode());
        analyticBuilder.setDesc5(searchBoxModel.getDes()
                .getCity());
        analyticBuilder.setDesc6(String.valueOf(searchBoxModel.getAdultCount()));
        analyticBuilder.setDesc7(String.valueOf(searchBoxModel.getChildCount()));
        analyticBuilder.setDesc8(String.valueOf(searchBoxModel.getInfantCount()));
        analyticBuilder.setDesc9(String.valueOf(searchBoxModel.isRoundTrip()));
        analyticBuilder.setDesc10(String.valueOf(searchBoxModel.getTravellerClass()));
        analyticBuilder.setDesc11(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchBoxModel.getDepartDate()));
        analyticBuilder.setDesc12(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchBoxModel.getReturnDate()));
        analyticBuilder.setEventCategory("flights");
        analyticBuilder.setEventDesc("Flight Details");
        NucleiAnalyticsTracker.track(analyticBuilder, true);
    }

    private AppCompatActivity getParentActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * Int codes sent to leg controllers under TRIP_TYPE.
     */
    private static class TripType {
        public static final int OUTWARD = 0;
        public static final int INWARD = 1;
    }
}
