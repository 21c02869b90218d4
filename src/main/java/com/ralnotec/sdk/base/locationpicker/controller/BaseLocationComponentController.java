/*
 * Builds the picker screen, mounts three child list controllers on child routers and subscribes to
 * each one's clicks. Every pick or error is forwarded, with the current trimmed search text, to
 * the matching abstract handler. Each text change switches between the recent and suggested lists
 * and the results container, and starts a search from the vertical's observable. The GPS button
 * lazily builds one GPSProvider whose callbacks all end in onGpsLocationSuccess or
 * onGpsLocationFailure, and activity results must be passed to it. All subscriptions share one
 * CompositeDisposable, which is cleared with the view and disposed with the controller.
 */
package com.ralnotec.sdk.base.locationpicker.controller;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.gpsprovider.GPSProvider;
import com.ralnotec.gpsprovider.LocationQueryCallback;
import com.ralnotec.gpsprovider.config.LocationParams;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.locationpicker.listener.ILocationPickerListener;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearchRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

/**
 * A vertical's location picker: a search bar, the user's current location, the places last picked
 * and the vertical's suggestions; typing at least getCategoryMinSearchCharLimit() characters shows
 * the vertical's search results instead. A pick from any list reaches the vertical's
 * on...ItemClick; the vertical keeps it (updateCityInDB) and hands it on.
 *
 * @param <T> the vertical's search answer
 * @param <S> the vertical's suggestions answer
 */
public abstract class BaseLocationComponentController<T, S> extends BaseController implements LocationQueryCallback {
    /**
     * The same container is handed to GPSProvider and used by subclasses. clear() on view
     * destruction drops its subscriptions but keeps it usable for the next view, while dispose()
     * at destruction makes any later add dispose its item at once.
     */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Nothing here pushes into it; the vertical publishes picks through
     * getLocationPublishSubject().
     */
    private final PublishSubject<CalendarRequest.Location> locationPublishSubject = PublishSubject.create();
    /**
     * This stays null unless the hosting activity implements the interface, so subclasses must
     * check it before use.
     */
    protected ILocationPickerListener locationPickerListener;
    protected ImageView ivLocationLeft;
    protected ImageView ivLocationRight;
    protected TextView tvLocationTitle;
    private EditText searchBar;
    private View lists;
    private View resultsContainer;
    /**
     * It is kept so that text changes and hideProgressDialog can reach the results list. It is
     * null until the view is initialized.
     */
    private BaseSearchResultController<T> searchResultController;
    /**
     * It is created on the first GPS tap and dropped with the view, so a recreated view builds a
     * fresh provider.
     */
    private GPSProvider gpsProvider;

    public BaseLocationComponentController(@Nullable Bundle args) {
        super(args);
    }

    public abstract int getCategoryId();

    public abstract String getSearchBarHintText();

    public abstract void setGpsLayoutElements();

    public abstract BaseRecentSearchesController getRecentSearchesControllerInstance();

    public abstract BaseSuggestedCitiesController getSuggestedCitiesControllerInstance();

    public abstract BaseSearchResultController<T> getSearchResultControllerInstance();

    public abstract Observable<T> getSearchResultsObservable(String text);

    public abstract void showProgressBar();

    public abstract void hideProgressBar();

    public abstract void onRecentSearchItemClick(CalendarRequest.Location location, String text);

    public abstract void onRecentSearchItemClickError(Throwable throwable, String text);

    public abstract void onSearchResultItemClick(CalendarRequest.Location location, String text);

    public abstract void onSearchResultItemClickError(Throwable throwable, String text);

    public abstract void onSuggestedCityItemClick(CalendarRequest.Location location, String text);

    public abstract void onSuggestedCityItemClickError(Throwable throwable, String text);

    public abstract void onGpsLocationSuccess(Location location);

    public abstract void onGpsLocationFailure(Throwable throwable);

    /** The picker's own back arrow. */
    public abstract void handleLocationPickerBack();

    /** How many characters start a search. */
    public int getCategoryMinSearchCharLimit() {
        // With the default of 1, any non-blank trimmed input searches. A vertical returning 3
        // keeps the lists shown for "ab" and searches from "abc".
        return 1;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_location_picker;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // If the activity does not implement the interface, the field keeps its earlier value.
        if (getActivity() instanceof ILocationPickerListener) {
            locationPickerListener = (ILocationPickerListener) getActivity();
        }
        ivLocationLeft = view.findViewById(R.id.location_gps_left);
        ivLocationRight = view.findViewById(R.id.location_gps_right);
        tvLocationTitle = view.findViewById(R.id.location_gps_title);
        searchBar = view.findViewById(R.id.location_search);
        lists = view.findViewById(R.id.location_lists);
        resultsContainer = view.findViewById(R.id.location_results_container);
        // This is called after the three GPS views are found, so the vertical can fill them in.
        setGpsLayoutElements();
        searchBar.setHint(getSearchBarHintText());
        view.findViewById(R.id.location_back).setOnClickListener(v -> handleLocationPickerBack());
        view.findViewById(R.id.location_gps).setOnClickListener(v -> requestGpsLocation());

        BaseRecentSearchesController recent = getRecentSearchesControllerInstance();
        getChildRouter(view.findViewById(R.id.location_recent_container)).setRoot(RouterTransaction.with(recent));
        // The search text is read when the click happens, not at setup. An error ends this
        // subscription, so later taps from that list are no longer forwarded for this view.
        compositeDisposable.add(recent.locationClicks().subscribe(
                location -> onRecentSearchItemClick(location, searchText()),
                error -> onRecentSearchItemClickError(error, searchText())));

        BaseSuggestedCitiesController suggested = getSuggestedCitiesControllerInstance();
        getChildRouter(view.findViewById(R.id.location_suggested_container)).setRoot(RouterTransaction.with(suggested));
        // Suggested-city picks and errors take the same path as recent ones, each with the search
        // text read at click time.
        compositeDisposable.add(suggested.locationClicks().subscribe(
                location -> onSuggestedCityItemClick((CalendarRequest.Location) location, searchText()),
                error -> onSuggestedCityItemClickError((Throwable) error, searchText())));

        // The field is set before the router mounts the controller, because onSearchTextChanged
        // calls search() on it.
        searchResultController = getSearchResultControllerInstance();
        getChildRouter(view.findViewById(R.id.location_results_container)).setRoot(RouterTransaction.with(searchResultController));
        compositeDisposable.add(searchResultController.locationClicks().subscribe(
                location -> onSearchResultItemClick(location, searchText()),
                error -> onSearchResultItemClickError(error, searchText())));

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so surrounding spaces neither count toward the limit nor
                // reach the search. For example, "  a " becomes "a".
                onSearchTextChanged(s.toString().trim());
            }
        });
    }

    private String searchText() {
        // Before the view exists this returns an empty string, so click handlers never receive
        // null.
        return searchBar == null ? "" : searchBar.getText().toString().trim();
    }

    private void onSearchTextChanged(String text) {
        // With a limit of 1, "" shows the lists and hides the results, while "a" does the reverse
        // and starts a search. Each later keystroke at or above the limit starts another search,
        // which replaces the running one in the results controller.
        boolean searching = text.length() >= getCategoryMinSearchCharLimit();
        lists.setVisibility(searching ? View.GONE : View.VISIBLE);
        resultsContainer.setVisibility(searching ? View.VISIBLE : View.GONE);
        if (searching) {
            searchResultController.search(getSearchResultsObservable(text));
        }
    }

    private void requestGpsLocation() {
        if (gpsProvider == null) {
            // It is built once per view, with this controller as the callback and the shared
            // disposable, so its work is cleared along with the view's subscriptions.
            gpsProvider = new GPSProvider.Builder(getActivity(), this, compositeDisposable).build();
        }
        // Each tap requests the location again through the same provider.
        gpsProvider.requestUserLocation(LocationParams.BEST_EFFORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (gpsProvider != null) {
            // Before the first GPS tap there is no provider, so results go only to super.
            gpsProvider.onActivityResults(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLocationReceived(Location location) {
        onGpsLocationSuccess(location);
    }

    @Override
    public void onLocationPermissionDenied() {
        // A denied permission, a blocked permission and refused location enabling all reach the
        // vertical as the same IllegalStateException with the permission message. The vertical
        // therefore cannot tell them apart by type.
        onGpsLocationFailure(new IllegalStateException(getString(R.string.nu_ask_for_location_permission)));
    }

    @Override
    public void onLocationPermissionBlocked() {
        onLocationPermissionDenied();
    }

    @Override
    public void locationEnablingDeniedByUser() {
        onLocationPermissionDenied();
    }

    @Override
    public void locationError(Throwable throwable) {
        onGpsLocationFailure(throwable);
    }

    @Override
    public void retryingLocation() {
    }

    @Override
    public void timeoutOccurred(int timeout) {
        // The timeout value is ignored, and the vertical gets a fixed message.
        onGpsLocationFailure(new IllegalStateException(getString(R.string.nu_auto_detect_location_timeout)));
    }

    /** Keeps a pick (a serialized CalendarRequest.Location) among the category's recent places. */
    public void updateCityInDB(byte[] locationData, String key) {
        // A new repository is built from the activity on each call, under this picker's category
        // id.
        new RecentSearchRepository(getActivity()).insertRecentPlace(getCategoryId(), key, locationData);
    }

    /** The picks the vertical publishes. */
    public PublishSubject<CalendarRequest.Location> getLocationPublishSubject() {
        return locationPublishSubject;
    }

    /** Hides the loading indicator of a running search. */
    public void hideProgressDialog() {
        // Before the view is initialized the results controller does not exist, so this call does
        // nothing.
        if (searchResultController != null) {
            searchResultController.showProgress(false);
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        // If there is no activity or no focused view, there is no window to hide the keyboard
        // from, and nothing happens.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void hideKeyBoard() {
        hideSoftKeyboard(getActivity());
    }

    public void showErrorMsg(int messageId) {
        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // clear() is used rather than dispose() because the same controller can get a new view,
        // and the container must still accept subscriptions then.
        compositeDisposable.clear();
        gpsProvider = null;
        super.onDestroyView(view);
    }

    @Override
    protected void onDestroy() {
        // Final teardown: anything added to the container after this point is disposed
        // immediately.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
