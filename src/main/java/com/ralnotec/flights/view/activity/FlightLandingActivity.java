/*
 * Hosts the flights landing screen. On create it inflates the data-bound layout, sets the toolbar
 * and attaches three Conductor routers, one each for the search box, recent searches and upcoming
 * bookings. Every resume then installs or refreshes those controllers. Search-button taps from the
 * search box and item taps from recent searches arrive through RxJava subjects, throttled to one
 * per second, and open the listing activity, except that an expired recent search is moved to
 * today and reopened in the calendar. The last search is saved in the custom preference under
 * "search_request_model", read back to prefill the box, and reported in analytics on back press.
 */
package com.ralnotec.flights.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.flight.v1.BookingRequestType;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuActivityFlightLandingBinding;
import com.ralnotec.flights.deeplink.FlightsDeepLink;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.FlightSearchPresenter;
import com.ralnotec.flights.util.FlightAnalyticConstants;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.controller.flightlanding.FlightSearchBoxController;
import com.ralnotec.flights.view.controller.flightlanding.LandingRecentSearchesController;
import com.ralnotec.flights.view.controller.flightlanding.UpcomingBookingsController;
import com.ralnotec.flights.view.location.FlightsRecentSearchController;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.dfp.views.DfpPosterView;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.BundleBuilder;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

@FlightsDeepLink("/landing")
@AppDeepLink("/flights")
public class FlightLandingActivity extends BaseActivity implements ActionBarProvider, ILocationPickerListener
{
    /**
     * Log tag for listing launches and for errors from the search-click stream.
     */
    private static final String TAG = FlightLandingActivity.class.getSimpleName();

    /**
     * Set by FlightLandingActivity_MembersInjector, which assigns the field directly, so it must
     * stay non-private.
     */
    public FlightsCustomPreference mCustomPreference;
    public FlightSearchPresenter searchPresenter;
    private NuActivityFlightLandingBinding nuActivityFlightLandingBinding;
    private Router router;
    /**
     * Held on its own so the previous search-click subscription can be disposed before a new one
     * is made on each resume.
     */
    private Disposable searchFlightClickDisposable;
    /**
     * Coupon menu taps are pushed here rather than handled directly, so the throttle in
     * initListener applies to them.
     */
    private        PublishSubject<Boolean> couponClickSubject;
    /**
     * These tags are the controller class names, used with getControllerWithTag to find each
     * router's existing root again.
     */
    private String FLIGHT_UPCOMING_BOOKING_CONTROLLER = UpcomingBookingsController.class.getName();
    private String FLIGHT_SEARCHBOX_CONTROLLER        = FlightSearchBoxController.class.getName();
    private String FLIGHT_RECENT_SEARCH_CONTROLLER    = FlightsRecentSearchController.class.getName();
    private Router                    recentSearchesRouter;
    private Router                    upcomingBookingRouter;
    private CompositeDisposable       disposable;
    private DfpPosterView             dfpPosterView;
    /**
     * Fixed once in onCreate and sent as Desc2 of every analytics event from this screen.
     */
    private String eventPageSource;
    /**
     * Cleared on each resume in launchSearchBoxController and set when the coupon list opens, so
     * Desc3 reads "Yes" only if coupons were opened since the last resume.
     */
    private boolean isCouponClicked;
    /**
     * Becomes true on the first subscription to the recent-searches click subject, so later
     * resumes do not subscribe a second time.
     */
    private boolean historyClickSubscribed;

    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection comes first, because mCustomPreference is read in the resume path.
        FlightsApplication.getInstance().component().inject(this);
        disposable = new CompositeDisposable();
        nuActivityFlightLandingBinding = DataBindingUtil.inflate(getLayoutInflater(),
                               R.layout.nu_activity_flight_landing, null, false);
        setContentView(nuActivityFlightLandingBinding.getRoot());
        initializeToolbar(getString(R.string.nu_flights_title), nuActivityFlightLandingBinding.nuToolbarLanding.toolbar.getId());

        // The subject must exist before initListener subscribes to it.
        couponClickSubject = PublishSubject.create();
        initListener();

        // The routers are attached with null saved state, so they start empty, and onResume adds
        // their root controllers.
        router = Conductor.attachRouter(this, nuActivityFlightLandingBinding.searchboxContainer, null);
        recentSearchesRouter = Conductor.attachRouter(this, nuActivityFlightLandingBinding.recentSerachesContainer, null);
        upcomingBookingRouter = Conductor.attachRouter(this, nuActivityFlightLandingBinding.upcomingBooking, null);
        dfpPosterView = nuActivityFlightLandingBinding.flightDfpPoster;

        Bundle data = getIntent().getExtras();
        // Only the presence of the key is checked; its value is ignored.
        if (data != null && data.containsKey("is_user_come_by_notification")) {
            eventPageSource = FlightAnalyticConstants.Source.PUSH_NOTIFICATION.name();
        } else {
            eventPageSource = FlightAnalyticConstants.Source.HOME_TILE.name();
        }
    }


    private void resetScrollPosition()
    {
        // A zero-velocity fling is issued first, then the view scrolls smoothly back to the top.
        nuActivityFlightLandingBinding.landingSv.fling(0);
        nuActivityFlightLandingBinding.landingSv.smoothScrollTo(0, 0);
    }

    private void initListener()
    {
        // throttleFirst passes the first tap and drops any others within the next second, so a
        // double tap opens one coupon dialog.
        compositeDisposable.add(couponClickSubject.throttleFirst(1, TimeUnit.SECONDS).subscribe(
                (Boolean clicked) -> handleCouponClick(clicked), Logger::logException));
    }

    /**
     * This runs on every resume. The history-click subscription is made once per activity
     * instance, so later resumes do not stack subscriptions. A tag lookup that returns null skips
     * the refetch.
     */
    private void launchRecentSearchesController()
    {
        LandingRecentSearchesController controller;
        if (!recentSearchesRouter.hasRootController())
        {
            controller = new LandingRecentSearchesController();
            recentSearchesRouter.setRoot(
                    RouterTransaction.with(controller).tag(FLIGHT_RECENT_SEARCH_CONTROLLER));
            // A newly created controller loads its history at once, and its click subject is
            // subscribed here, which also sets historyClickSubscribed.
            controller.fetchHistory();
            subscribeHistoryItemClicked(controller);
        }
        else
        {
            controller = (LandingRecentSearchesController) recentSearchesRouter.getControllerWithTag(
                            FLIGHT_RECENT_SEARCH_CONTROLLER);
            if (controller != null)
            {
                controller.fetchHistory();
                if (!historyClickSubscribed)
                    subscribeHistoryItemClicked(controller);
            }
        }
    }

    /**
     * The first resume creates the search box. Later resumes prefill the existing one from the
     * saved search, and both cases resubscribe to its search button.
     */
    private void launchSearchBoxController()
    {
        isCouponClicked = false;
        FlightSearchBoxController controller;
        if (!router.hasRootController())
        {
            controller = new FlightSearchBoxController();
            router.setRoot(RouterTransaction.with(controller).tag(FLIGHT_SEARCHBOX_CONTROLLER));
        }
        else
        {
            controller = (FlightSearchBoxController) router.getControllerWithTag(FLIGHT_SEARCHBOX_CONTROLLER);
            // The TypeToken supplies the Type the preference uses to rebuild a SearchBoxModel. A
            // null result, meaning nothing was saved, leaves the box as it is.
            Type dataType            = new TypeToken<SearchBoxModel>() {
            }.getType();
            SearchBoxModel searchModel = (SearchBoxModel) mCustomPreference.getObject("search_request_model", dataType);
            if (searchModel != null)
            {
                controller.prefilldata(searchModel);
            }
        }
        // subscribeToSearchFlightsBtnClick drops the earlier subscription first, so one tap still
        // launches one listing after many resumes.
        subscribeToSearchFlightsBtnClick(controller);

    }

    private void launchUpcomingBookingController()
    {
        // Created only once. Later resumes leave the existing bookings controller untouched and do
        // not refresh it.
        if(!upcomingBookingRouter.hasRootController()) {
            // The controller gets its booking type through its arguments bundle under
            // "booking_request_type".
            UpcomingBookingsController controller = new UpcomingBookingsController(new BundleBuilder(new Bundle())
                                            .putString("booking_request_type", BookingRequestType.UPCOMING.name()).build());
            upcomingBookingRouter.setRoot(
                    RouterTransaction.with(controller).tag(FLIGHT_UPCOMING_BOOKING_CONTROLLER));
        }
    }

    private void openCouponsListController()
    {
        isCouponClicked = true;
        CouponsDialogFragment.newInstanceForList(7,
                String.format(getString(R.string.nu_coupons_header), getString(R.string.nu_flights_label)))
                .show(getSupportFragmentManager(), CouponsDialogFragment.class.getSimpleName());
    }

    @Override public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.nu_flights_menu, menu);
        // Only the coupons item depends on the SDK flag; the other items stay as inflated.
        menu.findItem(R.id.menu_item_coupons).setVisible(SDKManager.getInstance().getIsCouponsEnabled());
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_item_bookings)
        {
            launchMyBookingsActivity();
            return true;
        }
        else if (item.getItemId() == R.id.menu_web_checkin)
        {
            showToast("Implement web checkin.");
            return true;
        }
        else if (item.getItemId() == R.id.menu_my_transaction)
        {
            TransactionHistoryActivity.start(this, 7, "flights", true);
            return true;
        }
        else if (item.getItemId() == R.id.menu_item_coupons)
        {
            couponClickSubject.onNext(true);
            return true;
        }
        else if (item.getItemId() == R.id.menu_help)
        {
            DeepLinkHandler.openDeeplink("gonuclei://gonuclei/common/help/category?category_id=7");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleCouponClick(Boolean clicked) throws Exception
    {
        openCouponsListController();
    }

    private void scrollToTop()
    {
        // Posted to the scroll view's queue, so the scroll runs after the work already pending on
        // the UI thread.
        nuActivityFlightLandingBinding.landingSv.post((Runnable) () -> {
            resetScrollPosition();
        });
    }

    /**
     * Does nothing when searchModel is null, for example on back press with no saved search.
     * Otherwise it sends status, source, the coupon flag, source and destination code and city,
     * passenger counts, trip type, class and both dates as yyyy-MM-dd. It dereferences src and
     * des, so both must be set.
     */
    private void sendSmartTrigger(String status, SearchBoxModel searchModel) {
        if (searchModel != null) {
            IAnalytics.Builder nuBuilder = new IAnalytics.Builder();
            nuBuilder.setEventCategory("flights");
            nuBuilder.setEventDesc("Flight Landing");
            nuBuilder.setDesc1(status);
            nuBuilder.setDesc2(eventPageSource);
            nuBuilder.setDesc3(isCouponClicked ? "Yes" : "No");
            nuBuilder.setDesc4(searchModel.src.code);
            nuBuilder.setDesc5(searchModel.src.city);
            nuBuilder.setDesc6(searchModel.des.code);
            nuBuilder.setDesc7(searchModel.des.city);
            nuBuilder.setDesc8(String.valueOf(searchModel.adultCount));
            nuBuilder.setDesc9(String.valueOf(searchModel.childCount));
            nuBuilder.setDesc10(String.valueOf(searchModel.infantCount));
            nuBuilder.setDesc11(String.valueOf(searchModel.isRoundTrip));
            nuBuilder.setDesc12(String.valueOf(searchModel.getTravellerClass()));
            nuBuilder.setDesc13(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchModel.departDate));
            nuBuilder.setDesc14(FlightCalenderUtil.getFormattedTime("yyyy-MM-dd", searchModel.returnDate));
            NucleiAnalyticsTracker.track(nuBuilder, true);
        }
    }

    private void subscribeHistoryItemClicked(LandingRecentSearchesController controller)
    {
        historyClickSubscribed = true;
        // Work is subscribed on io and observed on the main thread, so updateSearchModel can touch
        // views and controllers.
        compositeDisposable.add(controller.updateSearchBoxSubject.throttleFirst(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((SearchBoxModel model) -> updateSearchModel(model),
                        (Throwable e) -> Logger.logException("", e)));
    }

    private void subscribeToSearchFlightsBtnClick(FlightSearchBoxController controller)
    {
        if (searchFlightClickDisposable != null && !searchFlightClickDisposable.isDisposed())
        {
            searchFlightClickDisposable.dispose();
            // delete removes the entry without disposing it again, which keeps the composite from
            // growing on each resume.
            disposable.delete(searchFlightClickDisposable);
        }
        searchFlightClickDisposable = controller.getSearchFlightsClickSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SearchBoxModel model) -> launchListingActivity(model),
                        (Throwable e) -> Logger.logException(TAG, e));
        disposable.add(searchFlightClickDisposable);
    }

    /**
     * Moves an expired search forward: departure becomes today. A round trip gets a return of
     * tomorrow when the return date minus one day is before today. For example, a return of
     * yesterday gives two days ago, which is before today, so it is reset; a return of tomorrow
     * gives today and is kept.
     */
    private void updateDates(SearchBoxModel model)
    {
        model.setDepartDate(CalendarUtils.getToday().getTime());
        if (model.isRoundTrip && CalendarUtils.isBeforeToday(CalendarUtils
                .removeOneDay(new Date(model.getReturnDate()))))
        {
            model.setReturnDate(CalendarUtils.addOneDay(CalendarUtils.getToday()).getTime());
        }
    }

    /**
     * Handles a tapped recent search. With no search box controller it shows a generic error. An
     * expired departure is shifted, prefilled, saved and opened in the calendar at index 0 instead
     * of the listing. Otherwise the search is prefilled, saved and sent straight to the listing.
     */
    private void updateSearchModel(SearchBoxModel model)
    {
        FlightSearchBoxController controller = (FlightSearchBoxController) router.getControllerWithTag(
                                                            FLIGHT_SEARCHBOX_CONTROLLER);
        if (controller == null)
        {
            NuToast.show(getString(R.string.nu_something_went_wrong));
            return;
        }
        if (CalendarUtils.isBeforeToday(new Date(model.getDepartDate())))
        {
            NuToast.show(getString(R.string.nu_travel_date_expired_message));
            updateDates(model);
            controller.prefilldata(model);
            mCustomPreference.putObject("search_request_model", model);
            scrollToTop();
            if (model.isRoundTrip)
            {
                model.setDepartDate(CalendarUtils.getToday().getTime());
                controller.showCalendarFlights(0, new Date(model.getDepartDate())
                                                , new Date(model.getReturnDate()));
            }
            else
            {
                controller.showCalendarFlights(0, new Date(model.getDepartDate()), null);
            }
        }
        else
        {
            controller.prefilldata(model);
            mCustomPreference.putObject("search_request_model", model);
            scrollToTop();
            launchListingActivity(model);
        }

    }

    @Override public void hideOtherViewsOnAttach()
    {
        scrollToTop();
    }

    /**
     * The PROCEED event is sent before the listing starts. The model travels as a Parceler wrapper
     * under "search_request_data", inside the extras that FlightListingActivity hands to its
     * controller.
     */
    public void launchListingActivity(SearchBoxModel model)
    {

        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.PROCEED.name(), model);
        Logger.log(TAG, "launchListingActivity");
        Intent intent = new Intent(FlightLandingActivity.this, FlightListingActivity.class);
        intent.putExtra("search_request_data", Parcels.wrap(SearchBoxModel.class, model));
        startActivity(intent);
    }

    public void launchMyBookingsActivity()
    {
        Intent intent = new Intent(FlightLandingActivity.this, FlightBookingsActivity.class);
        intent.putExtras(new Bundle());
        startActivity(intent);
    }

    /**
     * All three launch methods run on every resume, so each one checks whether its router already
     * has a root.
     */
    @Override public void onResume()
    {
        launchSearchBoxController();
        launchRecentSearchesController();
        launchUpcomingBookingController();
        dfpPosterView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        dfpPosterView.onPause();
    }

    @Override public void onBackPressed()
    {
        // The saved search, if any, is reported with BACK before the activity leaves.
        final FlightsCustomPreference customPreference = FlightsCustomPreference.getInstance();
        Type                          dataType         = new TypeToken<SearchBoxModel>() {}.getType();
        SearchBoxModel searchModel = (SearchBoxModel) customPreference.getObject("search_request_model",
                dataType);
        sendSmartTrigger(FlightAnalyticConstants.ActionEvent.BACK.name(), searchModel);
        super.onBackPressed();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The poster view is released and then nulled, and disposing the composite ends the
        // search-click subscription kept in disposable.
        dfpPosterView.clearResource();
        dfpPosterView = null;
        disposable.dispose();
    }
}
