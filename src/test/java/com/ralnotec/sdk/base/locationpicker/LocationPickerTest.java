/*
 * A Robolectric test runs the SDK's location picker for a category-17 vertical built from four
 * controllers. Picker hosts the search bar and routes item clicks. Results turns the autocomplete
 * answer's place map into locations, Recent lists saved searches, and Suggested shows an empty
 * list. A search-result click serializes the location into the recent-search store and appends it
 * to the static picks list. A second picker activity then shows that stored pick as a recent
 * search, and clicking it appends it to picks again.
 */
package com.ralnotec.sdk.base.locationpicker;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bizdirect.commonservice.proto.messages.AutoCompleteRequest;
import com.bizdirect.commonservice.proto.messages.AutoCompleteResponse;
import com.bluelinelabs.conductor.Controller;
import com.ralnotec.sdk.LocationPickerActivity;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.base.locationpicker.adapter.SearchResultAdapter;
import com.ralnotec.sdk.base.locationpicker.controller.BaseLocationComponentController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseRecentSearchesController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSearchResultController;
import com.ralnotec.sdk.base.locationpicker.controller.BaseSuggestedCitiesController;
import com.ralnotec.sdk.base.locationpicker.locationpickerutil.LocationPickerUtil;
import com.ralnotec.sdk.calendar.model.CalendarRequest;
import com.ralnotec.sdk.db.RecentSearch;
import com.ralnotec.sdk.grpc.util.RpcCallUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class LocationPickerTest {
  /**
   * The list is static because the activity creates the controllers, so the test cannot reach
   * their instances. It outlives each activity and each test, which is why the test clears it
   * before starting.
   */
  static final List<CalendarRequest.Location> picks = new ArrayList<>();

  /** A vertical's picker over the common service's places. */
  public static class PickerActivity extends LocationPickerActivity {
    @Override
    public Controller getController() {
      // Each time the activity asks, it gets a new Picker with no arguments.
      return new Picker(null);
    }
  }

  /**
   * Most hooks are empty. Only recent-search clicks and search-result clicks record a pick;
   * suggested-city clicks and every error do nothing.
   */
  public static class Picker extends BaseLocationComponentController<AutoCompleteResponse, AutoCompleteResponse> {
    public Picker(Bundle args) { super(args); }

    @Override public int getCategoryId() { return 17; }
    @Override public String getSearchBarHintText() { return "City"; }
    @Override public void setGpsLayoutElements() { }
    @Override public BaseRecentSearchesController getRecentSearchesControllerInstance() { return new Recent(); }
    @Override public BaseSuggestedCitiesController getSuggestedCitiesControllerInstance() { return new Suggested(); }
    @Override public BaseSearchResultController<AutoCompleteResponse> getSearchResultControllerInstance() { return new Results(); }
    @Override public void showProgressBar() { }
    @Override public void hideProgressBar() { }
    @Override public void onRecentSearchItemClick(CalendarRequest.Location location, String text) { picks.add(location); }
    @Override public void onRecentSearchItemClickError(Throwable throwable, String text) { }
    @Override public void onSuggestedCityItemClick(CalendarRequest.Location location, String text) { }
    @Override public void onSuggestedCityItemClickError(Throwable throwable, String text) { }
    @Override public void onSearchResultItemClickError(Throwable throwable, String text) { }
    @Override public void onGpsLocationSuccess(Location location) { }
    @Override public void onGpsLocationFailure(Throwable throwable) { }
    @Override public void handleLocationPickerBack() { }

    @Override
    public Observable<AutoCompleteResponse> getSearchResultsObservable(String text) {
      // The typed text and category 17 go into the request. The blocking stub comes from the app's
      // component, and the blocking autoComplete call is handed to
      // RpcCallUtil.getObservableIOToMain rather than run here.
      return RpcCallUtil.getObservableIOToMain(() -> NucleiApplication.getInstance().getComponent()
          .getLocationStubProvider().getBlockingStub()
          .autoComplete(AutoCompleteRequest.newBuilder().setInput(text).setCategoryId(17).build()));
    }

    @Override
    public void onSearchResultItemClick(CalendarRequest.Location location, String text) {
      // The location is stored in Java-serialized form under the key placeId followed by the
      // category id. For example, "pl-pune" becomes "pl-pune17". Recent later reads these bytes
      // back through LocationPickerUtil.
      try {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(location);
        updateCityInDB(bytes.toByteArray(), location.placeId + getCategoryId());
      } catch (Exception e) {
        // Any serialization or storage error fails the test instead of being skipped.
        throw new AssertionError(e);
      }
      picks.add(location);
    }
  }

  public static class Results extends BaseSearchResultController<AutoCompleteResponse> {
    @Override public SearchResultAdapter getAdapter() { return new SearchResultAdapter(); }
    @Override public void onSearchResultClick(CalendarRequest.Location location) { triggerSearchResultClickCallback(location); }
    @Override public void onSearchResultFailure(Throwable throwable) { }

    @Override
    public void onSearchResultSuccess(AutoCompleteResponse response) {
      List<CalendarRequest.Location> places = new ArrayList<>();
      // Each map entry, from place id to prediction text, becomes one Location. The city name is
      // the text before the first comma: "Pune, Maharashtra" gives "Pune", and text without a
      // comma is kept whole.
      for (Map.Entry<String, String> place : response.getPlaceIdPredictionMap().entrySet()) {
        CalendarRequest.Location location = new CalendarRequest.Location();
        location.placeId = place.getKey();
        location.cityName = place.getValue().split(",", 2)[0];
        places.add(location);
      }
      updateUiWithData(places);
    }
  }

  public static class Recent extends BaseRecentSearchesController {
    @Override public int getCategoryId() { return 17; }
    @Override public android.content.Context getContext() { return getActivity(); }
    /**
     * Stored recent-search rows are turned back into locations before the adapter shows them.
     */
    @Override public void onRecentSearchesSuccess(List<RecentSearch> recentSearches) {
      updateAdapterDataSet(LocationPickerUtil.transformDataToLocationData(recentSearches));
    }
    @Override public void onRecentSearchesFailure(Throwable throwable) { }
    @Override public void onRecentSearchClick(CalendarRequest.Location location) { triggerRecentSearchesClickCallback(location); }
  }

  public static class Suggested extends BaseSuggestedCitiesController<AutoCompleteResponse> {
    @Override public android.content.Context getContext() { return getActivity(); }
    @Override public String getHeaderText() { return "Popular cities"; }
    @Override public void intializeDagger() { }
    /**
     * The stub's default response carries no places, and the success hook ignores it, so this list
     * is always empty.
     */
    @Override public Observable<AutoCompleteResponse> getSuggestedCitiesObservable() { return Observable.just(AutoCompleteResponse.getDefaultInstance()); }
    @Override public void onSuggestedCitiesSuccess(AutoCompleteResponse response) { updateUiWithData(new ArrayList<>()); }
    @Override public void onSuggestedCitiesFailure(Throwable throwable) { }
    @Override public void onSuggestedItemClick(CalendarRequest.Location location) { triggerRecentSearchesClickCallback(location); }
  }

  private static RecyclerView laidOut(RecyclerView list) {
    // A manual measure and layout pass creates the row views, so getChildAt can reach them.
    list.measure(0, 0);
    list.layout(0, 0, 320, 1000);
    return list;
  }

  @Test
  public void typedPlacesArePickedAndComeBackAsRecentPicks() {
    // There is no @Before method in this class, so the stub servers are started here.
    Servers.startAll(ApplicationProvider.getApplicationContext());
    picks.clear();
    PickerActivity activity = Robolectric.buildActivity(PickerActivity.class).setup().get();
    ((EditText) activity.findViewById(R.id.location_search)).setText("pu");
    RecyclerView results = activity.findViewById(R.id.location_results_container).findViewById(R.id.location_list);
    // The typed text "pu" must give exactly two results before any row is read.
    Wait.until(() -> results.getAdapter().getItemCount() == 2);
    TextView first = laidOut(results).getChildAt(0).findViewById(R.id.location_name);
    assertEquals("Pune", first.getText().toString());
    // The click stores the pick in the recent-search store as well as in picks.
    laidOut(results).getChildAt(0).performClick();
    assertEquals("pl-pune", picks.get(0).placeId);

    // The new activity must find the stored search without anything being typed. Its city name
    // survives the serialize and read-back round trip.
    PickerActivity again = Robolectric.buildActivity(PickerActivity.class).setup().get();
    RecyclerView recent = again.findViewById(R.id.location_recent_container).findViewById(R.id.location_list);
    Wait.until(() -> recent.getAdapter().getItemCount() == 1);
    laidOut(recent).getChildAt(0).performClick();
    assertEquals("Pune", picks.get(1).cityName);
  }
}
