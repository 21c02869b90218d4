/*
 * Builds the hotel landing screen by filling a vertical container with sections chosen by short
 * codes, in the order given by a list. onControllerViewInitialized injects the presenter, creates
 * the list observables and the retry listener, and lays out a built-in default order.
 * onNewViewStateInstance then asks the presenter for the hotel config. A successful config
 * rebuilds the container from its display list and starts the recent-search and upcoming-booking
 * fetches. Their results come back through updateRecentSearches and updateUpcomingStay, which find
 * their sections by tag, while the near-me section drives a GPS provider whose callbacks close the
 * progress dialog and open the hotel listing.
 */
package com.ralnotec.hotels.controller.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelBookingBinding;
import com.example.hotels.databinding.NuPopularDestinationLayoutBinding;
import com.example.hotels.databinding.NuRecentSearchesLayoutBinding;
import com.example.hotels.databinding.NuRecentlyViewedHotelsLayoutBinding;
import com.example.hotels.databinding.NuUpcomingStayLayoutBinding;
import com.gonuclei.hotels.proto.v1.message.BookingData;
import com.gonuclei.hotels.proto.v1.message.BookingTypeRequest;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigRequest;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.gonuclei.proto.message.ResponseCode;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.gpsprovider.GPSProvider;
import com.ralnotec.gpsprovider.LocationQueryCallback;
import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.BookingDetailsActivity;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.adapter.PopularDestinationRecyclerViewAdapter;
import com.ralnotec.hotels.adapter.RecentSearchListAdapter;
import com.ralnotec.hotels.adapter.RecentViewedHotelListAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.databinding.model.UpcomingStayObservable;
import com.ralnotec.hotels.databinding.observable.PopularDestinationListObservable;
import com.ralnotec.hotels.databinding.observable.RecentSearchListObservable;
import com.ralnotec.hotels.databinding.observable.RecentViewedHotelListObservable;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.PopularDestination;
import com.ralnotec.hotels.model.RecentlyViewed;
import com.ralnotec.hotels.presenter.HotelLandingPresenter;
import com.ralnotec.hotels.view.HotelLandingView;
import com.ralnotec.hotels.viewstate.HotelLandingViewState;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.dfp.views.DfpPosterView;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Landing Controller for Hotel
 */
public class HotelLandingController extends BaseMvpLceHotelController
        implements LocationQueryCallback, HotelLandingView {

    private static final String TAG = "HotelLandingController";

    /**
     * createPresenter hands out this field, so it stays null until inject(this) has run in
     * onControllerViewInitialized.
     */
    @Inject
    public HotelLandingPresenter mPresenter;

    /**
     * Created only when a near-me section is built, and replaced each time one is built again;
     * onActivityResult forwards every result to it.
     */
    public GPSProvider gpsProvider;
    private RecentSearchListObservable recentSearchListObservable;
    private PopularDestinationListObservable popularDestinationListObservable;
    private RecentViewedHotelListObservable recentViewedHotelListObservable;
    /**
     * Created eagerly, unlike the other three observables, which initObservable creates once the
     * view exists.
     */
    private UpcomingStayObservable upcomingStayObservable = new UpcomingStayObservable();
    /**
     * Set only by getBannerView, so it refers to the banner of the most recently built "sbn"
     * section; resume, pause and destroy forward to it.
     */
    private DfpPosterView hotelBanner;
    /**
     * Holds the subscriptions this class owns, and onDestroy releases them; the near-me click and
     * location subscriptions go into the inherited compositeDisposable instead.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set in onAttach and cleared in onDetach; updateHotelConfig reports a successful config
     * through it.
     */
    private IHotelLandingControllerCallback callback;
    /**
     * Last order id received by updateUpcomingStay; a null booking leaves the previous id in
     * place.
     */
    private String mBookingOrderId;
    /**
     * Reassigned every time an "srs" section is built, so after a rebuild it points at the newest
     * section's binding.
     */
    private NuRecentSearchesLayoutBinding recentSearchesLayoutBinding;
    /**
     * Kept so that repeated show requests can reuse a dialog that is still visible and hide
     * requests can dismiss it.
     */
    private NucleiDialog progressDialog;

    public HotelLandingController(Bundle bundle) {
        super(bundle);
    }

    /**
     * Data binding adapter: when an adapter is bound, it is attached to the RecyclerView and given
     * the list; a null adapter leaves the view untouched.
     */
    @BindingAdapter({"app:destinationAdapter", "app:destinationList"})
    public static void bindPopularDestination(RecyclerView recyclerView,
                                 PopularDestinationRecyclerViewAdapter adapter,
                                 List<PopularDestination> list) {
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.updateData(list);
        }
    }

    @BindingAdapter({"app:searchAdapter", "app:searchList"})
    public static void bindRecentSearchList(RecyclerView recyclerView,
                                 RecentSearchListAdapter adapter, List<HotelSearch> list) {
        if (adapter != null) {
            // Only the recent-search list turns off nested scrolling; the other two list adapters
            // leave it as it is.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(adapter);
            adapter.updateData(list);
        }
    }

    @BindingAdapter({"app:recentViewAdapter", "app:recentViewedList"})
    public static void bindRecentlyViewHotelList(RecyclerView recyclerView,
                                 RecentViewedHotelListAdapter adapter, List<RecentlyViewed> list) {
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.updateData(list);
        }
    }

    @BindingAdapter({"app:url"})
    public static void bindUrlWithImageView(ImageView imageView,
                                            String imageUrl) {
        // A null or empty URL leaves the ImageView showing whatever it had before, without even
        // the placeholder.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        ImageUtils.loadImageWithImagePlaceholder(imageView, imageUrl, R.drawable.nu_ic_hotel);
    }

    @NonNull
    @Override
    public HotelLandingPresenter createPresenter() {
        return mPresenter;
    }

    private BookingTypeRequest buildBookingTypeRequest() {
        BookingTypeRequest.Builder builder = BookingTypeRequest.newBuilder();
        // Uses the raw value 1, the same number passed as request_type to the bookings screen and
        // to the booking details intent.
        builder.setBookingTypeValue(1);
        return builder.build();
    }

    private HotelsConfigRequest buildHotelConfigRequest() {
        // The config request always carries this fixed latitude and longitude pair, not a location
        // read from gpsProvider.
        HotelsConfigRequest.Builder builder = HotelsConfigRequest.newBuilder();
        builder.setLatitude(12.9345330000000005);
        builder.setLongitude(77.6265790000000024);
        return builder.build();
    }

    private GPSProvider createGpsProvider() {
        // Results come back through this controller's LocationQueryCallback methods; there are no
        // retries, and the timeout is ten seconds.
        return new GPSProvider.Builder(getActivity(), this, compositeDisposable)
                .setRetryCount(0)
                .setTimeoutInSeconds(10)
                .build();
    }

    private void onRetryClicked(Object o) throws Exception {
        // While offline a tap does nothing and the error view stays visible; when online the error
        // view is hidden before the presenter retries.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            return;
        }
        ((NuControllerHotelBookingBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
        getPresenter().retry();
    }

    @Override
    public void onNewViewStateInstance() {
        // While offline no config is requested, so the default sections from loadDefaultConfig
        // stay on screen.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            return;
        }

        getPresenter().fetchHotelConfig(buildHotelConfigRequest());
    }

    public void setContent(HotelsConfigResponse configResponse) {
        super.setContent(configResponse);
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {
        Logger.log(instanceStateRetained);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_booking;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.loading_view;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.errorView;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        // Recent searches are fetched again on every resume, not only on first load.
        initOnResume();
        hotelBanner.onResume();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        super.onActivityPaused(activity);
        hotelBanner.onPause();
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Order matters: injection must come first, and the observables must exist before
        // loadDefaultConfig builds sections that bind them.
        HotelsApplication.getInstance().getComponent().inject(this);
        initObservable();
        initListener();
        loadDefaultConfig();
    }

    private void fetchLocation() {
        // The spinner is shown as a dialog carrying text; the location callbacks close it through
        // hideProgressBar.
        showProgressBar(getString(R.string.nu_fetching_location));
        fetchLocationFromGPS();
    }

    private void fetchLocationFromGPS() {
        Logger.log(TAG, "fetch location api called");
        gpsProvider.requestUserLocation(LocationParams.BEST_EFFORT);
    }

    private View getBannerView(final LinearLayout container, LayoutInflater inflater) {
        // The container is passed only as the parent for layout parameters; adding the view is
        // left to manageViewOrder.
        View view = inflater.inflate(R.layout.nu_hotel_banner_layout, container, false);
        hotelBanner = view.findViewById(R.id.dpvBanner);
        return view;
    }

    private View getDestinationView(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        NuPopularDestinationLayoutBinding dataBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.nu_popular_destination_layout, viewGroup, false);
        dataBinding.setVariable(BR.popularDestinationList, popularDestinationListObservable);
        return dataBinding.getRoot();
    }

    private Observable<Location> getLocationObservable(Location location) {
        // Wraps the location in a one-item Observable so that onLocationReceived can route it
        // through subscribe.
        return Observable.just(location);
    }

    private void getNearByHotels(Location location) {
        // Passes no search, only the location and the source tag "near_by".
        startActivity(HotelListingActivity.getNewIntent(new WeakReference<Context>(getActivity()), null, location,
                "near_by"));
    }

    private View getNearMeView(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        final View view = layoutInflater.inflate(R.layout.nu_landing_near_me_room_layout,
                viewGroup, false);
        initRoomNearMeListener(view);
        return view;
    }

    private View getRecentSearchView(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        // Stored in a field so updateRecentSearches can toggle the inner recentSearchLayout as
        // well as the tagged root.
        recentSearchesLayoutBinding = DataBindingUtil.inflate(layoutInflater,
                R.layout.nu_recent_searches_layout, viewGroup, false);
        recentSearchesLayoutBinding.setVariable(BR.recentSearchList, recentSearchListObservable);
        return recentSearchesLayoutBinding.getRoot();
    }

    private View getRecentlyViewedView(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        NuRecentlyViewedHotelsLayoutBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.nu_recently_viewed_hotels_layout, viewGroup, false);
        binding.setVariable(BR.recentViewedList, recentViewedHotelListObservable);
        return binding.getRoot();
    }

    private View getSavedHotelView(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.nu_wishlist_layout, viewGroup, false);
    }

    private View getUpcomingViewTrips(ViewGroup viewGroup, LayoutInflater layoutInflater) {
        NuUpcomingStayLayoutBinding binding = DataBindingUtil.inflate(layoutInflater,
                R.layout.nu_upcoming_stay_layout, viewGroup, false);
        binding.setVariable(BR.upcomingStayObservable, upcomingStayObservable);
        View view = binding.getRoot();
        initUpComingStayListener(view);
        // manageViewOrder sets this section back to GONE straight away; it becomes visible only
        // through updateUpcomingStay.
        view.setVisibility(View.VISIBLE);
        return view;
    }

    private void onNearMeClicked(Object o) throws Exception {
        fetchLocation();
    }

    private void initListener() {
        // throttleFirst lets through the first tap and drops any further taps within the next
        // second.
        disposable.add(RxView.clicks(((NuControllerHotelBookingBinding) getViewDataBinding()).errorView.btnTryAgain)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRetryClicked, e -> {
                    Logger.logException(TAG, e);
                }));
    }

    private void initObservable() {
        popularDestinationListObservable = new PopularDestinationListObservable(new PopularDestinationRecyclerViewAdapter());
        recentViewedHotelListObservable = new RecentViewedHotelListObservable(new RecentViewedHotelListAdapter());
        // Kept local so its tap subject can be subscribed before the adapter is handed to the
        // observable.
        RecentSearchListAdapter adapter = new RecentSearchListAdapter();
        recentSearchListObservable = new RecentSearchListObservable(adapter);
        initOnClickRecentSearch(adapter);
    }

    private void initOnClickRecentSearch(RecentSearchListAdapter adapter) {
        // Taps on recent-search rows reach onTapRecentSearch on the main thread; errors are logged
        // with an empty tag.
        disposable.add(adapter.getRecentSearchSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTapRecentSearch, e -> {
                    Logger.logException("", e);
                }));
    }

    private void initOnResume() {
        fetchRecentSearchList();
    }

    private void initRoomNearMeListener(View view) {
        // A fresh provider is created for every near-me section, replacing any earlier one that
        // onActivityResult used.
        gpsProvider = createGpsProvider();
        compositeDisposable.add(RxViewUtil.click(view)
                .subscribe(this::onNearMeClicked, e -> Logger.log(TAG, e.getMessage())));
    }

    private void initUpComingStayListener(View view) {
        disposable.add(RxViewUtil.click(view.findViewById(R.id.tv_view_trips))
                .subscribe(this::onUpcomingTripsClicked, e -> Logger.logException(TAG, e)));
        disposable.add(RxViewUtil.click(view.findViewById(R.id.tv_booking_id))
                .subscribe(this::onUpcomingBookingClicked, e -> Logger.logException(TAG, e)));
    }

    private void onUpcomingTripsClicked(Object o) throws Exception {
        Intent intent = new Intent(getActivity(), HotelBookingsActivity.class);
        intent.putExtra("request_type", 1);
        startActivity(intent);
    }

    /**
     * Load Default Config : to show landing layout on failure of config
     **/

    private void loadDefaultConfig() {
        // Fallback order: near me, banner, then recent searches; the default layout has no
        // upcoming-stay section.
        List<String> displayList = new ArrayList<>();
        displayList.add("hnm");
        displayList.add("sbn");
        displayList.add("srs");
        manageViewOrder(displayList);
    }

    /**
     * Each code maps to one section builder, and unknown codes are skipped. For example, ["sut",
     * "hnm", "xyz"] adds a hidden upcoming-stay section and then the near-me section, and ignores
     * "xyz". Each view is tagged with its code so the update methods can find it by tag. A
     * repeated code adds a second copy of its section, and fields such as
     * recentSearchesLayoutBinding then point at the last copy.
     */
    private void manageViewOrder(List<String> orderList) {
        // A null or empty list leaves the container as it is; after updateHotelConfig has cleared
        // it, that means a blank landing screen.
        if (orderList == null || orderList.size() == 0) {
            return;
        }

        LinearLayout container = ((NuControllerHotelBookingBinding) getViewDataBinding()).landingContainer;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (String order : orderList) {
            View view = null;
            switch (order) {
                case "hnm":
                    view = getNearMeView(container, inflater);
                    break;
                case "sbn":
                    view = getBannerView(container, inflater);
                    break;
                case "srs":
                    view = getRecentSearchView(container, inflater);
                    break;
                case "sut":
                    view = getUpcomingViewTrips(container, inflater);
                    // Upcoming stay starts hidden until a booking arrives.
                    view.setVisibility(View.GONE);
                    break;
                default:
            }

            if (view != null) {
                view.setTag(order);
                container.addView(view);
            }
        }
    }

    private void onUpcomingBookingClicked(Object  o) throws Exception {
        // Taps are ignored until updateUpcomingStay has supplied an order id.
        if (mBookingOrderId != null) {
            startActivity(BookingDetailsActivity.
                    getNewIntent(new WeakReference<Context>(getActivity()), mBookingOrderId,
                            1));
        }
    }

    @Override
    public void updateHotelConfig(HotelsConfigResponse response) {
        if (null == response) {
            return;
        }

        // The response is saved to the view state even when its status is not SUCCESS; only a
        // successful response changes the screen.
        getViewState().setHotelsConfigResponse(response);
        if (response.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            contentView.setVisibility(View.VISIBLE);
            callback.updateHotelConfig(response);
            List<String> orderList = response.getDisplayList();
            ((NuControllerHotelBookingBinding) getViewDataBinding()).landingContainer.removeAllViews();
            manageViewOrder(orderList);
            fetchRecentSearchList();
            // Upcoming bookings are requested only after a successful config, so the "sut"
            // section, if listed, already exists to receive them.
            mPresenter.fetchUpcomingBookings(buildBookingTypeRequest());
        }
    }

    @Override
    public void updateRecentSearches(List<HotelSearch> hotelSearchList) {
        // Null and empty are treated alike. Without an "srs" section in the current layout nothing
        // changes.
        View recentSearchView = ((NuControllerHotelBookingBinding) getViewDataBinding()).landingContainer
                .findViewWithTag("srs");
        if (recentSearchView == null) {
            return;
        }
        if (hotelSearchList == null || hotelSearchList.size() == 0) {
            recentSearchesLayoutBinding.recentSearchLayout.setVisibility(View.GONE);
            recentSearchView.setVisibility(View.GONE);
        } else {
            recentSearchesLayoutBinding.recentSearchLayout.setVisibility(View.VISIBLE);
            recentSearchView.setVisibility(View.VISIBLE);
            // The list is pushed only when it is non-empty, so hiding the section keeps the old
            // items in the observable.
            recentSearchListObservable.updateRecentSearchList(hotelSearchList);
        }
    }

    @Override
    public void updateUpcomingStay(BookingData mUpcomingStayResponse) {
        // A null booking hides the section but keeps the previous order id. Without a "sut"
        // section in the current layout nothing changes.
        View upcomingStayView = ((NuControllerHotelBookingBinding) getViewDataBinding()).landingContainer
                .findViewWithTag("sut");
        if (upcomingStayView == null) {
            return;
        }
        if (mUpcomingStayResponse != null) {
            mBookingOrderId = mUpcomingStayResponse.getOrderId();
            upcomingStayView.setVisibility(View.VISIBLE);
            upcomingStayObservable.setBookingDate(mUpcomingStayResponse.getTravelDate());
            upcomingStayObservable.setImageUrl(mUpcomingStayResponse.getImageUrl());
            upcomingStayObservable.setRoomGuestDetail(mUpcomingStayResponse.getGuestDetail());
            upcomingStayObservable.setNameAddress(mUpcomingStayResponse.getHotelName());
        } else {
            upcomingStayView.setVisibility(View.GONE);
        }
    }

    /**
     * Showing progress without text does nothing; only showProgressBar(String) opens the dialog.
     */
    @Override
    public void showProgressBar() {
        // ignore
    }

    /**
     * Hides both the inline loading view and the dialog, so every path that ends a location
     * request goes through here.
     */
    @Override
    public void hideProgressBar() {
        ((NuControllerHotelBookingBinding) getViewDataBinding()).loadingView.setVisibility(View.GONE);
        hideProgressDialog();
    }

    public void hideProgressDialog() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void noRecentSearchFound() {
        // Hides the recent-search section found by its "srs" tag.
        ViewUtils.setGone(((NuControllerHotelBookingBinding) getViewDataBinding()).landingContainer
                .findViewWithTag("srs"));
    }

    @Override
    public void noUpcomingBookingFound() {
        ViewUtils.setGone(((NuControllerHotelBookingBinding) getViewDataBinding()).landingContainer
                .findViewWithTag("sut"));
    }

    @Override
    public void showProgressBar(String loaderText) {
        ((NuControllerHotelBookingBinding) getViewDataBinding()).loadingView.setVisibility(View.GONE);
        showProgressDialog(loaderText);
    }

    public void showProgressDialog(String loaderText) {
        // A new dialog is built only when none exists or the last one is no longer shown. For
        // example, two near-me taps in quick succession leave a single dialog with the first text.
        if (null == progressDialog || !progressDialog.isShown()) {
            progressDialog = NucleiDialog.create(getView());
            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.setLoaderText(loaderText);
            progressDialog.showLoaderText();
            progressDialog.show();
        }
    }

    private void onTapRecentSearch(HotelSearch search) {
        // An iconId of 0 opens the summary for a single hotel, with placeId parsed as the hotel
        // id, cityName as the hotel name and subTitle as the location; any other iconId opens the
        // listing with the whole search.
        if (search.getSearchLocation().iconId == 0) {
            HotelSummaryRequestModel requestModel = new HotelSummaryRequestModel();
            requestModel.setHotelId(Long.parseLong(search.getSearchLocation().placeId));
            requestModel.setHotelSearchModel(search);
            requestModel.setImageUrl("");
            requestModel.setHotelName(search.getSearchLocation().cityName);
            requestModel.setHotelLocation(search.getSearchLocation().subTitle);
            startActivity(HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()),
                    requestModel));
        } else {
            startActivity(HotelListingActivity.getNewIntent(new WeakReference<Context>(getActivity()), search,
                    "hotel_search"));
        }
    }

    /**
     * These getters expose the observables to the layout, which is bound to this controller under
     * the variable returned by getBindingVariable.
     */
    public PopularDestinationListObservable getPopularDestinationListObservable() {
        return popularDestinationListObservable;
    }

    public RecentSearchListObservable getRecentSearchListObservable() {
        return recentSearchListObservable;
    }

    public RecentViewedHotelListObservable getRecentViewedHotelListObservable() {
        return recentViewedHotelListObservable;
    }

    public UpcomingStayObservable getUpcomingStayObservable() {
        return upcomingStayObservable;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        // A new view state holds the config response that updateHotelConfig stores.
        return new HotelLandingViewState();
    }

    @Override
    @NonNull
    public HotelLandingPresenter getPresenter() {
        return (HotelLandingPresenter) super.getPresenter();
    }

    @Override
    public HotelLandingViewState getViewState() {
        return (HotelLandingViewState) super.getViewState();
    }

    @Override
    public int getBindingVariable() {
        return BR.landingController;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        switch (requestCode) {
            case Activity.RESULT_OK:
                fetchLocation();
                break;
            case Activity.RESULT_CANCELED:
                hideProgressBar();
                break;
            default:
        }

        // After the local handling, every activity result is also passed to the GPS provider.
        gpsProvider.onActivityResults(requestCode, resultCode, intentData);
    }

    @Override
    public void locationEnablingDeniedByUser() {
        Logger.log(TAG, "locationEnablingDeniedByUser");
        // A refusal only closes the progress dialog; no message is shown.
        hideProgressBar();
    }

    @Override
    public void locationError(Throwable throwable) {
        Logger.log(TAG, "locationError");
        // The throwable's message is shown as a short toast.
        onGpsLocationFailure(throwable);
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Fails fast if the host activity does not implement the callback, because
        // updateHotelConfig reports through it.
        if (!(getActivity() instanceof IHotelLandingControllerCallback)) {
            throw new NullPointerException("IHotelLandingControllerCallback is not implemented");
        }
        callback = (IHotelLandingControllerCallback) getActivity();
    }

    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);
        callback = null;
    }

    @Override
    public void onDestroy() {
        // This class's own subscriptions are released before the base class is destroyed.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
        hotelBanner.clearResource();
    }

    public void onGpsLocationFailure(Throwable throwable) {
        Toast.makeText(getActivity(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
    }

    public void onGpsLocationSuccess(Location location) {
        getNearByHotels(location);
    }

    public void fetchRecentSearchList() {
        // Asks the presenter for three recent searches.
        mPresenter.fetchRecentSearches(3);
    }

    public void onLocationObservableReceived(Location result) {
        Logger.log(TAG, "fetch location api response");
        hideProgressBar();
        // A null location is reported as a failure, with an "Invalid user location" toast.
        if (result != null) {
            Logger.log(TAG, "onGpsLocationSuccess");
            onGpsLocationSuccess(result);
        } else {
            Logger.log(TAG, "onGpsLocationFailure");
            onGpsLocationFailure(new Throwable("Invalid user location"));
        }
    }

    @Override
    public void onLocationPermissionBlocked() {
        // A blocked permission and a denied permission end the same way: the dialog closes and the
        // same prompt is shown.
        Logger.log(TAG, "onLocationPermissionBlocked");
        hideProgressBar();
        PermissionUtils.askBlockedPermission(getActivity(),
                com.ralnotec.sdk.R.string.nu_app_permission,
                com.ralnotec.sdk.R.string.nu_ask_for_location_permission);
    }

    @Override
    public void onLocationPermissionDenied() {
        Logger.log(TAG, "onLocationPermissionDenied");
        hideProgressBar();
        PermissionUtils.askBlockedPermission(getActivity(),
                com.ralnotec.sdk.R.string.nu_app_permission,
                com.ralnotec.sdk.R.string.nu_ask_for_location_permission);
    }

    @Override
    public void onLocationReceived(Location location) {
        Logger.log(TAG, "onLocationReceived");
        // The subscription is kept in compositeDisposable, next to the near-me click subscription.
        compositeDisposable.add(getLocationObservable(location)
                .subscribe(this::onLocationObservableReceived,
                        this::onGpsLocationFailure));
    }

    @Override
    public void retryingLocation() {
        // ignore
    }

    @Override
    public void timeoutOccurred(int timeout) {
        Logger.log(TAG, "Timeout: auto detect location");
        // A timeout closes the dialog and shows a toast; the timeout value is not used.
        hideProgressBar();
        showToast(com.ralnotec.sdk.R.string.nu_auto_detect_location_timeout);
    }

    /**
     * Contract the host activity must meet, which onAttach checks; nothing in this class calls
     * onFailedFetchConfig.
     */
    public interface IHotelLandingControllerCallback {
        void updateHotelConfig(HotelsConfigResponse mHotelsConfigResponse);

        void onFailedFetchConfig();
    }
}
