/*
 * Drives a flight search box that shows origin, destination, dates, traveller count, cabin class
 * and a non-stop option. Its shared state is a SearchBoxModel cached in FlightsCustomPreference
 * under the key search_request_model, which many handlers read, change and write back. On view
 * creation the cached model prefills the box; when it is missing or expired, the presenter fetches
 * a config instead, and the answer arrives in onConfigResponse and seeds a fresh model. Date and
 * airport pickers run as activities for result and come back through onActivityResult, while the
 * cabin and count dialogs feed picks back through subjects. A search click sends the cached model
 * to the presenter and emits it on a subject for the host.
 */
package com.ralnotec.flights.view.controller.flightlanding;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gonuclei.proto.message.ResponseCode;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralnotec.flight.v1.Airport;
import com.ralnotec.flight.v1.ConfigRequest;
import com.ralnotec.flight.v1.ConfigResponse;
import com.ralnotec.flight.v1.FlightsSearchRequest;
import com.ralnotec.flight.v1.SearchRequest;
import com.ralnotec.flight.v1.TravellerClass;
import com.ralnotec.flights.R;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.flights.databinding.NuSearchboxLayoutBinding;
import com.ralnotec.flights.model.AirportModel;
import com.ralnotec.flights.model.SearchBoxModel;
import com.ralnotec.flights.presenter.FlightSearchPresenter;
import com.ralnotec.flights.presenter.mvpview.FlightSerchBoxView;
import com.ralnotec.flights.util.FlightCalenderUtil;
import com.ralnotec.flights.util.FlightLandingParamMapKey;
import com.ralnotec.flights.util.FlightUtil;
import com.ralnotec.flights.util.FlightsCustomPreference;
import com.ralnotec.flights.view.activity.FlightCalenderActivity;
import com.ralnotec.flights.view.activity.FlightLocationPickerActivity;
import com.ralnotec.flights.view.controller.ViewSwitchAnimator;
import com.ralnotec.flights.view.dialogs.DialogFragmentTravellerClass;
import com.ralnotec.flights.view.dialogs.DialogTravellerCountClass;
import com.ralnotec.flights.view.listener.IViewSwitchAnimatorListener;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Serves both as the MVP view for FlightSearchPresenter and as the listener of its own swap
 * animator, so presenter callbacks and animation callbacks both arrive here.
 */
public class FlightSearchBoxController extends MvpController<FlightSerchBoxView, FlightSearchPresenter>
        implements FlightSerchBoxView, IViewSwitchAnimatorListener {
    /**
     * Request codes given to startActivityForResult. onActivityResult uses them to tell a calendar
     * result from an airport-picker result, and it only acts on RESULT_OK.
     */
    public static final int CALENDAR_REQUEST_CODE = 9090;
    public static final int LOCATION_REQUEST_CODE = 9091;
    /**
     * Used by both the layout swap and the icon spin, so the two finish together.
     */
    private static final long SWAP_ANIM_DURATION = 500;
    private static final String TAG = "FlightSearchBoxController";
    /**
     * Arguments for the traveller count dialog. This stays null until updateCount has run, which
     * happens on the prefill path and after each count change but not on the config path.
     */
    public Bundle travellerCountArgsBundle;
    /**
     * Target rotation of the swap icon in degrees. It starts at 360 and grows by 180 on every
     * swap, so the icon animates to 360, then 540, then 720.
     */
    private int rotationAngle;
    private ConstraintLayout sourceView;
    private TextView srcCityName, srcCityCode;
    private ConstraintLayout desView;
    private TextView desCityName, desCityCode;
    private ViewSwitchAnimator viewSwitchAnimator;
    private CompositeDisposable disposable;
    private NuSearchboxLayoutBinding searchboxLayoutBinding;
    /**
     * Currently chosen dates, handed to the calendar when it opens. A null returnDate stands for a
     * one-way search.
     */
    private Date departDate;
    private Date returnDate;
    private FlightsSearchRequest flightsSearchRequest;
    /**
     * Current origin and destination as Airport objects. The airport picker reads it to show the
     * present choice, and the swap and location updates rebuild it while keeping the unchanged
     * end.
     */
    private SearchRequest searchRequestRef;
    private ConfigRequest configRequest;
    private long returnDateTimeStamp;
    /**
     * Set to tomorrow by setDefaultDepartDate. saveConfigDataInPref stores it as the depart date
     * of a freshly seeded model.
     */
    private long departDateTimeStamp;
    /**
     * Bundle keys shared with the traveller class and count dialogs.
     */
    public static final String TRAVELLER_CLASS = "travallerclass";
    public static final String ADULT_COUNT = "adultcount";
    public static final String CHILD_COUNT = "childCount";
    public static final String INFANT_COUNT = "infantCount";
    public Bundle travellerClassBundle;
    /**
     * Emits the cached model on each search click. As a PublishSubject it reaches only subscribers
     * present at that moment and replays nothing.
     */
    private PublishSubject<SearchBoxModel> searchFlightsClickSubject;

    @Inject
    public FlightsCustomPreference flightsCustomPreference;
    /**
     * Gson type of SearchBoxModel, needed by every getObject call on the preference. It is built
     * in initVariables, so cache reads only work once onCreateView has run.
     */
    private Type typeToken;
    private SearchBoxModel searchBoxModel;
    /**
     * The host activity, set only when it implements the interface; it is told to hide other views
     * after a location update.
     */
    private ILocationPickerListener locationPickerListener;

    @Inject
    public FlightSearchPresenter flightSearchPresenter;

    /**
     * Initial state before any view exists: no count arguments yet, and an empty class bundle that
     * the class handlers and the config path fill.
     */
    public FlightSearchBoxController() {
        rotationAngle = 360;
        searchFlightsClickSubject = PublishSubject.create();
        travellerCountArgsBundle = null;
        travellerClassBundle = new Bundle();
    }

    /**
     * Opens the calendar with category 0 for the depart tab or 1 for the return tab, as the click
     * handlers pass. The cached model must exist, since its return date and airport codes are read
     * without a null check. A cached return date of 0 means one-way, so the return tab's date is
     * cleared and the calendar opens with no return selected.
     */
    public void showCalendarFlights(int category, Date departDate, Date returnDate) {
        Bundle bundle;
        CalendarRequest calendarRequest = FlightCalenderUtil.getRequestData(category, departDate, returnDate);

        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        if (searchBoxModel.getReturnDate() == 0) {
            calendarRequest.tab2.date = null;
        }

        // Gives the calendar the origin and destination codes, such as {src=<origin code>,
        // des=<destination code>}.
        calendarRequest.setRequestParams(getRequestParams(searchBoxModel));
        calendarRequest.showReturnCloseIcon = true;

        bundle = new Bundle();
        bundle.putSerializable("CALENDAR_REQUEST", calendarRequest);
        openCalendarPickerFlights(bundle);
    }

    private AppCompatActivity getParentActivity() {
        return (AppCompatActivity) getActivity();
    }

    /**
     * Any dialog already shown under the tag "dialog" is removed in the same transaction, so at
     * most one of these dialogs is shown at a time. Adding to the back stack lets Back pop the
     * dialog, and show() commits the transaction.
     */
    private void showDialog(DialogFragment dialogFragment) {
        FragmentManager fm = getParentActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        Fragment prev = fm.findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        dialogFragment.show(ft, "dialog");
    }

    /**
     * Builds a two-entry map under the keys src and des from the model's airport codes. The model
     * needs both airports set.
     */
    private HashMap<String, String> getRequestParams(SearchBoxModel searchBoxModel) {
        HashMap<String, String> requestParamMap = new HashMap<>();
        requestParamMap.put("src", searchBoxModel.getSrc().getCode());
        requestParamMap.put("des", searchBoxModel.getDes().getCode());
        return requestParamMap;
    }

    /**
     * Shows tomorrow as the depart date and records its timestamp. onConfigResponse calls this
     * before saveConfigDataInPref so that the seeded model departs tomorrow.
     */
    public void setDefaultDepartDate() {
        String month = FlightCalenderUtil.getFormattedTime("dd MMM", FlightCalenderUtil.getTomorrow().getTime());
        String day = FlightCalenderUtil.getJourneyDay(FlightCalenderUtil.getTomorrow());
        departDateTimeStamp = FlightCalenderUtil.getTomorrow().getTime();
        searchboxLayoutBinding.departDate.setText(month);
        searchboxLayoutBinding.departDay.setText(day);
    }

    /**
     * Builds the animator over the two city layouts with a 500 ms accelerate-decelerate curve and
     * this controller as listener. That is how onAnimationStart and onAnimationEnd come to drive
     * the icon spin and the reference swap.
     */
    private void setupViewAnimator() {
        viewSwitchAnimator = new ViewSwitchAnimator.Builder(sourceView, desView)
                .setDuration(SWAP_ANIM_DURATION)
                .setListener(this)
                .setInterpolator(new AccelerateDecelerateInterpolator()).build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CALENDAR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CalendarRequest request = (CalendarRequest) data.getSerializableExtra("CALENDAR_REQUEST");
            if (request.tab2.date != null) {
                this.returnDate = request.tab2.date;
                searchboxLayoutBinding.returndatetext.setText(FlightCalenderUtil.getFormattedTime("dd MMM", returnDate.getTime()));
                searchboxLayoutBinding.returndatetext.setTextColor(getResources().getColor(R.color.nu_text_color));
                searchboxLayoutBinding.selectedreturnDay.setText(FlightCalenderUtil.getJourneyDay(request.tab2.date));
                searchboxLayoutBinding.returndateicon.setImageDrawable(getResources().getDrawable(R.drawable.nu_flights_close_blue_icon));
                SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
                searchBoxModel.setReturnDate(returnDate.getTime());
                searchBoxModel.setIsRoundTrip(true);
                flightsCustomPreference.putObject("search_request_model", searchBoxModel);
            }
            if (request.tab1.date != null) {
                departDate = request.tab1.date;
                SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
                searchboxLayoutBinding.departDate.setText(FlightCalenderUtil.getFormattedTime("dd MMM", request.tab1.date.getTime()));
                searchboxLayoutBinding.departDay.setText(FlightCalenderUtil.getJourneyDay(request.tab1.date));
                // A depart pick without a return date ends any round trip. The placeholder text
                // and add icon come back, and the cached return date becomes 0, which
                // showCalendarFlights reads as one-way.
                if (request.tab2.date == null) {
                    returnDate = null;
                    searchboxLayoutBinding.returndatetext.setText(getResources().getString(R.string.nu_add_return));
                    searchboxLayoutBinding.returndatetext.setTextColor(getResources().getColor(R.color.nu_text_color_light));
                    searchboxLayoutBinding.returndateicon.setImageDrawable(getResources().getDrawable(R.drawable.nu_flights_add_icon));
                    searchboxLayoutBinding.selectedreturnDay.setText("and save more");
                    searchBoxModel.setIsRoundTrip(false);
                    searchBoxModel.setReturnDate(0);
                }
                searchBoxModel.setDepartDate(departDate.getTime());
                flightsCustomPreference.putObject("search_request_model", searchBoxModel);

            } else {
                searchboxLayoutBinding.returndatetext.setText(getResources().getString(R.string.nu_add_return));
                searchboxLayoutBinding.returndatetext.setTextColor(getResources().getColor(R.color.nu_text_color_light));
            }

        } else if (requestCode == LOCATION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The airport picker returns a CalendarRequest under LOCATION_REQUEST, carrying the
            // category it was opened with.
            CalendarRequest calendarRequest = (CalendarRequest) data.getSerializableExtra("LOCATION_REQUEST");
            updateLocation(calendarRequest);
        }
    }

    /**
     * Applies one picker result: category 12 replaces the origin and any other value replaces the
     * destination, since the pickers are opened with 12 or 13. The other end is kept from
     * searchRequestRef, the labels are updated, and the cached model gets the new airport with its
     * country code. With no cached model only a log line is written, yet the host listener is
     * still told.
     */
    public void updateLocation(CalendarRequest request) {
        Airport srcAirport;
        Airport desAirport;
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        if (searchBoxModel != null) {
            if (request.category == 12) {
                srcAirport = Airport.newBuilder().setCity(request.source.cityName).setIataCode(request.source.placeId).build();
                desAirport = searchRequestRef.getDes();
                searchRequestRef = SearchRequest.newBuilder().setSrc(srcAirport).setDes(desAirport).build();
                srcCityName.setText(request.source.cityName);
                srcCityCode.setText(request.source.placeId);
                AirportModel src = new AirportModel(request.source.placeId, request.source.cityName);
                searchBoxModel.setSrc(src);
                searchBoxModel.getSrc().setCountryCode(request.source.countryCode);
                flightsCustomPreference.putObject("search_request_model", searchBoxModel);
            } else {
                desAirport = Airport.newBuilder().setCity(request.destination.cityName).setIataCode(request.destination.placeId).build();
                srcAirport = searchRequestRef.getSrc();
                searchRequestRef = SearchRequest.newBuilder().setDes(desAirport).setSrc(srcAirport).build();
                desCityName.setText(request.destination.cityName);
                desCityCode.setText(request.destination.placeId);
                AirportModel des = new AirportModel(request.destination.placeId, request.destination.cityName);
                searchBoxModel.setDes(des);
                searchBoxModel.getDes().setCountryCode(request.destination.countryCode);
                flightsCustomPreference.putObject("search_request_model", searchBoxModel);
            }
        } else {
            Logger.log(TAG, "searchBoxModel instance is null");
        }
        if (locationPickerListener != null) {
            locationPickerListener.hideOtherViewsOnAttach();
        }
    }

    @Override
    public void onAnimationStart() {
        rotateTextSwitcherIcon();
    }

    @Override
    public void onAnimationEnd() {
        reverseSrcDesViews();
    }

    @Override
    public void onAnimationCancel() {

    }

    @Override
    public void onAnimationRepeat() {

    }

    /**
     * The host subscribes here to learn of search clicks. Each emission is the cached model, with
     * its non-stop filter synced from the checkbox.
     */
    public PublishSubject<SearchBoxModel> getSearchFlightsClickSubject() {
        return searchFlightsClickSubject;
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
                                @Nullable Bundle savedViewState) {
        return onCreateView(inflater, container);
    }

    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @NonNull ViewGroup container) {
        FlightsApplication.getInstance().component().inject(this);
        searchboxLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.nu_searchbox_layout, container, false);
        sourceView = searchboxLayoutBinding.srccityview;
        desView = searchboxLayoutBinding.descityview;
        srcCityName = searchboxLayoutBinding.srctextView;
        desCityName = searchboxLayoutBinding.destextView;
        srcCityCode = searchboxLayoutBinding.srcCityCode;
        desCityCode = searchboxLayoutBinding.desCityCode;
        setupViewAnimator();
        addNonStopListener();
        initVariables();

        flightsSearchRequest = FlightsSearchRequest.newBuilder().build();
        listeners();
        ViewUtils.setVisible(srcCityCode, desCityCode);
        // Empty defaults, so that pickers and swaps have an object to read before prefill or
        // config replaces them.
        searchRequestRef = SearchRequest.newBuilder().build();
        configRequest = ConfigRequest.newBuilder().build();
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        if (searchBoxModel == null || FlightUtil.isCacheExpired(searchBoxModel)) {
            flightSearchPresenter.getConfig(configRequest);
        } else {
            prefilldata(searchBoxModel);
        }
        if (getActivity() instanceof ILocationPickerListener) {
            locationPickerListener = (ILocationPickerListener) getActivity();
        }
        return searchboxLayoutBinding.getRoot();
    }

    /**
     * Runs on each view creation, so every view gets a fresh CompositeDisposable and a fresh,
     * empty in-memory model.
     */
    private void initVariables() {
        disposable = new CompositeDisposable();
        searchBoxModel = new SearchBoxModel();
        typeToken = new TypeToken<SearchBoxModel>() {
        }.getType();
    }

    private void addNonStopListener() {
        // This is a click listener rather than a checked-change listener, so only user taps update
        // the cache. The setChecked calls made from prefill and config do not write back.
        searchboxLayoutBinding.nonstopCheckbox.setOnClickListener(nonStopListener -> onNonStopCheckChanged(nonStopListener));
    }

    /**
     * The checkbox state is read after the tap has already toggled it. Unchecking clears the whole
     * filter option list, not just the non-stop entry, and a null list is left null.
     */
    private void onNonStopCheckChanged(View nonStopListener) {
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        if (((CheckBox) nonStopListener).isChecked()) {
            FlightUtil.addNonStopFilterOption(searchBoxModel);
        } else {
            if (searchBoxModel.filterOptionParamModel != null)
                searchBoxModel.filterOptionParamModel.clear();
        }
        flightsCustomPreference.putObject("search_request_model", searchBoxModel);
    }

    @NonNull
    @Override
    public FlightSearchPresenter createPresenter() {
        return flightSearchPresenter;
    }

    /**
     * Wires each control to its handler and puts every subscription into the disposable, so
     * onDestroyView can drop them all. Search and traveller count use a one-second throttleFirst:
     * the first tap passes and further taps within the next second are dropped, so a quick double
     * tap opens only one dialog.
     */
    private void listeners() {
        disposable.add(RxView.clicks(searchboxLayoutBinding.cheapestFlights)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> onSearchClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxView.clicks(searchboxLayoutBinding.travellercount)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> onTravellerCountClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(searchboxLayoutBinding.swapcityicon)
                .subscribe(click -> onSwapCityClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(searchboxLayoutBinding.travellerclass)
                .subscribe(click -> onTravellerClassClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(searchboxLayoutBinding.srcdatelayout, 500L)
                .subscribe(click -> onDepartDateClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(searchboxLayoutBinding.desdatelayout, 500L)
                .subscribe(click -> onReturnDateClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(searchboxLayoutBinding.returndateicon).throttleFirst(1L, TimeUnit.MICROSECONDS)
                .subscribe(click -> onReturnIconClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        addListenersForPickers();
    }

    private void addListenersForPickers() {
        disposable.add(RxViewUtil.click(sourceView)
                .subscribe(click -> onSourceClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));

        disposable.add(RxViewUtil.click(desView)
                .subscribe(click -> onDestinationClicked(click),
                        throwable -> Logger.logException(TAG, throwable)));
    }

    /**
     * The handlers take the click event only to fit the subscriber signature.
     */
    private void onSearchClicked(Object source) throws Exception {
        redirectfromSearchButton();
    }

    private void onTravellerCountClicked(Object source) throws Exception {
        showTravellerCountDialog();
    }

    /**
     * Only starts the animation; the data is exchanged in onAnimationEnd.
     */
    private void onSwapCityClicked(Object setSwitchCity) throws Exception {
        viewSwitchAnimator.start();
    }

    private void onTravellerClassClicked(Object source) throws Exception {
        showTravellerClassDialog();
    }

    private void onDepartDateClicked(Object source) throws Exception {
        showCalendarFlights(0, departDate, returnDate);
    }

    private void onReturnDateClicked(Object source) throws Exception {
        showCalendarFlights(1, departDate, returnDate);
    }

    /**
     * The return icon works as a toggle. With a return date set, it clears the date back to
     * one-way in the view, the field and the cache; without one, it opens the calendar on the
     * return tab.
     */
    private void onReturnIconClicked(Object source) throws Exception {
        if (returnDate != null) {
            returnDate = null;
            searchboxLayoutBinding.returndatetext.setText(getResources().getString(R.string.nu_add_return));
            searchboxLayoutBinding.returndatetext.setTextColor(getResources().getColor(R.color.nu_text_color_light));
            searchboxLayoutBinding.returndateicon.setImageDrawable(getResources().getDrawable(R.drawable.nu_flights_add_icon));
            searchboxLayoutBinding.selectedreturnDay.setText("and save more");
            clearReturnDate();
        } else {
            showCalendarFlights(1, departDate, returnDate);
        }
    }

    /**
     * A return date of 0 together with the round-trip flag off is the one-way state that
     * showCalendarFlights and prefilldata test for.
     */
    private void clearReturnDate() {
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        searchBoxModel.setIsRoundTrip(false);
        searchBoxModel.setReturnDate(0);
        flightsCustomPreference.putObject("search_request_model", searchBoxModel);
    }

    /**
     * Category 12 marks the origin picker and 13 the destination; updateLocation tells them apart
     * by testing for 12.
     */
    private void onSourceClicked(Object source) throws Exception {
        openSourceAirportPicker(12);
    }

    private void onDestinationClicked(Object destination) throws Exception {
        openSourceAirportPicker(13);
    }

    private void openCalendarPickerFlights(Bundle bundle) {
        Intent intent = new Intent(getActivity(), FlightCalenderActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, CALENDAR_REQUEST_CODE);
    }

    /**
     * Used for both ends of the trip. It copies the current origin and destination into the
     * request so the picker can show them, and sends it under the key calender_request; the result
     * comes back to onActivityResult under LOCATION_REQUEST_CODE.
     */
    private void openSourceAirportPicker(int category) {
        Bundle bundle;
        CalendarRequest calendarRequest = new CalendarRequest();

        if (searchRequestRef.getSrc() != null) {
            calendarRequest.source = new CalendarRequest.Location();
            calendarRequest.source.cityName = searchRequestRef.getSrc().getCity();
            calendarRequest.source.placeId = searchRequestRef.getSrc().getIataCode();
        }

        if (searchRequestRef.getDes() != null) {
            calendarRequest.destination = new CalendarRequest.Location();
            calendarRequest.destination.cityName = searchRequestRef.getDes().getCity();
            calendarRequest.destination.placeId = searchRequestRef.getDes().getIataCode();
        }

        calendarRequest.category = category;

        bundle = new Bundle();
        bundle.putSerializable("calender_request", calendarRequest);
        moveToNavigationPickerActivity(bundle);
    }

    private void moveToNavigationPickerActivity(Bundle bundle) {
        Intent intent = new Intent(getActivity(), FlightLocationPickerActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, LOCATION_REQUEST_CODE);
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        // clear() disposes the current subscriptions when the view goes away; the next
        // onCreateView creates a new container anyway.
        disposable.clear();
        super.onDestroyView(view);
    }

    @Override
    public void onDestroy() {
        // Final release of the container when the controller itself is destroyed.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    /**
     * At search time the checkbox decides the non-stop filter. The synced model goes to the
     * presenter first and is then emitted to the host. The change is made only on this in-memory
     * copy and is not written back to the cache.
     */
    private void redirectfromSearchButton() {
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        updateNonStopField(searchBoxModel);
        flightSearchPresenter.addFlightSearchRequest(searchBoxModel);
        searchFlightsClickSubject.onNext(searchBoxModel);
    }

    /**
     * Exchanges the layout and text-view references so that sourceView, srcCityName and
     * srcCityCode point at the layout now in the origin slot. It then calls addListenersForPickers
     * with the swapped references and reverses both searchRequestRef and the cached airports.
     */
    private void reverseSrcDesViews() {
        ConstraintLayout temp;
        SearchBoxModel searchBoxModelCache;
        temp = desView;
        desView = sourceView;
        sourceView = temp;
        addListenersForPickers();
        TextView tempTvDestination = desCityName;
        desCityName = srcCityName;
        srcCityName = tempTvDestination;
        TextView tempDesCity = desCityCode;
        desCityCode = srcCityCode;
        srcCityCode = tempDesCity;
        Airport desAirport = searchRequestRef.getDes();
        Airport srcAirport = searchRequestRef.getSrc();
        searchRequestRef = SearchRequest.newBuilder().setDes(srcAirport).setSrc(desAirport).build();
        // The cached model is swapped too, with country codes taken from the cached model, so
        // search and the pickers see the new direction.
        searchBoxModelCache = flightsCustomPreference.getObject("search_request_model", typeToken);
        // For example, a cached origin A in country X and destination B in country Y become origin
        // B in Y and destination A in X.
        AirportModel srcModel = new AirportModel(desAirport.getIataCode(), desAirport.getCity(), searchBoxModelCache.getDes().getCountryCode());
        AirportModel desModel = new AirportModel(srcAirport.getIataCode(), srcAirport.getCity(), searchBoxModelCache.getSrc().getCountryCode());
        searchBoxModelCache.setSrc(srcModel);
        searchBoxModelCache.setDes(desModel);
        flightsCustomPreference.putObject("search_request_model", searchBoxModelCache);
    }

    /**
     * Animates to the current target, then raises the target by 180 for the next swap. The first
     * swap therefore turns the icon to 360.
     */
    private void rotateTextSwitcherIcon() {
        searchboxLayoutBinding.swapcityicon.animate().setDuration(SWAP_ANIM_DURATION).rotation(rotationAngle).start();
        rotationAngle = rotationAngle + 180;
    }

    @Override
    public void onConfigResponse(ConfigResponse configResponse) {
        setDefaultDepartDate();
        if (configResponse.getStatus().getResponseCode().getNumber() == ResponseCode.SUCCESS.getNumber()) {
            saveConfigDataInPref(configResponse);
            ViewUtils.setVisible(srcCityCode, desCityCode);
            searchboxLayoutBinding.cheapestFlights.setEnabled(true);
            searchRequestRef = SearchRequest.newBuilder().setSrc(configResponse.getSearchRequest().getSrc()).setDes(configResponse.getSearchRequest().getDes()).build();
            upadteConfigDataInView(configResponse);
            updateTravallerClassFromConfig(configResponse);
            flightsSearchRequest.toBuilder().setSrc(configResponse.getSearchRequest().getSrc().getCity()).setDes(configResponse.getSearchRequest().getDes().getCity());
            searchboxLayoutBinding.departDate.setText(FlightCalenderUtil.getFormattedTime("dd MMM", configResponse.getSearchRequest().getDepartDate()));

        } else {
            searchboxLayoutBinding.cheapestFlights.setTextColor(getResources().getColor(R.color.nu_white_transparent));
            searchboxLayoutBinding.cheapestFlights.setEnabled(false);
        }
    }

    /**
     * Fills every control from a cached model and rebuilds searchRequestRef from it, country codes
     * included. A depart date earlier than today is moved to today and saved back, so a cached
     * depart date of yesterday shows as today. A return date of 0 shows the add-return
     * placeholder; any other value sets the returnDate field and the close icon.
     */
    public void prefilldata(SearchBoxModel searchBoxModel) {
        srcCityName.setText(searchBoxModel.getSrc().getCity());
        desCityName.setText(searchBoxModel.getDes().getCity());
        srcCityCode.setText(searchBoxModel.getSrc().getCode());
        desCityCode.setText(searchBoxModel.getDes().getCode());
        // The cached class is stored as an int. The Integer overload maps it to a label and also
        // writes it back to the cache.
        updateTravellerClass(Integer.valueOf(searchBoxModel.getTravellerClass()));
        updateCount(searchBoxModel.getAdultCount(), searchBoxModel.getChildCount(), searchBoxModel.getInfantCount());
        Airport src = Airport.newBuilder().setCity(searchBoxModel.getSrc().getCity()).setIataCode(searchBoxModel.getSrc().getCode()).setCountryCode(searchBoxModel.getSrc().getCountryCode()).build();
        Airport des = Airport.newBuilder().setCity(searchBoxModel.getDes().getCity()).setIataCode(searchBoxModel.getDes().getCode()).setCountryCode(searchBoxModel.getDes().getCountryCode()).build();
        searchRequestRef = SearchRequest.newBuilder().setSrc(src).setDes(des).build();
        long departTimeStamp = searchBoxModel.getDepartDate();
        long returnTimeStamp = searchBoxModel.getReturnDate();

        if (FlightCalenderUtil.getToday().getTime() > departTimeStamp) {
            departTimeStamp = FlightCalenderUtil.getToday().getTime();
            searchboxLayoutBinding.departDate.setText(FlightCalenderUtil.getFormattedTime("dd MMM", FlightCalenderUtil.getToday().getTime()));
            searchBoxModel.setDepartDate(FlightCalenderUtil.getToday().getTime());
            flightsCustomPreference.putObject("search_request_model", searchBoxModel);
        } else {
            searchboxLayoutBinding.departDate.setText(FlightCalenderUtil.getFormattedTime("dd MMM", departTimeStamp));
        }
        searchboxLayoutBinding.departDay.setText(FlightCalenderUtil.getJourneyDay(new Date(departTimeStamp)));
        // Formatted even when it is 0; the one-way branch below then replaces the text, colour and
        // day.
        searchboxLayoutBinding.returndatetext.setText(FlightCalenderUtil.getFormattedTime("dd MMM", returnTimeStamp));
        searchboxLayoutBinding.returndatetext.setTextColor(getResources().getColor(R.color.nu_text_color));
        searchboxLayoutBinding.selectedreturnDay.setText(FlightCalenderUtil.getJourneyDay(new Date(returnTimeStamp)));
        departDate = new Date(departTimeStamp);
        if (returnTimeStamp != 0) {
            returnDate = new Date(returnTimeStamp);
            searchboxLayoutBinding.returndateicon.setImageDrawable(getResources().getDrawable(R.drawable.nu_flights_close_blue_icon));
        } else {
            searchboxLayoutBinding.returndatetext.setText(getResources().getString(R.string.nu_add_return));
            searchboxLayoutBinding.returndatetext.setTextColor(getResources().getColor(R.color.nu_text_color_light));
            searchboxLayoutBinding.returndateicon.setImageDrawable(getResources().getDrawable(R.drawable.nu_flights_add_icon));
            searchboxLayoutBinding.selectedreturnDay.setText(R.string.nu_save_more);
        }
        setNonStop(searchBoxModel);
    }

    /**
     * Checked exactly when the model has at least one filter option, whichever option that is.
     */
    private void setNonStop(SearchBoxModel searchBoxModel) {
        if (FlightUtil.isNonNull(searchBoxModel.filterOptionParamModel) && searchBoxModel.filterOptionParamModel.size() > 0) {
            searchboxLayoutBinding.nonstopCheckbox.setChecked(true);
        } else {
            searchboxLayoutBinding.nonstopCheckbox.setChecked(false);
        }
    }

    /**
     * Replaces any cached model with one seeded from the config. It takes the config's airports,
     * round-trip flag and class, one adult with no children or infants, tomorrow's depart date,
     * and a cache time and loader message from the config.
     */
    private void saveConfigDataInPref(ConfigResponse configResponse) {
        AirportModel src = new AirportModel(configResponse.getSearchRequest().getSrc().getIataCode(), configResponse.getSearchRequest().getSrc().getCity(), configResponse.getSearchRequest().getSrc().getCountryCode());
        AirportModel des = new AirportModel(configResponse.getSearchRequest().getDes().getIataCode(), configResponse.getSearchRequest().getDes().getCity(), configResponse.getSearchRequest().getDes().getCountryCode());
        SearchBoxModel searchBoxModel = new SearchBoxModel();
        searchBoxModel.setSrc(src);
        searchBoxModel.setDes(des);
        searchBoxModel.getSrc().setCountryCode(src.getCountryCode());
        searchBoxModel.getDes().setCountryCode(des.getCountryCode());
        searchBoxModel.setIsRoundTrip(configResponse.getSearchRequest().getIsRoundTrip());
        searchBoxModel.setTravellerClass(configResponse.getSearchRequest().getTravellerClassValue());
        searchBoxModel.setAdultCount(1);
        searchBoxModel.setChildCount(0);
        searchBoxModel.setInfantCount(0);
        searchBoxModel.setDepartDate(departDateTimeStamp);
        searchBoxModel.setCacheTime(FlightUtil.getTimeInMilliSec(configResponse));
        searchBoxModel.setLoaderMessage(configResponse.getSearchRequest().getConfigMapMap().get(FlightLandingParamMapKey.LISTING_LOADING_MESSAGE.name()));
        // Boolean.parseBoolean yields true only for the text "true" in any letter case. A missing
        // key gives null and so false, which leaves the checkbox unchanged.
        if (Boolean.parseBoolean(configResponse.getSearchRequest().getConfigMapMap().get(FlightLandingParamMapKey.NON_STOP_FLIGHT_LANDING.name()))) {
            searchboxLayoutBinding.nonstopCheckbox.setChecked(true);
            FlightUtil.addNonStopFilterOption(searchBoxModel);
        }
        flightsCustomPreference.putObject("search_request_model", searchBoxModel);
    }

    /**
     * Shows the config airports' city names and IATA codes.
     */
    private void upadteConfigDataInView(ConfigResponse configResponse) {
        srcCityName.setText(configResponse.getSearchRequest().getSrc().getCity());
        desCityName.setText(configResponse.getSearchRequest().getDes().getCity());
        srcCityCode.setText(configResponse.getSearchRequest().getSrc().getIataCode());
        desCityCode.setText(configResponse.getSearchRequest().getDes().getIataCode());
    }

    /**
     * Passes the cached class to the dialog so it opens on the current choice. The subscription is
     * made before the dialog is shown.
     */
    private void showTravellerClassDialog() {
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        DialogFragmentTravellerClass dialogFragmentTravellerClass = new DialogFragmentTravellerClass();
        travellerClassBundle.putInt(TRAVELLER_CLASS, searchBoxModel.getTravellerClass());
        dialogFragmentTravellerClass.setArguments(travellerClassBundle);
        subscribeTravellerClass(dialogFragmentTravellerClass);
        showDialog(dialogFragmentTravellerClass);
    }

    /**
     * The arguments may still be null when no count has been set in this view.
     */
    private void showTravellerCountDialog() {
        DialogTravellerCountClass dialogTravellerCountClass = new DialogTravellerCountClass();
        subscribeTravellerCount(dialogTravellerCountClass);
        dialogTravellerCountClass.setArguments(travellerCountArgsBundle);
        showDialog(dialogTravellerCountClass);
    }

    /**
     * Each opening of the dialog adds one more subscription to the shared disposable. Picks are
     * throttled to the first one per second and are delivered on the main thread, because
     * updateTravellerCount touches views.
     */
    private void subscribeTravellerCount(DialogTravellerCountClass dialogTravellerCountClass) {
        disposable.add(dialogTravellerCountClass.getTravellerCountPublishSubject()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(source -> updateTravellerCount(source),
                        throwable -> Logger.logException("", throwable)));
    }

    private void subscribeTravellerClass(DialogFragmentTravellerClass dialogFragmentTravellerClass) {
        disposable.add(dialogFragmentTravellerClass.getTravallerClassPublishSubject()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(source -> updateTravellerClass(source),
                        throwable -> Logger.logException("", throwable)));
    }

    /**
     * Saves the counts first, then shows their total and refreshes the dialog arguments.
     */
    private void updateTravellerCount(SearchRequest request) {
        saveTravellerCountInPreference(request);
        updateCount(request.getAdultCount(), request.getChildCount(), request.getInfantCount());
    }

    /**
     * Maps the class to its label. A value outside premium, business and economy is still saved to
     * the cache, but the label and the dialog bundle keep their old values.
     */
    private void updateTravellerClass(TravellerClass travellerClass) {
        saveTravellerClassInPreference(travellerClass.getNumber());
        if (travellerClass.getNumber() == TravellerClass.PREMIUM.getNumber()) {
            searchboxLayoutBinding.travallerclassText.setText(getResources().getString(R.string.nu_premium));
            travellerClassBundle.putInt(TRAVELLER_CLASS, travellerClass.getNumber());
        } else if (travellerClass.getNumber() == TravellerClass.BUSINESS.getNumber()) {
            searchboxLayoutBinding.travallerclassText.setText(getResources().getString(R.string.nu_business));
            travellerClassBundle.putInt(TRAVELLER_CLASS, travellerClass.getNumber());
        } else if (travellerClass.getNumber() == TravellerClass.Economy.getNumber()) {
            searchboxLayoutBinding.travallerclassText.setText(getResources().getString(R.string.nu_economy));
            travellerClassBundle.putInt(TRAVELLER_CLASS, travellerClass.getNumber());
        }
    }

    /**
     * Same mapping for a raw class number, as read from the cache or sent by the class dialog.
     */
    private void updateTravellerClass(Integer source) {
        saveTravellerClassInPreference(source);
        if (source == TravellerClass.PREMIUM.getNumber()) {
            searchboxLayoutBinding.travallerclassText.setText(getResources().getString(R.string.nu_premium));
            travellerClassBundle.putInt(TRAVELLER_CLASS, source);
        } else if (source == TravellerClass.BUSINESS.getNumber()) {
            searchboxLayoutBinding.travallerclassText.setText(getResources().getString(R.string.nu_business));
            travellerClassBundle.putInt(TRAVELLER_CLASS, source);
        } else if (source == TravellerClass.Economy.getNumber()) {
            searchboxLayoutBinding.travallerclassText.setText(getResources().getString(R.string.nu_economy));
            travellerClassBundle.putInt(TRAVELLER_CLASS, source);
        }
    }

    /**
     * Shows the total number of passengers; for example, 2 adults, 1 child and 1 infant show 4. It
     * also rebuilds the bundle the count dialog opens with.
     */
    private void updateCount(int adultCount, int childCount, int infantCount) {
        searchboxLayoutBinding.travallerCountText.setText(String.valueOf(adultCount + childCount + infantCount));
        travellerCountArgsBundle = new Bundle();
        travellerCountArgsBundle.putInt(ADULT_COUNT, adultCount);
        travellerCountArgsBundle.putInt(CHILD_COUNT, childCount);
        travellerCountArgsBundle.putInt(INFANT_COUNT, infantCount);
    }

    /**
     * Only the dialog's starting class comes from config here; the label is not changed.
     */
    private void updateTravallerClassFromConfig(ConfigResponse configResponse) {
        travellerClassBundle.putInt(TRAVELLER_CLASS, configResponse.getSearchRequest().getTravellerClass().getNumber());
    }

    /**
     * Reads the cached model before saving, so other fields such as airports and dates are kept.
     */
    private void saveTravellerCountInPreference(SearchRequest searchRequest) {
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        searchBoxModel.setInfantCount(searchRequest.getInfantCount());
        searchBoxModel.setChildCount(searchRequest.getChildCount());
        searchBoxModel.setAdultCount(searchRequest.getAdultCount());
        flightsCustomPreference.putObject("search_request_model", searchBoxModel);
    }

    /**
     * Same read-modify-write as the count save; it needs a cached model to exist.
     */
    private void saveTravellerClassInPreference(Integer source) {
        SearchBoxModel searchBoxModel = flightsCustomPreference.getObject("search_request_model", typeToken);
        searchBoxModel.setTravellerClass(source);
        flightsCustomPreference.putObject("search_request_model", searchBoxModel);
    }

    /**
     * Clears every filter option, then adds the non-stop option back only if the checkbox is
     * checked. The search therefore carries exactly what the box shows.
     */
    private void updateNonStopField(SearchBoxModel searchBoxModel) {
        if (searchBoxModel.filterOptionParamModel != null)
            searchBoxModel.filterOptionParamModel.clear();
        if (searchboxLayoutBinding.nonstopCheckbox.isChecked()) {
            FlightUtil.addNonStopFilterOption(searchBoxModel);
        }
    }

    /**
     * Lets the host remove the non-stop row entirely.
     */
    public void hideNonStopView() {
        searchboxLayoutBinding.nonStopFlightContainer.setVisibility(View.GONE);
    }
}
