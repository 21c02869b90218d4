/*
 * Drives a hotel search form: one HotelSearch held in mHotelSearch is the working state, mirrored
 * into a HotelSearchObservable for display and usually saved through HotelCustomPreferences under
 * "pref_hotel_search" after an edit. initListener turns clicks into Rx streams that open a
 * location picker controller, a calendar activity or a room-guest picker. Their results return
 * through Rx subjects or onActivityResult and are folded back into the HotelSearch. The route
 * argument picks between "normal_search", which reloads saved preferences and dates, and
 * "modify_search", which shows the passed search under a toolbar. Injection in
 * onControllerViewInitialized must come before updateHotelConfig or any click handler runs, since
 * those use the injected presenter and preferences.
 */
package com.ralnotec.hotels.controller.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler;
import com.example.hotels.BR;
import com.example.hotels.R;
import com.example.hotels.databinding.NuControllerHotelSearchBinding;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.controller.base.BaseMvpLceHotelController;
import com.ralnotec.hotels.controller.landing.HotelLandingController;
import com.ralnotec.hotels.controller.location.HotelLocationControllerComponent;
import com.ralnotec.hotels.data.GlobalVariables;
import com.ralnotec.hotels.databinding.model.HotelSearchObservable;
import com.ralnotec.hotels.listener.HotelSearchControllerCallback;
import com.ralnotec.hotels.listener.IAddRecentSearch;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.presenter.HotelSearchPresenter;
import com.ralnotec.hotels.util.HotelCalendarUtils;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.hotels.view.HotelSearchView;
import com.ralnotec.hotels.viewstate.HotelSearchViewState;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.activity.CalendarActivity;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Conductor controller that is also the MVP view for HotelSearchPresenter, which hands back room
 * guest lists through displayRoomGuestDetails, and an IAddRecentSearch, whose onClickSearchItem
 * saves a chosen search.
 */
public class HotelSearchController extends BaseMvpLceHotelController
        implements IAddRecentSearch, HotelSearchView {

    private static final String TAG = HotelLandingController.class.getSimpleName();

    /**
     * Passed to startActivityForResult for the calendar and checked in onActivityResult, so only
     * calendar results change the dates.
     */
    private static final int CALENDAR_REQUEST_CODE = 101;

    /**
     * Bundle keys written by getInstance and read back in onCreateView each time the view is
     * created.
     */
    private static final String ARG_HOTEL_SEARCH_ROUTE = "hotel_search_route";
    private static final String ARG_HOTEL_SEARCH = "hotel_search";

    @Inject
    public HotelSearchPresenter hotelSearchPresenter;

    @Inject
    public HotelCustomPreferences hotelCustomPreferences;

    private List<RoomGuestModel> mRoomGuestModelList;

    private HotelSearch mHotelSearch;
    /**
     * Kept when no arguments are present; the code compares it against "normal_search" and
     * "modify_search" only.
     */
    private String mHotelSearchRoute = "normal_search";

    /**
     * Display-side copy of the search fields; its setters change what is shown and never write
     * preferences.
     */
    private HotelSearchObservable hotelSearchObservable = new HotelSearchObservable();

    /**
     * Created in the constructor rather than with the view, so subscribers from
     * getSearchHotelsClickSubject keep the same subject across view recreation; being a
     * PublishSubject, it does not replay, so a subscriber added after a click misses that click.
     */
    private PublishSubject<HotelSearch> searchHotelsClickSubject;

    private IModifySearchToolabarCallback toolbarCallback;
    private HotelSearchControllerCallback callback;

    /**
     * Holds every click and result subscription made here; it is handed to
     * RxUtil.onLifeCycleUnsubscribe only in onDestroy, not when the view detaches.
     */
    private CompositeDisposable disposable;

    public HotelSearchController(Bundle args) {
        super(args);
        // RETAIN_DETACH keeps this view when the controller detaches, so the form survives while
        // the location or room-guest controller is pushed on top of it.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        searchHotelsClickSubject = PublishSubject.create();
        disposable = new CompositeDisposable();
    }

    /**
     * Factory that packs the route and the search into arguments; the HotelSearch goes in as
     * Serializable, so it must survive Bundle serialization.
     */
    public static HotelSearchController getInstance(String route, HotelSearch hotelSearch) {
        Bundle args = new Bundle();
        args.putString(ARG_HOTEL_SEARCH_ROUTE, route);
        args.putSerializable(ARG_HOTEL_SEARCH, hotelSearch);
        return new HotelSearchController(args);
    }

    /**
     * Every click stream logs its errors instead of rethrowing. The two date views both ask for
     * the check-out tab, the two search fields both open the location picker, and the three
     * room-guest views all open the same guest picker.
     */
    private void initListener() {
        ((NuControllerHotelSearchBinding) getViewDataBinding()).modifySearchToolbarBinding.toolbar.setNavigationOnClickListener(view -> onToolbarBackClicked(view));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.overlayView.fromDateView)
                .subscribe(o -> onFromDateClicked(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.overlayView.toDateView)
                .subscribe(o -> onToDateClicked(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.overlayView.toDateAltView)
                .subscribe(o -> onToDateAltClicked(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchField)
                .subscribe(o -> onSearchFieldClick(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchFieldAlt)
                .subscribe(o -> onSearchFieldAltClick(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchButton)
                .subscribe(o -> onSearchButtonClicked(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.roomGuestView)
                .subscribe(o -> onRoomGuestClicked(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.roomGuestAltView)
                .subscribe(o -> onRoomGuestAltClicked(o), throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.roomGuestSecondView)
                .subscribe(o -> onRoomGuestSecondClicked(o), throwable -> Logger.logException(TAG, throwable)));

        ((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Removes the location error that onClickHotelSearchBtn sets once the field has
                // any text again.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchField.setError(null);
                }
            }
        });
    }

    /**
     * Callback function on search field click
     */
    private void onSearchFieldClick(Object o) throws Exception {

        openHotelSearch();
    }

    /**
     * Callback function on search field alt click
     */
    private void onSearchFieldAltClick(Object o) throws Exception {
        openHotelSearch();
    }

    /**
     * Callback function on search button click
     */
    private void onSearchButtonClicked(Object o) throws Exception {
        onClickHotelSearchBtn();

    }

    /**
     * Callback function on room guest click
     */
    private void onRoomGuestClicked(Object o) throws Exception {
        showRoomGuestView();
    }

    /**
     * Callback function on room guest alt click
     */
    private void onRoomGuestAltClicked(Object o) throws Exception {

        showRoomGuestView();
    }

    /**
     * Callback function on room guest second click
     */
    private void onRoomGuestSecondClicked(Object o) throws Exception {

        showRoomGuestView();

    }

    /**
     * Callback function on toolbar back click
     */
    private void onToolbarBackClicked(View view) {
        // The toolbar is made visible only on the "modify_search" route; without a callback set
        // through setToolbarCallback the back tap does nothing.
        if (toolbarCallback != null) {
            toolbarCallback.onTapModifySearchToolbarBack();
        }
    }

    /**
     * Callback function on from date click
     */
    private void onFromDateClicked(Object o) throws Exception {

        // Tab 0 asks the calendar for check-in; both current dates are passed so it can show the
        // whole stay. This assumes mHotelSearch is already set.
        showCalendarHotels(0, mHotelSearch.getFromDate(),
                mHotelSearch.getToDate());
    }

    /**
     * Callback function on to date click
     */
    private void onToDateClicked(Object o) throws Exception {
        // Tab 1 asks the calendar for check-out, with the same two dates as the check-in case.
        showCalendarHotels(1, mHotelSearch.getFromDate(),
                mHotelSearch.getToDate());
    }

    /**
     * Callback function on to date alt click
     */
    private void onToDateAltClicked(Object o) throws Exception {
        // Same request as onToDateClicked, for the alternate check-out view.
        showCalendarHotels(1, mHotelSearch.getFromDate(),
                mHotelSearch.getToDate());
    }

    /**
     * On search click trigger search in hotel summary
     */
    private void onClickHotelSearchBtn() {
        // Nothing to search with before a HotelSearch has been loaded or passed in.
        if (mHotelSearch == null) {
            return;
        }
        String messageToBeShown = getResources().getString(R.string.error_select_location);
        String hintSearchLocation = getActivity().getString(R.string.hint_search_location);
        String searchQuery = ((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchField.getText().toString();
        // A query equal to the hint string counts as empty, so the field shows the select-location
        // error instead of searching.
        if (TextUtils.isEmpty(searchQuery) || searchQuery.equals(hintSearchLocation)) {
            ((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchField.setError(messageToBeShown);
        } else {
            Type roomListType = new TypeToken<List<RoomGuestModel>>() {
            }.getType();
            // The room guest list is taken from mRoomGuestModelList, and reread from preferences
            // only when it is not set. It may be null.
            if (mRoomGuestModelList == null) {
                // Unchecked cast of whatever preferences hold for this key; a list already in
                // memory takes precedence.
                mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.getObject
                        ("pref_room_guest", roomListType);
            }
            mHotelSearch.setRoomGuestModelList(mRoomGuestModelList);

            // The search is saved to preferences and the database before branching, so both the
            // direct-hotel path and the redirect see it stored.
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
            hotelSearchPresenter.saveHotelSearchInDB(mHotelSearch);
            // A null search location goes to redirectFromSearchButton like any non-hotel location.
            if (mHotelSearch.getSearchLocation() != null &&
                    mHotelSearch.getSearchLocation().iconId == 0) {
                // Location is a hotel: open its summary directly

                CalendarRequest.Location searchLocation = mHotelSearch.getSearchLocation();
                // Same defaults as updateHotelConfig: "mra" becomes the maximum adult count, "dr"
                // the default room count and "da" the default adult count in
                // setDefaultHotelSearchModel.
                Map<String, String> map = new HashMap<>();
                map.put("mra", "4");
                map.put("dr", "1");
                map.put("da", "2");

                HotelsConfigResponse.Builder builder = HotelsConfigResponse.newBuilder();
                builder.putAllRoom(map);
                HotelsConfigResponse hotelsConfigResponse = builder.build();
                // The map was just filled, so getRoomOrDefault yields "4" and maxAdult is 4; a
                // non-numeric string would make Integer.valueOf throw NumberFormatException.
                int maxAdult = Integer.valueOf(hotelsConfigResponse
                        .getRoomOrDefault("mra", "4"));
                hotelCustomPreferences.putInt("pref_max_adult", maxAdult);
                GlobalVariables.getInstance().setMaxAdultCount(maxAdult);
                Type hotelSearchType = new TypeToken<HotelSearch>() {
                }.getType();
                // Replaces mHotelSearch with what preferences return for the key written just
                // above; only if that read is null is a default search built from the config.
                mHotelSearch = (HotelSearch) hotelCustomPreferences.
                        getObject("pref_hotel_search", hotelSearchType);
                if (mHotelSearch == null) {
                    //Set default configuration
                    setDefaultHotelSearchModel(hotelsConfigResponse);
                }
                HotelSummaryRequestModel hotelSummaryRequestModel = new HotelSummaryRequestModel();
                // placeId has to be a numeric string, because Long.parseLong throws
                // NumberFormatException otherwise.
                hotelSummaryRequestModel.setHotelId(Long.parseLong(searchLocation.placeId));
                // Coordinates are set after the preference read, so they reach the summary request
                // but are not saved with the stored search.
                mHotelSearch.setLat(searchLocation.lat);
                mHotelSearch.setLng(searchLocation.lon);
                hotelSummaryRequestModel.setHotelSearchModel(mHotelSearch);
                hotelSummaryRequestModel.setImageUrl("");
                hotelSummaryRequestModel.setHotelName(searchLocation.cityName);
                hotelSummaryRequestModel.setHotelLocation(searchLocation.subTitle);
                // The activity goes in as a WeakReference, so building the intent holds no strong
                // reference to it.
                startActivity(HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()),
                        hotelSummaryRequestModel));

            } else {
                redirectFromSearchButton();
            }
        }
    }

    /**
     * onTap search button pass the hotel search object
     */
    private void redirectFromSearchButton() {
        // Reaches only subscribers attached at this moment; with none, the search button has no
        // further effect.
        searchHotelsClickSubject.onNext(mHotelSearch);
    }

    /**
     * Controller Lifecycle
     */
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Set again here because onCreateView runs on every view creation, not just once per
        // controller.
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
        Bundle args = getArgs();

        // Without arguments the route keeps its default and mHotelSearch keeps whatever value it
        // had.
        if (args != null) {
            mHotelSearchRoute = getArgs().getString(ARG_HOTEL_SEARCH_ROUTE);
            mHotelSearch = (HotelSearch) getArgs().getSerializable(ARG_HOTEL_SEARCH);
        }

        return super.onCreateView(inflater, container);
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // Must run first: updateHotelConfig and every click handler use the injected presenter and
        // preferences.
        HotelsApplication.getInstance().getComponent().inject(this);
        setupDrawables();
        initListener();
        // "modify_search" shows the passed search as given, apart from the past-date correction in
        // updateHotelBookingView; any other route loads saved state through updateHotelConfig with
        // the built-in defaults.
        if (mHotelSearchRoute.equals("modify_search")) {
            updateHotelBookingView();
            ((NuControllerHotelSearchBinding) getViewDataBinding()).modifySearchToolbarBinding.toolbar.setVisibility(View.VISIBLE);
        } else {
            updateHotelConfig(null);
        }

    }

    /**
     * Callback if hotel search is added and update locally
     *
     * @param search
     */
    @Override
    public void onClickSearchItem(HotelSearch search) {
        // Called when a search is picked; whether it is stored depends on the route, see
        // updateSearchDB.
        updateSearchDB(search);
    }

    /**
     * Method for updating configurations if they were loaded from
     * server or we were using default search
     *
     * @param config
     */
    public void updateHotelConfig(HotelsConfigResponse config) {
        // A null config gets the same defaults as the hotel path of onClickHotelSearchBtn, for
        // example 4 maximum adults, 1 room and 2 adults.
        if (config == null) {
            Map<String, String> map = new HashMap<>();
            map.put("mra", "4");
            map.put("dr", "1");
            map.put("da", "2");

            HotelsConfigResponse.Builder builder = HotelsConfigResponse.newBuilder();
            builder.putAllRoom(map);
            config = builder.build();
        }
        int maxAdult = Integer.valueOf(config
                .getRoomOrDefault("mra", "4"));
        hotelCustomPreferences.putInt("pref_max_adult", maxAdult);
        GlobalVariables.getInstance().setMaxAdultCount(maxAdult);
        Type hotelSearchType = new TypeToken<HotelSearch>() {
        }.getType();
        // The saved search replaces any search that came in through the arguments.
        mHotelSearch = (HotelSearch) hotelCustomPreferences.
                getObject("pref_hotel_search", hotelSearchType);
        if (mHotelSearch == null) {
            //Set default configuration
            setDefaultHotelSearchModel(config);
        } else {
            //if search configuration found, load the saved dates
            if (mHotelSearchRoute.equals("normal_search")) {
                Date currentDate = CalendarUtils.getToday();
                Date nextDate = CalendarUtils.addDays(currentDate, 1);
                long inDateTime = hotelCustomPreferences.getLong("pref_in_time");
                if (inDateTime > currentDate.getTime()) {
                    currentDate = new Date(inDateTime);
                    long outDateTime = hotelCustomPreferences.getLong("pref_out_time");
                    nextDate = new Date(outDateTime);
                }
                mHotelSearch.setFromDate(currentDate);
                mHotelSearch.setToDate(nextDate);
            }
        }
        // Runs after the dates are chosen, so a from-date still in the past gets reset before it
        // is shown.
        updateHotelBookingView();

        // Room guest details fetched from preference
        Type guestListType = new TypeToken<List<RoomGuestModel>>() {
        }.getType();
        // Replaces the in-memory list with the saved one, which may be null.
        mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.
                getObject("pref_room_guest", guestListType);

        if (mRoomGuestModelList == null) {
            // With no saved list, the presenter is asked to build one from the counts; its answer
            // arrives in displayRoomGuestDetails, which stores it.
            hotelSearchPresenter.fetchRoomGuestDetails(null, mHotelSearch.getRoomCount(),
                    mHotelSearch.getAdultCount(), mHotelSearch.getChildCount());
        }

        // Reads the field, so it carries a list the presenter delivered before
        // fetchRoomGuestDetails returned, and null otherwise until displayRoomGuestDetails runs.
        mHotelSearch.setRoomGuestModelList(mRoomGuestModelList);

    }

    /**
     * Method for update the hotel search by retrieving object from
     * local
     */
    public void updateModifiedSearch() {
        // Reloads the saved search and redraws it; if nothing is saved, updateHotelBookingView
        // returns early and the display stays as it was.
        Type hotelSearchType = new TypeToken<HotelSearch>() {
        }.getType();
        mHotelSearch = (HotelSearch) hotelCustomPreferences.
                getObject("pref_hotel_search", hotelSearchType);
        updateHotelBookingView();
    }

    /**
     * Method to update the default hotel configuration
     *
     * @param config
     */
    private void setDefaultHotelSearchModel(HotelsConfigResponse config) {
        // Builds and saves a fresh search; with the default map it is 1 room, 2 adults and 0
        // children, from today to tomorrow.
        mHotelSearch = new HotelSearch();

        String defaultRoomCount = config.getRoomOrDefault("dr",
                "1");


        String defaultAdultCount = config.getRoomOrDefault("da",
                "2");

        // Integer.valueOf throws NumberFormatException if the config holds a non-numeric count.
        mHotelSearch.setAdultCount(Integer.valueOf(defaultAdultCount));
        mHotelSearch.setRoomCount(Integer.valueOf(defaultRoomCount));
        mHotelSearch.setChildCount(0);
        Date currentDate = CalendarUtils.getToday();
        mHotelSearch.setFromDate(currentDate);
        mHotelSearch.setToDate(CalendarUtils.addDays(currentDate, 1));

        hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
    }

    /**
     * Method to update the Hotel booking view
     */
    private void updateHotelBookingView() {
        // No search yet means nothing to show.
        if (mHotelSearch == null) {
            return;
        }
        Date currentDate = CalendarUtils.getToday();
        Date nextDate = CalendarUtils.addDays(currentDate, 1);
        // A missing or past check-in resets both dates and saves the change. For example, a stored
        // stay from yesterday to tomorrow becomes today to tomorrow.
        if (mHotelSearch.getFromDate() == null ||
                mHotelSearch.getFromDate().before(currentDate)) {
            mHotelSearch.setFromDate(currentDate);
            mHotelSearch.setToDate(nextDate);
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
        }
        hotelSearchObservable.setLocationName(mHotelSearch.getLocation());
        hotelSearchObservable.setAdultCount(mHotelSearch.getAdultCount());
        hotelSearchObservable.setRoomCount(mHotelSearch.getRoomCount());
        hotelSearchObservable.setChildrenCount(mHotelSearch.getChildCount());
        hotelSearchObservable.setCheckInDate(mHotelSearch.getFromDateStr());
        hotelSearchObservable.setcheckOutDate(mHotelSearch.getToDateStr());
        hotelSearchObservable.setCheckInWeekDay(mHotelSearch.getInWeekDay());
        hotelSearchObservable.setCheckOutWeekDay(mHotelSearch.getOutWeekDay());
        // Number of night
        String nights = String.format("%sN", Long.valueOf(mHotelSearch.getTripDayCount()));
        hotelSearchObservable.setTotalNight(nights);
    }

    /**
     * Method to update the location
     *
     * @param location instance of CalendarRequest.location
     */

    private void updateHotelSearchCity(CalendarRequest.Location location) {
        // A null pick from the location picker leaves the current search unchanged.
        if (location == null) {
            return;
        }
        ((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.searchField.setError(null);
        // Both the coordinates and the full Location are kept; onClickHotelSearchBtn later reads
        // the Location's iconId and placeId.
        mHotelSearch.setLat(location.lat);
        mHotelSearch.setLng(location.lon);
        mHotelSearch.setLocation(location.cityName);
        mHotelSearch.setSearchLocation(location);
        hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
        hotelSearchObservable.setLocationName(location.cityName);
    }

    /**
     * Method to open the calendar for the given tab and dates
     */
    private void showCalendarHotels(int tabId, Date checkInDate,
                                    Date checkOutDate) {
        // HotelCalendarUtils turns the tab and the dates into the request; onActivityResult reads
        // the result back under the same "CALENDAR_REQUEST" key.
        CalendarRequest calendarRequest = HotelCalendarUtils.getRequestData(tabId,
                checkInDate, checkOutDate);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CALENDAR_REQUEST", calendarRequest);
        openCalendarPickerHotels(bundle);
    }

    /**
     * Method to open calendar
     *
     * @param args
     */
    private void openCalendarPickerHotels(Bundle args) {
        Intent intent = new Intent(getActivity(), CalendarActivity.class);
        intent.putExtras(args);
        // Started through the controller, so the result comes back to this controller's
        // onActivityResult.
        this.startActivityForResult(intent, CALENDAR_REQUEST_CODE);
    }

    /**
     * Method to open hotel search controller
     */
    private void openHotelSearch() {

        Bundle args = new Bundle();
        HotelLocationControllerComponent hotelLocationController =
                new HotelLocationControllerComponent(args);
        // Registers this controller as the picker's callback.
        hotelLocationController.addCallBack(this);

        getRouter().pushController(RouterTransaction
                .with(hotelLocationController));

        // Subscribed right after the push, so the picked location comes back through
        // updateHotelSearchCity.
        subscribeToHotelSearch(hotelLocationController);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or foreign results are ignored, so the dates stay as they were.
        if (requestCode == CALENDAR_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                CalendarRequest result = (CalendarRequest) data.
                        getSerializableExtra("CALENDAR_REQUEST");
                // tab1 gives the check-in date and tab2 the check-out date; either may be null,
                // and a null leaves that date unchanged.
                Date inDate = result.tab1.date;
                Date outDate = result.tab2.date;
                // Only the normal route remembers the dates; updateHotelConfig reads pref_in_time
                // and pref_out_time on the next load.
                if (mHotelSearchRoute.equals("normal_search")) {
                    if (inDate != null) {
                        hotelCustomPreferences.putLong("pref_in_time", inDate.getTime());
                    }
                    if (outDate != null) {
                        hotelCustomPreferences.putLong("pref_out_time", outDate.getTime());
                    }
                }
                if (inDate != null) {
                    mHotelSearch.setFromDate(inDate);
                }
                if (outDate != null) {
                    mHotelSearch.setToDate(outDate);
                }
                // Saved before redrawing, so the stored search matches what is shown.
                hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
                updateHotelBookingView();
            }
        }
    }

    @Override
    public void displayRoomGuestDetails(List<RoomGuestModel> roomGuestDetails) {
        // The presenter's answer is kept on the search and in preferences, so later reads of
        // "pref_room_guest" find it.
        mRoomGuestModelList = roomGuestDetails;
        mHotelSearch.setRoomGuestModelList(mRoomGuestModelList);
        hotelCustomPreferences.putObject("pref_room_guest", mRoomGuestModelList);

    }

    /**
     * Method for setting right drawable arrow
     *
     * @param textView
     */
    private void setRightDrawable(TextView textView) {
        ViewUtils.setSrcCompatRight(textView, getApplicationContext(),
                R.drawable.ic_arrow_right);
    }

    /**
     * Method to set location,dates and room adult children image arrow
     */
    private void setupDrawables() {
        // Puts the same right-arrow drawable on the location, check-in and check-out rows.
        setRightDrawable(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.locationArrowView);
        setRightDrawable(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.checkInArrowView);
        setRightDrawable(((NuControllerHotelSearchBinding) getViewDataBinding()).searchLayoutBinding.checkOutArrowView);
    }

    /**
     * Listener callback for data update
     * This Room guest data to normal search
     *
     * @param roomGuestModels
     */
    public void updateHotelSearch(List<RoomGuestModel> roomGuestModels) {
        // Derives the totals from the submitted rooms. For example, one room with 2 adults and 1
        // child plus one with 1 adult gives 2 rooms, 3 adults and 1 child. Neither preferences nor
        // dates change here.
        mHotelSearch.setRoomGuestModelList(roomGuestModels);
        mRoomGuestModelList = roomGuestModels;
        // An empty list sets the room count to zero.
        int roomCount = roomGuestModels.size();
        int adultCount = 0;
        int childCount = 0;

        // Assumes every model has non-null adult and children models.
        for (RoomGuestModel model : roomGuestModels) {
            adultCount += model.getAdultModel().getCount();
            childCount += model.getChildrenModel().getChildCount();

        }
        mHotelSearch.setRoomCount(roomCount);
        mHotelSearch.setAdultCount(adultCount);
        mHotelSearch.setChildCount(childCount);
        hotelSearchObservable.setRoomCount(roomCount);
        hotelSearchObservable.setAdultCount(adultCount);
        hotelSearchObservable.setChildrenCount(childCount);
    }

    /**
     * Method to subscribe for location selection
     *
     * @param hotelLocationController
     */
    private void subscribeToHotelSearch(HotelLocationControllerComponent hotelLocationController) {

        // throttleFirst lets only the first pick in each one-second window through, so a double
        // tap yields one update, and results are observed on the main thread because they touch
        // views.
        disposable.add(hotelLocationController.getLocationPublishSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> updateHotelSearchCity(data),
                        throwable -> Logger.logException("", throwable)));
    }

    /**
     * Method to subscribe for room guest update
     *
     * @param component instance of controller
     */
    private void subscribeToRoomGuestSubmitAction(RoomGuestController component) {
        // Same throttling and main-thread delivery as the location stream, feeding the submitted
        // list into updateHotelSearch.
        disposable.add(component.getRoomGuestSubmitSubject()
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateHotelSearch,
                        throwable -> Logger.logException(TAG, throwable)));
    }

    @Override
    @NonNull
    public ViewState createViewState() {
        // Mosby view state holder.
        return new HotelSearchViewState();
    }

    @Override
    public void onNewViewStateInstance() {

    }

    @Override
    public void showProgressBar(String message) {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void onViewStateInstanceRestored(boolean instanceStateRetained) {

    }

    /**
     * mvp method to return presenter instance
     */
    @NonNull
    @Override
    public HotelSearchPresenter createPresenter() {
        // Hands Mosby the injected instance, so it has to be injected before Mosby asks for it.
        return hotelSearchPresenter;
    }

    /**
     * Method to show room guest data
     */
    private void showRoomGuestView() {

        // Reloads the saved list on every open, overwriting the in-memory one, possibly with null.
        Type roomListType = new TypeToken<List<RoomGuestModel>>() {
        }.getType();
        mRoomGuestModelList = (List<RoomGuestModel>) hotelCustomPreferences.getObject
                ("pref_room_guest", roomListType);

        // On the normal route, a host activity that implements the callback shows the picker
        // itself. Otherwise this controller pushes RoomGuestController and listens for its submit.
        if (callback != null && mHotelSearchRoute.equals("normal_search")) {
            callback.attachRoomGuestController(mRoomGuestModelList, mHotelSearch.getRoomCount(),
                    mHotelSearch.getAdultCount(), mHotelSearch.getChildCount());

        } else {
            RoomGuestController component;
            // With no saved list, the picker starts from the counts; otherwise it starts from the
            // saved rooms.
            if (mRoomGuestModelList == null) {
                component = RoomGuestController.getInstance(mHotelSearch.getRoomCount(),
                        mHotelSearch.getAdultCount(), mHotelSearch.getChildCount());
            } else {
                component = RoomGuestController.getInstance(mRoomGuestModelList);
            }
            subscribeToRoomGuestSubmitAction(component);
            // Tagged with the class name so it can be looked up on the router; vertical slide both
            // in and out.
            getRouter().pushController(RouterTransaction.with(component)
                    .tag(RoomGuestController.class.getName())
                    .pushChangeHandler(new VerticalChangeHandler())
                    .popChangeHandler(new VerticalChangeHandler()));
        }
    }

    /**
     * Method to update the search item record in db
     *
     * @param hotelSearch instance of HotelSearch
     */
    private void updateSearchDB(HotelSearch hotelSearch) {
        // Only the normal route stores anything; a "modify_search" pick is neither saved to
        // preferences nor to the database.
        if (mHotelSearchRoute.equals("normal_search")) {
            // Note that the current state is saved, while the database gets the search passed in.
            hotelCustomPreferences.putObject("pref_room_guest", mRoomGuestModelList);
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
            hotelSearchPresenter.saveHotelSearchInDB(hotelSearch);
        }
    }

    @Override
    public void onAttach(@NonNull View view) {
        super.onAttach(view);
        // Set only when the host activity implements the interface; it is cleared on detach and on
        // view destruction so no stale activity is held.
        if (getActivity() instanceof HotelSearchControllerCallback) {
            callback = (HotelSearchControllerCallback) getActivity();
        }
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        callback = null;
    }

    @Override
    public void onDetach(@NonNull View view) {
        super.onDetach(view);
        callback = null;
    }

    @Override
    public void onDestroy() {
        // Subscriptions are released before the base class finishes destruction.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    /**
     * Consumers subscribe here to receive the search on each redirecting search tap.
     */
    public PublishSubject<HotelSearch> getSearchHotelsClickSubject() {
        return searchHotelsClickSubject;
    }

    public HotelSearchObservable getHotelSearchObservable() {
        return hotelSearchObservable;
    }

    @Override
    public int getBindingVariable() {
        // The controller itself is the layout's data-binding variable.
        return BR.searchController;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_hotel_search;
    }

    public void setToolbarCallback(IModifySearchToolabarCallback toolbarCallback) {
        this.toolbarCallback = toolbarCallback;
    }

    @Override
    public int getNetworkErrorViewId() {
        return R.id.network_error_view;
    }

    @Override
    public int getLoadingViewId() {
        // Reads the binding, so it works only while the view exists.
        return ((NuControllerHotelSearchBinding) getViewDataBinding()).progressBar.getId();
    }

    /**
     * Implemented by whoever handles the modify-search toolbar's back tap.
     */
    public interface IModifySearchToolabarCallback {
        void onTapModifySearchToolbarBack();
    }
}
