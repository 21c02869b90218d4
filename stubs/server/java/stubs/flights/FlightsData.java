/*
 * Replacement flights back end, its data: airports, airlines, booking partners and daily
 * schedules read from stubs/server/data/flights, and the flights and fares they give on a date.
 * Times of the schedules are taken in the machine's zone, as the app formats them.
 */
package stubs.flights;

import com.ralnotec.flight.v1.Airport;

import stubs.FileServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds one shared instance lazily through the synchronized get(). The constructor reads
 * tab-separated files from /flights/ on the class path, skipping blank and # lines, into airports,
 * airlines, partners, config and schedules. A Flight ties a schedule to a date and a four-digit
 * party string. Its segment id joins the flight number, the basic ISO date and the party, and
 * flight(String) parses that id back. A fare is the base fare times a near-date factor times
 * partner[2]. For example, 14 or more days ahead gives a factor of 1, and 4 days ahead gives 1 +
 * 10 × 0.02 = 1.2.
 */
final class FlightsData {
  static final DateTimeFormatter REQUEST_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
  /** Where the files of stubs/server/data/flights are served (stubs.FileServer): logos, e-tickets, add-ons' documents. */
  static final String BASE_URL = FileServer.url("flights/");

  final Map<String, Airport> airports = new LinkedHashMap<>();
  final Map<String, String[]> airlines = new LinkedHashMap<>();
  final List<String[]> partners = new ArrayList<>();
  final List<Schedule> schedules = new ArrayList<>();
  final Map<String, String> config = new LinkedHashMap<>();

  private static FlightsData instance;

  /** One daily flight of the schedule file. */
  static final class Schedule {
    String flightNo;
    String airlineCode;
    String src;
    String des;
    LocalTime departs;
    int minutes;
    String via;
    double baseFare;
    boolean refundable;
    boolean freeMeal;
    boolean handBaggageOnly;
    int seats;
    double fareChange;
  }

  /**
   * A schedule flown on one date for a party: adults, children, infants and the class number, one
   * digit each, which the segment id carries on to the later calls.
   */
  static final class Flight {
    final Schedule schedule;
    final LocalDate date;
    final String party;

    Flight(Schedule schedule, LocalDate date, String party) {
      this.schedule = schedule;
      this.date = date;
      this.party = party;
    }

    String segmentId() {
      return schedule.flightNo + "-" + date.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + party;
    }

    int count(int index) {
      return party.charAt(index) - '0';
    }

    long departSeconds() {
      return date.atTime(schedule.departs).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    long arrivalSeconds() {
      return departSeconds() + schedule.minutes * 60L;
    }

    int stops() {
      return schedule.via == null ? 0 : 1;
    }

    /** The fare of one adult through a partner: dearer as the date comes near. */
    double fare(String[] partner) {
      long daysAhead = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), date));
      double nearFactor = 1 + Math.max(0, 14 - daysAhead) * 0.02;
      return Math.round(schedule.baseFare * nearFactor * Double.parseDouble(partner[2]));
    }
  }

  static synchronized FlightsData get() {
    if (instance == null) {
      instance = new FlightsData();
    }
    return instance;
  }

  private FlightsData() {
    for (String[] row : read("airports.tsv")) {
      airports.put(row[0], Airport.newBuilder().setIataCode(row[0]).setName(row[1]).setCity(row[2])
          .setCountryCode(row[3]).setLatitude(Double.parseDouble(row[4]))
          .setLongitude(Double.parseDouble(row[5])).build());
    }
    for (String[] row : read("airlines.tsv")) {
      airlines.put(row[0], row);
    }
    partners.addAll(read("partners.tsv"));
    for (String[] row : read("config.tsv")) {
      config.put(row[0], row[1]);
    }
    for (String[] row : read("schedules.tsv")) {
      Schedule s = new Schedule();
      s.flightNo = row[0];
      s.airlineCode = row[0].substring(0, 2);
      s.src = row[1];
      s.des = row[2];
      s.departs = LocalTime.parse(row[3]);
      s.minutes = Integer.parseInt(row[4]);
      s.via = "-".equals(row[5]) ? null : row[5];
      s.baseFare = Double.parseDouble(row[6]);
      s.refundable = row[7].contains("R");
      s.freeMeal = row[7].contains("M");
      s.handBaggageOnly = row[7].contains("H");
      s.seats = Integer.parseInt(row[8]);
      s.fareChange = Double.parseDouble(row[9]);
      schedules.add(s);
    }
  }

  static List<String[]> read(String name) {
    List<String[]> rows = new ArrayList<>();
    InputStream in = FlightsData.class.getResourceAsStream("/flights/" + name);
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
      for (String line; (line = reader.readLine()) != null; ) {
        if (!line.isEmpty() && !line.startsWith("#")) {
          rows.add(line.split("\t"));
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return rows;
  }

  List<Flight> flights(String src, String des, LocalDate date, String party) {
    List<Flight> flights = new ArrayList<>();
    for (Schedule s : schedules) {
      if (s.src.equals(src) && s.des.equals(des)) {
        flights.add(new Flight(s, date, party));
      }
    }
    return flights;
  }

  static String party(int adults, int children, int infants, int travellerClass) {
    return "" + adults + children + infants + travellerClass;
  }

  /** The flight of a segment id, or null. */
  Flight flight(String segmentId) {
    String[] parts = segmentId.split("-");
    for (Schedule s : schedules) {
      if (parts.length == 3 && s.flightNo.equals(parts[0]) && parts[2].matches("\\d{4}")) {
        return new Flight(s, LocalDate.parse(parts[1], DateTimeFormatter.BASIC_ISO_DATE), parts[2]);
      }
    }
    return null;
  }

  String[] partner(int id) {
    for (String[] p : partners) {
      if (Integer.parseInt(p[0]) == id) {
        return p;
      }
    }
    return null;
  }

  boolean isInternational(String src, String des) {
    Airport a = airports.get(src);
    Airport b = airports.get(des);
    return a != null && b != null && !a.getCountryCode().equals(b.getCountryCode());
  }

  static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1);
    double dLng = Math.toRadians(lng2 - lng1);
    double h = Math.pow(Math.sin(dLat / 2), 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
    return 2 * 6371 * Math.asin(Math.sqrt(h));
  }
}
