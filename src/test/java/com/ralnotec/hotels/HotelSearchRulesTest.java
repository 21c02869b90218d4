/*
 * Checks the hotel rules below the screens: it calls the presenters and HotelsApi directly, with a
 * recording fake view in place of a screen. setUp builds the api through GrpcStubModule on the app
 * component's gRPC channel, so calls reach the stub servers started there. load attaches a
 * ListingScreen, hands over the request, starts the load and waits for the outcome that follows
 * "loading". The rooms test uses the presenters and room models without the network.
 */
package com.ralnotec.hotels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.gonuclei.hotels.proto.v1.message.AppliedFilterData;
import com.gonuclei.hotels.proto.v1.message.AppliedFilterSortData;
import com.gonuclei.hotels.proto.v1.message.AppliedFilterValueList;
import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelListingResponse;
import com.gonuclei.hotels.proto.v1.message.HotelRoomData;
import com.ralnotec.hotels.data.GlobalVariables;
import com.ralnotec.hotels.di.module.GrpcStubModule;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.model.RoomGuestModel;
import com.ralnotec.hotels.model.RoomGuestModels;
import com.ralnotec.hotels.presenter.HotelListPresenter;
import com.ralnotec.hotels.presenter.HotelRoomGuestPresenter;
import com.ralnotec.hotels.presenter.HotelSearchPresenter;
import com.ralnotec.hotels.view.HotelListingView;
import com.ralnotec.hotels.view.HotelSearchView;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.Wait;

import io.grpc.ManagedChannelBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.Servers;

/**
 * The rules the hotel search and listing rest on, through the hotels presenters and api over the
 * replacement back end: rooms and guests from counts and their limits, the listing's outcomes
 * (hotels, none, a failed call).
 */
@RunWith(RobolectricTestRunner.class)
public class HotelSearchRulesTest {

  /**
   * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
   */
  private static final long DAY = 24L * 60 * 60 * 1000;

  private HotelsApi api;

  @Before
  public void setUp() {
    Application app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
    GrpcStubModule module = new GrpcStubModule();
    // The api's calls go over the channel that the application component's gRPC control room
    // provides.
    api = module.getHotelsApiEndPoint(
        module.getHotelsStubProvider(NucleiApplication.getInstance().getComponent().getGrpcControlRoom()),
        NucleiApplication.getInstance().getComponent().getLocationStubProvider());
  }

  /** What a listing screen is told. */
  static class ListingScreen implements HotelListingView {
    final List<String> calls = new ArrayList<>();
    HotelListingResponse content;

    @Override public void onLoadStart() { calls.add("loading"); }
    @Override public void showProgressBar(String message) { }
    @Override public void hideProgressBar() { }
    /**
     * The presenter must hand over a HotelListingResponse, or this cast fails the test.
     */
    @Override public void setContent(Object content) { calls.add("content"); this.content = (HotelListingResponse) content; }
    @Override public void onNoContent() { calls.add("no content"); }
    @Override public void onError(Throwable e) { calls.add("error"); }
    @Override public void onNetworkError(Throwable e) { calls.add("network error"); }
  }

  /**
   * Check-in is one day from now and check-out two days after that, for one room with two adults
   * on page 1. Filters and the sort id are passed through unchanged.
   */
  private static HotelListingRequest bengaluru(List<AppliedFilterData> filters, int sortId) {
    long checkIn = System.currentTimeMillis() + DAY;
    return HotelListingRequest.newBuilder().setCheckInTime(checkIn).setCheckOutTime(checkIn + 2 * DAY)
        .setLatitude(12.9716).setLongitude(77.5946).setPageNumber(1)
        .addRoom(HotelRoomData.newBuilder().setAdultCount(2))
        .setAppliedFilterSortData(AppliedFilterSortData.newBuilder().addAllAppliedFilter(filters).setSortId(sortId))
        .build();
  }

  private ListingScreen load(HotelsApi hotelsApi, HotelListingRequest request) {
    HotelListPresenter presenter = new HotelListPresenter(hotelsApi, null);
    ListingScreen screen = new ListingScreen();
    presenter.attachView(screen);
    presenter.setHotelListingRequest(request);
    presenter.loadData();
    // Waits for a callback after onLoadStart; it fails after five seconds if the outcome never
    // arrives.
    Wait.until(() -> screen.calls.size() > 1);
    return screen;
  }

  @Test
  public void listingShowsTheHotelsOfTheSearchSortedAndFiltered() {
    List<AppliedFilterData> poolOnly = new ArrayList<>();
    poolOnly.add(AppliedFilterData.newBuilder().setFilterId(4)
        .setFilterValues(AppliedFilterValueList.newBuilder().addValues("3")).build());
    ListingScreen screen = load(api, bengaluru(poolOnly, 2));

    assertEquals("loading", screen.calls.get(0));
    assertEquals("content", screen.calls.get(1));
    assertEquals(1, screen.content.getCount());
    assertEquals("The Orchid Grand", screen.content.getHotelListingData(0).getHotelItemData().getTitle());
    // two nights of one room at 8900 a night
    assertEquals("17800", screen.content.getHotelListingData(0).getHotelItemData().getFinalPrice());
  }

  @Test
  public void listingWithoutHotelsIsNoContentAndAFailedCallAnError() {
    List<AppliedFilterData> fiveStarsUnderAThousand = new ArrayList<>();
    fiveStarsUnderAThousand.add(AppliedFilterData.newBuilder().setFilterId(1)
        .setFilterValues(AppliedFilterValueList.newBuilder().addValues("0").addValues("1000")).build());
    // A filter that no hotel passes ends in onNoContent, not in empty content.
    assertEquals("no content", load(api, bengaluru(fiveStarsUnderAThousand, 1)).calls.get(1));

    GrpcStubModule module = new GrpcStubModule();
    // The channel points at port 1 on this machine, where nothing answers, so the call fails.
    // contains accepts either "error" or "network error".
    HotelsApi unreachable = module.getHotelsApiEndPoint(
        module.getHotelsStubProvider(() -> ManagedChannelBuilder.forAddress("127.0.0.1", 1).usePlaintext().build()),
        NucleiApplication.getInstance().getComponent().getLocationStubProvider());
    assertTrue(load(unreachable, bengaluru(new ArrayList<>(), 1)).calls.get(1).contains("error"));
  }

  @Test
  public void roomsAndGuestsKeepToTheirLimits() {
    // rooms from counts: the adults shared out, the children in the first room
    List<RoomGuestModel> shown = new ArrayList<>();
    HotelSearchPresenter searchPresenter = new HotelSearchPresenter(null);
    searchPresenter.attachView(new HotelSearchView() {
      @Override public void displayRoomGuestDetails(List<RoomGuestModel> rooms) { shown.addAll(rooms); }
      @Override public void onLoadStart() { }
      @Override public void showProgressBar(String message) { }
      @Override public void hideProgressBar() { }
      @Override public void setContent(Object content) { }
      @Override public void onNoContent() { }
      @Override public void onError(Throwable e) { }
      @Override public void onNetworkError(Throwable e) { }
    });
    // The asserts below show the three adults split 2 and 1 across two rooms, with the one child
    // in the first room.
    searchPresenter.fetchRoomGuestDetails(null, 2, 3, 1);
    assertEquals(2, shown.size());
    assertEquals(2, shown.get(0).getAdultModel().getCount());
    assertEquals(1, shown.get(0).getChildrenModel().getChildCount());
    assertEquals(1, shown.get(1).getAdultModel().getCount());
    assertEquals(0, shown.get(1).getChildrenModel().getAgeList().size());

    // a room holds at most the server's limit of guests
    GlobalVariables.getInstance().setMaxAdultCount(3);
    RoomGuestModel room = RoomGuestModels.room(0, 2, 1);
    // With 2 adults and 1 child, the room already holds 3 guests, the limit. Adding is refused and
    // the count stays 2. Two decrements from 2 stop at 1.
    room.getAdultModel().addCount(room.getTotalGuest());
    assertEquals(2, room.getAdultModel().getCount());
    room.getAdultModel().minusCount();
    room.getAdultModel().minusCount();
    assertEquals(1, room.getAdultModel().getCount());

    // rooms are added up to their limit, and the last room stays
    HotelRoomGuestPresenter roomPresenter = new HotelRoomGuestPresenter(null);
    List<RoomGuestModel> rooms = RoomGuestModels.build(1, 2, 0);
    // addRoom reports whether it added a room, so the loop ends once the list reaches MAX_ROOMS.
    while (roomPresenter.addRoom(rooms)) {
      assertNotNull(rooms.get(rooms.size() - 1).getAdultModel());
    }
    assertEquals(HotelRoomGuestPresenter.MAX_ROOMS, rooms.size());
    // After the first room is removed, the rooms are renumbered, so the new first room reads "1".
    assertTrue(roomPresenter.removeRoom(rooms, 0));
    assertEquals("1", rooms.get(0).getRoomCount());
    while (rooms.size() > 1) {
      roomPresenter.removeRoom(rooms, rooms.size() - 1);
    }
    // The last room cannot be removed, and removeRoom reports false.
    assertFalse(roomPresenter.removeRoom(rooms, 0));
  }
}
