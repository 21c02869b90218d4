package com.ralnotec.flights;

/**
 * Data-binding variable ids of the flights layouts.
 */
public class BR {
  public static final int _all = 0;
  public static final int description = 1;
  public static final int flightBookingDetails = 2;
  public static final int item = 3;
  public static final int model = 4;
  public static final int name = 5;
  public static final int price = 6;
}
