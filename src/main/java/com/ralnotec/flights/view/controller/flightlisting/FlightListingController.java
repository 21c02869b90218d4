/*
 * Runs the flight search results screen as a Conductor MVP controller. It reads the search request
 * from its arguments and shows shimmer placeholders while the presenter loads a listing. It then
 * renders either one list (one-way, or international where each item carries both legs) or two
 * side-by-side panes for domestic round trips. Clicks from the list adapters, quick filters, the
 * sort/filter screen and an embedded search box arrive as Rx subjects; they update searchBoxModel,
 * which is handed to the presenter for a reload. In two-pane mode the chosen onward and return
 * items drive cross-pane filtering, the fare total and the proceed check, which opens the details
 * activity once the airports are confirmed.
 */
package com.ralnotec.flights.view.controller.flightlisting;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.gonuclei.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.FlightDiscountMap;
import com.ralnotec.flight.v1.FlightListSortFilterResponseV2;
import com.ralnotec.flight.v1.FlightListingResponse;
import com.ralnotec.flight.v1.FlightsErrorCode;
import com.ralnotec.flight.v1.FlightsListing;
import com.ralnotec.flight.v1.QuickFilter;
import com.ralnotec.flight.v1.SegmentFareDetails;
import com.ralnotec.flights.R;
import com.ralnotec.flights.adapter.FlightListingAdapter;
import com.ralnotec.flights.adapter.FlightQuickFilterAdapter;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuFlightListingBinding;
import com.ralnotec.flights.model.AirportModel;
import com.ralnotec.flights.model.FilterDetailModel;
import com.ralnotec.flights.model.FilterOptionParamModel;
import com.ralnotec.flights.model.FlightDetailRequestModel;
import com.ralnotec.flights.model.FlightListingModel;
import com.ralnotec.flights.model.FlightSortFilterDataModel;
import com.ralnotec.flights.model.QuickFilterModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.model.SegmentAirlineInfoModel;
import com.ralnotec.flights.model.SegmentFareDetailsModel;
import com.ralnotec.flights.presenter.FlightListingPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightListingMvpLceView;
import com.ralnotec.flights.presenter.mvpviewstate.FlightListingViewState;
import com.ralnotec.flights.util.FlightAnalyticConstants;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.CustomFadeSlidingPaneLayout;
import com.ralnotec.flights.view.activity.FlightsDetailsActivity;
import com.ralnotec.flights.view.controller.FlightBaseMvpLceController;
import com.ralnotec.flights.view.controller.flightlanding.FlightSearchBoxController;
import com.ralnotec.flights.view.dialogs.FlightInvalidLocationPopup;
import com.ralnotec.flights.view.dialogs.FlightInvalidPopUpDialog;
import com.ralnotec.flights.view.listener.ISortFilterListener;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.recyclerviewanimation.RecyclerViewScrollAnimationStateHandler;
import com.ralnotec.sdk.recyclerviewanimation.RecyclerViewScrollAnimationViewHandler;
import com.ralnotec.sdk.shimmer.ShimmerLayout;
import com.ralnotec.sdk.shimmer.ShimmerRecyclerView;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ItemOffsetDecoration;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Implements the view callbacks the listing presenter drives (load start, content, errors) and the
 * sort/filter listener contract, so the presenter and the sort/filter screen both push state into
 * this controller.
 */
public class FlightListingController extends FlightBaseMvpLceController implements FlightListingMvpLceView,
        ISortFilterListener {

    private static final String TAG = FlightListingController.class.getSimpleName();

    /**
     * Fragment tag used to find and replace an already showing airport-change popup, so at most
     * one is added through alertUserAboutDestinationChange.
     */
    private static final String INVALID_LOCATION_DIALOG = "flight_invalid_location_dialog";
    /**
     * Minimum gap in hours handed to the presenter's isValidSelection when an onward and return
     * pair is confirmed; a pair that fails the check shows the invalid-flight dialog instead of
     * opening details.
     */
    private static final int NUM_HOURS_BETWEEN_FLIGHTS = 3;

    // Views
    private RecyclerView quickFilterRecyclerView;
    /**
     * Bottom call-to-action container; only its order info icon is touched here, and it is hidden
     * for the whole life of the view.
     */
    private RelativeLayout bottomBarView;
    /**
     * Return flights pane, used only in two-pane mode. Its visibility is also the switch
     * onSelectedFlightItem uses: GONE means a tap opens details, VISIBLE means a tap selects.
     */
    private ShimmerRecyclerView rightPaneRecyclerView;
    /**
     * Onward pane; it holds the onward list in two-pane mode, the only list in one-way mode, and
     * the paired itineraries in combined mode.
     */
    private ShimmerRecyclerView leftPaneRecyclerView;
    private ImageView flightListingBackPressIcon;
    /**
     * Sliding container that lets the return pane slide over the onward pane. It is opened and
     * closed from handleOpenPaneState and showRightPane, and resumed and paused with attach and
     * detach.
     */
    private CustomFadeSlidingPaneLayout customFadeSlidingPaneLayout;
    private ImageView journeyIcon;
    /**
     * Toolbar group hidden while the search box overlay is open; modifyText takes its place until
     * the overlay is dismissed or a new search is submitted.
     */
    private Group group;
    private TextView modifyText;
    private LinearLayout loaderTextLayout;
    private TextView loaderTextView;
    /**
     * Overlay hosting the embedded search box; isSearchBoxVisible reads only its visibility, so
     * back handling depends on it being set to GONE whenever the box closes.
     */
    private LinearLayout flightsSearchView;
    private NuTextView payableAmountTv;
    /**
     * Struck-through pre-discount total, made visible only when the presenter's old fare is higher
     * than the total currently shown.
     */
    private NuTextView oldPayableAmountTv;
    private ShimmerLayout shimmerQuickFilter;
    private ErrorView errorView;
    private NuTextView breakUpFareTv;
    // Animation
    private Animation slideDownAnimation;
    private Animation slideUpAnimation;
    /**
     * One handler shared by both panes, so scrolling either list animates the same proceed button.
     */
    private RecyclerViewScrollAnimationViewHandler bottomBarAnimationViewHandler;

    // Variables
    private Router router;
    private ViewGroup container;
    /**
     * Constructor arguments; unWrapBundle expects a parceled search request under
     * "search_request_data".
     */
    private final Bundle bundle;
    private NuFlightListingBinding binding;
    /**
     * Current search request. Quick filter toggles mutate its filter list in place and a modified
     * search replaces it; the presenter is given this object before each load.
     */
    private SearchBoxModel searchBoxModel;
    private View flightListingView;
    /**
     * Selected onward item in two-pane mode. It is seeded by setDefaultFlightsSelection, replaced
     * on each left-pane tap and cleared by resetUIonFreshSearch.
     */
    private FlightListingModel onWardFlightItem;
    /**
     * Selected return item in two-pane mode, with the same lifecycle as onWardFlightItem but fed
     * by right-pane taps.
     */
    private FlightListingModel returnFlightItem;
    /**
     * Latest listing response; later reads take its base URL, trip flags and quick filters from
     * here, so opening sort/filter before any response arrives would dereference null.
     */
    private FlightListingResponse flightListingResponse;
    /**
     * Holds the subscriptions this class creates itself and is disposed in onDestroy; other
     * subscriptions go into the base class's compositeDisposable.
     */
    private final CompositeDisposable disposable;
    private FlightQuickFilterAdapter flightQuickFilterAdapter;
    /**
     * Pair discounts from the last two-way response, keyed by onward segment id and then by return
     * segment id in the inner onward and return maps.
     */
    private Map<String, FlightDiscountMap> flightDiscountMapMap;
    /**
     * Boxed flag copied from the last response; it stays null until setContent runs and is
     * forwarded to the details screen as "is_international".
     */
    private Boolean isInternational;

    // Toolbar
    private NuTextView srcToolBarText;
    private NuTextView desToolbarText;
    private NuTextView journeyInfoToolbarTextView;
    private NuTextView passengerCountTextView;
    private ImageView editSearchIcon;

    // Content
    private View contentView;
    /**
     * Holds a start timestamp while a load is in flight and, after setContent, the elapsed
     * milliseconds. sendSmartTrigger reports it in seconds, so 2350 becomes "2.35".
     */
    public long apiCallerTime;

    /**
     * Filled by the injection in onCreateView, so this field and the presenter below are null
     * before the view is first created.
     */
    @Inject
    public FlightsCustomPreference flightsCustomPreference;
    @Inject
    public FlightListingPresenter flightListingPresenter;

    /**
     * RETAIN_DETACH keeps this controller's view when it is detached, so the views bound in
     * onCreateView survive while the sort/filter controller is pushed on top.
     */
    public FlightListingController(Bundle args) {
        super(args);
        this.bundle = args;
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        disposable = new CompositeDisposable();
        apiCallerTime = 0L;
    }

    @Override
    @NonNull
    public ViewState createViewState() {
        return new FlightListingViewState();
    }

    /**
     * Returns the injected presenter; this only works after onCreateView has run the injection,
     * otherwise it hands back null.
     */
    @Override
    @NonNull
    public FlightListingPresenter createPresenter() {
        return flightListingPresenter;
    }

    @Override
    @NonNull
    public FlightListingPresenter getPresenter() {
        return (FlightListingPresenter) super.getPresenter();
    }

    @Override
    public FlightListingViewState getViewState() {
        return (FlightListingViewState) super.getViewState();
    }

    @Override
    public int getLoadingViewId() {
        return R.id.contentView;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_flight_listing;
    }

    /**
     * Reports the applied-filter count stored in the view state, which the quick filter toggles
     * and the two counter updates keep current.
     */
    @Override
    public int getTotalSortAndFilters() {
        return getViewState().getTotalAppliedFilters();
    }

    /**
     * An open search box consumes the back press and closes with its slide-up animation; otherwise
     * the BACK analytics event is sent before the base class handles back.
     */
    @Override
    public boolean handleBack() {
        if (isSearchBoxVisible()) {
            dismissSearchBox();
            return true;
        }
        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.BACK.name());
        return super.handleBack();
    }

    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Injection must come first because the presenter and preference fields are read later in
        // this method and by createPresenter.
        FlightsApplication.getInstance().component().inject(this);
        binding = NuFlightListingBinding.inflate(inflater, container, false);
        flightListingView = binding.getRoot();
        // The search request is unwrapped before setToolbarInfo and startLoadingAnimation, both of
        // which read searchBoxModel.
        unWrapBundle();
        // Views are bound before listeners(), setListeners() and the quick filter setup, which
        // subscribe to clicks on those views.
        initViews(flightListingView);
        initToolbarViews();
        listeners();
        setToolbarInfo(searchBoxModel);
        setListeners();
        initQuickFilterRecyclerView();
        startLoadingAnimation();
        hideInfoIcon();
        // The two state handlers register themselves on the panes when constructed, so they are
        // not kept in fields; both drive the one proceed button handler.
        bottomBarAnimationViewHandler = new RecyclerViewScrollAnimationViewHandler(
                binding.twoWayProceedButton);
        new RecyclerViewScrollAnimationStateHandler(leftPaneRecyclerView, bottomBarAnimationViewHandler);
        new RecyclerViewScrollAnimationStateHandler(rightPaneRecyclerView, bottomBarAnimationViewHandler);
        return flightListingView;
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Forwards attach and detach to the sliding layout's own resume and pause.
        customFadeSlidingPaneLayout.onResume();
    }

    @Override
    public void onDestroy() {
        // Disposes only this class's own disposable before the base class tears down.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);
        customFadeSlidingPaneLayout.onPause();
    }

    /**
     * Clears the loaders and swaps content for the error view. With a connection it shows the
     * server error with a retry label; without one it delegates to onNetworkError for the offline
     * variant.
     */
    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError listing " + e.toString());
        super.onError(e);
        hideLoadingFilterAnimation();
        hideLoadingQuickFilterAnimation();
        errorView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
            errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
            errorView.btnTryAgain.setText(getResources().getString(R.string.nu_retry));
            errorView.tvErrorDesc.setVisibility(View.GONE);
        } else {
            onNetworkError(new Throwable(getResources().getString(R.string.nu_no_internet_connection_msg)));
        }
    }

    /**
     * Starts the timer that setContent turns into elapsed time, and hides the bottom bar, quick
     * filters and any old error while placeholders run.
     */
    @Override
    public void onLoadStart() {
        super.onLoadStart();
        apiCallerTime = System.currentTimeMillis();
        changeBottomBarVisibility(View.GONE);
        changeQuickFilterVisibility(View.GONE);
        changeErrorView(View.GONE);
        startLoadingAnimation();
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError listing " + e.toString());
        super.onNetworkError(e);
        hideLoadingFilterAnimation();
        hideLoadingQuickFilterAnimation();
        errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
        errorView.setTitle(getResources().getString(R.string.nu_no_internet_connection_msg));
        errorView.tvErrorDesc.setVisibility(View.GONE);
    }

    /**
     * First load for a new view state: the request is set on the presenter before loadData.
     * Offline, it skips the call and shows the no-internet screen with a retry label.
     */
    @Override
    public void onNewViewStateInstance() {
        getPresenter().setRequest(searchBoxModel);
        if (NetworkConnectivityUtils.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            contentView.setVisibility(View.GONE);
            apiCallerTime = System.currentTimeMillis();
            getPresenter().loadData();
        } else {
            changeBottomBarVisibility(View.GONE);
            hideLoadingFilterAnimation();
            hideLoadingQuickFilterAnimation();
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
            errorView.setTitle(getResources().getString(R.string.nu_no_internet_connection_msg));
            errorView.btnTryAgain.setText(getResources().getString(R.string.nu_retry));
        }

    }

    @Override
    public void onNoContent() {
        Logger.log(TAG, "onNoContent");
        super.onNoContent();
        hideLoadingFilterAnimation();
        hideLoadingQuickFilterAnimation();
        changeBottomBarVisibility(View.GONE);
    }

    /**
     * Only logs; no reload is triggered here.
     */
    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        Logger.log(TAG, "onViewStateInstanceRestored()");
    }

    @Override
    public void retryApiCall() {
        getPresenter().retry();
    }

    /**
     * Stored so openSortAndFilter and the sort/filter screen can read the applied and default data
     * from the view state.
     */
    @Override
    public void setAppliedSortFilterData(FlightSortFilterDataModel appliedSortFilterData) {
        getViewState().setSortFilterAppliedData(appliedSortFilterData);
    }

    /**
     * Generic entry point from the base class; data is expected to be a FlightListingResponse and
     * is cast without a check.
     */
    @Override
    public void setContent(Object data) {
        setContent((FlightListingResponse) data);
    }

    @Override
    public void setDefaultSortFilterData(FlightSortFilterDataModel filterDefaultData) {
        getViewState().setFilterDefaultData(filterDefaultData);
    }

    @Override
    public void setTotalSortAndFiltersCount(int totalFilterApplied) {
        getViewState().setTotalAppliedFilters(totalFilterApplied);
    }

    @Override
    public void sortFilterResponse(FlightListSortFilterResponseV2 response) {
        Logger.log("TAG", response.toString());
    }

    /**
     * Handles each listing response. On success it stores the response in the view state and
     * builds the panes; otherwise it picks an error screen from the error details.
     */
    public void setContent(FlightListingResponse data) {
        //Smart Trigger case
        apiCallerTime = System.currentTimeMillis() - apiCallerTime;
        super.setContent(data);
        flightListingResponse = data;
        Logger.log(TAG, data.toString());
        isInternational = data.getIsInternational();
        hideLoadingFilterAnimation();
        hideLoadingQuickFilterAnimation();
        leftPaneRecyclerView.hideShimmerAdapter();
        rightPaneRecyclerView.hideShimmerAdapter();
        Logger.log(TAG, data.getDiscountMappingMap().toString());
        if (data.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            // The stored response is the source list that cross-pane filtering reads later, so it
            // must be set before any pane item can be tapped.
            getViewState().setListData(flightListingResponse);
            // Re-enables touches that showTwoWayAnimation turned off during loading.
            customFadeSlidingPaneLayout.setTouchable(true);
            setUpSlidingPanel(data);
        } else {
            Logger.log(TAG, String.valueOf(data.getStatus().getResponseCode()));
            // The no-results case returns immediately, so none of the checks below can replace the
            // modify-search screen.
            if (data.getErrorHandlingDetails().getErrorCode() == FlightsErrorCode.FL_NO_RESULTS_AVAILABLE) {
                showModifySearchAction();
                return;
            }
            // This branch does not return, so the error-action check below still runs after the
            // modify-filter screen is shown.
            if (data.hasErrorHandlingDetails() && data.getErrorHandlingDetails().getErrorCode() ==
                    FlightsErrorCode.FL_API_INVALID_FILTER) {
                showModifyFilterScreenAction();
            }
            // Because && binds tighter than ||, this reads as (details present and action number
            // 1) or action number 0.
            if (data.hasErrorHandlingDetails() && data.getErrorHandlingDetails()
                    .getErrorAction().getNumber() == 1 ||
                    data.getErrorHandlingDetails().getErrorAction().getNumber() == 0) {
                showErrorScreenAction();
            }
        }
    }

    /**
     * International results go to the single-list path (paired itineraries for round trips).
     * Domestic results split by trip type into one list or two panes.
     */
    private void setUpSlidingPanel(FlightListingResponse data) {
        if (data.getIsInternational()) {
            Logger.log(TAG, "true");
            loadInternationalView(data);
        } else {
            if (!data.getIsRoundTrip()) {
                loadOneWayView(data);
            } else {
                loadTwoWayView(data);
            }
        }
    }

    /**
     * When the response carries quick filters, the retry button is hidden and the filters are
     * shown so the user can deselect one. Otherwise the button is relabelled, and
     * onErrorRetryClicked matches that label to open sort/filter.
     */
    private void showModifyFilterScreenAction() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        errorView.setTitle(getResources().getString(R.string.nu_modify_filter_desc));
        if (!flightListingResponse.getQuickFiltersList().isEmpty()) {
            ViewUtils.setVisibility(errorView.btnTryAgain, View.GONE);
            loadQuickFilterData(flightListingResponse.getQuickFiltersList());
        } else {
            ViewUtils.setVisibility(errorView.btnTryAgain, View.VISIBLE);
            errorView.btnTryAgain.setText(getResources().getString(R.string.nu_modify_filter));
        }
    }

    /**
     * onErrorRetryClicked compares the button text with nu_modify_search to decide to open the
     * search box, so this label and that check must stay in step.
     */
    private void showModifySearchAction() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
        errorView.setTitle(getResources().getString(R.string.nu_no_flights_available_error_message));
        errorView.tvErrorDesc.setVisibility(View.GONE);
        ViewUtils.setVisibility(errorView.btnTryAgain, View.VISIBLE);
        errorView.btnTryAgain.setText(getResources().getString(R.string.nu_modify_search));
    }

    /**
     * The retry label sends onErrorRetryClicked to its network check and presenter retry branch.
     */
    private void showErrorScreenAction() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        errorView.setTitle(getResources().getString(R.string.nu_something_went_wrong));
        errorView.tvErrorDesc.setVisibility(View.GONE);
        ViewUtils.setVisibility(errorView.btnTryAgain, View.VISIBLE);
        errorView.btnTryAgain.setText(getResources().getString(R.string.nu_retry));
    }

    /**
     * International round trips use combined items, each carrying its return segment; quick
     * filters load for both modes after the list is built.
     */
    private void loadInternationalView(FlightListingResponse data) {
        if (data.getOnwardFlightsList().size() > 0) {
            if (data.getIsRoundTrip()) {
                launchInCombineTripMode(data);
            } else {
                launchInOneWayMode(data);
            }
            loadQuickFilterData(data.getQuickFiltersList());
        } else {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
            errorView.setTitle(getResources().getString(R.string.nu_no_search_result_found));
            errorView.tvErrorDesc.setVisibility(View.GONE);
            // The nu_modify label matches neither text checked in onErrorRetryClicked, so a tap
            // here goes to its retry branch.
            errorView.btnTryAgain.setText(R.string.nu_modify);
        }
    }

    private void loadOneWayView(FlightListingResponse data) {
        if (data.getOnwardFlightsList().size() > 0) {
            launchInOneWayMode(data);
        } else {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
            errorView.setTitle(getResources().getString(R.string.nu_no_search_result_found));
            errorView.btnTryAgain.setText(R.string.nu_modify);
        }

    }

    /**
     * Two-pane mode needs at least one flight in each direction; if either count is zero, the
     * no-result screen is shown instead.
     */
    private void loadTwoWayView(FlightListingResponse data) {
        if (data.getReturnFlightsCount() == 0
                || data.getOnwardFlightsCount() == 0) {
            contentView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorView.setErrorType(ErrorView.ERROR_TYPE_NO_RESULT);
            errorView.setTitle(getResources().getString(R.string.nu_no_search_result_found));
            errorView.btnTryAgain.setText(R.string.nu_modify);
        } else {
            launchTwoWayData(data);
        }
    }

    /**
     * One-way placeholder: a single full-width pane of full item placeholders.
     */
    private void showOneWayAnimation() {
        hideRightPane();
        leftPaneRecyclerView.setAnimLayoutReference(R.layout.nu_item_flight_full_anim_view);
        leftPaneRecyclerView.showShimmerAdapter();
    }

    /**
     * Combined round trip placeholder: a single pane using the combined item layout.
     */
    private void showCombineTwoWayAnimation() {
        hideRightPane();
        leftPaneRecyclerView.setAnimLayoutReference(R.layout.nu_item_flight_combine_anim_view);
        leftPaneRecyclerView.showShimmerAdapter();
    }

    /**
     * Two-pane placeholder fills both panes and locks pane sliding until setContent makes the
     * layout touchable again.
     */
    private void showTwoWayAnimation() {
        showRightPane();
        leftPaneRecyclerView.setAnimLayoutReference(R.layout.nu_item_flight_full_anim_view);
        rightPaneRecyclerView.setAnimLayoutReference(R.layout.nu_item_flight_partial_anim_view);
        leftPaneRecyclerView.showShimmerAdapter();
        rightPaneRecyclerView.showShimmerAdapter();
        customFadeSlidingPaneLayout.setTouchable(false);
    }

    private void hideLoadingFilterAnimation() {
        loaderTextLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the quick filter shimmer and also stops its animation.
     */
    private void hideLoadingQuickFilterAnimation() {
        shimmerQuickFilter.setVisibility(View.GONE);
        shimmerQuickFilter.stopShimmerAnimation();
    }

    /**
     * Picks placeholders from the request, before any response exists. A round trip whose source
     * and destination country codes both contain "in" after lowercasing gets two panes and no
     * quick filter shimmer. Other round trips get the combined layout with quick filter shimmer,
     * and one-way gets the single list with quick filter shimmer.
     */
    private void loadShimmer() {
        showLoadingFilterAnimation();
        if (searchBoxModel.getIsRoundTrip()) {
            if (searchBoxModel.getSrc().getCountryCode().toLowerCase().contains("in") &&
                    searchBoxModel.getDes().getCountryCode().toLowerCase().contains("in")) {
                showTwoWayAnimation();
            } else {
                showCombineTwoWayAnimation();
                showLoadingQuickFilterAnimation();
            }
        } else {
            showLoadingQuickFilterAnimation();
            showOneWayAnimation();
        }
    }

    private void showLoadingFilterAnimation() {
        loaderTextLayout.setVisibility(View.VISIBLE);
    }

    private void showLoadingQuickFilterAnimation() {
        shimmerQuickFilter.setVisibility(View.VISIBLE);
        shimmerQuickFilter.startShimmerAnimation();
    }

    /**
     * Horizontal quick filter strip. The adapter's click subject is subscribed once per view
     * creation, and toggles arrive in handleQuickFilterClick.
     */
    private void initQuickFilterRecyclerView() {
        quickFilterRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(),
                R.dimen.size_1dp);
        quickFilterRecyclerView.addItemDecoration(itemDecoration);
        quickFilterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL, false));
        flightQuickFilterAdapter = new FlightQuickFilterAdapter(compositeDisposable);
        quickFilterRecyclerView.setAdapter(flightQuickFilterAdapter);
        subscribeToQuickFiltersClicked(flightQuickFilterAdapter.getQuickFiltersClickSubject());
    }

    private void initToolbarViews() {
        srcToolBarText = flightListingView.findViewById(R.id.src_textview);
        desToolbarText = flightListingView.findViewById(R.id.depart_textView);
        journeyInfoToolbarTextView = flightListingView.findViewById(R.id.journey_info_textview);
        passengerCountTextView = flightListingView.findViewById(R.id.passenger_count_textview);
        journeyIcon = flightListingView.findViewById(R.id.journey_icon);
        // Draws the passenger icon on the count text using the fully qualified SDK ViewUtils,
        // which is a different class from the imported ViewUtils.
        com.ralnotec.sdk.utilities.ViewUtils.setSrcCompatLeft(passengerCountTextView, getActivity(),
                R.drawable.nu_flights_passengers_white_icon);
    }

    /**
     * Fills the toolbar from a search request; it is called on creation and again for each
     * modified search.
     */
    private void setToolbarInfo(SearchBoxModel searchBoxModel) {
        if (searchBoxModel.getLoaderMessage().isEmpty()) {
            ViewUtils.setVisibility(loaderTextView, View.GONE);
            ViewUtils.setVisibility(loaderTextView, View.GONE);
        } else {
            ViewUtils.setVisibility(loaderTextView, View.VISIBLE);
            loaderTextView.setText(searchBoxModel.getLoaderMessage());
        }
        srcToolBarText.setText(searchBoxModel.getSrc().getCity());
        desToolbarText.setText(searchBoxModel.getDes().getCity());
        long departDate = searchBoxModel.getDepartDate();
        long returnDate = searchBoxModel.getReturnDate();
        String departDateText = FlightCalenderUtil.timeInMillisToFormattedDate(departDate, "dd MMM");
        String returnDateText = FlightCalenderUtil.timeInMillisToFormattedDate(returnDate, "dd MMM");
        String travellerClassText = FlightUtil.getTravallerClassString(searchBoxModel.getTravellerClass(),
                getActivity());
        // The journey text reads "<depart> - <return>  |  <class>  |" for round trips and
        // "<depart>  |  <class>  |" otherwise, with dates formatted as "dd MMM".
        String journeyInfo = "".concat(departDateText);
        // A return date of 0 marks a one-way search, so no return part is added.
        if (returnDate != 0L) {
            journeyInfo = journeyInfo.concat(" ").concat("-").concat(" ").concat(returnDateText).
                    concat(" ").concat(" | ").concat(" ");
        } else {
            journeyInfo = journeyInfo.concat(" ").concat(" | ").concat(" ");
        }
        journeyInfoToolbarTextView.setText(journeyInfo.concat(travellerClassText).concat(" ").concat(" |"));
        // Shows the total traveller count; for example 2 adults, 1 child and 1 infant display "4".
        passengerCountTextView.setText(String.valueOf(searchBoxModel.getAdultCount() +
                searchBoxModel.getInfantCount() + searchBoxModel.getChildCount()));
        toolbarJourneyIcon(searchBoxModel);
    }

    /**
     * Binds every view field, attaches the child router for the search box and loads the slide
     * animations; it must run before any listener or pane method.
     */
    private void initViews(View flightListingView) {
        contentView = flightListingView.findViewById(R.id.contentView);
        customFadeSlidingPaneLayout = flightListingView.findViewById(R.id.sliding_panel);
        modifyText = flightListingView.findViewById(R.id.modify_textview);
        loaderTextView = flightListingView.findViewById(R.id.loader_text);
        loaderTextLayout = flightListingView.findViewById(R.id.loader_text_layout);
        shimmerQuickFilter = flightListingView.findViewById(R.id.quick_filter_shimmer_view);
        leftPaneRecyclerView = flightListingView.findViewById(R.id.left_pane_rv);
        rightPaneRecyclerView = flightListingView.findViewById(R.id.right_pane_rv);
        editSearchIcon = flightListingView.findViewById(R.id.editsearchicon);
        leftPaneRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightPaneRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        group = flightListingView.findViewById(R.id.group);
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.nu_slide_down);
        flightsSearchView = flightListingView.findViewById(R.id.flight_listing_search_view);
        container = flightListingView.findViewById(R.id.flight_listing_search_box);
        // The child router lives inside the search box container with an empty saved-state bundle;
        // openSearchBox sets its root and the dismiss paths pop it.
        router = Conductor.attachRouter(getRouter().getActivity(), container, new Bundle());
        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(),
                R.anim.nu_slide_up);
        // Transparent fade colours keep both panes undimmed while the sliding pane moves.
        customFadeSlidingPaneLayout.setCoveredFadeColor(getResources().getColor(android.R.color.transparent));
        customFadeSlidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        bottomBarView = flightListingView.findViewById(R.id.cta_bottom_view_ll);
        quickFilterRecyclerView = binding.oneWayBottomQuickFilter.getRoot().findViewById(R.id.rv_quick_filter);
        flightListingBackPressIcon = flightListingView.findViewById(R.id.flightlistingback);
        payableAmountTv = flightListingView.findViewById(R.id.final_payable_amount);
        oldPayableAmountTv = flightListingView.findViewById(R.id.old_payable_amount_tv);
        breakUpFareTv =  flightListingView.findViewById(R.id.break_up_fare_tv);
        errorView = flightListingView.findViewById(R.id.listing_error_view);
        // One offset decoration instance is added to both panes, giving them the same item
        // spacing.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(),
                R.dimen.size_4dp);
        leftPaneRecyclerView.addItemDecoration(itemDecoration);
        leftPaneRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightPaneRecyclerView.addItemDecoration(itemDecoration);
        rightPaneRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Each click stream uses throttleFirst of one second, so repeated taps within that second are
     * dropped.
     */
    private void listeners() {
        disposable.add(RxView.clicks(editSearchIcon).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onEditSearchClicked,
                error -> Logger.logException(TAG, error)));

        disposable.add(RxView.clicks(errorView.btnTryAgain).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onErrorRetryClicked,
                error -> Logger.logException(TAG, error)));

        disposable.add(RxView.clicks(flightsSearchView.findViewById(R.id.view_touch_outside)).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onSearchBoxOutsideTouched,
                error -> Logger.log(TAG, error.getMessage())));
    }

    /**
     * Restores the search request the previous screen parceled under "search_request_data".
     */
    private void unWrapBundle() {
        searchBoxModel = Parcels.unwrap(bundle.getParcelable("search_request_data"));
    }

    private void changeBottomBarVisibility(int visibility) {
        ViewUtils.setVisibility(binding.twoWayProceedButton, visibility);
    }

    private void changeErrorView(int visibility) {
        ViewUtils.setVisibility(errorView, visibility);
    }

    private void changeQuickFilterVisibility(int visibility) {
        ViewUtils.setVisibility(binding.oneWayBottomQuickFilter.getRoot(), visibility);
    }

    /**
     * The order info icon in the bottom bar is never shown on this screen.
     */
    private void hideInfoIcon() {
        ViewUtils.setVisibility(bottomBarView.findViewById(R.id.order_info_Iv), View.GONE);
    }

    private void startLoadingAnimation() {
        loadShimmer();
    }

    /**
     * The single-list modes drop the right margin of the left pane so it spans the full width once
     * the return pane is gone.
     */
    private void hideRightPane() {
        rightPaneRecyclerView.setVisibility(View.GONE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) leftPaneRecyclerView.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, 0, params.bottomMargin);
    }

    /**
     * Restores the left pane's right margin so the return pane has room, then opens the sliding
     * pane in a later main-thread callback rather than inline.
     */
    private void showRightPane() {
        rightPaneRecyclerView.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) leftPaneRecyclerView.getLayoutParams();
        params.setMargins(params.leftMargin, params.topMargin, (int) getResources().
                getDimension(R.dimen.nu_sliding_pane_margin), params.bottomMargin);
        disposable.add(Observable.just(1).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::openSlidingPaneOnShow));
    }

    private void addSortAndFilterViewListener() {
        // Both the one-way and the two-way sort/filter buttons lead to the same network check and
        // openSortAndFilter.
        disposable.add(RxViewUtil.click(binding.oneWayBottomQuickFilter.sortAndFilterButton.getRoot()).subscribe(this::onSortAndFilterClicked,
                Logger::logException));
        disposable.add(RxViewUtil.click(binding.twoWaySortAndFilterButton.getRoot()).subscribe(this::onTwoWaySortAndFilterClicked,
                Logger::logException));
    }

    /**
     * Offline taps only show a short toast; the sort/filter screen is not opened.
     */
    private void onSortAndFilterClicked(Object o) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            openSortAndFilter();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.nu_no_network), Toast.LENGTH_SHORT).show();
        }
    }

    private void onTwoWaySortAndFilterClicked(Object o) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            openSortAndFilter();
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.nu_no_network), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The toolbar back icon mirrors handleBack: it closes the search box if open, otherwise it
     * asks the activity to go back.
     */
    private void setBackPressListener() {
        disposable.add(RxView.clicks(flightListingBackPressIcon).throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::onBackPressClicked,
                error -> Logger.logException(TAG, error)));
    }

    private void onBackPressClicked(Object o) throws Exception {
        if (isSearchBoxVisible()) {
            dismissSearchBox();
        } else {
            // The activity can be null while the controller is detached, hence the check before
            // delegating.
            if (getParentActivity() != null) {
                getParentActivity().onBackPressed();
            }

        }
    }

    /**
     * Closes the search box with the slide-up animation. The toolbar is restored at animation
     * start; at animation end the overlay is hidden, the child router pops the search box and the
     * current request is saved to preferences under "search_request_model".
     */
    private void dismissSearchBox() {
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                modifyText.setVisibility(View.GONE);
                group.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flightsSearchView.setVisibility(View.GONE);
                router.handleBack();
                flightsCustomPreference.putObject("search_request_model",
                        searchBoxModel);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        flightsSearchView.findViewById(R.id.flight_listing_search_box).
                startAnimation(slideUpAnimation);
    }

    private void onProceedClicked(Object o) throws Exception {
        handleProceedBtnClick();
    }

    /**
     * The box counts as open only while the overlay is VISIBLE; a null overlay means the view has
     * not been bound yet.
     */
    private boolean isSearchBoxVisible() {
        return flightsSearchView != null && flightsSearchView.getVisibility() == View.VISIBLE;
    }

    private void onEditSearchClicked(Object o) throws Exception {
        openSearchBox();
    }

    /**
     * Each open builds a new search box controller, sets it as the child router's root and
     * subscribes to its search click subject. hideNonStopView is called only after the controller
     * has been set on the router.
     */
    private void openSearchBox() {
        FlightSearchBoxController flightSearchBoxController = new FlightSearchBoxController();
        modifyText.setVisibility(View.VISIBLE);
        group.setVisibility(View.GONE);
        flightsSearchView.setVisibility(View.VISIBLE);
        router.setRoot(RouterTransaction.with(flightSearchBoxController).tag(
                FlightSearchBoxController.class.getName()));
        flightsSearchView.findViewById(R.id.flight_listing_search_box).
                startAnimation(slideDownAnimation);
        subscribeToFindFlights(flightSearchBoxController);
        flightSearchBoxController.hideNonStopView();
    }

    /**
     * Passes the current request and the default filter data to the sort/filter screen, plus this
     * controller as its listener. It reads trip flags from flightListingResponse, so a response
     * must have arrived first.
     */
    private void openSortAndFilter() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("search_request_model",
                Parcels.wrap(SearchBoxModel.class, searchBoxModel));
        bundle.putParcelable("default_filter",
                Parcels.wrap(FlightSortFilterDataModel.class,
                        getViewState().getFilterDefaultData()));
        FlightSortFilterTabController flightSortFilterTabController = new
                FlightSortFilterTabController(bundle, flightListingResponse.getIsRoundTrip(),
                flightListingResponse.getIsInternational(), this, compositeDisposable);
        // The push is tagged with this class's name and uses vertical change handlers for both
        // push and pop.
        getRouter().pushController(RouterTransaction
                .with(flightSortFilterTabController)
                .tag(FlightListingController.class.getName())
                .pushChangeHandler(new VerticalChangeHandler())
                .popChangeHandler(new VerticalChangeHandler()));
        subscribeAppliedFilters(flightSortFilterTabController);
    }

    /**
     * Any emission from the sort/filter screen, throttled to one per second, triggers a presenter
     * retry through refreshOnAppliedFilters.
     */
    private void subscribeAppliedFilters(FlightSortFilterTabController flightSortFilterTabController) {
        disposable.add(flightSortFilterTabController.getAppliedFilterSubject().
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::refreshOnAppliedFilters,
                        error -> Logger.logException(TAG, error)));
    }

    /**
     * The emitted value is not inspected; every emission reloads through the presenter.
     */
    private void refreshOnAppliedFilters(Boolean aBoolean) {
        getPresenter().retry();
    }

    private void subscribeToFindFlights(FlightSearchBoxController flightSearchBoxController) {
        disposable.add(flightSearchBoxController.getSearchFlightsClickSubject().
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::modifySearchInListing, error -> Logger.logException("", error)));
    }

    /**
     * Applies a search submitted from the embedded box. It replaces the request, resets the
     * toolbar and placeholders, clears default filter data, selections and filters, saves the
     * request, reloads and finally pops the search box from the child router.
     */
    private void modifySearchInListing(SearchBoxModel searchBoxModel) {
        if (errorView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
        }
        this.searchBoxModel = searchBoxModel;
        flightsSearchView.setVisibility(View.GONE);
        changeBottomBarVisibility(View.GONE);
        modifyText.setVisibility(View.GONE);
        group.setVisibility(View.VISIBLE);
        setToolbarInfo(searchBoxModel);
        startLoadingAnimation();
        getViewState().setFilterDefaultData(null);
        resetUIonFreshSearch();
        // Filters from the previous search are dropped so the new search starts unfiltered, and
        // both counters then treat the null list as no filters.
        searchBoxModel.filterOptionParamModel = null;
        FlightsCustomPreference.getInstance().putObject("search_request_model",
                searchBoxModel);
        reload(searchBoxModel);
        router.handleBack();
    }

    private void onSearchBoxOutsideTouched(Object o) throws Exception {
        toggleSearchBoxVisible();
    }

    private void toggleSearchBoxVisible() {
        if (isSearchBoxVisible()) {
            dismissSearchBox();
        }
    }

    /**
     * Quick filter toggles from the adapter are delivered on the main thread into
     * handleQuickFilterClick.
     */
    private void subscribeToQuickFiltersClicked(PublishSubject<QuickFilterModel> quickFiltersClickSubject) {
        compositeDisposable.add(quickFiltersClickSubject.
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleQuickFilterClick,
                        error -> Logger.logException("", error)));
    }

    private void setListeners() {
        setBackPressListener();
        setProceedClickListener();
        addSortAndFilterViewListener();
    }

    private void setProceedClickListener() {
        // The proceed button is throttled to one click per 1000 ms and goes to
        // handleProceedBtnClick.
        compositeDisposable.add(RxViewUtil.click(flightListingView.findViewById(R.id.bottom_cta_btn),
                1000L).
                subscribe(this::onProceedClicked));
    }

    /**
     * The adapter has already flipped isSelected, so a selected model is added to the request and
     * the stored count goes up by one; otherwise it is removed and the count goes down by one, for
     * example from 2 to 1.
     */
    private void handleQuickFilterClick(QuickFilterModel quickFilterModel) {
        errorView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        if (quickFilterModel.isSelected()) {
            onSelectQuickFilter(quickFilterModel);
            getViewState().setTotalAppliedFilters(getViewState().getTotalAppliedFilters() + 1);
        } else {
            onUnselectQuickFilter(quickFilterModel);
            getViewState().setTotalAppliedFilters(getViewState().getTotalAppliedFilters() - 1);
        }
    }

    /**
     * Removes one quick filter value from the first request entry with the same filter type and
     * applied-on list, then reloads. It expects filterOptionParamModel to be non-null, since the
     * loop dereferences it.
     */
    private void onUnselectQuickFilter(QuickFilterModel quickFilterModel) {
        for (FilterOptionParamModel filterOptionParamModel : searchBoxModel.filterOptionParamModel) {
            if (filterOptionParamModel.filterType.equals(quickFilterModel.filterType) &&
                    filterOptionParamModel.filterDetailModel.
                            getAppliedFilterOnListType() == quickFilterModel.getAppliedOn()) {
                filterOptionParamModel.filterDetailModel.getSelectedFilters().remove(
                        quickFilterModel.filterValue);
                // An entry left with no selected values is removed so an empty filter type is not
                // sent in the request.
                if (filterOptionParamModel.filterDetailModel.getSelectedFilters().size() == 0) {
                    searchBoxModel.filterOptionParamModel.remove(filterOptionParamModel);
                }
                // The break right after a possible removal ends the loop before its iterator is
                // used again on the modified list.
                break;
            }
        }

        // With nothing left, the list is set back to null so the counters and later selections see
        // the same state as a fresh search.
        if (searchBoxModel.filterOptionParamModel.size() == 0) {
            searchBoxModel.filterOptionParamModel = null;
        }
        getPresenter().setRequest(searchBoxModel);
        getPresenter().loadData();
    }

    /**
     * Adds a quick filter value to the request, creating the list when it is null, and then
     * reloads. An existing entry for the same filter type and applied-on list receives the value;
     * otherwise a new entry is created.
     */
    private void onSelectQuickFilter(QuickFilterModel quickFilterModel) {
        boolean isFilterTypeAlreadyAdded = false;

        if (searchBoxModel.filterOptionParamModel == null) {
            ArrayList<FilterOptionParamModel> arrayList = new ArrayList<>();
            searchBoxModel.setFilterOptionParamModel(arrayList);
        }

        for (FilterOptionParamModel filterOptionParamModel : searchBoxModel.filterOptionParamModel) {
            if (filterOptionParamModel.filterType.equals(quickFilterModel.filterType) &&
                    filterOptionParamModel.filterDetailModel.getAppliedFilterOnListType() ==
                            quickFilterModel.appliedOn) {
                isFilterTypeAlreadyAdded = true;
                filterOptionParamModel.filterDetailModel.getSelectedFilters().
                        add(quickFilterModel.filterValue);
                break;
            }
        }

        if (!isFilterTypeAlreadyAdded) {
            FilterOptionParamModel filterOptionParamModel = new FilterOptionParamModel();
            filterOptionParamModel.filterType = (quickFilterModel.filterType);
            FilterDetailModel filterDetailModel = new FilterDetailModel();
            filterDetailModel.setAppliedFilterOnListType((quickFilterModel.getAppliedOn()));
            // New entries are tagged with the search source airport code as their departure
            // airport.
            filterDetailModel.setDepartureAirportCode(searchBoxModel.src.code);
            filterDetailModel.getSelectedFilters().add(quickFilterModel.filterValue);
            filterOptionParamModel.filterDetailModel = filterDetailModel;
            searchBoxModel.filterOptionParamModel.
                    add(filterOptionParamModel);
        }

        getPresenter().setRequest(searchBoxModel);
        getPresenter().loadData();
    }

    /**
     * Combined round trip mode uses a single list with no bottom bar, and sliding touch
     * interception is disabled so the pane cannot be dragged.
     */
    private void launchInCombineTripMode(FlightListingResponse data) {
        hideRightPane();
        changeBottomBarVisibility(View.GONE);
        customFadeSlidingPaneLayout.setEnableIntercetTouchEvent(false);
        launchCombinePane(data, false);
    }

    /**
     * The order here matters: default selections are created first because launchLeftPane and
     * launchRightPane pass returnFlightItem and onWardFlightItem to their adapters. The discount
     * map is stored before any tap can reach updateBottomBarOnItemClicked.
     */
    private void launchTwoWayData(FlightListingResponse data) {
        changeBottomBarVisibility(View.VISIBLE);
        showRightPane();
        customFadeSlidingPaneLayout.setEnableIntercetTouchEvent(true);
        Logger.log(TAG, data.getOnwardFlightsList().toString());
        Logger.log(TAG, data.getReturnFlightsList().toString());
        setDefaultFlightsSelection(data);
        flightDiscountMapMap = data.getDiscountMappingMap();
        launchLeftPane(data, true);
        launchRightPane(data, true);
        updateTwoWayCounter();
    }

    /**
     * Builds the combined list only when the first onward item has return segment details;
     * otherwise the left pane keeps whatever adapter it had. The adapter is created with panel
     * type 3 and split mode off.
     */
    private void launchCombinePane(FlightListingResponse data, boolean isSplitMode) {
        if (data.getOnwardFlightsList().get(0).hasReturnSegmentDetails()) {
            FlightListingAdapter flightsListSpecialAdapter = new FlightListingAdapter(getActivity(),
                    data.getOnwardFlightsList(), data.
                    getIconMappingMap(), customFadeSlidingPaneLayout.
                    getSlidingOffSetSubject(),
                    3, false,
                    data.getBaseUrl(), data.getDiscountMappingMap(), customFadeSlidingPaneLayout.isOpen());
            leftPaneRecyclerView.setAdapter(flightsListSpecialAdapter);
            subscribeToFlightItemClick(flightsListSpecialAdapter.getAdapterFlightClickSubject());
        }
    }

    /**
     * Builds the onward adapter with panel type 1. In split mode the first return flight seeds its
     * default selection, and the selected return item is passed for discount display.
     */
    private void launchLeftPane(FlightListingResponse data, boolean isSplitMode) {
        Logger.log(TAG, "launchLeftPane");
        FlightListingAdapter flightsListAdapter = new FlightListingAdapter(getActivity(),
                data.getOnwardFlightsList(), data.
                getIconMappingMap(), customFadeSlidingPaneLayout.
                getSlidingOffSetSubject(),
                1, isSplitMode,
                data.getBaseUrl(), data.getDiscountMappingMap(), customFadeSlidingPaneLayout.isOpen());
        leftPaneRecyclerView.setAdapter(flightsListAdapter);
        updateLeftPaneUIForSplitMode(isSplitMode, data, flightsListAdapter);
        flightsListAdapter.setSelectedDisCountFlightItem(returnFlightItem);
        subscribeToFlightItemClick(flightsListAdapter.getAdapterFlightClickSubject());
    }

    /**
     * activeDayPosition is fixed at 0, so in split mode the default selection always targets the
     * first position; the returned value is that same 0.
     */
    private int updateLeftPaneUIForSplitMode(boolean isSplitMode, FlightListingResponse data,
                                             FlightListingAdapter flightsListAdapter) {
        int activeDayPosition = 0;
        if (isSplitMode) {
            flightsListAdapter.setDefaultSelection(data.getReturnFlights(0), activeDayPosition);
        }
        return activeDayPosition;
    }

    /**
     * Builds the return adapter with panel type 2, seeded in split mode with the first onward
     * flight and given the selected onward item for discount display.
     */
    private void launchRightPane(FlightListingResponse data, boolean isSplitMode) {
        FlightListingAdapter returnFlightsListAdapter = new FlightListingAdapter(getActivity(),
                data.getReturnFlightsList(), data
                .getIconMappingMap(), customFadeSlidingPaneLayout.getSlidingOffSetSubject(),
                2, isSplitMode, data.getBaseUrl(),
                data.getDiscountMappingMap(), customFadeSlidingPaneLayout.isOpen());
        rightPaneRecyclerView.setAdapter(returnFlightsListAdapter);
        updateRightPaneUIForSplitMode(isSplitMode, data, returnFlightsListAdapter);
        returnFlightsListAdapter.setSelectedDisCountFlightItem(onWardFlightItem);
        subscribeToFlightItemClick(returnFlightsListAdapter.getAdapterFlightClickSubject());
    }

    private int updateRightPaneUIForSplitMode(boolean isSplitMode, FlightListingResponse data,
                                              FlightListingAdapter returnFlightsListAdapter) {
        int activeDayPosition = 0;
        if (isSplitMode) {
            returnFlightsListAdapter.setDefaultSelection(data.getOnwardFlights(0), activeDayPosition);
        }
        return activeDayPosition;
    }

    /**
     * One-way path, also used for international one-way results: a single full-width onward list,
     * no bottom bar, no pane dragging, then quick filters.
     */
    @Override
    public void launchInOneWayMode(FlightListingResponse data) {
        hideRightPane();
        changeBottomBarVisibility(View.GONE);
        customFadeSlidingPaneLayout.setEnableIntercetTouchEvent(false);
        Logger.log(TAG, data.getIconMappingMap().toString());
        Logger.log(TAG, String.valueOf(data.getIconMappingMap().size()));
        launchLeftPane(data, false);
        loadQuickFilterData(data.getQuickFiltersList());
    }

    /**
     * The one-way counter is refreshed from the request before the quick filter strip is shown and
     * its items are replaced.
     */
    private void loadQuickFilterData(List<QuickFilter> quickFiltersList) {
        updateOneWayCounter();
        changeQuickFilterVisibility(View.VISIBLE);
        flightQuickFilterAdapter.updateAdapter(getQuickFilterData(quickFiltersList));
    }

    /**
     * Copies each response quick filter into a view model in the same order, keeping its selected
     * state so the strip reflects filters already applied by the server.
     */
    private List<QuickFilterModel> getQuickFilterData(List<QuickFilter> quickFilter) {
        List<QuickFilterModel> quickFilterModels = new ArrayList<>();
        for (QuickFilter quickFilters : quickFilter) {
            QuickFilterModel quickFilterModel = new QuickFilterModel();
            quickFilterModel.setId(quickFilters.getId());
            quickFilterModel.setFilterType(quickFilters.getFilterType());
            quickFilterModel.setFilterValue(quickFilters.getFilterValue());
            quickFilterModel.setIsSelected(quickFilters.getIsSelected());
            quickFilterModel.setTitle(quickFilters.getTitle());
            quickFilterModel.setAppliedOn(quickFilters.getAppliedOn());
            quickFilterModels.add(quickFilterModel);
        }
        return quickFilterModels;
    }

    /**
     * The badge shows the total number of selected values across all request entries; for example
     * entries with 2 and 1 values give "3", which is also written to the view state. A null or
     * empty list clears the badge.
     */
    private void updateTwoWayCounter() {
        if (CommonUtil.isNonNull(searchBoxModel.filterOptionParamModel) &&
                !searchBoxModel.filterOptionParamModel.isEmpty()) {
            int totalFilterApplied = 0;
            for (FilterOptionParamModel filterOptionParamModel : searchBoxModel.filterOptionParamModel) {
                totalFilterApplied = totalFilterApplied + filterOptionParamModel.filterDetailModel.getSelectedFilters().size();
            }
            getViewState().setTotalAppliedFilters(totalFilterApplied);
            binding.twoWaySortAndFilterButton.setFilterCount(String.valueOf(totalFilterApplied));
        } else {
            binding.twoWaySortAndFilterButton.setFilterCount(null);
        }
    }

    /**
     * Same counting as updateTwoWayCounter, but written to the one-way sort/filter button's badge.
     */
    private void updateOneWayCounter() {
        if (CommonUtil.isNonNull(searchBoxModel.filterOptionParamModel) &&
                !searchBoxModel.filterOptionParamModel.isEmpty()) {
            int totalFilterApplied = 0;
            for (FilterOptionParamModel filterOptionParamModel : searchBoxModel.filterOptionParamModel) {
                totalFilterApplied = totalFilterApplied + filterOptionParamModel.filterDetailModel.getSelectedFilters().size();
            }
            getViewState().setTotalAppliedFilters(totalFilterApplied);
            binding.oneWayBottomQuickFilter.sortAndFilterButton.setFilterCount(String.valueOf(totalFilterApplied));
        } else {
            binding.oneWayBottomQuickFilter.sortAndFilterButton.setFilterCount(null);
        }
    }

    /**
     * Every pane adapter's click subject is subscribed here, so taps from either pane or the
     * combined list all reach onFlightItemClicked.
     */
    private void subscribeToFlightItemClick(PublishSubject<Pair<FlightListingModel, Integer>> flightItemClicked) {
        compositeDisposable.add(flightItemClicked.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFlightItemClicked, error -> Logger.logException(TAG, error)));
    }

    /**
     * Pairs with a missing item or panel value are ignored.
     */
    private void onFlightItemClicked(Pair<FlightListingModel, Integer> selectedItem) throws Exception {
        if (selectedItem.first != null && selectedItem.second != null) {
            onSelectedFlightItem(selectedItem.first, selectedItem.second);
        }
    }

    /**
     * The return pane's visibility tells the modes apart: GONE means a single list where a tap
     * opens details, and both panes visible means a tap changes the two-way selection.
     */
    private void onSelectedFlightItem(FlightListingModel selectedFlightItem, Integer panelType) {
        if (rightPaneRecyclerView.getVisibility() == View.GONE) {
            moveToFlightDetailsScreen(selectedFlightItem);
        } else if (rightPaneRecyclerView.getVisibility() == View.VISIBLE &&
                leftPaneRecyclerView.getVisibility() == View.VISIBLE) {
            passSelectedFlightItem(selectedFlightItem);
            updateBottomBarOnItemClicked(selectedFlightItem);
        }
    }

    /**
     * Recomputes the bottom bar after a two-way tap. passSelectedFlightItem has already stored the
     * tapped item, so both reads see the new pair. Each display fare is replaced by the first fare
     * of a matching pair-discount entry when one exists. For example, onward 5000 and return 4000
     * with an onward discount of 4500 give a total of 8500; an old fare of 9000 from the presenter
     * then shows struck through.
     */
    private void updateBottomBarOnItemClicked(FlightListingModel selectedFlightItem) {
        double onwardFare = onWardFlightItem.getDisplaySegmentFareDetailsModel().getFare();
        double returnFare = returnFlightItem.getDisplaySegmentFareDetailsModel().getFare();
        double oldFare;
        double finalFare;
        if (selectedFlightItem.panelType == 1) {
            onWardFlightItem = selectedFlightItem;
        } else if (selectedFlightItem.panelType == 2) {
            returnFlightItem = selectedFlightItem;
        }
        // The outer map is keyed by the onward segment id and the inner onward map by the return
        // segment id; both must be present before the discounted onward fare is used.
        if (CommonUtil.isNonNull(flightDiscountMapMap.get(onWardFlightItem.segmentId)) &&
                CommonUtil.isNonNull(flightDiscountMapMap.get(onWardFlightItem.segmentId).
                        getOnwardDiscountMapMap().get(returnFlightItem.segmentId))) {
            onwardFare = flightDiscountMapMap.get(onWardFlightItem.segmentId).
                    getOnwardDiscountMapMap().get(returnFlightItem.segmentId).
                    getSegmentFareDetailsList(0).getFare();
        }
        if (CommonUtil.isNonNull(flightDiscountMapMap.get(onWardFlightItem.segmentId)) &&
                CommonUtil.isNonNull(flightDiscountMapMap.get(onWardFlightItem.segmentId).
                        getReturnDiscountMapMap().get(returnFlightItem.segmentId))) {
            returnFare = flightDiscountMapMap.get(onWardFlightItem.segmentId).
                    getReturnDiscountMapMap().get(returnFlightItem.segmentId).
                    getSegmentFareDetailsList(0).getFare();

        }
        finalFare = onwardFare + returnFare;
        oldFare = flightListingPresenter.getOldFare(onWardFlightItem, returnFlightItem);
        // The struck-through amount appears only when the presenter's old fare is strictly higher
        // than the new total.
        if(oldFare <= finalFare) {
            ViewUtils.setGone(oldPayableAmountTv);
        } else {
            ViewUtils.setVisible(oldPayableAmountTv);
            oldPayableAmountTv.setText(onWardFlightItem.
                    getDisplaySegmentFareDetailsModel().getCurrencySymbol().
                    concat(CommonUtil.getIndFormattedAmount(oldFare)));
            FlightUtil.strikeOutText(oldPayableAmountTv);
        }
        // Both break-up amounts use the onward item's currency symbol, which is printed once
        // before the first amount.
        breakUpFareTv.setText(onWardFlightItem.
                getDisplaySegmentFareDetailsModel().
                getCurrencySymbol().
                concat(CommonUtil.getIndFormattedAmount(onwardFare)).
                concat("  +  ").
                concat(CommonUtil.getIndFormattedAmount(returnFare)));
        payableAmountTv.setText(onWardFlightItem.
                getDisplaySegmentFareDetailsModel().
                getCurrencySymbol().
                concat(CommonUtil.getIndFormattedAmount(finalFare)));
    }

    /**
     * A left-pane tap (panel type 1) stores the onward item and refilters the return pane; any
     * other panel type stores the return item and refilters the onward pane. The sliding pane is
     * then moved to match.
     */
    private void passSelectedFlightItem(FlightListingModel selectedFlightItem) {
        if (selectedFlightItem.panelType
                == 1) {
            FlightListingAdapter rightPaneAdapter = (FlightListingAdapter) rightPaneRecyclerView.
                    getAdapter();
            onWardFlightItem = selectedFlightItem;
            updateRightPanelWithFilteredListCorrespondingToLeftSelection(rightPaneAdapter,
                    selectedFlightItem);
        } else {
            returnFlightItem = selectedFlightItem;
            FlightListingAdapter leftPaneAdapter = (FlightListingAdapter) leftPaneRecyclerView.
                    getAdapter();
            updateLeftPanelWithFilteredListCorrespondingToRightSelection(leftPaneAdapter,
                    selectedFlightItem);
        }
        handleOpenPaneState(selectedFlightItem.panelType);
    }

    /**
     * Finds the partner of the cheapest fare on the chosen return flight. If the onward pane's
     * current selection has a different first-fare partner, the onward list is narrowed to flights
     * sold by that partner, reselected through the presenter and scrolled to with a 200 pixel
     * offset. Otherwise only the discount reference is updated and the pane redrawn.
     */
    private void updateLeftPanelWithFilteredListCorrespondingToRightSelection(FlightListingAdapter
                                                                                      leftPaneAdapter,
                                                                              FlightListingModel rightPaneSelectedItem) {
        getPartnerId(rightPaneSelectedItem.getFareList());
        int returnPartnerId = getPartnerId(rightPaneSelectedItem.getFareList());
        // The comparison uses the selected onward item's first fare entry, not its cheapest one.
        if (leftPaneAdapter.getSelectedFlightItem().getFareList(0).getPartnerId() != returnPartnerId) {
            List<FlightsListing> filteredList = getFlightsListForCompanyId(returnPartnerId,
                    getViewState().getListData().getOnwardFlightsList());
            Logger.log(TAG, String.valueOf(filteredList.size()));
            leftPaneAdapter.refreshAdapterDataWithFilteredList(filteredList,
                    getPresenter().getDefaultSelectionPosition(leftPaneAdapter.getSelectedFlightItem(),
                            filteredList), returnPartnerId);
            ((LinearLayoutManager) Objects.requireNonNull(
                    leftPaneRecyclerView.getLayoutManager())).scrollToPositionWithOffset(
                    leftPaneAdapter.getSelectedItemPos(), 200);
        } else {
            leftPaneAdapter.setSelectedDisCountFlightItem(returnFlightItem);
            leftPaneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of the left-pane update. The onward selection's cheapest-fare partner narrows the
     * full return list taken from the view state, and the return pane is reselected and scrolled
     * with a 200 pixel offset.
     */
    private void updateRightPanelWithFilteredListCorrespondingToLeftSelection(FlightListingAdapter
                                                                                      rightPaneAdapter,
                                                                              FlightListingModel leftPaneSelectedItem) {
        getPartnerId(leftPaneSelectedItem.getFareList());
        int onwardPartnerId = getPartnerId(leftPaneSelectedItem.getFareList());
        if (onwardPartnerId != rightPaneAdapter.getSelectedFlightItem().getFareList(0).getPartnerId()) {
            List<FlightsListing> filteredList = getFlightsListForCompanyId(onwardPartnerId,
                    getViewState().getListData().getReturnFlightsList());
            Logger.log(TAG, String.valueOf(filteredList.size()));
            rightPaneAdapter.refreshAdapterDataWithFilteredList(filteredList,
                    getPresenter().getDefaultSelectionPosition(rightPaneAdapter.getSelectedFlightItem(),
                            filteredList), onwardPartnerId);
            ((LinearLayoutManager) Objects.requireNonNull(
                    rightPaneRecyclerView.getLayoutManager())).scrollToPositionWithOffset(
                    rightPaneAdapter.getSelectedItemPos(), 200);
        } else {
            rightPaneAdapter.setSelectedDisCountFlightItem(onWardFlightItem);
            rightPaneAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns flights that have a fare from the given partner. An empty or null list, or a partner
     * id of 0, returns the input list unchanged. A flight is added once for each of its fare
     * entries that matches, so two matching fares add it twice.
     */
    private List<FlightsListing> getFlightsListForCompanyId(long onwardPartnerId,
                                                            List<FlightsListing> partnerFlightsList) {
        if (!CommonUtil.isNullOrEmpty(partnerFlightsList) && onwardPartnerId != 0) {
            List<FlightsListing> flightList = new ArrayList<>();
            for (int i = 0; i < partnerFlightsList.size(); i++) {
                for (SegmentFareDetails sf : partnerFlightsList.get(i).getFareListList()) {
                    if (sf.getPartnerId() == onwardPartnerId) {
                        flightList.add(partnerFlightsList.get(i));
                    }
                }
            }
            return flightList;
        }
        return partnerFlightsList;
    }

    /**
     * Returns the partner of the lowest fare, keeping the earlier entry on ties because the
     * comparison is strict. For example, fares 4200 from partner 7, 3900 from partner 3 and 3900
     * from partner 9 give 3. At least one fare is required, since get(0) runs first.
     */
    private int getPartnerId(List<SegmentFareDetailsModel> fareList) {
        int partnerId;
        double lowestFare = fareList.get(0).getFare();
        partnerId = fareList.get(0).partnerId;
        for (SegmentFareDetailsModel feeDetails : fareList) {
            if (lowestFare > feeDetails.getFare()) {
                lowestFare = feeDetails.getFare();
                partnerId = feeDetails.partnerId;
            }
        }
        return partnerId;
    }

    /**
     * Seeds the two-way selection with the first onward and first return flights, each showing its
     * cheapest fare, and fills the bottom bar for that pair.
     */
    private void setDefaultFlightsSelection(FlightListingResponse setDefaultFlightsSelection) {
        onWardFlightItem = convertFlightListingModel(setDefaultFlightsSelection.getOnwardFlightsList()
                .get(0), 1);
        SegmentFareDetailsModel onWardCheap = FlightUtil.cheapestFare(onWardFlightItem);
        onWardFlightItem.setDisplaySegmentFareDetailsModel(onWardCheap);
        returnFlightItem = convertFlightListingModel(setDefaultFlightsSelection.getReturnFlightsList()
                .get(0), 2);
        SegmentFareDetailsModel returnFareCheap = FlightUtil.cheapestFare(returnFlightItem);
        returnFlightItem.setDisplaySegmentFareDetailsModel(returnFareCheap);
        updateBottomBar(onWardFlightItem, returnFlightItem);
    }

    /**
     * Fills the bottom bar for the default pair using each item's display fare, with no
     * pair-discount lookup. Unlike updateBottomBarOnItemClicked, each break-up amount uses its own
     * item's currency symbol.
     */
    private void updateBottomBar(FlightListingModel onWardFlightItem, FlightListingModel
            returnFlightItem) {
        double onWardFare = onWardFlightItem.getDisplaySegmentFareDetailsModel().getFare();
        double returnFare = returnFlightItem.getDisplaySegmentFareDetailsModel().getFare();
        double oldFare;
        breakUpFareTv.setText(onWardFlightItem.getDisplaySegmentFareDetailsModel().
                getCurrencySymbol().
                concat(CommonUtil.getIndFormattedAmount(onWardFare)).
                concat("  +  ").
                concat(returnFlightItem.getDisplaySegmentFareDetailsModel().
                        getCurrencySymbol()).
                concat(CommonUtil.getIndFormattedAmount(returnFare)));
        payableAmountTv.setText(onWardFlightItem.getDisplaySegmentFareDetailsModel().
                getCurrencySymbol().
                concat(CommonUtil.getIndFormattedAmount(onWardFlightItem.
                        getDisplaySegmentFareDetailsModel().getFare() +
                        returnFlightItem.getDisplaySegmentFareDetailsModel().
                                getFare())));
        oldFare = flightListingPresenter.getOldFare(onWardFlightItem, returnFlightItem);
        // The old amount is shown only when it exceeds the sum of both display fares.
        if(oldFare <= onWardFare + returnFare) {
            ViewUtils.setGone(oldPayableAmountTv);
        } else {
            ViewUtils.setVisible(oldPayableAmountTv);
            oldPayableAmountTv.setText(onWardFlightItem.getDisplaySegmentFareDetailsModel().getCurrencySymbol()
                    .concat(CommonUtil.getIndFormattedAmount(oldFare)));
            FlightUtil.strikeOutText(oldPayableAmountTv);
        }
    }

    /**
     * Converts a response listing into the view model used for selection. It copies the onward
     * segment's airline, times, stops and airports, plus every fare in order; panelType records
     * which pane the item belongs to.
     */
    private FlightListingModel convertFlightListingModel(FlightsListing onWardFlightItem,
                                                         int panelType) {
        FlightListingModel flightListingModel = new FlightListingModel();
        List<SegmentFareDetailsModel> segmentFareDetailsModels = new ArrayList<>();
        SegmentAirlineInfoModel segmentAirLineInfoModel = new SegmentAirlineInfoModel(
                onWardFlightItem.getOnwardSegmentDetails().getAirlineInfo().getAirlineName(),
                onWardFlightItem.getOnwardSegmentDetails().getAirlineInfo().getAirlineIconUrl());
        flightListingModel.onwardSegmentDetails.setAirlineInfo(segmentAirLineInfoModel);
        flightListingModel.onwardSegmentDetails.arrivalTime = onWardFlightItem.
                getOnwardSegmentDetails().getArrivalTime();
        flightListingModel.onwardSegmentDetails.departTime = onWardFlightItem.
                getOnwardSegmentDetails().getDepartTime();
        flightListingModel.onwardSegmentDetails.duration = onWardFlightItem.
                getOnwardSegmentDetails().getDuration();
        flightListingModel.onwardSegmentDetails.stops = onWardFlightItem.getOnwardSegmentDetails()
                .getStops();
        flightListingModel.onwardSegmentDetails.arrivalTimestamp = onWardFlightItem.
                getOnwardSegmentDetails().getArrivalTimestamp();
        flightListingModel.onwardSegmentDetails.departTimestamp = onWardFlightItem.
                getOnwardSegmentDetails().getDepartTimestamp();
        flightListingModel.onwardSegmentDetails.sourceAirport = onWardFlightItem.
                getOnwardSegmentDetails().getSourceAirportCode();
        flightListingModel.onwardSegmentDetails.destinationAirport = onWardFlightItem.
                getOnwardSegmentDetails().getDestinationAirportCode();
        for (SegmentFareDetails segmentFareDetails :
                onWardFlightItem.getFareListList()) {
            SegmentFareDetailsModel segmentFareDetailsModel = new SegmentFareDetailsModel();
            segmentFareDetailsModel.setPartnerName(segmentFareDetails.getPartnerName());
            segmentFareDetailsModel.setPartnerId(segmentFareDetails.getPartnerId());
            segmentFareDetailsModel.setCurrencySymbol(segmentFareDetails.getCurrencySymbol());
            segmentFareDetailsModel.setFare(segmentFareDetails.getFare());
            segmentFareDetailsModels.add(segmentFareDetailsModel);
        }
        flightListingModel.setFareList(segmentFareDetailsModels);
        flightListingModel.panelType = panelType;
        flightListingModel.handBaggageOnlyFare = onWardFlightItem.getHandBaggageOnlyFare();
        flightListingModel.hasFreeMeal = onWardFlightItem.getHasFreeMeal();
        flightListingModel.refundable = onWardFlightItem.getRefundable();
        flightListingModel.segmentId = onWardFlightItem.getSegmentId();
        return flightListingModel;
    }

    /**
     * A left-pane tap opens the sliding pane if it is closed, and a right-pane tap closes it if it
     * is open. Both moves are posted through a one-item Observable to run in a later main-thread
     * callback.
     */
    private void handleOpenPaneState(int panelType) {
        if (panelType == 1 &&
                !customFadeSlidingPaneLayout.isOpen()) {
            compositeDisposable.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::openSlidingPaneFromState));
        } else if (panelType == 2
                && customFadeSlidingPaneLayout.isOpen()) {
            compositeDisposable.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::closeSlidingPaneFromState));
        }
    }

    private void openSlidingPaneFromState(Integer action) throws Exception {
        customFadeSlidingPaneLayout.openPane();
    }

    private void openSlidingPaneOnShow(Integer action) throws Exception {
        customFadeSlidingPaneLayout.openPane();
    }

    private void closeSlidingPaneFromState(Integer action) throws Exception {
        customFadeSlidingPaneLayout.closePane();
    }

    /**
     * The action depends on the button's current label: the modify-search label opens the search
     * box and the modify-filter label opens sort/filter. Any other label retries through the
     * presenter when online, or shows the offline error.
     */
    private void onErrorRetryClicked(Object o) throws Exception {
        if (errorView.btnTryAgain.getText().
                equals(getResources().getString(R.string.nu_modify_search))
                || errorView.btnTryAgain.getText().equals
                (getResources().getString(R.string.nu_modify_filter))) {
            if (errorView.btnTryAgain.getText().
                    equals(getResources().getString(R.string.nu_modify_search))) {
                openSearchBox();
            } else if (errorView.btnTryAgain.getText().equals(getResources().
                    getString(R.string.nu_modify_filter))) {
                openSortAndFilter();
            }
        } else {
            if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
                errorView.setVisibility(View.GONE);
                getPresenter().retry();
            } else {
                errorView.setVisibility(View.VISIBLE);
                errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
                errorView.setTitle(getResources().getString(R.string.nu_no_internet_connection_msg));
                errorView.tvErrorDesc.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Validates the selected pair against NUM_HOURS_BETWEEN_FLIGHTS. An invalid pair shows the
     * cancellable invalid-flight dialog; a valid one sends the PROCEED event and builds the
     * details intent, which starts only after the airport check in handleLocationChange. It
     * returns the validation result.
     */
    private boolean handleProceedBtnClick() {
        boolean isValidSelection = getPresenter().isValidSelection(onWardFlightItem, returnFlightItem,
                NUM_HOURS_BETWEEN_FLIGHTS);
        if (!isValidSelection) {
            FlightInvalidPopUpDialog flightInvalidPopUpDialog = new FlightInvalidPopUpDialog();
            Bundle bundle = new Bundle();
            bundle.putString("subtile", getResources().getString(R.string.nu_invalid_flight_subtitle));
            bundle.putString("tile", getResources().getString(R.string.nu_invalid_flight_title));
            flightInvalidPopUpDialog.setArguments(bundle);
            showDialog(flightInvalidPopUpDialog);
        } else {
            //Smart Trigger case
            sendSmartTrigger(FlightAnalyticConstants.ActionEvent.PROCEED.name());

            FlightDetailRequestModel flightDetailRequestModel = new FlightDetailRequestModel();
            // The request carries the partner id of the onward item's display fare, along with
            // both segment ids.
            flightDetailRequestModel.setData(String.valueOf(onWardFlightItem.getDisplaySegmentFareDetailsModel().partnerId),
                    onWardFlightItem.segmentId, returnFlightItem.segmentId);
            Intent i = new Intent(getActivity(), FlightsDetailsActivity.class);
            i.putExtra("base_url", flightListingResponse.getBaseUrl());
            i.putExtra("flight_detail_request_data", Parcels.wrap(flightDetailRequestModel));
            handleLocationChange(onWardFlightItem.onwardSegmentDetails.sourceAirport,
                    onWardFlightItem.onwardSegmentDetails.destinationAirport,
                    returnFlightItem.onwardSegmentDetails.sourceAirport,
                    returnFlightItem.onwardSegmentDetails.destinationAirport, i);
        }
        return isValidSelection;
    }

    /**
     * Opens details for a single-list tap, and only while the return pane is hidden. The request
     * has no return segment id; the international flag and base URL go along as extras.
     */
    public void moveToFlightDetailsScreen(FlightListingModel selectedFlightItem) {
        if (rightPaneRecyclerView.getVisibility() == View.GONE) {
            sendSmartTrigger(FlightAnalyticConstants.ActionEvent.PROCEED.name());
            FlightDetailRequestModel flightDetailRequestModel = new FlightDetailRequestModel();
            flightDetailRequestModel.setData(String.valueOf(selectedFlightItem.
                            getDisplaySegmentFareDetailsModel().partnerId),
                    selectedFlightItem.segmentId,
                    null);
            Intent i = new Intent(getActivity(), FlightsDetailsActivity.class);
            i.putExtra("flight_detail_request_data",
                    Parcels.wrap(flightDetailRequestModel));
            i.putExtra("is_international", isInternational);
            i.putExtra("base_url",
                    flightListingResponse.getBaseUrl());
            handleLocationChange(selectedFlightItem.onwardSegmentDetails.sourceAirport,
                    selectedFlightItem.onwardSegmentDetails.destinationAirport,
                    selectedFlightItem.returnSegmentDetails.sourceAirport,
                    selectedFlightItem.returnSegmentDetails.destinationAirport, i);
        }
    }

    /**
     * Compares the chosen airports with the searched ones using IATA codes without regard to case.
     * Onward changes when its source or destination differs from the search; return changes when
     * it does not run from the searched destination back to the source. Any change shows a
     * confirmation popup before the intent starts; with no change the intent starts at once.
     */
    private void handleLocationChange(Airport onwardSourceAirport, Airport onwardDesAirport,
                                      Airport returnSourceAirport, Airport returnDesAirport,
                                      Intent i) {
        AirportModel src = searchBoxModel.getSrc();
        AirportModel des = searchBoxModel.getDes();
        boolean isOnwardLocChanged = false;
        boolean isReturnLocChanged = false;
        String onWardAlterText = getApplicationContext().getResources().
                getString(R.string.nu_location_change_one_way_message);
        String returnWayAlterTextJourney = getApplicationContext().getResources().
                getString(R.string.nu_location_change_round_way_message);

        if (!src.code.equalsIgnoreCase(onwardSourceAirport.getIataCode()) ||
                !des.code.equalsIgnoreCase(onwardDesAirport.getIataCode())) {
            isOnwardLocChanged = true;
        }
        if (searchBoxModel.isRoundTrip) {
            if (!des.code.equalsIgnoreCase(returnSourceAirport.getIataCode()) ||
                    !src.code.equalsIgnoreCase(returnDesAirport.getIataCode())) {
                isReturnLocChanged = true;
            }

            // Both round trip messages use the same format string, with source and destination
            // swapped for the return leg and labelled "OnWard" or "Return"; when both legs
            // changed, the two texts are shown together.
            String returnWayAlterTextOnward = String.format(returnWayAlterTextJourney, src.city,
                    src.code, des.city, des.code, onwardSourceAirport.getCity(), onwardSourceAirport.getIataCode(),
                    onwardDesAirport.getCity(), onwardDesAirport.getIataCode(), "OnWard");

            String returnWayAlterTextReturn = String.format(returnWayAlterTextJourney, des.city,
                    des.code, src.city, src.code, returnSourceAirport.getCity(), returnSourceAirport.getIataCode(),
                    returnDesAirport.getCity(), returnDesAirport.getIataCode(), "Return");
            if (isOnwardLocChanged && isReturnLocChanged) {
                alertUserAboutDestinationChange(i, returnWayAlterTextOnward + returnWayAlterTextReturn);
            } else if (isOnwardLocChanged) {
                alertUserAboutDestinationChange(i, returnWayAlterTextOnward);
            } else if (isReturnLocChanged) {
                alertUserAboutDestinationChange(i, returnWayAlterTextReturn);
            } else {
                startActivity(i);
            }
        } else {
            // One-way searches only check the onward leg, and the one-way message is formatted
            // only when that leg changed.
            if (isOnwardLocChanged) {
                onWardAlterText = String
                        .format(onWardAlterText, src.city, src.code,
                                des.city, des.code, onwardSourceAirport.getCity(), onwardSourceAirport.getIataCode(),
                                onwardDesAirport.getCity(), onwardDesAirport.getIataCode());
                alertUserAboutDestinationChange(i, onWardAlterText);
            } else {
                startActivity(i);
            }
        }

    }

    /**
     * Shows the airport-change popup after removing any earlier one with the same tag. It is not
     * cancellable, so only its own buttons close it, and its result decides whether the intent
     * starts.
     */
    private void alertUserAboutDestinationChange(Intent intenti, String alterText) {
        FlightInvalidLocationPopup flightInvalidLocationPopup = new FlightInvalidLocationPopup();
        flightInvalidLocationPopup.setAlterText(alterText);
        FragmentTransaction ft = getParentActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getParentActivity().getSupportFragmentManager().
                findFragmentByTag(INVALID_LOCATION_DIALOG);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        flightInvalidLocationPopup.setCancelable(false);
        flightInvalidLocationPopup.show(ft, INVALID_LOCATION_DIALOG);
        scribeToDestinationAlertChangesPopUp(intenti, flightInvalidLocationPopup);
    }

    /**
     * A "CONTINUE" result starts the details intent; every result dismisses the popup.
     */
    private void scribeToDestinationAlertChangesPopUp(Intent intenti,
                                                      FlightInvalidLocationPopup flightInvalidLocationPopup) {
        compositeDisposable.add(flightInvalidLocationPopup.getPopupSubject().subscribe(
                dialogButtonObservable -> {
                    if (dialogButtonObservable.equals("CONTINUE")) {
                        startActivity(intenti);
                    }
                    flightInvalidLocationPopup.dismiss();
                })
        );
    }

    /**
     * Clears both selections so nothing from the previous search is carried into the next two-way
     * pair.
     */
    private void resetUIonFreshSearch() {
        onWardFlightItem = null;
        returnFlightItem = null;
    }

    private void refresh() {
        getPresenter().retry();
    }

    /**
     * Sets the new request on the presenter before retrying, so the retry uses it.
     */
    private void reload(SearchBoxModel searchBoxModel) {
        getPresenter().setRequest(searchBoxModel);
        refresh();
    }

    /**
     * The toolbar arrow shows a single arrow for one-way searches and a double arrow for round
     * trips.
     */
    private void toolbarJourneyIcon(SearchBoxModel searchBoxModel) {
        if (!searchBoxModel.getIsRoundTrip()) {
            journeyIcon.setImageDrawable(getResources().getDrawable(R.drawable.nu_new_ic_arrowright));
        } else {
            journeyIcon.setImageDrawable(getResources().getDrawable(R.drawable.nu_ic_arrows));
        }
    }

    /**
     * Sends a listing action event, and only when a search request exists. The load time is
     * reported in seconds with at most two decimals, so 1500 ms becomes "1.5". Dates use
     * "yyyy-MM-dd", and the selected items feed the flight features field.
     */
    private void sendSmartTrigger(String actionEvent) {
        if (CommonUtil.isNonNull(searchBoxModel)) {
            DecimalFormat decimalFormat = new DecimalFormat("#.##");
            double seconds = apiCallerTime / 1000.0;
            IAnalytics.Builder builder = new IAnalytics.Builder();
            builder.setDesc1(actionEvent);
            builder.setDesc2(FlightUtil.getNumOfStop(searchBoxModel));
            builder.setDesc3(FlightUtil.getFlightFeatures(onWardFlightItem, returnFlightItem));
            builder.setDesc4(decimalFormat.format(seconds));
            builder.setDesc5(searchBoxModel.getSrc().getCode());
            builder.setDesc6(searchBoxModel.getSrc().getCity());
            builder.setDesc7(searchBoxModel.getDes().getCode());
            builder.setDesc8(searchBoxModel.getDes().getCity());
            builder.setDesc9(String.valueOf(searchBoxModel.getAdultCount()));
            builder.setDesc10(String.valueOf(searchBoxModel.getChildCount()));
            builder.setDesc11(String.valueOf(searchBoxModel.getInfantCount()));
            builder.setDesc12(String.valueOf(searchBoxModel.isRoundTrip()));
            builder.setDesc13(String.valueOf(searchBoxModel.getTravellerClass()));
            builder.setDesc14(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchBoxModel.getDepartDate()));
            builder.setDesc15(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchBoxModel.getReturnDate()));
            builder.setEventCategory("flights");
            builder.setEventDesc("Flight Listing Action");
            NucleiAnalyticsTracker.track(builder, true);
        }
    }

    /**
     * Casts getActivity(); onBackPressClicked checks the result for null before using it.
     */
    private AppCompatActivity getParentActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * Shows the invalid-flight dialog after removing any earlier one tagged
     * "flight_invalid_dialog". Unlike the airport popup, this one can be cancelled.
     */
    private void showDialog(FlightInvalidPopUpDialog flightInvalidPopUpDialog) {
        FragmentTransaction ft = this.getParentActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = this.getParentActivity().getSupportFragmentManager().
                findFragmentByTag("flight_invalid_dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        flightInvalidPopUpDialog.setCancelable(true);
        flightInvalidPopUpDialog.show(ft, "flight_invalid_dialog");
    }
}
