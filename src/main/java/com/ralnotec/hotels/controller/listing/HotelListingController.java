/*
 * Shows the hotel search results for one search and lets the user change that search, filter the
 * results or sort them. onCreateView unpacks the wrapped HotelSearch and the route from the
 * arguments before the base view is inflated. onControllerViewInitialized then injects
 * dependencies, starts the shimmer, attaches three child routers (search box, sort panel, filter
 * panel), creates the binding observables and subscribes every click and result stream into one
 * shared CompositeDisposable. Each child's result changes mHotelSearch, mAppliedFilterDataList or
 * mSelectedSortItem, and then refreshListing rebuilds the request for the presenter. The
 * presenter's callbacks (setContent, onNoContent, onError, onNetworkError) stop the shimmer and
 * pick which view to show.
 */
package com.ralnotec.hotels.controller.listing;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelListingBinding;
import com.gonuclei.hotels.proto.v1.message.AppliedFilterData;
import com.gonuclei.hotels.proto.v1.message.AppliedFilterSortData;
import com.gonuclei.hotels.proto.v1.message.HotelAmenitiesData;
import com.gonuclei.hotels.proto.v1.message.HotelListingItem;
import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelListingResponse;
import com.gonuclei.hotels.proto.v1.message.HotelRoomData;
import com.gonuclei.hotels.proto.v1.message.HotelSearchType;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.gonuclei.proto.message.ResponseCode;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.adapter.HotelListAdapter;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.search.HotelSearchController;
import com.ralnotec.hotels.controller.sortfilter.HotelFilterController;
import com.ralnotec.hotels.controller.sortfilter.HotelSortController;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;
import com.ralnotec.hotels.databinding.observable.HotelListObservable;
import com.ralnotec.hotels.listener.IHotelListingControllerCallback;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.presenter.HotelListPresenter;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.hotels.view.HotelListingView;
import com.ralnotec.hotels.viewstate.HotelListingViewState;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.shimmer.ShimmerLayout;
import com.ralnotec.sdk.shimmer.ShimmerRecyclerView;
import com.ralnotec.sdk.utilities.ImageUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.grpc.StatusRuntimeException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.parceler.Parcels;
import com.ralnotec.sdk.base.views.ErrorView;

/**
 * Acts as the listing's MVP view and also as the callback target for its three child controllers,
 * which report closing through the onTap methods.
 */
public class HotelListingController extends BaseMvpLceHotelController implements
        HotelSearchController.IModifySearchToolabarCallback, HotelFilterController.HotelFilterControllerCallback,
        HotelSortController.HotelSortControllerCallback, HotelListingView {

    private static final String TAG = "HotelListingController";

    /**
     * Key for the route string in the arguments bundle; the value "near_by" switches the request
     * to an area search.
     */
    private static final String ARG_LISTING_ROUTE = "list_route";
    /**
     * Tag given to the filter controller's transaction in filterRouter.
     */
    private static final String FILTER_TAG = "filter_tag";

    /**
     * Injected in onControllerViewInitialized, so it is null until then; getHotelRoomList reads
     * room data from it when the search holds none.
     */
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;
    /**
     * createPresenter returns this field as it is, so it is null until injection has run.
     */
    @Inject
    public HotelListPresenter hotelListPresenter;

    private double latitude;
    private double longitude;
    /**
     * The current search. applyModifiedSearch replaces it, and modifyDates may move its dates
     * forward; every request and toolbar update reads from it.
     */
    private HotelSearch mHotelSearch;
    private HotelListObservable hotelListObservable;
    private HotelSearchObservable hotelSearchObservable;
    /**
     * Set in onAttach only when the activity implements the interface, and cleared in onDetach, so
     * a tap on a list item while detached is dropped.
     */
    private IHotelListingControllerCallback hotelListingControllerCallback;

    // Filter and Sort Panel

    private CompositeDisposable disposable;
    /**
     * The one live sort subscription. It is kept apart so that reopening the sort panel can remove
     * it before subscribing again.
     */
    private Disposable sortDisposable;
    /**
     * Null until a filter result arrives; applyModifiedSearch resets it to an empty list. Filters
     * go into the request, and drive the no-content button text, only when it is non-empty.
     */
    private List<AppliedFilterData> mAppliedFilterDataList;
    private String mListingRoute;
    /**
     * Null until the user picks a sort, and then buildHotelListingRequest sends sort id 1.
     */
    private HotelSortingOption mSelectedSortItem;
    /**
     * Set when a sort is applied so that the next successful response skips the count toast;
     * setContent clears it again.
     */
    private boolean sortApplied;

    // Animations
    private Animation slideDownAnimation;
    private Animation slideUpAnimation;
    /**
     * Shared by hideFilterController and hideSortListController. Each of them sets its own
     * listener before starting it, which replaces the other's listener.
     */
    private Animation slideDownAnimationFromBottom;
    private Animation slideUpAnimationFromBottom;

    // Controller
    private Router searchBoxRouter;
    /**
     * Each of the three routers is attached to a frame inside this controller's layout in
     * initViews, so each view creation makes new ones.
     */
    private Router sortRouter;
    private Router filterRouter;
    /**
     * Stays across view recreation. applyModifiedSearch pops it and sets it to null so that the
     * next filter panel starts with no selections.
     */
    private HotelFilterController mHotelFilterController;

    /**
     * Takes the bundle built by getInstance; fetchBundleData reads it later.
     */
    public HotelListingController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps the view, and the bindings on it, while the controller is detached
        // instead of destroying it.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        // Created once per controller and disposed only in onDestroy; it is cleared when the view
        // is destroyed, so subscriptions outlive view detach but not the view.
        disposable = new CompositeDisposable();
    }

    /**
     * Error handler for the sort stream: it closes the sort panel before logging, so a failure
     * never leaves the panel open.
     */
    private void onSortSubscriptionError(Throwable e) throws Exception {
        hideSortListController();
        Logger.logException("", e);
    }

    /**
     * Runs when the filter controller's subject completes, and closes the panel.
     */
    private void onFilterSubscriptionComplete() throws Exception {
        hideFilterController();
    }

    /**
     * A tap on the dimmed area outside the search box closes it; the emitted click object is not
     * used.
     */
    private void onSearchBoxOutsideClick(Object o) throws Exception {
        hideSearchBoxContainer();
    }

    /**
     * A tap outside the sort panel closes it, in the same way as a close tap inside it.
     */
    private void onSortBoxOutsideClick(Object o) throws Exception {
        hideSortListController();
    }

    /**
     * Data-binding adapter that maps the amenity enum to a drawable. Any other enum value leaves
     * the ImageView's current image unchanged.
     */
    @BindingAdapter("app:amenityEnum")
    public static void bindAmenityResource(ImageView imageView, HotelAmenitiesData hotelAmenitiesData) {
        switch (hotelAmenitiesData.getAmenity()) {
            case AC:
                imageView.setImageResource(R.drawable.ic_amenity_ac);
                break;
            case TV:
                imageView.setImageResource(R.drawable.ic_amenity_tv);
                break;
            case POOL:
                imageView.setImageResource(R.drawable.ic_amenity_pool);
                break;
            case WIFI:
                imageView.setImageResource(R.drawable.ic_amenity_wifi);
                break;
            case BREAKFAST:
                imageView.setImageResource(R.drawable.ic_amenity_breakfast);
                break;
        }
    }

    /**
     * Runs only when both the adapter and the list are non-null. It sets the adapter on every call
     * and then pushes the new items into it.
     */
    @BindingAdapter({"app:hotelListAdapter", "app:hotelList"})
    public static void bindHotelList(ShimmerRecyclerView shimmerRecyclerView, HotelListAdapter adapter, List<HotelListingItem> hotelListingItems) {
        if (adapter != null && null != hotelListingItems) {
            shimmerRecyclerView.setAdapter(adapter);
            adapter.updateData(hotelListingItems);
        }
    }

    /**
     * A null or empty url returns early, so the ImageView keeps whatever it showed before and no
     * placeholder load starts.
     */
    @BindingAdapter("app:url")
    public static void bindUrlWithImageView(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageUtils.loadImageWithImagePlaceholder(imageView, url, R.drawable.hotel_image_placeholder);
    }

    /**
     * Builds the request from mHotelSearch, the route, the room list, the filters and the sort. It
     * returns null when there is no search; refreshListing skips the load in that case.
     */
    private HotelListingRequest buildHotelListingRequest() {
        if (null == mHotelSearch) {
            return null;
        }
        // A city search is the default; only the exact route "near_by" changes it to AREA.
        HotelSearchType hotelSearchType = HotelSearchType.CITY;
        if (!TextUtils.isEmpty(mListingRoute)) {
            String listingRoute = mListingRoute;
            if (listingRoute.equals("near_by")) {
                hotelSearchType = HotelSearchType.AREA;
            }
        }

        // Shifts each stay date by the default zone's offset in effect on that date, adding the
        // daylight-saving amount only when it applies. For example, a zone at
        // +05:30 with no daylight saving adds 19,800,000 ms to each time.
        int millSeconds = TimeZone.getDefault().getOffset(mHotelSearch.getFromDate().getTime());
        // The check-out offset is read at its own date, so a daylight-saving change between
        // check-in and check-out gives each time its own offset.
        int checkOutMillSeconds = TimeZone.getDefault().getOffset(mHotelSearch.getToDate().getTime());
        // A Calendar set with setTime returns that same instant from getTimeInMillis, so each
        // request time is the date's epoch millis plus that date's offset.
        Calendar calendarFromDate = Calendar.getInstance(TimeZone.getDefault());
        calendarFromDate.setTime(mHotelSearch.getFromDate());
        Calendar calendarToDate = Calendar.getInstance(TimeZone.getDefault());
        calendarToDate.setTime(mHotelSearch.getToDate());

        HotelListingRequest.Builder requestBuilder = HotelListingRequest.newBuilder();
        requestBuilder.setCheckInTime(calendarFromDate.getTimeInMillis() + millSeconds);
        requestBuilder.setCheckOutTime(calendarToDate.getTimeInMillis() + checkOutMillSeconds);
        requestBuilder.setLatitude(mHotelSearch.getLat());
        requestBuilder.setLongitude(mHotelSearch.getLng());
        // Each request built here asks for the first page from offset zero; refreshing after a
        // filter or sort change starts the list over.
        requestBuilder.setOffset(0);
        requestBuilder.setPageNumber(1);
        // Uses the search's room list, falling back to the stored preference when that list is
        // null.
        requestBuilder.addAllRoom(getHotelRoomList(mHotelSearch.getRoomGuestModelList()));

        AppliedFilterSortData.Builder filterSortDataBuilder = AppliedFilterSortData.newBuilder();

        // An empty or null filter list adds no filters, so the request is the same as an
        // unfiltered one.
        if (null != mAppliedFilterDataList && mAppliedFilterDataList.size() > 0) {
            filterSortDataBuilder.addAllAppliedFilter(mAppliedFilterDataList);
        }
        // Example: with no sort chosen yet the request carries sort id 1; after a pick it carries
        // that option's getSortId().
        if (null != mSelectedSortItem) {
            filterSortDataBuilder.setSortId(mSelectedSortItem.getSortId());
        } else {
            filterSortDataBuilder.setSortId(1);
        }
        requestBuilder.setAppliedFilterSortData(filterSortDataBuilder.build());
        requestBuilder.setSearchType(hotelSearchType);
        return requestBuilder.build();
    }

    /**
     * Handles a confirmed new search from the search box. It hides the filter bar until the new
     * results arrive, resets the filters and drops the filter controller, clears every
     * subscription and reloads. It then subscribes the screen listeners again. The clear also
     * drops the stream that delivered this call; showSearchBox subscribes the next search
     * controller afresh.
     */
    private void applyModifiedSearch(HotelSearch hotelSearch) throws Exception {
        /**
         * Do not show filter sort bar.
         */
        ((NuControllerHotelListingBinding) getViewDataBinding()).filterSortBar.setVisibility(View.GONE);
        // Closes the search box (or pops one level) before the toolbar shows the new search.
        hideSearchBoxContainer();
        this.mHotelSearch = hotelSearch;
        updateToolbarDetail();
        // Filters from the old search do not carry over; the empty list also makes onNoContent
        // offer "modify search".
        mAppliedFilterDataList = new ArrayList<>();
        ((NuControllerHotelListingBinding) getViewDataBinding()).filterSortBar.hideFilterClick();
        if (null != mHotelFilterController) {
            // Pops the filter controller and detaches this callback so that the old controller
            // cannot report back. Setting the field to null below makes showFilterBox build a new
            // one.
            filterRouter.popController(mHotelFilterController);
            mHotelFilterController.setHotelFilterControllerCallback(null);
        }
        // Removes every subscription, which is why initListener must run again below; otherwise
        // the toolbar, sort, filter and retry buttons would stop responding.
        disposable.clear();
        mHotelFilterController = null;
        // The request is rebuilt from the new search with no filters and with the last chosen
        // sort, if any.
        refreshListing();
        initListener();
    }

    private void onEditSearchClick(Object o) throws Exception {
        showSearchBox();
    }

    /**
     * Requires a wrapped HotelSearch under "search_request_data", as getInstance stores it; its
     * coordinates are read at once.
     */
    private void fetchBundleData() {
        Bundle bundle = getArgs();
        mHotelSearch = Parcels.unwrap(bundle.getParcelable("search_request_data"));
        latitude = mHotelSearch.getLat();
        longitude = mHotelSearch.getLng();
        mListingRoute = bundle.getString(ARG_LISTING_ROUTE);
    }

    /**
     * Receives the filter panel's selection. It closes the panel, stores the selection, shows the
     * filter marker only for a non-empty list, and reloads with the new filters.
     */
    private void filterHotelListing(List<AppliedFilterData> selectedFilterList) {
        hideFilterController();
        mAppliedFilterDataList = selectedFilterList;
        if (mAppliedFilterDataList != null && mAppliedFilterDataList.size() > 0) {
            ((NuControllerHotelListingBinding) getViewDataBinding()).filterSortBar.showFilterClick();
        } else {
            ((NuControllerHotelListingBinding) getViewDataBinding()).filterSortBar.hideFilterClick();
        }
        refreshListing();
    }

    private void onFilterButtonClick(Object o) throws Exception {
        showFilterBox();
    }

    /**
     * Turns room-guest models into request rooms. A null argument is replaced by the list stored
     * under "pref_room_guest", read back through a Gson TypeToken; a null or empty result gives an
     * empty list. Example: two rooms with 2 adults, and with 1 adult plus a child aged 5, give
     * [adults 2, ages []] and [adults 1, ages [5]].
     */
    private List<HotelRoomData> getHotelRoomList(List<RoomGuestModel> roomGuestModels) {
        if (null == roomGuestModels) {
            Type listType = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            roomGuestModels = (List<RoomGuestModel>) hotelCustomPreferences.getObject("pref_room_guest", listType);
        }

        List<HotelRoomData> hotelRoomDataList = new ArrayList<>();
        if (roomGuestModels == null || roomGuestModels.size() == 0)
            return hotelRoomDataList;
        for (RoomGuestModel model :
                roomGuestModels) {
            HotelRoomData.Builder roomDataBuilder = HotelRoomData.newBuilder();
            // A missing adult model counts as zero adults, and a missing children model gives an
            // empty age list.
            roomDataBuilder.setAdultCount(model.getAdultModel() == null ? 0 : model.getAdultModel().getCount());
            roomDataBuilder.addAllChildAge(model.getChildrenModel() == null ? new ArrayList<Integer>() : model.getChildrenModel().getAgeList());
            hotelRoomDataList.add(roomDataBuilder.build());
        }
        return hotelRoomDataList;
    }

    /**
     * Packs the search and the route into the arguments bundle that fetchBundleData later unpacks.
     */
    public static HotelListingController getInstance(HotelSearch hotelSearch, String mRoute) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("search_request_data", Parcels.wrap(hotelSearch));
        bundle.putString(ARG_LISTING_ROUTE, mRoute);
        return new HotelListingController(bundle);
    }

    /**
     * Used by back handling. It returns true when the filter panel was already hidden (nothing to
     * close), and otherwise starts hiding it and returns false.
     */
    private boolean hideFilterBox() {
        boolean isExpanded = ((NuControllerHotelListingBinding) getViewDataBinding()).filterPanel.overlay.getVisibility() == View.VISIBLE;
        if (isExpanded) {
            hideFilterController();
        }
        return !isExpanded;
    }

    /**
     * The overlay is set to GONE only when the slide-down ends, so the panel stays visible while
     * it animates out.
     */
    private void hideFilterController() {
        slideDownAnimationFromBottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ((NuControllerHotelListingBinding) getViewDataBinding()).filterPanel.overlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        ((NuControllerHotelListingBinding) getViewDataBinding()).filterPanel.routerHost.startAnimation(slideDownAnimationFromBottom);
    }

    /**
     * Returns true when the search box was already hidden. When it is open, it closes it or pops
     * one level and returns false.
     */
    private boolean hideSearchBox() {
        boolean isExpanded = ((NuControllerHotelListingBinding) getViewDataBinding()).searchBoxView.getVisibility() == View.VISIBLE;
        if (isExpanded) {
            hideSearchBoxContainer();
        }
        return !isExpanded;
    }

    /**
     * While more than one controller is stacked in the search router, back pops the top one and
     * the box stays open; only with a single controller does the box slide up and get hidden.
     */
    private void hideSearchBoxContainer() {
        if (searchBoxRouter.getBackstackSize() > 1) { // Pops the top controller while more than one is stacked
            searchBoxRouter.handleBack();
            return;
        }
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ((NuControllerHotelListingBinding) getViewDataBinding()).searchBoxView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        ((NuControllerHotelListingBinding) getViewDataBinding()).searchBoxRouterHost.startAnimation(slideUpAnimation);
    }

    /**
     * Same contract as hideFilterBox, for the sort panel.
     */
    private boolean hideSortBox() {
        boolean isExpanded = ((NuControllerHotelListingBinding) getViewDataBinding()).sortPanel.overlay.getVisibility() == View.VISIBLE;
        if (isExpanded) {
            hideSortListController();
        }
        return !isExpanded;
    }

    /**
     * Hides the sort overlay at the end of the slide-down, using the shared animation's listener
     * slot.
     */
    private void hideSortListController() {
        slideDownAnimationFromBottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                ((NuControllerHotelListingBinding) getViewDataBinding()).sortPanel.overlay.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        ((NuControllerHotelListingBinding) getViewDataBinding()).sortPanel.routerHost.startAnimation(slideDownAnimationFromBottom);
    }

    /**
     * throttleFirst lets through only the first tap in each second, so a double tap opens the
     * search box once.
     */
    private void initEditListener() {
        disposable.add(
                RxView.clicks(((NuControllerHotelListingBinding) getViewDataBinding()).toolbar.modifySearchButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onEditSearchClick, e -> Logger.logException(TAG, e))
        );
    }

    /**
     * The filter button has no throttle, so each emitted click calls showFilterBox.
     */
    private void initFilterButtonListener() {
        disposable.add(
                ((NuControllerHotelListingBinding) getViewDataBinding()).filterSortBar.getFilterLayoutClickObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onFilterButtonClick, e -> Logger.logException(TAG, e))
        );
    }

    /**
     * Every subscription goes into the shared disposable. This must run after initObservable,
     * because the item-click stream comes from hotelListObservable, and only after a clear,
     * because a second call without one would double every handler.
     */
    private void initListener() {
        registerHotelListItemPublishSubject();
        initEditListener();
        initToolBarBackButtonListener();
        initSearchBoxOutsideListener();
        initSortButtonListener();
        initSortBoxOutsideListener();
        initFilterButtonListener();
        initRetryListener();
    }

    /**
     * A new adapter and observables are created each time the view is initialized; the layout
     * reads them through the public getters.
     */
    private void initObservable() {
        hotelSearchObservable = new HotelSearchObservable();
        hotelListObservable = new HotelListObservable(new HotelListAdapter());
    }

    /**
     * Subscribes both the error view's retry button and the no-content action button.
     */
    private void initRetryListener() {
        disposable.add(
                RxView.clicks(((NuControllerHotelListingBinding) getViewDataBinding()).errorView.btnTryAgain)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRetryClick, e -> Logger.logException(TAG, e))
        );
        disposable.add(
                RxView.clicks(((NuControllerHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.no_content_action_button))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onNoContentActionClick, e -> Logger.logException(TAG, e))
        );
    }

    /**
     * Errors from the outside-click stream are logged by message only, not as exceptions.
     */
    private void initSearchBoxOutsideListener() {
        disposable.add(
                RxView.clicks(((NuControllerHotelListingBinding) getViewDataBinding()).searchBoxOutside)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSearchBoxOutsideClick, e -> Logger.log(TAG, e.getMessage()))
        );
    }

    private void initSortBoxOutsideListener() {
        disposable.add(
                RxView.clicks(((NuControllerHotelListingBinding) getViewDataBinding()).sortPanel.outsideArea)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSortBoxOutsideClick, e -> Logger.log(TAG, e.getMessage()))
        );
    }

    /**
     * Throttled to one sort-panel opening per second; each opening subscribes to the sort
     * controller again.
     */
    private void initSortButtonListener() {
        disposable.add(
                ((NuControllerHotelListingBinding) getViewDataBinding()).filterSortBar.getSortLayoutClickObservable()
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSortButtonClick, e -> Logger.logException(TAG, e))
        );
    }

    /**
     * The toolbar back button first closes an open search box; only when none is open does it
     * finish the activity.
     */
    private void initToolBarBackButtonListener() {
        disposable.add(
                RxView.clicks(((NuControllerHotelListingBinding) getViewDataBinding()).toolbar.backButton)
                        .throttleFirst(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onToolbarBackClick, e -> Logger.logException(TAG, e))
        );
    }

    /**
     * Loads the four slide animations and attaches a router to each panel's frame. It creates and
     * pushes the filter controller up front, so the filter panel is filled before it is first
     * shown.
     */
    private void initViews() {
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        slideDownAnimationFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down_from_bottom);
        slideUpAnimationFromBottom = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up_from_bottom);
        ChangeHandlerFrameLayout searchBoxViewFrameLayout = ((NuControllerHotelListingBinding) getViewDataBinding()).searchBoxRouterHost;
        ChangeHandlerFrameLayout frameLayoutSortBox = ((NuControllerHotelListingBinding) getViewDataBinding()).sortPanel.routerHost;
        ChangeHandlerFrameLayout frameLayoutFilterBox = ((NuControllerHotelListingBinding) getViewDataBinding()).filterPanel.routerHost;
        searchBoxRouter = Conductor.attachRouter(getRouter().getActivity(), searchBoxViewFrameLayout, new Bundle());
        sortRouter = Conductor.attachRouter(getRouter().getActivity(), frameLayoutSortBox, new Bundle());
        filterRouter = Conductor.attachRouter(getRouter().getActivity(), frameLayoutFilterBox, new Bundle());
        if (null == mHotelFilterController) {
            mHotelFilterController = new HotelFilterController();
            mHotelFilterController.setHotelFilterControllerCallback(HotelListingController.this);
            filterRouter.pushController(
                    RouterTransaction.with(
                            mHotelFilterController).tag(
                            FILTER_TAG));
            subscribeToGetFilterData(mHotelFilterController);
        } else {
            subscribeToGetFilterData(mHotelFilterController);
        }
    }

    /**
     * With no network the tap does nothing and the error view stays visible; with a network it
     * hides the error view and asks the presenter to retry.
     */
    private void onRetryClick(Object o) throws Exception {
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            ((NuControllerHotelListingBinding) getViewDataBinding()).errorView.setVisibility(View.GONE);
            getPresenter().retry();
        }
    }

    /**
     * Shows the shimmer placeholder rows in the list and starts the separate shimmer above it.
     */
    private void loadShimmerAnimation() {
        ((NuControllerHotelListingBinding) getViewDataBinding()).shimmerRecyclerView.setAnimLayoutReference(R.layout.item_hotel_listing_shimmer);
        ((NuControllerHotelListingBinding) getViewDataBinding()).shimmerRecyclerView.showShimmerAdapter();
        ShimmerLayout shimmerLayout = ((NuControllerHotelListingBinding) getViewDataBinding()).shimmerHolder.filterShimmerView;
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();
    }

    /**
     * Picks the action by the button's text, which onNoContent set: "modify filters" opens the
     * filter panel, and any other text opens the search box.
     */
    private void onNoContentActionClick(Object o) throws Exception {
        noContentView.setVisibility(View.GONE);
        NuTextView button = (NuTextView) ((NuControllerHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.no_content_action_button);
        String buttonText = button.getText().toString();
        if (buttonText.equalsIgnoreCase(getString(R.string.modify_filters))) {
            showFilterBox();
        } else {
            showSearchBox();
        }
    }

    /**
     * A check-in date before today is moved to today and check-out to tomorrow. Example: a stored
     * stay from yesterday to three days ahead becomes a one-night stay from today. A check-out
     * date alone is never checked.
     */
    private void modifyDates() {
        if (mHotelSearch.getFromDate().before(CalendarUtils.getToday())) {
            mHotelSearch.setFromDate(CalendarUtils.getToday());
            mHotelSearch.setToDate(CalendarUtils.addDays(CalendarUtils.getToday(), 1));
        }
    }

    /**
     * Passes the tapped hotel and the current search to the activity; with no callback attached
     * the tap is ignored.
     */
    private void onClickHotelListItem(HotelListingItem hotelListingItem) {
        if (hotelListingControllerCallback != null) {
            hotelListingControllerCallback.moveToHotelDetailScreen(hotelListingItem, mHotelSearch);
        }
    }

    /**
     * Reloads for the current state. It does nothing when there is no search, and with no network
     * it reports a network error with a plain Exception instead of loading.
     */
    private void refreshListing() {

        HotelListingRequest request = buildHotelListingRequest();
        if (null != request) {
            getPresenter().setHotelListingRequest(request);
            if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
                getPresenter().loadData();
            } else {
                onNetworkError(new Exception());
            }
        }
    }

    /**
     * Taps on list items are throttled to one per second, so a quick double tap moves to the
     * detail screen once.
     */
    private void registerHotelListItemPublishSubject() {
        disposable.add(hotelListObservable.getHotelListPublishSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onClickHotelListItem, e -> Logger.logException("", e)));
    }

    /**
     * Builds and subscribes a new filter controller when applyModifiedSearch dropped the old one,
     * then shows the overlay and slides the panel up.
     */
    private void showFilterBox() {
        if (null == mHotelFilterController) {
            mHotelFilterController = new HotelFilterController();
            mHotelFilterController.setHotelFilterControllerCallback(HotelListingController.this);
            filterRouter.pushController(
                    RouterTransaction.with(
                            mHotelFilterController).tag(
                            FILTER_TAG));
            subscribeToGetFilterData(mHotelFilterController);
        }
        ((NuControllerHotelListingBinding) getViewDataBinding()).filterPanel.overlay.setVisibility(View.VISIBLE);
        ((NuControllerHotelListingBinding) getViewDataBinding()).filterPanel.routerHost.startAnimation(slideUpAnimationFromBottom);
    }

    private void showSearchBox() {
        // Each time the box is shown, a new search controller is set as the router's root. Hiding
        // pops one while more than one is stacked.
        HotelSearchController searchController = HotelSearchController.getInstance("modify_search", mHotelSearch);
        // Sets this controller as the search box's toolbar callback so its back tap reaches
        // onTapModifySearchToolbarBack.
        searchController.setToolbarCallback(this);
        // setRoot replaces the whole search router stack with the new controller.
        searchBoxRouter.setRoot(RouterTransaction.with(searchController));
        // Subscribes to this controller's search results; a confirmed search runs
        // applyModifiedSearch.
        subscribeToFindHotels(searchController);
        ((NuControllerHotelListingBinding) getViewDataBinding()).searchBoxView.setVisibility(View.VISIBLE);
        ((NuControllerHotelListingBinding) getViewDataBinding()).searchBoxRouterHost.startAnimation(slideDownAnimation);
    }

    /**
     * A null selection only closes the panel, with no reload. A non-null one is stored, marks
     * sortApplied so that setContent skips the count toast, and reloads.
     */
    private void sortHotelListing(HotelSortingOption selectedItem) {
        hideSortListController();
        if (null != selectedItem) {
            mSelectedSortItem = selectedItem;
            sortApplied = true;
            refreshListing();
        }
    }

    /**
     * Sets the same layout reference as loadShimmerAnimation, hides the placeholder rows, and
     * stops and hides the top shimmer.
     */
    private void stopShimmerAnimation() {
        ((NuControllerHotelListingBinding) getViewDataBinding()).shimmerRecyclerView.setAnimLayoutReference(R.layout.item_hotel_listing_shimmer);
        ((NuControllerHotelListingBinding) getViewDataBinding()).shimmerRecyclerView.hideShimmerAdapter();
        ShimmerLayout shimmerLayout = ((NuControllerHotelListingBinding) getViewDataBinding()).shimmerHolder.filterShimmerView;
        shimmerLayout.stopShimmerAnimation();
        shimmerLayout.setVisibility(View.GONE);
    }

    /**
     * A confirmed search arrives on the main thread, at most once per second, and runs
     * applyModifiedSearch.
     */
    private void subscribeToFindHotels(HotelSearchController hotelSearchController) {
        disposable.add(hotelSearchController
                .getSearchHotelsClickSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::applyModifiedSearch, e -> Logger.logException("", e))
        );
    }

    /**
     * A filter selection is applied at most once per second; when the subject completes, the panel
     * closes.
     */
    private void subscribeToGetFilterData(HotelFilterController hotelFilterController) {
        disposable.add(hotelFilterController
                .getFilterHotelsClickSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::filterHotelListing, e -> Logger.logException("", e), this::onFilterSubscriptionComplete));
    }

    /**
     * CompositeDisposable.remove also disposes the old subscription, so reopening the panel keeps
     * a single sort subscription. A failure or completion closes the panel.
     */
    private void subscribeToGetSortData(HotelSortController hotelSortController) {
        if (null != sortDisposable) {
            disposable.remove(sortDisposable);
        }
        sortDisposable = hotelSortController
                .getSortHotelClickSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sortHotelListing, e -> onSortSubscriptionError(e), this::hideSortListController);
        disposable.add(sortDisposable);

    }

    /**
     * Saves the current search through the presenter; onNewViewStateInstance calls it before the
     * first load.
     */
    private void updateRecentDb() {
        getPresenter().saveHotelSearchInDB(mHotelSearch);
    }

    /**
     * Copies the search into the toolbar's observable fields, showing adults plus children as one
     * number. Example: 2 adults and 1 child show "3".
     */
    private void updateToolbarDetail() {
        if (null == mHotelSearch) {
            return;
        }
        int guestCount = mHotelSearch.getAdultCount() + mHotelSearch.getChildCount();
        String people = String.valueOf(guestCount);
        hotelSearchObservable.adultCount.set(people);
        hotelSearchObservable.checkInDate.set(mHotelSearch.getFromDateStr());
        hotelSearchObservable.checkOutDate.set(mHotelSearch.getToDateStr());
        hotelSearchObservable.roomCount.set(String.valueOf(mHotelSearch.getRoomCount()));
        hotelSearchObservable.locationName.set(mHotelSearch.getLocation());
    }

    /**
     * On first use, creates the sort controller, pushes it under the tag "SORTING_CONTROLLER" and
     * subscribes. Later taps look it up by that tag and subscribe again. Both paths then show the
     * overlay and slide the panel up.
     */
    private void onSortButtonClick(Object o) throws Exception {
        if (!sortRouter.hasRootController()) {
            HotelSortController hotelSortController = HotelSortController.getInstance(mHotelSearch);
            hotelSortController.setHotelSortControllerCallback(HotelListingController.this);
            sortRouter.pushController(
                    RouterTransaction.with(hotelSortController).tag("SORTING_CONTROLLER")
            );
            subscribeToGetSortData(hotelSortController);
        } else {
            subscribeToGetSortData((HotelSortController) sortRouter.getControllerWithTag("SORTING_CONTROLLER"));
        }
        ((NuControllerHotelListingBinding) getViewDataBinding()).sortPanel.overlay.setVisibility(View.VISIBLE);
        ((NuControllerHotelListingBinding) getViewDataBinding()).sortPanel.routerHost.startAnimation(slideUpAnimationFromBottom);
    }

    /**
     * hideSearchBox returns true only when the box was already hidden, so only then does the
     * activity finish.
     */
    private void onToolbarBackClick(Object o) throws Exception {
        if (hideSearchBox()) {
            getActivity().finish();
        }

    }

    @NonNull
    @Override
    public ViewState createViewState() {
        // Supplies the view state type that getViewState casts back to.
        return new HotelListingViewState();
    }

    @Override
    public int getBindingVariable() {
        // The layout's "controller" variable is bound to this instance, which is how it reaches
        // the observable getters.
        return BR.controller;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_listing;
    }

    /**
     * Read by the layout to bind the list and its adapter.
     */
    public HotelListObservable getHotelListObservable() {
        return hotelListObservable;
    }

    public HotelSearchObservable getHotelSearchObservable() {
        return hotelSearchObservable;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.loading_view;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.network_error_view;
    }

    @Override
    public View getNoContentView() {
        return ((NuControllerHotelListingBinding) getViewDataBinding()).noContentView;
    }

    /**
     * Called for back presses. The && stops at the first panel that was open, so one press closes
     * at most one of filter, search and sort, in that order, and returns false. It returns true
     * only when all three were already hidden.
     */
    public boolean managedPressBack() {
        return hideFilterBox() && hideSearchBox() && hideSortBox();
    }


    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Only an activity that implements the listing callback can receive item taps.
        if (getActivity() instanceof IHotelListingControllerCallback) {
            hotelListingControllerCallback = (IHotelListingControllerCallback) getActivity();
        }
    }

    @Override
    public void onControllerViewInitialized(View v) {
        // Injection must come first, since createPresenter and getHotelRoomList depend on injected
        // fields. initViews must precede initListener, which reads the routers' views, and
        // initObservable must precede it too.
        HotelsApplication.getInstance().getComponent().inject(HotelListingController.this);
        loadShimmerAnimation();
        initViews();
        initObservable();
        initListener();
        // Dates are corrected before the toolbar shows them.
        modifyDates();
        updateToolbarDetail();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Runs before super so that mHotelSearch and the route are set before the view and its
        // bindings are created.
        fetchBundleData();
        return super.onCreateView(inflater, container);
    }

    @Override
    public void onDestroy() {
        // Final disposal, when the controller itself is destroyed.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        // clear, unlike dispose, leaves the composite usable, so a recreated view can subscribe
        // into it again.
        disposable.clear();
        super.onDestroyView(view);
    }

    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);
        // Dropped so that a detached controller keeps no reference to the activity.
        hotelListingControllerCallback = null;
    }

    /**
     * Stops the shimmer and shows the error view. A gRPC StatusRuntimeException sets the server
     * error type; other errors leave the type as it was.
     */
    @Override
    public void onError(Throwable e) {
        Logger.log(TAG, "onError listing " + e.toString());
        super.onError(e);
        stopShimmerAnimation();
        ((NuControllerHotelListingBinding) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
        if (e instanceof StatusRuntimeException) {
            ((NuControllerHotelListingBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_SERVER);
        }
    }

    @Override
    public void onLoadStart() {
        super.onLoadStart();
        // Each load restarts the shimmer; showProgressBar stays empty for this reason.
        loadShimmerAnimation();
    }

    @Override
    public void onNetworkError(Throwable e) {
        Logger.log(TAG, " onNetworkError listing " + e.toString());
        super.onNetworkError(e);
        // Always shows the no-internet error type, including the plain Exception passed when
        // connectivity is missing before a load.
        stopShimmerAnimation();
        ((NuControllerHotelListingBinding) getViewDataBinding()).errorView.setVisibility(View.VISIBLE);
        ((NuControllerHotelListingBinding) getViewDataBinding()).errorView.setErrorType(ErrorView.ERROR_TYPE_NO_INTERNET);
    }

    @Override
    public void onNewViewStateInstance() {
        // The first load for a new view state: the search is saved to recent searches, then loaded
        // or reported as a network error.
        updateRecentDb();
        HotelListingRequest request = buildHotelListingRequest();
        getPresenter().setHotelListingRequest(request);
        if (NetworkConnectivityUtils.isNetworkAvailable(getActivity())) {
            getPresenter().loadData();
        } else {
            onNetworkError(new Exception());
        }
    }

    @Override
    public void onNoContent() {
        // The action button offers "modify filters" when filters are active, and "modify search"
        // otherwise.
        super.onNoContent();
        stopShimmerAnimation();
        if (null != mAppliedFilterDataList && mAppliedFilterDataList.size() > 0) {
            ((NuTextView) ((NuControllerHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.no_content_action_button)).setText(getString(R.string.modify_filters));
        } else {
            ((NuTextView) ((NuControllerHotelListingBinding) getViewDataBinding()).noContentView.findViewById(R.id.no_content_action_button)).setText(getString(R.string.modify_search));
        }
    }

    @Override
    public void onTapCloseFilter() {
        // Close tap inside the filter panel; the current selection is not applied.
        hideFilterController();
    }

    @Override
    public void onTapCloseSortBox() {
        hideSortListController();
    }

    @Override
    public void onTapModifySearchToolbarBack() {
        hideSearchBoxContainer();
    }

    /**
     * Nothing is redone when a view state is restored.
     */
    @Override
    public void onViewStateInstanceRestored(boolean viewStateRetained) {
    }

    @Override
    public void setContent(Object listingResponse) {
        // Casts to the proto response and forwards to the typed overload.
        setContent(((HotelListingResponse) listingResponse));
    }

    /**
     * A null response stops after the base call, leaving the shimmer running. Any non-null
     * response stops the shimmer and shows the filter bar. Only a SUCCESS code shows the content
     * and updates the list. The toast shows the formatted count followed by a space and the
     * location, unless a sort produced this response.
     */
    public void setContent(HotelListingResponse data) {
        super.setContent(data);
        if (null == data) {
            return;
        }
        stopShimmerAnimation();
        ((NuControllerHotelListingBinding) getViewDataBinding()).filterSortBar.setVisibility(View.VISIBLE);
        if (data.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            contentView.setVisibility(View.VISIBLE);
            hotelListObservable.updateHotelList(data.getHotelListingDataList());
            if (!sortApplied) {
                Toast.makeText(getApplicationContext(),
                        getString(R.string.hotels_found_count, data.getCount()) + " " + mHotelSearch.getLocation(),
                        Toast.LENGTH_LONG).show();
            } else {
                sortApplied = false;
            }
        }
    }

    @Override
    public void showProgressBar(String message) {
        /**
         * Make sure to do nothing here.
         * Shimmer will appear.
         */
    }

    @Override
    public void hideProgressBar() {
        /**
         * Make sure to do nothing here.
         * Shimmer will appear.
         */
    }

    @NonNull
    @Override
    public HotelListPresenter createPresenter() {
        // Returns the injected instance, so injection must run before the base asks for a
        // presenter.
        return hotelListPresenter;
    }

    @NonNull
    @Override
    public HotelListPresenter getPresenter() {
        return (HotelListPresenter) super.getPresenter();
    }

    @Override
    public HotelListingViewState getViewState() {
        return (HotelListingViewState) super.getViewState();
    }
}
