/*
 * Replacement hotels back end: the hotels, cities and limits of data/hotels/hotels.json, the search
 * rules (place, dates, rooms and guests, filters, sort) and prices from nights and rooms.
 */
package stubs.hotels;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HotelsData {
  static final long DAY_MS = 24L * 60 * 60 * 1000;
  /** A city search reaches this far from the place; a near-me (area) search less far. */
  static final double CITY_RADIUS_KM = 30;
  static final double AREA_RADIUS_KM = 10;

  List<String> displayList;
  Map<String, String> room;
  List<String> popular;
  Map<String, String> amenityTitles;
  List<City> cities;
  List<Hotel> hotels;
  List<StartBooking> bookings;

  static final class City {
    String name;
    String state;
    double lat;
    double lng;
    List<Area> areas;
  }

  static final class Area {
    String name;
    double lat;
    double lng;
  }

  static final class Hotel {
    long id;
    String name;
    String city;
    String area;
    double lat;
    double lng;
    String address;
    int stars;
    String rating;
    String partner;
    String phone;
    List<String> amenities;
    List<String> landmarks;
    int images;
    int userImages;
    int freeCancelDays;
    List<Room> rooms;
  }

  static final class Room {
    String type;
    String title;
    String bed;
    int maxGuests;
    List<RoomOption> options;
  }

  static final class RoomOption {
    String id;
    String title;
    long price;
    long original;
  }

  /** A booking the user has when the server starts, paid; its days count from the start's day. */
  static final class StartBooking {
    long hotel;
    String option;
    int checkIn;
    int nights;
    int rooms;
    int adults;
    int children;
    Guest guest;
    /** The day it was cancelled, or null. */
    Integer cancelledOn;
  }

  static final class Guest {
    String salutation;
    String firstName;
    String lastName;
    String email;
    String mobile;
  }

  static HotelsData load() {
    try (Reader reader = new InputStreamReader(
        HotelsData.class.getResourceAsStream("/hotels/hotels.json"), StandardCharsets.UTF_8)) {
      return new Gson().fromJson(reader, HotelsData.class);
    } catch (Exception e) {
      throw new IllegalStateException("hotels data file not readable", e);
    }
  }

  City city(String name) {
    for (City city : cities) {
      if (city.name.equalsIgnoreCase(name)) {
        return city;
      }
    }
    return null;
  }

  Hotel hotel(long id) {
    for (Hotel hotel : hotels) {
      if (hotel.id == id) {
        return hotel;
      }
    }
    return null;
  }

  /** Whole nights between check-in and check-out (the times may carry a zone offset). */
  static int nights(long checkIn, long checkOut) {
    return (int) Math.round((checkOut - checkIn) / (double) DAY_MS);
  }

  /** Each room's guests (adults and children) must fit one of the hotel's room types. */
  static boolean fits(Hotel hotel, List<Integer> guestsPerRoom) {
    int maxGuests = 0;
    for (Room room : hotel.rooms) {
      maxGuests = Math.max(maxGuests, room.maxGuests);
    }
    for (int guests : guestsPerRoom) {
      if (guests < 1 || guests > maxGuests) {
        return false;
      }
    }
    return true;
  }

  /** The cheapest option that holds the largest room of the search. */
  static RoomOption cheapest(Hotel hotel, List<Integer> guestsPerRoom) {
    int largest = 1;
    for (int guests : guestsPerRoom) {
      largest = Math.max(largest, guests);
    }
    RoomOption best = null;
    for (Room room : hotel.rooms) {
      if (room.maxGuests < largest) {
        continue;
      }
      for (RoomOption option : room.options) {
        if (best == null || option.price < best.price) {
          best = option;
        }
      }
    }
    return best;
  }

  /** Price of a stay: price per room and night, times nights, times rooms. */
  static long stayPrice(long perNight, int nights, int rooms) {
    return perNight * nights * rooms;
  }

  static String discount(long original, long price) {
    if (original <= price) {
      return "";
    }
    return Math.round((original - price) * 100.0 / original) + "%";
  }

  /** Great-circle distance in km. */
  static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
        * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
  }

  static boolean matches(String text, String query) {
    return text != null && text.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
  }
}
