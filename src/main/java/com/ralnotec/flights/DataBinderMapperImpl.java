package com.ralnotec.flights;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.flights.databinding.NuItemFlightBookingsBindingImpl;
import com.ralnotec.flights.databinding.NuItemFlightAirlineFareInfoLayoutBindingImpl;
import com.ralnotec.flights.databinding.NuItemEticketRefundDetailsBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCnfRefundNameAndPriceBindingImpl;
import com.ralnotec.flights.databinding.NuFcCnlCnfChargesNameAndPriceBindingImpl;
import com.ralnotec.flights.databinding.NuFlightFareDetailsItemsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The flights layouts' bindings, looked up by layout id and root tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_NUITEMFLIGHTBOOKINGS = 1;

  private static final int LAYOUT_NUITEMFLIGHTAIRLINEFAREINFOLAYOUT = 2;

  private static final int LAYOUT_NUITEMETICKETREFUNDDETAILS = 3;

  private static final int LAYOUT_NUFCCNLCNFREFUNDNAMEANDPRICE = 4;

  private static final int LAYOUT_NUFCCNLCNFCHARGESNAMEANDPRICE = 5;

  private static final int LAYOUT_NUFLIGHTFAREDETAILSITEMS = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_bookings, LAYOUT_NUITEMFLIGHTBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_flight_airline_fare_info_layout, LAYOUT_NUITEMFLIGHTAIRLINEFAREINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_item_eticket_refund_details, LAYOUT_NUITEMETICKETREFUNDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_refund_name_and_price, LAYOUT_NUFCCNLCNFREFUNDNAMEANDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_charges_name_and_price, LAYOUT_NUFCCNLCNFCHARGESNAMEANDPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnotec.flights.R.layout.nu_flight_fare_details_items, LAYOUT_NUFLIGHTFAREDETAILSITEMS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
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
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "description");
      sKeys.put(2, "flightBookingDetails");
      sKeys.put(3, "item");
      sKeys.put(4, "model");
      sKeys.put(5, "name");
      sKeys.put(6, "price");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/nu_item_flight_bookings_0", com.ralnotec.flights.R.layout.nu_item_flight_bookings);
      sKeys.put("layout/nu_item_flight_airline_fare_info_layout_0", com.ralnotec.flights.R.layout.nu_item_flight_airline_fare_info_layout);
      sKeys.put("layout/nu_item_eticket_refund_details_0", com.ralnotec.flights.R.layout.nu_item_eticket_refund_details);
      sKeys.put("layout/nu_fc_cnl_cnf_refund_name_and_price_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_refund_name_and_price);
      sKeys.put("layout/nu_fc_cnl_cnf_charges_name_and_price_0", com.ralnotec.flights.R.layout.nu_fc_cnl_cnf_charges_name_and_price);
      sKeys.put("layout/nu_flight_fare_details_items_0", com.ralnotec.flights.R.layout.nu_flight_fare_details_items);
    }
  }
}
