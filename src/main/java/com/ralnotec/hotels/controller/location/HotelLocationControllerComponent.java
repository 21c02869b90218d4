/*
 * Runs the hotel location picker: it supplies the search, recent-search and popular-city child
 * controllers, merges two remote lookups into search results, and turns a tapped place or a GPS
 * fix into a CalendarRequest.Location. Taps go through onItemClickResult, which first fetches
 * coordinates by place id when lat and lon are both 0. Every pick then reaches
 * moveToHotelDetailScreen, which stores and publishes it and either opens the hotel summary
 * (iconId 0) or goes back. The session token is shared by the autocomplete and place-details
 * requests.
 */
package com.ralnotec.hotels.controller.location;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bizdirect.commonservice.proto.messages.AutoCompleteRequest;
import com.bizdirect.commonservice.proto.messages.LocationResponse;
import com.bizdirect.commonservice.proto.messages.PlaceIdRequest;
import com.example.hotels.R;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.gonuclei.hotels.proto.v1.message.PopularDestination;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationRequest;
import com.google.gson.reflect.TypeToken;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;
import com.ralnotec.hotels.data.GlobalVariables;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.listener.IAddRecentSearch;
import com.ralnotec.hotels.model.HotelSearch;
import com.ralnotec.hotels.model.HotelSummaryRequestModel;
import com.ralnotec.hotels.util.HotelCustomPreferences;
import com.ralnotec.sdk.base.locationpicker.controller.BaseLocationComponentController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseRecentSearchesController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSearchResultController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSuggestedCitiesController;
import com.ralnotec.sdk.base.locationpicker.model.SuggestedLocationModel;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

public class HotelLocationControllerComponent extends BaseLocationComponentController<SuggestedLocationModel, PopularDestination> {

    private static final String TAG = HotelLocationControllerComponent.class.getSimpleName();
    /**
     * One random UUID per controller instance, sent on both autocomplete and place-details
     * requests.
     */
    private String session = generateUid();

    @Inject
    public HotelCustomPreferences hotelCustomPreferences;

    @Inject
    public HotelsApi mHotelsApi;
    /**
     * Set only through addCallBack, which must be called before a pick with iconId 0 is handled.
     */
    private IAddRecentSearch mAddRecentSearch;
    private HotelSearch mHotelSearch;
    private boolean progressDialogShowing = false;
    private NucleiDialog progressDialog;

    public HotelLocationControllerComponent(Bundle args) {
        super(args);
        // Fills hotelCustomPreferences and mHotelsApi through the members injector, so both are
        // set once construction returns.
        HotelsApplication.getInstance().getComponent().inject(this);
    }

    private void navigateBack() {
        getRouter().handleBack();
    }

    /**
     * Copies the fetched coordinates into the pick and continues as a pick that already had them;
     * it is declared to throw so it can run inside an RxJava consumer.
     */
    private void applyPlaceDetails(CalendarRequest.Location locationData,
                                   LocationResponse response) throws Exception {
        locationData.lat = response.getLatitude();
        locationData.lon = response.getLongitude();
        moveToHotelDetailScreen(locationData, locationData.iconId);
    }

    public static String generateUid() {
        return UUID.randomUUID().toString();
    }

    private AutoCompleteRequest getAutoCompleteRequest(String input) {
        AutoCompleteRequest.Builder builder = AutoCompleteRequest.newBuilder();
        builder.setInput(input);
        builder.setSessionToken(session);
        // Category 17 matches getCategoryId.
        builder.setCategoryId(17);
        builder.setRadius(30000.0);
        return builder.build();
    }


    /**
     * Nothing happens when no city name can be derived from the fix. Because iconId is 5,
     * moveToHotelDetailScreen stores and publishes the fix and then goes back instead of opening
     * the summary.
     */
    private void getNearByHotels(Location location) {
        hideSoftKeyboard(getActivity());
        CalendarRequest.Location locationData = CalendarRequest.Location.getLocationDataFromLocation(getActivity(), location);
        locationData.iconId = 5;
        if (!BasicUtils.isNullOrEmpty(locationData.cityName)) {
            moveToHotelDetailScreen(locationData, locationData.iconId);
        }
    }

    private PlaceIdRequest getPlaceIdRequest(String placeId) {
        PlaceIdRequest.Builder builder = PlaceIdRequest.newBuilder();
        builder.setPlaceId(placeId);
        builder.setCategoryId(17);
        builder.setSessionToken(session);
        return builder.build();
    }

    /**
     * Stores the pick, publishes it to getLocationPublishSubject subscribers and then branches:
     * iconId 0 opens the hotel summary screen, any other value just goes back.
     */
    private void moveToHotelDetailScreen(CalendarRequest.Location locationData, int iconid) {
        locationData.isIconInvisible = false;
        locationData.iconId = iconid;
        // Stays null if serialization fails; the exception is logged and the null array is still
        // passed on.
        byte[] bytes = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(locationData);
            bytes = bos.toByteArray();
        } catch (IOException e) {
            Logger.logException(TAG, e);
        }
        // The key joins city name, latitude and longitude rounded to whole numbers, the place id
        // (empty when null) and the category id. Example: Pune at 18.52, 73.85 with no place id
        // and category 17 gives Pune197417.
        updateCityInDB(bytes, locationData.cityName + String.format("%.0f", locationData.lat) + String.format("%.0f", locationData.lon) + (locationData.placeId != null ? locationData.placeId : "") + getCategoryId());

        // Publishing before the branch means subscribers see the pick whether or not the summary
        // opens.
        getLocationPublishSubject().onNext(locationData);
        if (locationPickerListener != null) {
            locationPickerListener.showOtherViewsOnDetach();
        }
        if (locationData.iconId == 0) {
            // Default room configuration: max adults, rooms and adults
            String range = "mra";
            String result = "dr";
            String date = "da";
            // The config is built from this fixed map, so getRoomOrDefault always finds 4 under
            // range and the max adult count written below is 4.
            final Map<String, String> map = new HashMap<>();
            map.put(range, "4");
            map.put(result, "1");
            map.put(date, "2");
            HotelsConfigResponse hotelsConfigResponse = HotelsConfigResponse.newBuilder()
                    .putAllRoom(map)
                    .build();
            int maxAdultCount = Integer.valueOf(hotelsConfigResponse.getRoomOrDefault(range, "4"));
            hotelCustomPreferences.putInt("pref_max_adult", maxAdultCount);
            GlobalVariables.getInstance().setMaxAdultCount(maxAdultCount);
            Type type = new TypeToken<HotelSearch>() {
            }.getType();
            // Reuses the last saved search; only when none is stored does
            // setDefaultHotelSearchModel build and save one, which is why mHotelSearch is non-null
            // below.
            mHotelSearch = (HotelSearch) hotelCustomPreferences.getObject("pref_hotel_search", type);
            if (mHotelSearch == null) {
                setDefaultHotelSearchModel(hotelsConfigResponse);
            }
            HotelSummaryRequestModel hotelSummaryRequestModel = new HotelSummaryRequestModel();
            // A place id made only of digits is taken as a hotel id, so 12345 becomes 12345L;
            // other ids leave the hotel id unset.
            if (!TextUtils.isEmpty(locationData.placeId) && TextUtils.isDigitsOnly(locationData.placeId)) {
                hotelSummaryRequestModel.setHotelId(Long.parseLong(locationData.placeId));
            }
            mHotelSearch.setLat(locationData.lat);
            mHotelSearch.setLng(locationData.lon);
            mHotelSearch.setSearchLocation(locationData);
            mHotelSearch.setLocation(locationData.cityName);

            // The callback gets the search after its location fields are overwritten, so the saved
            // entry carries this pick.
            mAddRecentSearch.onClickSearchItem(mHotelSearch);
            hotelSummaryRequestModel.setHotelSearchModel(mHotelSearch);
            hotelSummaryRequestModel.setImageUrl("");
            hotelSummaryRequestModel.setHotelName(locationData.cityName);
            hotelSummaryRequestModel.setHotelLocation(locationData.subTitle);
            Intent intent = HotelsSummaryActivity.getNewIntent(new WeakReference<>(getActivity()), hotelSummaryRequestModel);
            startActivity(intent);
            // Reverses the showOtherViewsOnDetach call above while the summary starts; the picker
            // is popped by navigateBack after 1000 ms.
            locationPickerListener.hideOtherViewsOnAttach();
            Handler handler = new Handler();
            handler.postDelayed(() -> navigateBack(), 1000);
        } else {
            getRouter().handleBack();
        }
    }

    /**
     * Shared handler for recent-search, search-result and popular-city taps. A lat and lon of
     * exactly 0 count as missing coordinates, so the place id is resolved first; the fetch is held
     * in compositeDisposable and an error is only logged, leaving the user on the picker.
     */
    private void onItemClickResult(CalendarRequest.Location locationData, int iconId) {
        if (locationData.lat == 0 && locationData.lon == 0) {
            PlaceIdRequest request = getPlaceIdRequest(locationData.placeId);
            compositeDisposable.add(mHotelsApi.getPlaceDetails(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((response) -> {
                        // Applies the caller's icon id before the coordinates are filled in.
                        locationData.iconId = iconId;
                        applyPlaceDetails(locationData, response);
                    }, throwable -> Logger.logException(TAG, throwable))
            );
        } else {
            moveToHotelDetailScreen(locationData, iconId);
        }
    }

    /**
     * Builds the first-use search: room and adult counts from the config under dr and da (falling
     * back to 1 and 2), no children, and a stay from today to tomorrow. Saving it under
     * pref_hotel_search lets later picks load it instead.
     */
    private void setDefaultHotelSearchModel(HotelsConfigResponse hotelsConfigResponse) {
        mHotelSearch = new HotelSearch();
        String room = "dr";
        String roomCount = hotelsConfigResponse.getRoomOrDefault(room, "1");
        String adult = "da";
        String adultCount = hotelsConfigResponse.getRoomOrDefault(adult, "2");
        mHotelSearch.setAdultCount(Integer.valueOf(adultCount));
        mHotelSearch.setRoomCount(Integer.valueOf(roomCount));
        mHotelSearch.setChildCount(0);
        Date date = CalendarUtils.getToday();
        mHotelSearch.setFromDate(date);
        date = CalendarUtils.addDays(date, 1);
        mHotelSearch.setToDate(date);
        hotelCustomPreferences.putObject("pref_hotel_search", mHotelSearch);
    }

    public void addCallBack(IAddRecentSearch iAddRecentSearch) {
        this.mAddRecentSearch = iAddRecentSearch;
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public BaseRecentSearchesController getRecentSearchesControllerInstance() {
        return new HotelRecentSearchController();
    }

    @Override
    public String getSearchBarHintText() {
        return getString(R.string.hotel_search_hint);
    }

    @Override
    public BaseSearchResultController<SuggestedLocationModel> getSearchResultControllerInstance() {
        return new SearchResultController();
    }


    @Override
    public Observable<SuggestedLocationModel> getSearchResultsObservable(String text) {
        SuggestedLocationRequest.Builder requestBuilder = SuggestedLocationRequest.newBuilder();
        requestBuilder.setQuery(text);
        SuggestedLocationRequest request = requestBuilder.build();

        AutoCompleteRequest autoCompleteRequest = getAutoCompleteRequest(text);
        return Observable.zip(mHotelsApi.fetchSuggestedLocation(request), mHotelsApi.autoCompleteAddress(autoCompleteRequest),
                (suggestedLocationResponse, locationResponse) -> {
                    SuggestedLocationModel model = new SuggestedLocationModel();
                    model.setSuggestedLocationResponse(suggestedLocationResponse);
                    model.setLocationResponse(locationResponse);
                    return model;
                });
    }

    @Override
    public BaseSuggestedCitiesController getSuggestedCitiesControllerInstance() {
        return new HotelPopularCitiesController();
    }

    /**
     * Shows the views hidden in onControllerViewInitialized again before the base class handles
     * back.
     */
    @Override
    public boolean handleBack() {
        if (locationPickerListener != null) {
            locationPickerListener.showOtherViewsOnDetach();
        }
        return super.handleBack();
    }

    /**
     * Also shows the hidden views, then pops through the router directly rather than through
     * handleBack.
     */
    @Override
    public void handleLocationPickerBack() {
        if (locationPickerListener != null) {
            locationPickerListener.showOtherViewsOnDetach();
        }
        navigateBack();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * The views hidden here are shown again by handleBack, handleLocationPickerBack and
     * moveToHotelDetailScreen.
     */
    @Override
    public void onControllerViewInitialized(View controllerView) {
        super.onControllerViewInitialized(controllerView);
        if (locationPickerListener != null) {
            locationPickerListener.hideOtherViewsOnAttach();
        }
    }

    @Override
    public void onDestroy() {
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * String.valueOf turns a null message into the text null instead of throwing.
     */
    @Override
    public void onGpsLocationFailure(Throwable throwable) {
        Toast.makeText(getActivity(), String.valueOf(throwable.getMessage()), Toast.LENGTH_SHORT)
                .show();

    }

    @Override
    public void onGpsLocationSuccess(Location location) {
        getNearByHotels(location);
    }

    /**
     * Recent searches keep their stored icon id, so only one saved with 0 reopens the summary.
     */
    @Override
    public void onRecentSearchItemClick(CalendarRequest.Location location, String s) {
        onItemClickResult(location, location.iconId);
    }

    @Override
    public void onRecentSearchItemClickError(Throwable throwable, String s) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void onSearchResultItemClick(CalendarRequest.Location location, String text) {
        onItemClickResult(location, location.iconId);
    }

    @Override
    public void onSearchResultItemClickError(Throwable throwable, String s) {
        Logger.logException(TAG, throwable);

    }

    @Override
    public void onSuggestedCityItemClick(CalendarRequest.Location location, String text) {
        // Popular cities are forced to icon id 1, so they never open the summary and only return
        // the pick.
        onItemClickResult(location, 1);
    }

    @Override
    public void onSuggestedCityItemClickError(Throwable throwable, String text) {
        Logger.logException(TAG, throwable);
    }

    @Override
    public void setGpsLayoutElements() {
        ivLocationRight.setVisibility(View.GONE);
        ivLocationLeft.setVisibility(View.VISIBLE);
        tvLocationTitle.setText(getString(R.string.hotel_gps_location_title));
    }

    /**
     * Also used in the request builders and the storage key above.
     */
    @Override
    public int getCategoryId() {
        return 17;
    }

    @Override
    public int getCategoryMinSearchCharLimit() {
        return 1;
    }


}
