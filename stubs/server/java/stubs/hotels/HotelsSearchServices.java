/*
 * Replacement hotels back end, search side: the landing config, suggested and popular places, the
 * listing with its sort options and filters, and a hotel's details, over HotelsData.
 */
package stubs.hotels;

import com.gonuclei.hotels.proto.v1.message.Amenity;
import com.gonuclei.hotels.proto.v1.message.AppliedFilterData;
import com.gonuclei.hotels.proto.v1.message.CancelPolicyData;
import com.gonuclei.hotels.proto.v1.message.CtaData;
import com.gonuclei.hotels.proto.v1.message.HotelAmenitiesData;
import com.gonuclei.hotels.proto.v1.message.HotelAmenity;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsRequest;
import com.gonuclei.hotels.proto.v1.message.HotelDetailsResponse;
import com.gonuclei.hotels.proto.v1.message.HotelEmptyRequest;
import com.gonuclei.hotels.proto.v1.message.HotelFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelFilterResponse;
import com.gonuclei.hotels.proto.v1.message.HotelGalleryImageData;
import com.gonuclei.hotels.proto.v1.message.HotelGridFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelGridFilterItemData;
import com.gonuclei.hotels.proto.v1.message.HotelItemData;
import com.gonuclei.hotels.proto.v1.message.HotelListFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelListItemFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelListingItem;
import com.gonuclei.hotels.proto.v1.message.HotelListingRequest;
import com.gonuclei.hotels.proto.v1.message.HotelListingResponse;
import com.gonuclei.hotels.proto.v1.message.HotelRoomData;
import com.gonuclei.hotels.proto.v1.message.HotelRoomDetail;
import com.gonuclei.hotels.proto.v1.message.HotelRoomOption;
import com.gonuclei.hotels.proto.v1.message.HotelSearchType;
import com.gonuclei.hotels.proto.v1.message.HotelSliderFilterData;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOption;
import com.gonuclei.hotels.proto.v1.message.HotelSortingOptionResponse;
import com.gonuclei.hotels.proto.v1.message.HotelSummaryData;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigRequest;
import com.gonuclei.hotels.proto.v1.message.HotelsConfigResponse;
import com.gonuclei.hotels.proto.v1.message.PartnerData;
import com.gonuclei.hotels.proto.v1.message.Policy;
import com.gonuclei.hotels.proto.v1.message.PopularDestination;
import com.gonuclei.hotels.proto.v1.message.RatingData;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocation;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationRequest;
import com.gonuclei.hotels.proto.v1.message.SuggestedLocationResponse;
import com.gonuclei.hotels.proto.v1.service.HotelDetailsServiceGrpc;
import com.gonuclei.hotels.proto.v1.service.HotelLandingGrpc;
import com.gonuclei.hotels.proto.v1.service.ListingServiceGrpc;
import com.gonuclei.proto.message.ResponseCode;
import com.gonuclei.proto.message.ResponseStatus;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.hotels.HotelsData.City;
import stubs.hotels.HotelsData.Hotel;
import stubs.hotels.HotelsData.Room;
import stubs.hotels.HotelsData.RoomOption;

public final class HotelsSearchServices {
  static final HotelsData DATA = HotelsData.load();
  static final int PAGE_SIZE = 10;
  /** Filter ids: price and distance are sliders, stars a grid, amenities a list. */
  static final String FILTER_PRICE = "1";
  static final String FILTER_STARS = "2";
  static final String FILTER_DISTANCE = "3";
  static final String FILTER_AMENITIES = "4";
  static final int SORT_POPULAR = 1;
  static final int SORT_PRICE_LOW = 2;
  static final int SORT_PRICE_HIGH = 3;
  static final int SORT_DISTANCE = 4;
  static final int SORT_STARS = 5;

  private HotelsSearchServices() {
  }

  static ResponseStatus status(ResponseCode code, String message) {
    return ResponseStatus.newBuilder().setResponseCode(code).setResponseMessage(message).build();
  }

  static final ResponseStatus SUCCESS = status(ResponseCode.SUCCESS, "");

  static <T> void answer(StreamObserver<T> observer, T response) {
    observer.onNext(response);
    observer.onCompleted();
  }

  static List<Integer> guestsPerRoom(List<HotelRoomData> rooms) {
    List<Integer> guests = new ArrayList<>();
    for (HotelRoomData room : rooms) {
      guests.add(room.getAdultCount() + room.getChildAgeCount());
    }
    return guests;
  }

  static String stayText(int nights, int rooms) {
    return String.format("for %d night%s, %d room%s", nights, nights == 1 ? "" : "s", rooms,
        rooms == 1 ? "" : "s");
  }

  static List<Policy> policies(Hotel hotel) {
    List<Policy> policies = new ArrayList<>();
    policies.add(Policy.newBuilder()
        .setTitle(hotel.freeCancelDays > 0 ? "Free cancellation" : "Non-refundable")
        .setSubtext(hotel.freeCancelDays > 0
            ? "Free cancellation till " + hotel.freeCancelDays + " day(s) before check-in"
            : "No refund on cancellation")
        .setDescription(hotel.freeCancelDays > 0
            ? "Cancel up to " + hotel.freeCancelDays + " day(s) before check-in for a full refund;"
                + " later, the first night is charged."
            : "The booking amount is not refunded on cancellation.")
        .build());
    policies.add(Policy.newBuilder().setTitle("Check-in and check-out")
        .setSubtext("Check-in from 12:00 PM, check-out by 11:00 AM")
        .setDescription("A government photo ID is required at check-in.").build());
    return policies;
  }

  /** Landing: the config (sections and room limits) and places for the search box. */
  public static final class Landing extends HotelLandingGrpc.HotelLandingImplBase {
    @Override
    public void fetchConfig(HotelsConfigRequest request, StreamObserver<HotelsConfigResponse> observer) {
      answer(observer, HotelsConfigResponse.newBuilder().setStatus(SUCCESS)
          .addAllDisplay(DATA.displayList).putAllRoom(DATA.room).build());
    }

    /** An empty query gives the popular cities; text gives the cities, areas and hotels it names. */
    @Override
    public void fetchSuggestedLocation(SuggestedLocationRequest request,
                                       StreamObserver<SuggestedLocationResponse> observer) {
      String query = request.getQuery().trim();
      SuggestedLocationResponse.Builder response = SuggestedLocationResponse.newBuilder().setStatus(SUCCESS);
      if (query.isEmpty()) {
        for (String name : DATA.popular) {
          response.addSuggestedLocation(cityLocation(DATA.city(name)));
        }
      } else {
        for (City city : DATA.cities) {
          if (HotelsData.matches(city.name, query)) {
            response.addSuggestedLocation(cityLocation(city));
          }
          for (HotelsData.Area area : city.areas) {
            if (HotelsData.matches(area.name, query)) {
              response.addSuggestedLocation(SuggestedLocation.newBuilder().setTitle(area.name)
                  .setSubTitle(city.name).setLatitude(area.lat).setLongitude(area.lng)
                  .setSearchType(HotelSearchType.AREA));
            }
          }
        }
        for (Hotel hotel : DATA.hotels) {
          if (HotelsData.matches(hotel.name, query)) {
            response.addSuggestedLocation(SuggestedLocation.newBuilder().setTitle(hotel.name)
                .setSubTitle(hotel.area + ", " + hotel.city).setLatitude(hotel.lat)
                .setLongitude(hotel.lng).setPlaceId(String.valueOf(hotel.id))
                .setSearchType(HotelSearchType.HOTEL));
          }
        }
      }
      answer(observer, response.build());
    }

    @Override
    public void fetchPopularDestinations(HotelEmptyRequest request, StreamObserver<PopularDestination> observer) {
      PopularDestination.Builder response = PopularDestination.newBuilder();
      for (String name : DATA.popular) {
        response.addDestination(cityLocation(DATA.city(name)));
      }
      answer(observer, response.build());
    }

    private static SuggestedLocation cityLocation(City city) {
      return SuggestedLocation.newBuilder().setTitle(city.name).setSubTitle(city.state)
          .setLatitude(city.lat).setLongitude(city.lng).setSearchType(HotelSearchType.CITY).build();
    }
  }

  /** Listing: the hotels of a search, filtered, sorted and paged; and the sort and filter options. */
  public static final class Listing extends ListingServiceGrpc.ListingServiceImplBase {
    @Override
    public void fetchHotelListing(HotelListingRequest request, StreamObserver<HotelListingResponse> observer) {
      answer(observer, listing(request));
    }

    @Override
    public void fetchSortOptions(HotelListingRequest request, StreamObserver<HotelSortingOptionResponse> observer) {
      answer(observer, HotelSortingOptionResponse.newBuilder().setStatus(SUCCESS)
          .addSortList(sort(SORT_POPULAR, "Popularity"))
          .addSortList(sort(SORT_PRICE_LOW, "Price - Low to High"))
          .addSortList(sort(SORT_PRICE_HIGH, "Price - High to Low"))
          .addSortList(sort(SORT_DISTANCE, "Distance"))
          .addSortList(sort(SORT_STARS, "Star Rating"))
          .build());
    }

    @Override
    public void fetchFilterItems(HotelListingRequest request, StreamObserver<HotelFilterResponse> observer) {
      long minPrice = Long.MAX_VALUE;
      long maxPrice = 0;
      for (Hotel hotel : DATA.hotels) {
        for (Room room : hotel.rooms) {
          for (RoomOption option : room.options) {
            minPrice = Math.min(minPrice, option.price);
            maxPrice = Math.max(maxPrice, option.price);
          }
        }
      }
      HotelGridFilterData.Builder stars = HotelGridFilterData.newBuilder();
      for (int star = 1; star <= 5; star++) {
        stars.addSubFilterList(HotelGridFilterItemData.newBuilder().setText(String.valueOf(star)));
      }
      HotelListFilterData.Builder amenities = HotelListFilterData.newBuilder();
      for (Amenity amenity : Amenity.values()) {
        if (amenity != Amenity.NONE && amenity != Amenity.UNRECOGNIZED) {
          amenities.addListItems(HotelListItemFilterData.newBuilder().setId(amenity.getNumber())
              .setText(DATA.amenityTitles.get(amenity.name())));
        }
      }
      answer(observer, HotelFilterResponse.newBuilder().setStatus(SUCCESS)
          .addFilterItemData(HotelFilterData.newBuilder().setId(FILTER_PRICE).setTitle("Price per night")
              .setSlidingFilter(HotelSliderFilterData.newBuilder().setMinRange(minPrice)
                  .setMaxRange(maxPrice).setMaxDisplayText(String.valueOf(maxPrice)).setCurrencySymbol("\u20b9")))
          .addFilterItemData(HotelFilterData.newBuilder().setId(FILTER_STARS).setTitle("Star rating")
              .setGridFilter(stars))
          .addFilterItemData(HotelFilterData.newBuilder().setId(FILTER_DISTANCE).setTitle("Distance")
              .setSlidingFilter(HotelSliderFilterData.newBuilder().setMinRange(0)
                  .setMaxRange((float) HotelsData.CITY_RADIUS_KM)
                  .setMaxDisplayText(String.valueOf((int) HotelsData.CITY_RADIUS_KM)).setCurrencySymbol("km")))
          .addFilterItemData(HotelFilterData.newBuilder().setId(FILTER_AMENITIES).setTitle("Amenities")
              .setListFilter(amenities))
          .build());
    }

    private static HotelSortingOption sort(int id, String title) {
      return HotelSortingOption.newBuilder().setSortId(id).setTitle(title).build();
    }
  }

  /** One hotel of a listing: the cheapest fitting room for the stay, and its distance. */
  static final class Match {
    final Hotel hotel;
    final RoomOption option;
    final double distance;

    Match(Hotel hotel, RoomOption option, double distance) {
      this.hotel = hotel;
      this.option = option;
      this.distance = distance;
    }
  }

  static HotelListingResponse listing(HotelListingRequest request) {
    int nights = HotelsData.nights(request.getCheckInTime(), request.getCheckOutTime());
    if (nights < 1) {
      return HotelListingResponse.newBuilder()
          .setStatus(status(ResponseCode.FAILED, "Check-out must be after check-in")).build();
    }
    if (request.getRoomCount() == 0) {
      return HotelListingResponse.newBuilder()
          .setStatus(status(ResponseCode.FAILED, "Choose rooms and guests")).build();
    }
    List<Integer> guests = guestsPerRoom(request.getRoomList());
    double radius = request.getSearchType() == HotelSearchType.AREA
        ? HotelsData.AREA_RADIUS_KM : HotelsData.CITY_RADIUS_KM;
    List<Match> matches = new ArrayList<>();
    for (Hotel hotel : DATA.hotels) {
      double distance = HotelsData.distanceKm(request.getLatitude(), request.getLongitude(), hotel.lat, hotel.lng);
      RoomOption option = HotelsData.cheapest(hotel, guests);
      if (distance <= radius && HotelsData.fits(hotel, guests) && option != null) {
        Match match = new Match(hotel, option, distance);
        if (passesFilters(match, request.getAppliedFilterSortData().getAppliedFilterList())) {
          matches.add(match);
        }
      }
    }
    matches.sort(order(request.getAppliedFilterSortData().getSortId()));
    int rooms = request.getRoomCount();
    int from = Math.max(0, request.getOffset() + (Math.max(1, request.getPageNumber()) - 1) * PAGE_SIZE);
    HotelListingResponse.Builder response = HotelListingResponse.newBuilder().setStatus(SUCCESS)
        .setCount(matches.size());
    for (Match match : matches.subList(Math.min(from, matches.size()), Math.min(from + PAGE_SIZE, matches.size()))) {
      response.addHotelListingData(HotelListingItem.newBuilder().setHotelItemData(item(match, nights, rooms)));
    }
    return response.build();
  }

  private static HotelItemData item(Match match, int nights, int rooms) {
    Hotel hotel = match.hotel;
    long finalPrice = HotelsData.stayPrice(match.option.price, nights, rooms);
    long origPrice = HotelsData.stayPrice(match.option.original, nights, rooms);
    HotelItemData.Builder item = HotelItemData.newBuilder().setHotelId(hotel.id).setTitle(hotel.name)
        .setSubtitle(hotel.area + ", " + hotel.city).setStarValue(String.valueOf(hotel.stars))
        .setDiscount(HotelsData.discount(origPrice, finalPrice))
        .setOrigPrice(String.valueOf(origPrice)).setFinalPrice(String.valueOf(finalPrice))
        .setShowPerNightText(stayText(nights, rooms))
        .setRatingData(RatingData.newBuilder().setRating(hotel.rating))
        .setPartnerData(PartnerData.getDefaultInstance())
        .setDistance(Math.round(match.distance * 10) / 10.0)
        .setLatitude(hotel.lat).setLongitude(hotel.lng);
    for (Amenity amenity : Amenity.values()) {
      if (amenity != Amenity.NONE && amenity != Amenity.UNRECOGNIZED) {
        item.addAmenitiesList(HotelAmenitiesData.newBuilder().setAmenity(amenity)
            .setStatus(hotel.amenities.contains(amenity.name())));
      }
    }
    return item.build();
  }

  /** Each applied filter must hold: price per night and distance within the slider, a chosen
   * star count, and every chosen amenity. */
  static boolean passesFilters(Match match, List<AppliedFilterData> filters) {
    for (AppliedFilterData filter : filters) {
      List<String> values = filter.getFilterValues().getValuesList();
      if (values.isEmpty()) {
        continue;
      }
      switch (String.valueOf(filter.getFilterId())) {
        case FILTER_PRICE:
          if (!within(match.option.price, values)) {
            return false;
          }
          break;
        case FILTER_DISTANCE:
          if (!within(match.distance, values)) {
            return false;
          }
          break;
        case FILTER_STARS:
          if (!values.contains(String.valueOf(match.hotel.stars))) {
            return false;
          }
          break;
        case FILTER_AMENITIES:
          for (String value : values) {
            if (!match.hotel.amenities.contains(Amenity.forNumber(Integer.parseInt(value)).name())) {
              return false;
            }
          }
          break;
        default:
          break;
      }
    }
    return true;
  }

  /** Values are [min, max]; a max of 0 sets no upper bound. */
  private static boolean within(double value, List<String> values) {
    double min = Double.parseDouble(values.get(0));
    double max = values.size() > 1 ? Double.parseDouble(values.get(1)) : 0;
    return value >= min && (max <= 0 || value <= max);
  }

  static Comparator<Match> order(int sortId) {
    switch (sortId) {
      case SORT_PRICE_LOW:
        return Comparator.comparingLong(m -> m.option.price);
      case SORT_PRICE_HIGH:
        return Comparator.<Match>comparingLong(m -> m.option.price).reversed();
      case SORT_DISTANCE:
        return Comparator.comparingDouble(m -> m.distance);
      case SORT_STARS:
        return Comparator.<Match>comparingInt(m -> m.hotel.stars).reversed();
      default:
        return Comparator.<Match>comparingDouble(m -> Double.parseDouble(m.hotel.rating)).reversed();
    }
  }

  /** Details: a hotel's summary and its rooms that hold the guests, priced for the stay. */
  public static final class Details extends HotelDetailsServiceGrpc.HotelDetailsServiceImplBase {
    @Override
    public void fetchHotelDetails(HotelDetailsRequest request, StreamObserver<HotelDetailsResponse> observer) {
      answer(observer, details(request));
    }
  }

  static HotelDetailsResponse details(HotelDetailsRequest request) {
    Hotel hotel = DATA.hotel(request.getHotelId());
    int nights = HotelsData.nights(request.getCheckInDate(), request.getCheckOutDate());
    if (hotel == null) {
      return HotelDetailsResponse.newBuilder().setStatus(status(ResponseCode.FAILED, "Hotel not found")).build();
    }
    if (nights < 1) {
      return HotelDetailsResponse.newBuilder()
          .setStatus(status(ResponseCode.FAILED, "Check-out must be after check-in")).build();
    }
    List<Integer> guests = guestsPerRoom(request.getRoomsList());
    int rooms = Math.max(1, request.getRoomsCount());
    HotelSummaryData.Builder summary = HotelSummaryData.newBuilder().setTitle(hotel.name)
        .setHotelStarRating(String.valueOf(hotel.stars)).setPartnerText(hotel.partner)
        .setAddress(hotel.address).addAllLandmarks(hotel.landmarks)
        .addAllPolicies(policies(hotel)).setLatitude(hotel.lat).setLongitude(hotel.lng)
        .setCancelPolicyData(CancelPolicyData.newBuilder().setCancelDescription(policies(hotel).get(0).getDescription()));
    for (int i = 1; i <= hotel.images; i++) {
      summary.addImagesByHotel(HotelGalleryImageData.newBuilder().setCaption(hotel.name + " " + i));
    }
    for (int i = 1; i <= hotel.userImages; i++) {
      summary.addImagesByUser(HotelGalleryImageData.newBuilder().setCaption("Guest photo " + i));
    }
    for (String amenity : hotel.amenities) {
      summary.addAmenitiesList(HotelAmenity.newBuilder().setAmenityTitle(DATA.amenityTitles.get(amenity)));
    }
    HotelDetailsResponse.Builder response = HotelDetailsResponse.newBuilder().setStatus(SUCCESS)
        .setHotelId(hotel.id).setPartnerId(hotel.partner).setSummaryData(summary);
    long cheapest = Long.MAX_VALUE;
    int largest = 1;
    for (int guestCount : guests) {
      largest = Math.max(largest, guestCount);
    }
    for (Room room : hotel.rooms) {
      if (room.maxGuests < largest) {
        continue;
      }
      HotelRoomDetail.Builder detail = HotelRoomDetail.newBuilder().setTitle(room.title).setType(room.bed);
      for (String amenity : hotel.amenities) {
        detail.addAmenitiesList(HotelAmenity.newBuilder().setAmenityTitle(DATA.amenityTitles.get(amenity)));
      }
      for (RoomOption option : room.options) {
        long price = HotelsData.stayPrice(option.price, nights, rooms);
        long original = HotelsData.stayPrice(option.original, nights, rooms);
        cheapest = Math.min(cheapest, price);
        detail.addRoomOptions(HotelRoomOption.newBuilder().setRoomId(option.id).setTitle(option.title)
            .setFinalPrice(String.valueOf(price)).setOriginalPrice(String.valueOf(original))
            .setDiscount(HotelsData.discount(original, price).replace("%", "")).addAllPolicies(policies(hotel)));
      }
      response.addRoomsList(detail);
    }
    if (response.getRoomsListCount() == 0) {
      return HotelDetailsResponse.newBuilder()
          .setStatus(status(ResponseCode.FAILED, "No room holds the guests")).build();
    }
    return response.setCtaData(CtaData.newBuilder().setPrice(String.valueOf((float) cheapest))
        .setCtaLabel("Select Room")).build();
  }
}
