package com.ralnotec.flights;

/**
 * Data-binding variable ids of the flights layouts.
 */
public class BR {
  public static final int _all = 0;
  public static final int flightBookingDetails = 1;
  public static final int item = 2;
  public static final int model = 3;
  public static final int name = 4;
  public static final int price = 5;
}
