/*
 * Resolves layout resource ids to binding objects for the flights layouts. getDataBinder turns a
 * resource id into a small internal key through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag, and builds the matching BindingImpl; an id not in the table yields null. getLayoutId runs
 * the other way, from a root tag string back to a resource id, and convertBrIdToString turns a BR
 * id into its variable name. collectDependencies names the base-adapters mapper as the one further
 * mapper. All three tables are filled in static blocks and only read afterwards.
 */
package com.ralnotec.flights;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.databinding.NuFcCancelTicketConfirmationActivityBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCacellationChargesItemBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCancelationReasonActivityBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCancellationReasonItemBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlFinalCancellationScreenActivityBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlFinalRefundDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuFcJourneySegmentBindingImpl;
import com.ralnotec.flights.databinding.NuFcOnWardPassengerFragmentBindingImpl;
import com.ralnotec.flights.databinding.NuFcReturnPassengerFragmentBindingImpl;
import com.ralnotec.flights.databinding.NuFcSelectPassengerCancelActivityBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsToolbarBindingImpl;
import com.ralnotec.flights.databinding.NuItemETicketCancellationTravellerDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuItemETicketFlightDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuItemETicketTravellerLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuETicketCancellationDetailsLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuActivityFlightBookingsBindingImpl;
import com.ralnotec.flights.databinding.NuActivityFlightsBindingImpl;
import com.ralnotec.flights.databinding.NuActivityFlightLandingBindingImpl;
import com.ralnotec.flights.databinding.NuFlightListingBindingImpl;
import com.ralnotec.flights.databinding.NuFlightQuickFilterBarBindingImpl;
import com.ralnotec.flights.databinding.NuFlightSortFilterButtonBindingImpl;
import com.ralnotec.flights.databinding.NuControllerFlightBookingsBindingImpl;
import com.ralnotec.flights.databinding.NuControllerFlightBookingsListBindingImpl;
import com.ralnotec.flights.databinding.NuControllerUpcomingBookingBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsNoContentLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuControllerETicketBindingImpl;
import com.ralnotec.flights.databinding.NuETicketFlightDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightBookingsBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightAirlineFareInfoLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuItemEticketRefundDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCnfRefundNameAndPriceBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBindingImpl;
import com.ralnotec.flights.databinding.NuFlightFareDetailsItemsBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightTravellerBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightSortBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsQuickFilterItemsBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightAmenitiesBindingImpl;
import com.ralnotec.flights.databinding.NuItemviewOnewayBindingImpl;
import com.ralnotec.flights.databinding.NuItemFullViewRoundTripBindingImpl;
import com.ralnotec.flights.databinding.NuItemPartialFlightListBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightListBindingImpl;
import com.ralnotec.flights.databinding.NuFcRecyclerviewPassengerItemBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCnfRefundDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuSingleFlightDetailItemBindingImpl;
import com.ralnotec.flights.databinding.NuItemAttributeItemBindingImpl;
import com.ralnotec.flights.databinding.NuDialogTravellerClassBindingImpl;
import com.ralnotec.flights.databinding.NuDialogTravellerCountBindingImpl;
import com.ralnotec.flights.databinding.NuSearchboxLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuLandingRecentsearchLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuFlightSortLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuControllerFlightFiltersBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsFilterSortLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuItemSortBindingImpl;
import com.ralnotec.flights.databinding.NuInvalidFlightPopupBindingImpl;
import com.ralnotec.flights.databinding.NuFlightInvalidDestinationPopupBindingImpl;
import com.ralnotec.flights.databinding.NuFlightErrorHandlingDialogBindingImpl;
import com.ralnotec.flights.databinding.NuActivityFlightsDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuFlightDetailsControllerBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsBottomCtaBarBindingImpl;
import com.ralnotec.flights.databinding.NuFlightdetatilsOneWayBindingImpl;
import com.ralnotec.flights.databinding.NuFlightFareDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsBaggageInfoBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightsBaggageBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsLegHeaderBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightsBaggageInfoBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsGstDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuControllerFlightsTravellerDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuLayoutFlightsTravellerDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsTravellerContactBindingImpl;
import com.ralnotec.flights.databinding.NuFlightsGstStripBindingImpl;
import com.ralnotec.flights.databinding.NuFlightCancellationNotesItemsBindingImpl;
import com.ralnotec.flights.databinding.NuFlightItemPassengerDetailBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightsCancelationChargesBindingImpl;
import com.ralnotec.flights.databinding.NuFlightDetailsSegmentBindingImpl;
import com.ralnotec.flights.databinding.NuFlightDetailsViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The flights layouts' bindings, looked up by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal switch keys, one per layout; they are not resource ids. Each must be above zero,
   * because the lookup returns 0 for an unknown resource id and getDataBinder treats 0 as not a
   * flights layout. All must also differ, or two case labels below would clash.
   */
  private static final int LAYOUT_NUFCCANCELTICKETCONFIRMATIONACTIVITY = 100;

  private static final int LAYOUT_NUFCCNLCACELLATIONCHARGESITEM = 101;

  private static final int LAYOUT_NUFCCNLCANCELATIONREASONACTIVITY = 102;

  private static final int LAYOUT_NUFCCNLCANCELLATIONREASONITEM = 103;

  /**
   * The values skip from 103 to 105 here; gaps do no harm, since keys are only matched against one
   * another, never counted or used as indexes.
   */
  private static final int LAYOUT_NUFCCNLFINALCANCELLATIONSCREENACTIVITY = 105;

  private static final int LAYOUT_NUFCCNLFINALREFUNDDETAILS = 106;

  private static final int LAYOUT_NUFCJOURNEYSEGMENT = 107;

  private static final int LAYOUT_NUFCONWARDPASSENGERFRAGMENT = 108;

  private static final int LAYOUT_NUFCRETURNPASSENGERFRAGMENT = 110;

  private static final int LAYOUT_NUFCSELECTPASSENGERCANCELACTIVITY = 111;

  private static final int LAYOUT_NUFLIGHTSTOOLBAR = 112;

  private static final int LAYOUT_NUITEMETICKETCANCELLATIONTRAVELLERDETAILS = 114;

  private static final int LAYOUT_NUITEMETICKETFLIGHTDETAILS = 115;

  private static final int LAYOUT_NUITEMETICKETTRAVELLERLAYOUT = 116;

  private static final int LAYOUT_NUETICKETCANCELLATIONDETAILSLAYOUT = 117;

  private static final int LAYOUT_NUACTIVITYFLIGHTBOOKINGS = 118;

  private static final int LAYOUT_NUACTIVITYFLIGHTS = 119;

  /**
   * Numbering does not follow declaration order: this constant and the next three take 126 to 129,
   * then the block goes back to 120. The switch matches by value, so the order of declarations and
   * cases carries no meaning.
   */
  private static final int LAYOUT_NUACTIVITYFLIGHTLANDING = 126;

  private static final int LAYOUT_NUFLIGHTLISTING = 127;

  private static final int LAYOUT_NUFLIGHTQUICKFILTERBAR = 128;

  private static final int LAYOUT_NUFLIGHTSORTFILTERBUTTON = 129;

  /**
   * Keys 120 to 125 run in order over the next six constants, completing the first block from 100
   * to 129.
   */
  private static final int LAYOUT_NUCONTROLLERFLIGHTBOOKINGS = 120;

  private static final int LAYOUT_NUCONTROLLERFLIGHTBOOKINGSLIST = 121;

  private static final int LAYOUT_NUCONTROLLERUPCOMINGBOOKING = 122;

  private static final int LAYOUT_NUFLIGHTSNOCONTENTLAYOUT = 123;

  private static final int LAYOUT_NUCONTROLLERETICKET = 124;

  private static final int LAYOUT_NUETICKETFLIGHTDETAILS = 125;

  /**
   * The next block uses 1 to 29. These numbers may equal BR ids, such as 1 for description, but
   * layout keys and BR ids are never compared with each other.
   */
  private static final int LAYOUT_NUITEMFLIGHTBOOKINGS = 1;

  private static final int LAYOUT_NUITEMFLIGHTAIRLINEFAREINFOLAYOUT = 2;

  private static final int LAYOUT_NUITEMETICKETREFUNDDETAILS = 3;

  private static final int LAYOUT_NUFCCNLCNFREFUNDNAMEANDPRICE = 4;

  private static final int LAYOUT_NUFCCNLCNFCHARGESNAMEANDPRICE = 5;

  private static final int LAYOUT_NUFLIGHTFAREDETAILSITEMS = 6;

  private static final int LAYOUT_NUITEMFLIGHTTRAVELLER = 7;

  private static final int LAYOUT_NUITEMFLIGHTSORT = 8;

  private static final int LAYOUT_NUFLIGHTSQUICKFILTERITEMS = 9;

  private static final int LAYOUT_NUITEMFLIGHTAMENITIES = 10;

  private static final int LAYOUT_NUITEMVIEWONEWAY = 11;

  private static final int LAYOUT_NUITEMFULLVIEWROUNDTRIP = 12;

  private static final int LAYOUT_NUITEMPARTIALFLIGHTLIST = 13;

  private static final int LAYOUT_NUITEMFLIGHTLIST = 14;

  private static final int LAYOUT_NUFCRECYCLERVIEWPASSENGERITEM = 15;

  private static final int LAYOUT_NUFCCNLCNFREFUNDDETAILS = 16;

  private static final int LAYOUT_NUSINGLEFLIGHTDETAILITEM = 17;

  private static final int LAYOUT_NUITEMATTRIBUTEITEM = 18;

  private static final int LAYOUT_NUDIALOGTRAVELLERCLASS = 19;

  private static final int LAYOUT_NUDIALOGTRAVELLERCOUNT = 20;

  private static final int LAYOUT_NUSEARCHBOXLAYOUT = 21;

  private static final int LAYOUT_NULANDINGRECENTSEARCHLAYOUT = 22;

  private static final int LAYOUT_NUFLIGHTSORTLAYOUT = 23;

  private static final int LAYOUT_NUCONTROLLERFLIGHTFILTERS = 24;

  private static final int LAYOUT_NUFLIGHTSFILTERSORTLAYOUT = 25;

  private static final int LAYOUT_NUITEMSORT = 26;

  private static final int LAYOUT_NUINVALIDFLIGHTPOPUP = 27;

  private static final int LAYOUT_NUFLIGHTINVALIDDESTINATIONPOPUP = 28;

  private static final int LAYOUT_NUFLIGHTERRORHANDLINGDIALOG = 29;

  /**
   * Numbering resumes at 130 and runs without gaps to 143 over the next fourteen constants.
   */
  private static final int LAYOUT_NUACTIVITYFLIGHTSDETAILS = 130;

  private static final int LAYOUT_NUFLIGHTDETAILSCONTROLLER = 131;

  private static final int LAYOUT_NUFLIGHTSBOTTOMCTABAR = 132;

  private static final int LAYOUT_NUFLIGHTDETATILSONEWAY = 133;

  private static final int LAYOUT_NUFLIGHTFAREDETAILS = 134;

  private static final int LAYOUT_NUFLIGHTSBAGGAGEINFO = 135;

  private static final int LAYOUT_NUITEMFLIGHTSBAGGAGE = 136;

  private static final int LAYOUT_NUFLIGHTSLEGHEADER = 137;

  private static final int LAYOUT_NUITEMFLIGHTSBAGGAGEINFO = 138;

  private static final int LAYOUT_NUFLIGHTSGSTDETAILS = 139;

  private static final int LAYOUT_NUCONTROLLERFLIGHTSTRAVELLERDETAILS = 140;

  private static final int LAYOUT_NULAYOUTFLIGHTSTRAVELLERDETAILS = 141;

  private static final int LAYOUT_NUFLIGHTSTRAVELLERCONTACT = 142;

  private static final int LAYOUT_NUFLIGHTSGSTSTRIP = 143;
  /**
   * The last five keys use 160 to 164; like every value here they only need to be positive and
   * distinct.
   */
  private static final int LAYOUT_NUFLIGHTCANCELLATIONNOTESITEMS = 160;

  private static final int LAYOUT_NUFLIGHTITEMPASSENGERDETAIL = 161;

  private static final int LAYOUT_NUITEMFLIGHTSCANCELATIONCHARGES = 162;

  private static final int LAYOUT_NUFLIGHTDETAILSSEGMENT = 163;

  private static final int LAYOUT_NUFLIGHTDETAILSVIEW = 164;

  /**
   * Maps R.layout resource ids to the internal keys above. 29 is only a starting capacity; the
   * static block puts 75 entries and the array grows to hold them. A lookup of an id that was
   * never put returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs one resource id with its internal key. A layout left out of this block gets 0
    // from the lookup and so no binding from getDataBinder, even though its case exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cancel_ticket_confirmation_activity, LAYOUT_NUFCCANCELTICKETCONFIRMATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cacellation_charges_item, LAYOUT_NUFCCNLCACELLATIONCHARGESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cancelation_reason_activity, LAYOUT_NUFCCNLCANCELATIONREASONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cancellation_reason_item, LAYOUT_NUFCCNLCANCELLATIONREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_final_cancellation_screen_activity, LAYOUT_NUFCCNLFINALCANCELLATIONSCREENACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_final_refund_details, LAYOUT_NUFCCNLFINALREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_journey_segment, LAYOUT_NUFCJOURNEYSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_on_ward_passenger_fragment, LAYOUT_NUFCONWARDPASSENGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_return_passenger_fragment, LAYOUT_NUFCRETURNPASSENGERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_select_passenger_cancel_activity, LAYOUT_NUFCSELECTPASSENGERCANCELACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_toolbar, LAYOUT_NUFLIGHTSTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_e_ticket_cancellation_traveller_details, LAYOUT_NUITEMETICKETCANCELLATIONTRAVELLERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_e_ticket_flight_details, LAYOUT_NUITEMETICKETFLIGHTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_e_ticket_traveller_layout, LAYOUT_NUITEMETICKETTRAVELLERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_e_ticket_cancellation_details_layout, LAYOUT_NUETICKETCANCELLATIONDETAILSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_activity_flight_bookings, LAYOUT_NUACTIVITYFLIGHTBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_activity_flights, LAYOUT_NUACTIVITYFLIGHTS);
    // Key 126 comes between 119 and 127 in put order too; puts may come in any order, because the
    // array keeps itself sorted by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_activity_flight_landing, LAYOUT_NUACTIVITYFLIGHTLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_listing, LAYOUT_NUFLIGHTLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_quick_filter_bar, LAYOUT_NUFLIGHTQUICKFILTERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_sort_filter_button, LAYOUT_NUFLIGHTSORTFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_controller_flight_bookings, LAYOUT_NUCONTROLLERFLIGHTBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_controller_flight_bookings_list, LAYOUT_NUCONTROLLERFLIGHTBOOKINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_controller_upcoming_booking, LAYOUT_NUCONTROLLERUPCOMINGBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_no_content_layout, LAYOUT_NUFLIGHTSNOCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_controller_e_ticket, LAYOUT_NUCONTROLLERETICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_e_ticket_flight_details, LAYOUT_NUETICKETFLIGHTDETAILS);
    // From here the puts register keys 1 to 29. A second put for the same resource id would
    // overwrite the first, so each layout ends with exactly one key.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_bookings, LAYOUT_NUITEMFLIGHTBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_airline_fare_info_layout, LAYOUT_NUITEMFLIGHTAIRLINEFAREINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_eticket_refund_details, LAYOUT_NUITEMETICKETREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_refund_name_and_price, LAYOUT_NUFCCNLCNFREFUNDNAMEANDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_charges_name_and_price, LAYOUT_NUFCCNLCNFCHARGESNAMEANDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_fare_details_items, LAYOUT_NUFLIGHTFAREDETAILSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_traveller, LAYOUT_NUITEMFLIGHTTRAVELLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_sort, LAYOUT_NUITEMFLIGHTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_quick_filter_items, LAYOUT_NUFLIGHTSQUICKFILTERITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_amenities, LAYOUT_NUITEMFLIGHTAMENITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_itemview_oneway, LAYOUT_NUITEMVIEWONEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_full_view_round_trip, LAYOUT_NUITEMFULLVIEWROUNDTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_partial_flight_list, LAYOUT_NUITEMPARTIALFLIGHTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_list, LAYOUT_NUITEMFLIGHTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_recyclerview_passenger_item, LAYOUT_NUFCRECYCLERVIEWPASSENGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_refund_details, LAYOUT_NUFCCNLCNFREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_single_flight_detail_item, LAYOUT_NUSINGLEFLIGHTDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_attribute_item, LAYOUT_NUITEMATTRIBUTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_dialog_traveller_class, LAYOUT_NUDIALOGTRAVELLERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_dialog_traveller_count, LAYOUT_NUDIALOGTRAVELLERCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_searchbox_layout, LAYOUT_NUSEARCHBOXLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_landing_recentsearch_layout, LAYOUT_NULANDINGRECENTSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_sort_layout, LAYOUT_NUFLIGHTSORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_controller_flight_filters, LAYOUT_NUCONTROLLERFLIGHTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_filter_sort_layout, LAYOUT_NUFLIGHTSFILTERSORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_sort, LAYOUT_NUITEMSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_invalid_flight_popup, LAYOUT_NUINVALIDFLIGHTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_invalid_destination_popup, LAYOUT_NUFLIGHTINVALIDDESTINATIONPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_error_handling_dialog, LAYOUT_NUFLIGHTERRORHANDLINGDIALOG);
    // Registration continues with key 130; the put order follows the constant declarations, not
    // numeric order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_activity_flights_details, LAYOUT_NUACTIVITYFLIGHTSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_details_controller, LAYOUT_NUFLIGHTDETAILSCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_bottom_cta_bar, LAYOUT_NUFLIGHTSBOTTOMCTABAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flightdetatils_one_way, LAYOUT_NUFLIGHTDETATILSONEWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_fare_details, LAYOUT_NUFLIGHTFAREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_baggage_info, LAYOUT_NUFLIGHTSBAGGAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flights_baggage, LAYOUT_NUITEMFLIGHTSBAGGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_leg_header, LAYOUT_NUFLIGHTSLEGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flights_baggage_info, LAYOUT_NUITEMFLIGHTSBAGGAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_gst_details, LAYOUT_NUFLIGHTSGSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_controller_flights_traveller_details, LAYOUT_NUCONTROLLERFLIGHTSTRAVELLERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_layout_flights_traveller_details, LAYOUT_NULAYOUTFLIGHTSTRAVELLERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_traveller_contact, LAYOUT_NUFLIGHTSTRAVELLERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flights_gst_strip, LAYOUT_NUFLIGHTSGSTSTRIP);
    // Keys 160 to 164 go in last here, though their cases come first in the switch; neither order
    // changes which binding is returned.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_cancellation_notes_items, LAYOUT_NUFLIGHTCANCELLATIONNOTESITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_item_passenger_detail, LAYOUT_NUFLIGHTITEMPASSENGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flights_cancelation_charges, LAYOUT_NUITEMFLIGHTSCANCELATIONCHARGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_details_segment, LAYOUT_NUFLIGHTDETAILSSEGMENT);
    // After this block, which runs once when the class is first initialised, the array holds 75
    // pairs and is only read from then on.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_details_view, LAYOUT_NUFLIGHTDETAILSVIEW);
  }

  /**
   * Returns the binding for one root view, or null when layoutId is not a flights layout. Example:
   * R.layout.nu_item_sort maps to key 26, the root's tag must equal layout/nu_item_sort_0, and a
   * new NuItemSortBindingImpl is built from the component and the view. A null tag throws
   * RuntimeException; a different tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put comes back as 0, the lookup's default.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids in the table pass; any other id skips every check and falls to the final null, so a
    // foreign id never causes an exception here.
    if(localizedLayoutId > 0) {
      // Read once and compared as an Object; a tag that is not a String never equals the expected
      // text and so ends in its case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without any tag fails here, before a case is chosen, so this message names no
        // layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each internal key in the table has a case below, so a known id either returns a new
      // binding or throws; none falls out of the switch.
      switch(localizedLayoutId) {
        // Key 160 heads the switch although it was declared late. A root tagged
        // layout/nu_flight_cancellation_notes_items_0 gets
        // NuFlightCancellationNotesItemsBindingImpl; any other tag text reaches the throw.
        case  LAYOUT_NUFLIGHTCANCELLATIONNOTESITEMS: {
          // equals is called on the literal, so this comparison could not throw
          // NullPointerException even if the tag were null.
          if ("layout/nu_flight_cancellation_notes_items_0".equals(tag)) {
            return new NuFlightCancellationNotesItemsBindingImpl(component, view);
          }
          // The message carries the received tag, e.g. Received: layout/nu_item_sort_0 when an
          // item-sort root arrives with this layout's id, which shows the mismatch directly.
          throw new IllegalArgumentException("The tag for nu_flight_cancellation_notes_items is invalid. Received: " + tag);
        }
        // Key 161: the resource id of nu_flight_item_passenger_detail arrives, the lookup yields
        // 161, and only the tag layout/nu_flight_item_passenger_detail_0 builds this binding.
        case  LAYOUT_NUFLIGHTITEMPASSENGERDETAIL: {
          if ("layout/nu_flight_item_passenger_detail_0".equals(tag)) {
            return new NuFlightItemPassengerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_item_passenger_detail is invalid. Received: " + tag);
        }
        // Key 162, the same number as BR.segmentDetail; the two spaces are separate, so the match
        // stays correct.
        case  LAYOUT_NUITEMFLIGHTSCANCELATIONCHARGES: {
          if ("layout/nu_item_flights_cancelation_charges_0".equals(tag)) {
            return new NuItemFlightsCancelationChargesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flights_cancelation_charges is invalid. Received: " + tag);
        }
        // Key 163: the tag must name nu_flight_details_segment exactly, with the _0 suffix, or the
        // binding is refused.
        case  LAYOUT_NUFLIGHTDETAILSSEGMENT: {
          if ("layout/nu_flight_details_segment_0".equals(tag)) {
            return new NuFlightDetailsSegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_details_segment is invalid. Received: " + tag);
        }
        // Key 164, the highest key in the table; any new key only has to differ from it and from
        // all the others.
        case  LAYOUT_NUFLIGHTDETAILSVIEW: {
          if ("layout/nu_flight_details_view_0".equals(tag)) {
            return new NuFlightDetailsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_details_view is invalid. Received: " + tag);
        }
        // Key 100 opens the first numeric block. Each case repeats one shape: one tag literal, one
        // BindingImpl built from component and view, and one throw naming the layout.
        case  LAYOUT_NUFCCANCELTICKETCONFIRMATIONACTIVITY: {
          if ("layout/nu_fc_cancel_ticket_confirmation_activity_0".equals(tag)) {
            return new NuFcCancelTicketConfirmationActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cancel_ticket_confirmation_activity is invalid. Received: " + tag);
        }
        // Key 101: the literal must match the root tag character for character as written here,
        // and the InnerLayoutIdLookup key must carry the same text.
        case  LAYOUT_NUFCCNLCACELLATIONCHARGESITEM: {
          if ("layout/nu_fc_cnl_cacellation_charges_item_0".equals(tag)) {
            return new NuFcCnlCacellationChargesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_cacellation_charges_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCCNLCANCELATIONREASONACTIVITY: {
          if ("layout/nu_fc_cnl_cancelation_reason_activity_0".equals(tag)) {
            return new NuFcCnlCancelationReasonActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_cancelation_reason_activity is invalid. Received: " + tag);
        }
        // Key 103 is followed directly by 105 in the switch, as in the declarations.
        case  LAYOUT_NUFCCNLCANCELLATIONREASONITEM: {
          if ("layout/nu_fc_cnl_cancellation_reason_item_0".equals(tag)) {
            return new NuFcCnlCancellationReasonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_cancellation_reason_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCCNLFINALCANCELLATIONSCREENACTIVITY: {
          if ("layout/nu_fc_cnl_final_cancellation_screen_activity_0".equals(tag)) {
            return new NuFcCnlFinalCancellationScreenActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_final_cancellation_screen_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCCNLFINALREFUNDDETAILS: {
          if ("layout/nu_fc_cnl_final_refund_details_0".equals(tag)) {
            return new NuFcCnlFinalRefundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_final_refund_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCJOURNEYSEGMENT: {
          if ("layout/nu_fc_journey_segment_0".equals(tag)) {
            return new NuFcJourneySegmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_journey_segment is invalid. Received: " + tag);
        }
        // Key 108: the tag text is nu_fc_on_ward_passenger_fragment with the underscores exactly
        // as in the resource name; only that exact text builds the binding.
        case  LAYOUT_NUFCONWARDPASSENGERFRAGMENT: {
          if ("layout/nu_fc_on_ward_passenger_fragment_0".equals(tag)) {
            return new NuFcOnWardPassengerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_on_ward_passenger_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCRETURNPASSENGERFRAGMENT: {
          if ("layout/nu_fc_return_passenger_fragment_0".equals(tag)) {
            return new NuFcReturnPassengerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_return_passenger_fragment is invalid. Received: " + tag);
        }
        // Key 111: a root from this layout whose tag text differs in any way gets
        // IllegalArgumentException, not null.
        case  LAYOUT_NUFCSELECTPASSENGERCANCELACTIVITY: {
          if ("layout/nu_fc_select_passenger_cancel_activity_0".equals(tag)) {
            return new NuFcSelectPassengerCancelActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_select_passenger_cancel_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSTOOLBAR: {
          if ("layout/nu_flights_toolbar_0".equals(tag)) {
            return new NuFlightsToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMETICKETCANCELLATIONTRAVELLERDETAILS: {
          if ("layout/nu_item_e_ticket_cancellation_traveller_details_0".equals(tag)) {
            return new NuItemETicketCancellationTravellerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_e_ticket_cancellation_traveller_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMETICKETFLIGHTDETAILS: {
          if ("layout/nu_item_e_ticket_flight_details_0".equals(tag)) {
            return new NuItemETicketFlightDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_e_ticket_flight_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMETICKETTRAVELLERLAYOUT: {
          if ("layout/nu_item_e_ticket_traveller_layout_0".equals(tag)) {
            return new NuItemETicketTravellerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_e_ticket_traveller_layout is invalid. Received: " + tag);
        }
        // Key 117: the tag begins layout/nu_e_ticket, with an underscore between e and ticket,
        // unlike the layout of key 3, whose name contains eticket.
        case  LAYOUT_NUETICKETCANCELLATIONDETAILSLAYOUT: {
          if ("layout/nu_e_ticket_cancellation_details_layout_0".equals(tag)) {
            return new NuETicketCancellationDetailsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_e_ticket_cancellation_details_layout is invalid. Received: " + tag);
        }
        // Key 118: a root of nu_activity_flight_bookings tagged
        // layout/nu_activity_flight_bookings_0 returns a new NuActivityFlightBookingsBindingImpl
        // on every call; nothing is cached.
        case  LAYOUT_NUACTIVITYFLIGHTBOOKINGS: {
          if ("layout/nu_activity_flight_bookings_0".equals(tag)) {
            return new NuActivityFlightBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_activity_flight_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_NUACTIVITYFLIGHTS: {
          if ("layout/nu_activity_flights_0".equals(tag)) {
            return new NuActivityFlightsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_activity_flights is invalid. Received: " + tag);
        }
        // Key 126 sits after 119 in the switch, matching its declaration position rather than its
        // value.
        case  LAYOUT_NUACTIVITYFLIGHTLANDING: {
          if ("layout/nu_activity_flight_landing_0".equals(tag)) {
            return new NuActivityFlightLandingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_activity_flight_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTLISTING: {
          if ("layout/nu_flight_listing_0".equals(tag)) {
            return new NuFlightListingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTQUICKFILTERBAR: {
          if ("layout/nu_flight_quick_filter_bar_0".equals(tag)) {
            return new NuFlightQuickFilterBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_quick_filter_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSORTFILTERBUTTON: {
          if ("layout/nu_flight_sort_filter_button_0".equals(tag)) {
            return new NuFlightSortFilterButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_sort_filter_button is invalid. Received: " + tag);
        }
        // Key 120 comes after the 126 to 129 cases; matching by value makes the order harmless.
        case  LAYOUT_NUCONTROLLERFLIGHTBOOKINGS: {
          if ("layout/nu_controller_flight_bookings_0".equals(tag)) {
            return new NuControllerFlightBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_controller_flight_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_NUCONTROLLERFLIGHTBOOKINGSLIST: {
          if ("layout/nu_controller_flight_bookings_list_0".equals(tag)) {
            return new NuControllerFlightBookingsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_controller_flight_bookings_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NUCONTROLLERUPCOMINGBOOKING: {
          if ("layout/nu_controller_upcoming_booking_0".equals(tag)) {
            return new NuControllerUpcomingBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_controller_upcoming_booking is invalid. Received: " + tag);
        }
        // Key 123: a view of this layout passed with some other layout's resource id reaches that
        // other case and throws there, since tags are checked per case.
        case  LAYOUT_NUFLIGHTSNOCONTENTLAYOUT: {
          if ("layout/nu_flights_no_content_layout_0".equals(tag)) {
            return new NuFlightsNoContentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_no_content_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NUCONTROLLERETICKET: {
          if ("layout/nu_controller_e_ticket_0".equals(tag)) {
            return new NuControllerETicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_controller_e_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_NUETICKETFLIGHTDETAILS: {
          if ("layout/nu_e_ticket_flight_details_0".equals(tag)) {
            return new NuETicketFlightDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_e_ticket_flight_details is invalid. Received: " + tag);
        }
        // Key 1, the lowest key, is still above zero, so the guard lets it through; a case keyed 0
        // could never be reached, because 0 means an unknown id.
        case  LAYOUT_NUITEMFLIGHTBOOKINGS: {
          if ("layout/nu_item_flight_bookings_0".equals(tag)) {
            return new NuItemFlightBookingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flight_bookings is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMFLIGHTAIRLINEFAREINFOLAYOUT: {
          if ("layout/nu_item_flight_airline_fare_info_layout_0".equals(tag)) {
            return new NuItemFlightAirlineFareInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flight_airline_fare_info_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMETICKETREFUNDDETAILS: {
          if ("layout/nu_item_eticket_refund_details_0".equals(tag)) {
            return new NuItemEticketRefundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_eticket_refund_details is invalid. Received: " + tag);
        }
        // Key 4: the literal follows the resource name nu_fc_cnl_cnf_refund_name_and_price plus
        // the _0 suffix, as every tag in this switch does.
        case  LAYOUT_NUFCCNLCNFREFUNDNAMEANDPRICE: {
          if ("layout/nu_fc_cnl_cnf_refund_name_and_price_0".equals(tag)) {
            return new NuFcCnlCnfRefundNameAndPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_cnf_refund_name_and_price is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCCNLCNFCHARGESNAMEANDPRICE: {
          if ("layout/nu_fc_cnl_cnf_charges_name_and_price_0".equals(tag)) {
            return new NuFcCnlCnfChargesNameAndPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_cnf_charges_name_and_price is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTFAREDETAILSITEMS: {
          if ("layout/nu_flight_fare_details_items_0".equals(tag)) {
            return new NuFlightFareDetailsItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_fare_details_items is invalid. Received: " + tag);
        }
        // Key 7: traveller here is spelled with two l's, unlike the BR name traveler; tags and BR
        // names are matched separately.
        case  LAYOUT_NUITEMFLIGHTTRAVELLER: {
          if ("layout/nu_item_flight_traveller_0".equals(tag)) {
            return new NuItemFlightTravellerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flight_traveller is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMFLIGHTSORT: {
          if ("layout/nu_item_flight_sort_0".equals(tag)) {
            return new NuItemFlightSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flight_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSQUICKFILTERITEMS: {
          if ("layout/nu_flights_quick_filter_items_0".equals(tag)) {
            return new NuFlightsQuickFilterItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_quick_filter_items is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMFLIGHTAMENITIES: {
          if ("layout/nu_item_flight_amenities_0".equals(tag)) {
            return new NuItemFlightAmenitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flight_amenities is invalid. Received: " + tag);
        }
        // Key 11: the tag is layout/nu_itemview_oneway_0, with itemview as one word.
        case  LAYOUT_NUITEMVIEWONEWAY: {
          if ("layout/nu_itemview_oneway_0".equals(tag)) {
            return new NuItemviewOnewayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_itemview_oneway is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMFULLVIEWROUNDTRIP: {
          if ("layout/nu_item_full_view_round_trip_0".equals(tag)) {
            return new NuItemFullViewRoundTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_full_view_round_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMPARTIALFLIGHTLIST: {
          if ("layout/nu_item_partial_flight_list_0".equals(tag)) {
            return new NuItemPartialFlightListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_partial_flight_list is invalid. Received: " + tag);
        }
        // Key 14: nu_item_flight_list and nu_item_partial_flight_list (key 13) have separate cases
        // and tags, so a partial-list root passed with this id throws.
        case  LAYOUT_NUITEMFLIGHTLIST: {
          if ("layout/nu_item_flight_list_0".equals(tag)) {
            return new NuItemFlightListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flight_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCRECYCLERVIEWPASSENGERITEM: {
          if ("layout/nu_fc_recyclerview_passenger_item_0".equals(tag)) {
            return new NuFcRecyclerviewPassengerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_recyclerview_passenger_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFCCNLCNFREFUNDDETAILS: {
          if ("layout/nu_fc_cnl_cnf_refund_details_0".equals(tag)) {
            return new NuFcCnlCnfRefundDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_fc_cnl_cnf_refund_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NUSINGLEFLIGHTDETAILITEM: {
          if ("layout/nu_single_flight_detail_item_0".equals(tag)) {
            return new NuSingleFlightDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_single_flight_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMATTRIBUTEITEM: {
          if ("layout/nu_item_attribute_item_0".equals(tag)) {
            return new NuItemAttributeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_attribute_item is invalid. Received: " + tag);
        }
        // Key 19 and key 20 below each accept only their own dialog tag; swapping the ids would
        // throw instead of binding the wrong class.
        case  LAYOUT_NUDIALOGTRAVELLERCLASS: {
          if ("layout/nu_dialog_traveller_class_0".equals(tag)) {
            return new NuDialogTravellerClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_dialog_traveller_class is invalid. Received: " + tag);
        }
        case  LAYOUT_NUDIALOGTRAVELLERCOUNT: {
          if ("layout/nu_dialog_traveller_count_0".equals(tag)) {
            return new NuDialogTravellerCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_dialog_traveller_count is invalid. Received: " + tag);
        }
        case  LAYOUT_NUSEARCHBOXLAYOUT: {
          if ("layout/nu_searchbox_layout_0".equals(tag)) {
            return new NuSearchboxLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_searchbox_layout is invalid. Received: " + tag);
        }
        // Key 22: the tag text has recentsearch as one word, exactly as in the resource name.
        case  LAYOUT_NULANDINGRECENTSEARCHLAYOUT: {
          if ("layout/nu_landing_recentsearch_layout_0".equals(tag)) {
            return new NuLandingRecentsearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_landing_recentsearch_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSORTLAYOUT: {
          if ("layout/nu_flight_sort_layout_0".equals(tag)) {
            return new NuFlightSortLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_sort_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NUCONTROLLERFLIGHTFILTERS: {
          if ("layout/nu_controller_flight_filters_0".equals(tag)) {
            return new NuControllerFlightFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_controller_flight_filters is invalid. Received: " + tag);
        }
        // Key 25: the literal names nu_flights_filter_sort_layout, with flights plural, while key
        // 23 is nu_flight_sort_layout; each must appear exactly as written.
        case  LAYOUT_NUFLIGHTSFILTERSORTLAYOUT: {
          if ("layout/nu_flights_filter_sort_layout_0".equals(tag)) {
            return new NuFlightsFilterSortLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_filter_sort_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMSORT: {
          if ("layout/nu_item_sort_0".equals(tag)) {
            return new NuItemSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_NUINVALIDFLIGHTPOPUP: {
          if ("layout/nu_invalid_flight_popup_0".equals(tag)) {
            return new NuInvalidFlightPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_invalid_flight_popup is invalid. Received: " + tag);
        }
        // Key 28: a wrong tag reports nu_flight_invalid_destination_popup in the message, followed
        // by what was received.
        case  LAYOUT_NUFLIGHTINVALIDDESTINATIONPOPUP: {
          if ("layout/nu_flight_invalid_destination_popup_0".equals(tag)) {
            return new NuFlightInvalidDestinationPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_invalid_destination_popup is invalid. Received: " + tag);
        }
        // Key 29 closes the 1 to 29 block.
        case  LAYOUT_NUFLIGHTERRORHANDLINGDIALOG: {
          if ("layout/nu_flight_error_handling_dialog_0".equals(tag)) {
            return new NuFlightErrorHandlingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_error_handling_dialog is invalid. Received: " + tag);
        }
        // Key 130 opens the last contiguous block, which runs to 143.
        case  LAYOUT_NUACTIVITYFLIGHTSDETAILS: {
          if ("layout/nu_activity_flights_details_0".equals(tag)) {
            return new NuActivityFlightsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_activity_flights_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTDETAILSCONTROLLER: {
          if ("layout/nu_flight_details_controller_0".equals(tag)) {
            return new NuFlightDetailsControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_details_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSBOTTOMCTABAR: {
          if ("layout/nu_flights_bottom_cta_bar_0".equals(tag)) {
            return new NuFlightsBottomCtaBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_bottom_cta_bar is invalid. Received: " + tag);
        }
        // Key 133: the tag must match nu_flightdetatils_one_way character for character as written
        // here, like its resource name and its InnerLayoutIdLookup key.
        case  LAYOUT_NUFLIGHTDETATILSONEWAY: {
          if ("layout/nu_flightdetatils_one_way_0".equals(tag)) {
            return new NuFlightdetatilsOneWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flightdetatils_one_way is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTFAREDETAILS: {
          if ("layout/nu_flight_fare_details_0".equals(tag)) {
            return new NuFlightFareDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flight_fare_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSBAGGAGEINFO: {
          if ("layout/nu_flights_baggage_info_0".equals(tag)) {
            return new NuFlightsBaggageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_baggage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMFLIGHTSBAGGAGE: {
          if ("layout/nu_item_flights_baggage_0".equals(tag)) {
            return new NuItemFlightsBaggageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flights_baggage is invalid. Received: " + tag);
        }
        // Key 137: the resource id maps here only because its put names LAYOUT_NUFLIGHTSLEGHEADER;
        // both the put and this case are needed for a binding.
        case  LAYOUT_NUFLIGHTSLEGHEADER: {
          if ("layout/nu_flights_leg_header_0".equals(tag)) {
            return new NuFlightsLegHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_leg_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NUITEMFLIGHTSBAGGAGEINFO: {
          if ("layout/nu_item_flights_baggage_info_0".equals(tag)) {
            return new NuItemFlightsBaggageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_item_flights_baggage_info is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSGSTDETAILS: {
          if ("layout/nu_flights_gst_details_0".equals(tag)) {
            return new NuFlightsGstDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_gst_details is invalid. Received: " + tag);
        }
        // Key 140: only a root tagged layout/nu_controller_flights_traveller_details_0 gets
        // NuControllerFlightsTravellerDetailsBindingImpl.
        case  LAYOUT_NUCONTROLLERFLIGHTSTRAVELLERDETAILS: {
          if ("layout/nu_controller_flights_traveller_details_0".equals(tag)) {
            return new NuControllerFlightsTravellerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_controller_flights_traveller_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NULAYOUTFLIGHTSTRAVELLERDETAILS: {
          if ("layout/nu_layout_flights_traveller_details_0".equals(tag)) {
            return new NuLayoutFlightsTravellerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_layout_flights_traveller_details is invalid. Received: " + tag);
        }
        case  LAYOUT_NUFLIGHTSTRAVELLERCONTACT: {
          if ("layout/nu_flights_traveller_contact_0".equals(tag)) {
            return new NuFlightsTravellerContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_traveller_contact is invalid. Received: " + tag);
        }
        // Key 143, the last case; keys 160 to 164 were matched at the top of the switch.
        case  LAYOUT_NUFLIGHTSGSTSTRIP: {
          if ("layout/nu_flights_gst_strip_0".equals(tag)) {
            return new NuFlightsGstStripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nu_flights_gst_strip is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP, since each known key
    // returns or throws inside the switch.
    return null;
  }

  /**
   * Multi-root variant: a null or empty array gives null. For a known layout, the first view must
   * carry a tag or RuntimeException is thrown; past that check it returns null in every case, as
   * no binding is built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array gives null instead of
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-unknown test as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is looked at; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown ids alike end here.
    return null;
  }

  /**
   * Inverse of the tag check: layout/nu_item_sort_0 gives R.layout.nu_item_sort, while null or any
   * unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here keeps a null tag from initialising InnerLayoutIdLookup at all.
    if (tag == null) {
      return 0;
    }
    // The first call loads InnerLayoutIdLookup, whose static block builds the map then; later
    // calls reuse it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps auto-unboxing from throwing NullPointerException when a tag is not in
    // the map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a BR id, e.g. 160 gives charges and 0 gives _all; an id not in
   * the table gives null, SparseArray's default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup and fills its array; later calls reuse it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call; the only entry is the base-adapters mapper of
   * androidx data binding.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance every call; nothing here caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its static block runs only when convertBrIdToString first reads sKeys, so the names are built
   * on demand. The class is private, so only this mapper can reach the array.
   */
  private static class InnerBrLookup {
    /**
     * 11 is only a starting capacity; 27 entries are put and the array grows. The keys match the
     * BR constants one for one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Puts may go in any order; SparseArray keeps keys sorted, so putting the 100s before 1
      // changes nothing.
      sKeys.put(0, "_all");
      sKeys.put(100, "dest");
      sKeys.put(101, "detail");
      sKeys.put(103, "onwardDetail");
      sKeys.put(105, "returnDetail");
      sKeys.put(106, "source");
      sKeys.put(107, "title");
      sKeys.put(109, "flightDetail");
      sKeys.put(110, "ticketDetails");
      sKeys.put(111, "filterCount");
      sKeys.put(131, "gstInfo");
      sKeys.put(132, "leg");
      sKeys.put(133, "policy");
      sKeys.put(134, "travellersDetailsResponse");
      // Ids 1 to 10 follow the higher ones; each name is the BR field with that value, e.g. 6 is
      // name.
      sKeys.put(1, "description");
      sKeys.put(2, "flightBookingDetails");
      sKeys.put(3, "item");
      sKeys.put(4, "journeyType");
      sKeys.put(5, "model");
      sKeys.put(6, "name");
      sKeys.put(7, "passenger");
      sKeys.put(8, "price");
      sKeys.put(9, "traveler");
      sKeys.put(10, "viewModel");
      // The last three ids, 160 to 162, complete the 27 entries; a BR id added without a put here
      // makes convertBrIdToString return null for it.
      sKeys.put(160, "charges");
      sKeys.put(161, "flightDetails");
      sKeys.put(162, "segmentDetail");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, built on the first call with a non-null tag; being
   * private, only this mapper reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 29 is a starting size only; the HashMap resizes as the 75 puts go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is the exact tag text that the matching switch case accepts, so the resource id
      // getLayoutId returns for a tag leads getDataBinder back to the same case.
      sKeys.put("layout/nu_fc_cancel_ticket_confirmation_activity_0", com.ralnotec.flights.R.layout.nu_fc_cancel_ticket_confirmation_activity);
      sKeys.put("layout/nu_fc_cnl_cacellation_charges_item_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cacellation_charges_item);
      sKeys.put("layout/nu_fc_cnl_cancelation_reason_activity_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cancelation_reason_activity);
      sKeys.put("layout/nu_fc_cnl_cancellation_reason_item_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cancellation_reason_item);
      sKeys.put("layout/nu_fc_cnl_final_cancellation_screen_activity_0", com.ralnotec.flights.R.layout.nu_fc_cnl_final_cancellation_screen_activity);
      sKeys.put("layout/nu_fc_cnl_final_refund_details_0", com.ralnotec.flights.R.layout.nu_fc_cnl_final_refund_details);
      sKeys.put("layout/nu_fc_journey_segment_0", com.ralnotec.flights.R.layout.nu_fc_journey_segment);
      sKeys.put("layout/nu_fc_on_ward_passenger_fragment_0", com.ralnotec.flights.R.layout.nu_fc_on_ward_passenger_fragment);
      sKeys.put("layout/nu_fc_return_passenger_fragment_0", com.ralnotec.flights.R.layout.nu_fc_return_passenger_fragment);
      sKeys.put("layout/nu_fc_select_passenger_cancel_activity_0", com.ralnotec.flights.R.layout.nu_fc_select_passenger_cancel_activity);
      sKeys.put("layout/nu_flights_toolbar_0", com.ralnotec.flights.R.layout.nu_flights_toolbar);
      sKeys.put("layout/nu_item_e_ticket_cancellation_traveller_details_0", com.ralnotec.flights.R.layout.nu_item_e_ticket_cancellation_traveller_details);
      sKeys.put("layout/nu_item_e_ticket_flight_details_0", com.ralnotec.flights.R.layout.nu_item_e_ticket_flight_details);
      sKeys.put("layout/nu_item_e_ticket_traveller_layout_0", com.ralnotec.flights.R.layout.nu_item_e_ticket_traveller_layout);
      sKeys.put("layout/nu_e_ticket_cancellation_details_layout_0", com.ralnotec.flights.R.layout.nu_e_ticket_cancellation_details_layout);
      sKeys.put("layout/nu_activity_flight_bookings_0", com.ralnotec.flights.R.layout.nu_activity_flight_bookings);
      sKeys.put("layout/nu_activity_flights_0", com.ralnotec.flights.R.layout.nu_activity_flights);
      sKeys.put("layout/nu_activity_flight_landing_0", com.ralnotec.flights.R.layout.nu_activity_flight_landing);
      sKeys.put("layout/nu_flight_listing_0", com.ralnotec.flights.R.layout.nu_flight_listing);
      sKeys.put("layout/nu_flight_quick_filter_bar_0", com.ralnotec.flights.R.layout.nu_flight_quick_filter_bar);
      sKeys.put("layout/nu_flight_sort_filter_button_0", com.ralnotec.flights.R.layout.nu_flight_sort_filter_button);
      sKeys.put("layout/nu_controller_flight_bookings_0", com.ralnotec.flights.R.layout.nu_controller_flight_bookings);
      sKeys.put("layout/nu_controller_flight_bookings_list_0", com.ralnotec.flights.R.layout.nu_controller_flight_bookings_list);
      sKeys.put("layout/nu_controller_upcoming_booking_0", com.ralnotec.flights.R.layout.nu_controller_upcoming_booking);
      sKeys.put("layout/nu_flights_no_content_layout_0", com.ralnotec.flights.R.layout.nu_flights_no_content_layout);
      sKeys.put("layout/nu_controller_e_ticket_0", com.ralnotec.flights.R.layout.nu_controller_e_ticket);
      sKeys.put("layout/nu_e_ticket_flight_details_0", com.ralnotec.flights.R.layout.nu_e_ticket_flight_details);
      sKeys.put("layout/nu_item_flight_bookings_0", com.ralnotec.flights.R.layout.nu_item_flight_bookings);
      sKeys.put("layout/nu_item_flight_airline_fare_info_layout_0", com.ralnotec.flights.R.layout.nu_item_flight_airline_fare_info_layout);
      sKeys.put("layout/nu_item_eticket_refund_details_0", com.ralnotec.flights.R.layout.nu_item_eticket_refund_details);
      sKeys.put("layout/nu_fc_cnl_cnf_refund_name_and_price_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_refund_name_and_price);
      sKeys.put("layout/nu_fc_cnl_cnf_charges_name_and_price_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_charges_name_and_price);
      sKeys.put("layout/nu_flight_fare_details_items_0", com.ralnotec.flights.R.layout.nu_flight_fare_details_items);
      sKeys.put("layout/nu_item_flight_traveller_0", com.ralnotec.flights.R.layout.nu_item_flight_traveller);
      sKeys.put("layout/nu_item_flight_sort_0", com.ralnotec.flights.R.layout.nu_item_flight_sort);
      sKeys.put("layout/nu_flights_quick_filter_items_0", com.ralnotec.flights.R.layout.nu_flights_quick_filter_items);
      sKeys.put("layout/nu_item_flight_amenities_0", com.ralnotec.flights.R.layout.nu_item_flight_amenities);
      sKeys.put("layout/nu_itemview_oneway_0", com.ralnotec.flights.R.layout.nu_itemview_oneway);
      sKeys.put("layout/nu_item_full_view_round_trip_0", com.ralnotec.flights.R.layout.nu_item_full_view_round_trip);
      sKeys.put("layout/nu_item_partial_flight_list_0", com.ralnotec.flights.R.layout.nu_item_partial_flight_list);
      sKeys.put("layout/nu_item_flight_list_0", com.ralnotec.flights.R.layout.nu_item_flight_list);
      sKeys.put("layout/nu_fc_recyclerview_passenger_item_0", com.ralnotec.flights.R.layout.nu_fc_recyclerview_passenger_item);
      sKeys.put("layout/nu_fc_cnl_cnf_refund_details_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_refund_details);
      sKeys.put("layout/nu_single_flight_detail_item_0", com.ralnotec.flights.R.layout.nu_single_flight_detail_item);
      sKeys.put("layout/nu_item_attribute_item_0", com.ralnotec.flights.R.layout.nu_item_attribute_item);
      sKeys.put("layout/nu_dialog_traveller_class_0", com.ralnotec.flights.R.layout.nu_dialog_traveller_class);
      sKeys.put("layout/nu_dialog_traveller_count_0", com.ralnotec.flights.R.layout.nu_dialog_traveller_count);
      sKeys.put("layout/nu_searchbox_layout_0", com.ralnotec.flights.R.layout.nu_searchbox_layout);
      sKeys.put("layout/nu_landing_recentsearch_layout_0", com.ralnotec.flights.R.layout.nu_landing_recentsearch_layout);
      sKeys.put("layout/nu_flight_sort_layout_0", com.ralnotec.flights.R.layout.nu_flight_sort_layout);
      sKeys.put("layout/nu_controller_flight_filters_0", com.ralnotec.flights.R.layout.nu_controller_flight_filters);
      sKeys.put("layout/nu_flights_filter_sort_layout_0", com.ralnotec.flights.R.layout.nu_flights_filter_sort_layout);
      sKeys.put("layout/nu_item_sort_0", com.ralnotec.flights.R.layout.nu_item_sort);
      sKeys.put("layout/nu_invalid_flight_popup_0", com.ralnotec.flights.R.layout.nu_invalid_flight_popup);
      sKeys.put("layout/nu_flight_invalid_destination_popup_0", com.ralnotec.flights.R.layout.nu_flight_invalid_destination_popup);
      sKeys.put("layout/nu_flight_error_handling_dialog_0", com.ralnotec.flights.R.layout.nu_flight_error_handling_dialog);
      sKeys.put("layout/nu_activity_flights_details_0", com.ralnotec.flights.R.layout.nu_activity_flights_details);
      sKeys.put("layout/nu_flight_details_controller_0", com.ralnotec.flights.R.layout.nu_flight_details_controller);
      sKeys.put("layout/nu_flights_bottom_cta_bar_0", com.ralnotec.flights.R.layout.nu_flights_bottom_cta_bar);
      sKeys.put("layout/nu_flightdetatils_one_way_0", com.ralnotec.flights.R.layout.nu_flightdetatils_one_way);
      sKeys.put("layout/nu_flight_fare_details_0", com.ralnotec.flights.R.layout.nu_flight_fare_details);
      sKeys.put("layout/nu_flights_baggage_info_0", com.ralnotec.flights.R.layout.nu_flights_baggage_info);
      sKeys.put("layout/nu_item_flights_baggage_0", com.ralnotec.flights.R.layout.nu_item_flights_baggage);
      sKeys.put("layout/nu_flights_leg_header_0", com.ralnotec.flights.R.layout.nu_flights_leg_header);
      sKeys.put("layout/nu_item_flights_baggage_info_0", com.ralnotec.flights.R.layout.nu_item_flights_baggage_info);
      sKeys.put("layout/nu_flights_gst_details_0", com.ralnotec.flights.R.layout.nu_flights_gst_details);
      sKeys.put("layout/nu_controller_flights_traveller_details_0", com.ralnotec.flights.R.layout.nu_controller_flights_traveller_details);
      sKeys.put("layout/nu_layout_flights_traveller_details_0", com.ralnotec.flights.R.layout.nu_layout_flights_traveller_details);
      sKeys.put("layout/nu_flights_traveller_contact_0", com.ralnotec.flights.R.layout.nu_flights_traveller_contact);
      sKeys.put("layout/nu_flights_gst_strip_0", com.ralnotec.flights.R.layout.nu_flights_gst_strip);
      // The 160 to 164 layouts are registered last here too; insertion order has no effect on a
      // HashMap lookup.
      sKeys.put("layout/nu_flight_cancellation_notes_items_0", com.ralnotec.flights.R.layout.nu_flight_cancellation_notes_items);
      sKeys.put("layout/nu_flight_item_passenger_detail_0", com.ralnotec.flights.R.layout.nu_flight_item_passenger_detail);
      sKeys.put("layout/nu_item_flights_cancelation_charges_0", com.ralnotec.flights.R.layout.nu_item_flights_cancelation_charges);
      sKeys.put("layout/nu_flight_details_segment_0", com.ralnotec.flights.R.layout.nu_flight_details_segment);
      // The last entry; a layout added to the switch also needs a key here, or getLayoutId returns
      // 0 for its tag.
      sKeys.put("layout/nu_flight_details_view_0", com.ralnotec.flights.R.layout.nu_flight_details_view);
    }
  }
}
