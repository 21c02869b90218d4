/*
 * Holds an int id for each data-binding variable name of the flights layouts. InnerBrLookup in
 * DataBinderMapperImpl holds the reverse table, with one name for each of these ids, e.g. 160 back
 * to charges.
 */
package com.ralnotec.flights;

/**
 * Data-binding variable ids of the flights layouts.
 */
public class BR {
  /**
   * Id 0 stands for all variables at once rather than one named variable.
   */
  public static final int _all = 0;
  public static final int charges = 160;
  public static final int description = 1;
  public static final int dest = 100;
  public static final int detail = 101;
  public static final int filterCount = 111;
  /**
   * Ids need not be consecutive or sorted by name; they only have to differ from each other.
   */
  public static final int flightBookingDetails = 2;
  public static final int flightDetail = 109;
  public static final int flightDetails = 161;
  public static final int gstInfo = 131;
  public static final int item = 3;
  public static final int journeyType = 4;
  public static final int leg = 132;
  public static final int model = 5;
  public static final int name = 6;
  public static final int onwardDetail = 103;
  public static final int passenger = 7;
  public static final int policy = 133;
  public static final int price = 8;
  public static final int returnDetail = 105;
  public static final int segmentDetail = 162;
  public static final int source = 106;
  public static final int ticketDetails = 110;
  public static final int title = 107;
  public static final int traveler = 9;
  public static final int travellersDetailsResponse = 134;
  public static final int viewModel = 10;
}
