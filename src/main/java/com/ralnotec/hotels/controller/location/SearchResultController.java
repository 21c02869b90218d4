/*
 * Turns a combined search response into the rows of the picker's result list. Autocomplete
 * predictions come first, capped at five, each split into a name and address and given icon id 5
 * and a place id but no coordinates. Each hotel suggestion follows with its coordinates and an
 * icon id taken from its search type. The rows go to the base class through updateUiWithData, and
 * a failure shows an empty list.
 */
package com.ralnotec.hotels.controller.location;

import androidx.annotation.NonNull;

import com.bizdirect.commonservice.proto.messages.AutoCompleteResponse;
import com.gonuclei.hotels.proto.v1.message.HotelSearchType;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocation;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationResponse;
import com.ralnotec.sdk.base.locationpicker.adapter.SearchResultAdapter;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSearchResultController;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.ralnotec.sdk.base.locationpicker.model.SuggestedLocationModel;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchResultController extends BaseSearchResultController<SuggestedLocationModel> {

		private final static String TAG = SearchResultController.class.getSimpleName();

		@NonNull
		private static AutoCompleteData getAutoCompleteDataItem(Map.Entry<String, String> entry) {
				AutoCompleteData autoCompleteData = new AutoCompleteData();
				autoCompleteData.placeId = entry.getKey();
				String placeDetails = entry.getValue();
				if (!BasicUtils.isNullOrEmpty(placeDetails)) {
						String[] placeDetailsArray = placeDetails.split(",", 2);
						autoCompleteData.placeName = placeDetailsArray[0];
						if (placeDetailsArray.length > 1 && !BasicUtils.isNullOrEmpty(placeDetailsArray[1])) {
								autoCompleteData.placeAddress = placeDetailsArray[1].trim();
						}
				}
				return autoCompleteData;
		}


		@NonNull
		public static List<AutoCompleteData> getAutoCompleteDataListFromResponse(Set<Map.Entry<String, String>> places) {
				List<AutoCompleteData> autoCompleteDataList = new ArrayList<>();

				for (Map.Entry<String, String> entry : places) {
						AutoCompleteData autoCompleteData = getAutoCompleteDataItem(entry);
						autoCompleteDataList.add(autoCompleteData);
				}

				return autoCompleteDataList;
		}


		@Override
		public SearchResultAdapter getAdapter() {
				return new SearchResultAdapter();
		}

		@Override
		public void onSearchResultClick(CalendarRequest.Location location) {
				triggerSearchResultClickCallback(location);

		}

		@Override
		public void onSearchResultFailure(Throwable throwable) {
				// Replaces any earlier rows with an empty list before logging.
				super.updateUiWithData(new ArrayList<CalendarRequest.Location>());
				Logger.log(TAG, throwable.getMessage());

		}

		@Override
		public void onSearchResultSuccess(SuggestedLocationModel response) {
				List<CalendarRequest.Location> locationList = new ArrayList<>();
				AutoCompleteResponse locationResponse = response.getLocationResponse();
				if (locationResponse != null) {
						List<AutoCompleteData> autoCompleteDataListFromResponse = getAutoCompleteDataListFromResponse(locationResponse.getPlaceIdPredictionMap().entrySet());
						if (autoCompleteDataListFromResponse != null && autoCompleteDataListFromResponse.size() > 0) {
								// At most five predictions are shown: 8 give a limit of 5, 3 give
								// 3.
								int limit = autoCompleteDataListFromResponse.size();
								if (autoCompleteDataListFromResponse.size() > 5) {
										limit = 5;
								}
								// These rows carry no coordinates, so on tap the parent fetches
								// place details by place id.
								for (int i = 0; i < limit; i++) {
										AutoCompleteData autoCompleteData = autoCompleteDataListFromResponse.get(i);
										CalendarRequest.Location location = new CalendarRequest.Location();
										location.cityName = autoCompleteData.placeName;
										location.subTitle = autoCompleteData.placeAddress;
										location.placeId = autoCompleteData.placeId;
										location.iconId = 5;
										location.isIconInvisible = false;
										locationList.add(location);
								}
						}
				}
				SuggestedLocationResponse suggestedLocationResponse = response.getSuggestedLocationResponse();
				if (suggestedLocationResponse != null) {
						for (SuggestedLocation suggestedLocation : suggestedLocationResponse.getSuggestedLocationList()) {
								CalendarRequest.Location location = new CalendarRequest.Location();
								// Protobuf's getNumber throws on UNRECOGNIZED, so it maps to -1;
								// other types use their enum number, and only a type numbered 0
								// makes the parent open the hotel summary.
								location.iconId = suggestedLocation.getSearchType() == HotelSearchType.UNRECOGNIZED ? -1 : suggestedLocation.getSearchType().getNumber();
								location.cityName = suggestedLocation.getTitle();
								// Country comes from the device locale, while popular cities use
								// IN.
								location.countryCode = getResources().getConfiguration().locale.getCountry();
								location.subTitle = suggestedLocation.getSubTitle();
								location.placeId = suggestedLocation.getPlaceId();
								location.isIconInvisible = false;
								location.lat = suggestedLocation.getLatitude();
								location.lon = suggestedLocation.getLongitude();
								locationList.add(location);
						}
				}
				super.updateUiWithData(locationList);
		}
}
