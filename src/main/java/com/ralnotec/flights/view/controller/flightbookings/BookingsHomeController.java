/*
 * Hosts a three-tab pager of booking lists: Upcoming, Completed and Cancelled. Each tab is a
 * FlightBookingsController that gets a copy of this controller's args plus a REQUEST_TYPE entry
 * naming its BookingRequestType. A RouterPagerAdapter gives each page its own Conductor router and
 * sets the page controller as root only once. An optional tab index, set before the pager is
 * built, picks the tab shown first.
 */
package com.ralnotec.flights.view.controller.flightbookings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bizdirect.commonservice.proto.messages.BookingRequestType;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.bluelinelabs.conductor.support.RouterPagerAdapter;
import com.ralnotec.flights.R;
import com.ralnotec.flights.databinding.NuControllerFlightBookingsBinding;
import com.ralnotec.flights.util.ControllerPage;
import com.ralnotec.sdk.base.BaseDataBindingController;
import com.ralnotec.sdk.utilities.BundleBuilder;

import java.util.ArrayList;
import java.util.List;

public class BookingsHomeController extends BaseDataBindingController {
    public static final String REQUEST_TYPE = "booking_request_type";
    private NuControllerFlightBookingsBinding binding;
    private RouterPagerAdapter pagerAdapter;
    /**
     * -1 means no tab was requested and the pager keeps its default page. Otherwise the value is a
     * page index from 0 to 2, in the order Upcoming, Completed, Cancelled.
     */
    private int tabToBeShown = -1;

    public BookingsHomeController(Bundle args) {
        super(args);
    }

    /**
     * Takes effect only if called before setAdapter runs, because showSpecificTab, which reads the
     * value, is called only at the end of setAdapter.
     */
    public void setTabToShow(int tabToBeShown) {
        this.tabToBeShown = tabToBeShown;
    }

    private void showSpecificTab() {
        // For example, a value of 1 opens the pager on Completed.
        if (tabToBeShown != -1)
            binding.viewPager.setCurrentItem(tabToBeShown);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_flight_bookings;
    }

    @Override
    public boolean handleBack() {
        return super.handleBack();
    }

    @Override
    public void onControllerViewInitialized(ViewDataBinding viewDataBinding) {
        this.binding = (NuControllerFlightBookingsBinding) viewDataBinding;
        setAdapter();
    }

    @Override
    public void onDestroyView(@NonNull View view) {
        // During a configuration change the adapter and the tab link are kept. Otherwise the pager
        // drops its adapter and the tab layout stops following the pager before the view goes
        // away.
        if (!getActivity().isChangingConfigurations()) {
            binding.viewPager.setAdapter(null);
            binding.tabLayout.setupWithViewPager(null);
        }
        super.onDestroyView(view);
    }

    /**
     * Builds new page controllers on every call. For each page the args are copied first, so the
     * REQUEST_TYPE put afterwards overwrites any value under that key in the args.
     */
    public void setAdapter() {
        final FlightBookingsController upcomingFlightBookingsController = new FlightBookingsController(new BundleBuilder(new Bundle())
                .putAll(getArgs())
                .putString(REQUEST_TYPE, BookingRequestType.UPCOMING.name())
                .build());
        final FlightBookingsController completedFlightBookingsController = new FlightBookingsController(new BundleBuilder(new Bundle())
                .putAll(getArgs())
                .putString(REQUEST_TYPE, BookingRequestType.COMPLETED.name())
                .build());
        final FlightBookingsController cancelledFlightBookingController = new FlightBookingsController(
                new BundleBuilder(new Bundle())
                        .putAll(getArgs())
                        .putString(REQUEST_TYPE, BookingRequestType.CANCELLED.name())
                        .build());
        final List<ControllerPage> pages = new ArrayList<>();
        pages.add(new ControllerPage("Upcoming", upcomingFlightBookingsController));
        pages.add(new ControllerPage("Completed", completedFlightBookingsController));
        pages.add(new ControllerPage("Cancelled", cancelledFlightBookingController));
        pagerAdapter = new RouterPagerAdapter(this) {
            @Override
            public final void configureRouter(@NonNull Router router, int position) {
                // A restored router already has a root, so the page controller is set only on a
                // fresh router; this keeps restored page state instead of replacing it.
                if (!router.hasRootController()) {
                    router.setRoot(RouterTransaction.with(pages.get(position).getController()));
                }
            }

            @Override
            public final int getCount() {
                return pages.size();
            }

            @Nullable
            @Override
            public final CharSequence getPageTitle(int position) {
                return pages.get(position).getTitle();
            }
        };
        this.binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all three stay
        // loaded.
        this.binding.viewPager.setOffscreenPageLimit(2);
        binding.tabLayout.setupWithViewPager(this.binding.viewPager);
        showSpecificTab();
    }
}
