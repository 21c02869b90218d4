/*
 * Shows hotel search results in a Conductor router and opens the hotel summary screen when the
 * listing controller reports a chosen hotel through IHotelListingControllerCallback. onCreate
 * injects the preferences and then runs fetchBundle. fetchBundle builds mHotelSearch from the
 * Intent's wrapped HotelSearch, or from the one saved in preferences, and may update it from a
 * Location. The router then gets a HotelListingController built from that search and the route
 * name, and a search analytics event is sent. mHotelSearch is shared by the controller setup, the
 * analytics events and the detail navigation, and moveToHotelDetailScreen replaces it with the
 * controller's latest search.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelListingItem;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.controller.listing.HotelListingController;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.hotels.listener.IHotelListingControllerCallback;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.parceler.Parcels;

@HotelDeepLink("/hotelList")
public class HotelListingActivity extends BaseActivity implements IHotelListingControllerCallback {

    private static final String ARG_ROUTE = "arg_route";
    private static final String ARG_LOC = "arg_lat";
    public static final String LISTING_TAG = "listing_route";
    private static final String TAG = HotelListingActivity.class.getSimpleName();
    private HotelSearch mHotelSearch;
    private String mHotelListingRoute;
    @Inject
    public HotelCustomPreferences hotelCustomPreferences;
    private Router hotelListingRouter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f);
        // Injection must come before fetchBundle, which uses hotelCustomPreferences. The field is
        // assigned by HotelListingActivity_MembersInjector.
        HotelsApplication.getInstance().getComponent().inject(this);
        fetchBundle();
        attachRouter(HotelListingActivity.this, savedInstanceState);
        initRouter();
        // The event reads the location and start date from mHotelSearch, so it runs after
        // fetchBundle has filled them.
        sendSmartTriggerOnSearchClicked();
    }

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.s);
        // No saved state is passed, so controllers are never restored. initRouter therefore always
        // builds the list again from mHotelSearch.
        hotelListingRouter = Conductor.attachRouter(activity, container, null);
    }

    private void fetchBundle() {
        if (getIntent() == null)
            return;
        mHotelListingRoute = getIntent().getStringExtra(ARG_ROUTE);
        Parcelable hotelSearch = getIntent().getParcelableExtra("search_request_data");
        if (hotelSearch != null) {
            mHotelSearch = Parcels.unwrap(hotelSearch);
        } else {
            // Falls back to the last search stored under pref_hotel_search, which fetchBundle
            // writes in the Location branch below.
            mHotelSearch = getHotelSearchFromPref();
        }
        // A Location in the Intent overrides the coordinates, the area name and the dates of
        // whichever search was loaded above.
        Location location = getIntent().getParcelableExtra(ARG_LOC);
        if (location != null) {
            mHotelSearch.setLat(location.getLatitude());
            mHotelSearch.setLng(location.getLongitude());
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                // Only one result is requested, and its sub-locality becomes the search location.
                // That value can be null.
                List<Address> addressList = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addressList.size() > 0) {
                    mHotelSearch.setLocation(addressList.get(0).getSubLocality());
                }
            } catch (IOException | NullPointerException e) {
                Logger.log(TAG, "address: .", e);
            }
            Date fromDate = CalendarUtils.getToday();
            // The dates give a one-night stay, with check-in today and check-out one day later.
            Date toDate = CalendarUtils.addDays(fromDate, 1);
            mHotelSearch.setFromDate(fromDate);
            mHotelSearch.setToDate(toDate);
            // The updated search is saved, so a later launch without search data picks it up in
            // getHotelSearchFromPref.
            hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
        }
    }

    private HotelSearch getHotelSearchFromPref() {
        // The TypeToken supplies the full HotelSearch type, so the preference store can rebuild
        // the object.
        Type listType = new TypeToken<HotelSearch>() {
        }.getType();
        return (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search", listType);
    }

    @Override
    public void moveToHotelDetailScreen(HotelListingItem item, HotelSearch hotelSearch) {
        // The field is updated first, because sendSmartTriggerOnItemClick reads the location and
        // start date from mHotelSearch.
        mHotelSearch = hotelSearch;
        sendSmartTriggerOnItemClick(item);
        HotelSummaryRequestModel requestModel = new HotelSummaryRequestModel();
        requestModel.setHotelId(item.getHotelItemData().getHotelId());
        requestModel.setHotelSearchModel(hotelSearch);
        requestModel.setImageUrl(item.getHotelItemData().getImageUrl());
        requestModel.setHotelName(item.getHotelItemData().getTitle());
        requestModel.setTripAdvisorRating(item.getHotelItemData().getRatingData().getRating());
        requestModel.setHotelLocation(item.getHotelItemData().getSubtitle());
        requestModel.setLat(hotelSearch.getLat());
        requestModel.setLng(hotelSearch.getLng());
        requestModel.setDistance(item.getHotelItemData().getDistance());
        Intent intent = HotelsSummaryActivity.getNewIntent(new WeakReference<>(this), requestModel);
        // With CLEAR_TOP and SINGLE_TOP, a HotelsSummaryActivity already in the task has the
        // activities above it cleared. If it is on top, it gets the Intent instead of a new
        // instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public static Intent getNewIntent(WeakReference<Context> mContextWeakRefrence, HotelSearch hotelSearch, String routeName) {
        // This overload passes no location, so fetchBundle keeps the search as stored.
        return getNewIntent(mContextWeakRefrence, hotelSearch, null, routeName);
    }

    public static Intent getNewIntent(WeakReference<Context> mContextWeakRefrence, HotelSearch hotelSearch, Location location, String routeName) {
        Intent intent = new Intent(mContextWeakRefrence.get(), HotelListingActivity.class);
        // The search is optional. Without it, fetchBundle loads the saved search from preferences.
        if (hotelSearch != null)
            intent.putExtra("search_request_data", Parcels.wrap(hotelSearch));
        intent.putExtra(ARG_ROUTE, routeName);
        if (location != null)
            intent.putExtra(ARG_LOC, location);
        return intent;
    }

    private void initRouter() {
        if (!hotelListingRouter.hasRootController()) {
            HotelListingController controller = HotelListingController.getInstance(mHotelSearch, mHotelListingRoute);
            hotelListingRouter.setRoot(RouterTransaction.with(controller).tag(LISTING_TAG));
        }
    }

    @Override
    public void onBackPressed() {
        HotelListingController controller = (HotelListingController) hotelListingRouter.getControllerWithTag(LISTING_TAG);
        // Back moves on only when the tagged controller exists and managedPressBack returns true.
        // Otherwise the press is consumed and the activity stays, including when there is no
        // controller.
        if (controller != null && controller.managedPressBack()) {
            if (!hotelListingRouter.handleBack()) {
                super.onBackPressed();
            }
        }
    }

    private void sendSmartTriggerOnItemClick(HotelListingItem selectedItem) {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setDesc1(mHotelSearch.getLocation());
        // The start date is formatted with the YYYY_MM_DD pattern from DateTimeUtils before it is
        // sent as desc2.
        builder.setDesc2(CalendarUtils.dateToString(mHotelSearch.getFromDate(), DateTimeUtils.TimeFormats.YYYY_MM_DD.getFormat()));
        builder.setDesc3(selectedItem.getHotelItemData().getTitle());
        builder.setEventDesc("hotels_listing_item_clicked");
        NucleiAnalyticsTracker.track(builder, true);
    }

    private void sendSmartTriggerOnSearchClicked() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("hotels");
        builder.setDesc1(mHotelSearch.getLocation());
        builder.setDesc2(CalendarUtils.dateToString(mHotelSearch.getFromDate(), DateTimeUtils.TimeFormats.YYYY_MM_DD.getFormat()));
        builder.setEventDesc("hotels_landing_search_hotels_clicked");
        NucleiAnalyticsTracker.track(builder, true);
    }
}
