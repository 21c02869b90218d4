/*
 * Registers the hotel deep link URIs with the deep link dispatch base registry so incoming links
 * can be resolved to a hotel screen. Of the seven entries, five are of CLASS type and open an
 * activity directly. The other two are of METHOD type and name a static method on
 * HotelsDeeplinkProvider that builds the Intent instead. The constructor hands the entries, a
 * match index and an empty string array to BaseRegistry.
 */
package com.ralnotec.hotels.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.ralnotec.hotels.activity.BookingDetailsActivity;
import com.ralnotec.hotels.activity.HotelBookingsActivity;
import com.ralnotec.hotels.activity.HotelListingActivity;
import com.ralnotec.hotels.activity.HotelsLandingActivity;
import com.ralnotec.hotels.activity.HotelsSummaryActivity;

import java.util.Arrays;
import java.util.Collections;

public final class HotelDeepLinkModuleRegistry extends BaseRegistry {

    /**
     * Each entry pairs a URI pattern with a target. The fourth argument is null for CLASS entries
     * and, for METHOD entries, the exact name of a method on HotelsDeeplinkProvider, so renaming
     * either of those methods needs the string here changed too.
     */
    private static final DeepLinkEntry[] ENTRIES = {new DeepLinkEntry("gonuclei://gonuclei/hotels/bookingDetails", DeepLinkEntry.Type.CLASS, BookingDetailsActivity.class, null), new DeepLinkEntry("gonuclei://gonuclei/hotels/callhotel", DeepLinkEntry.Type.METHOD, HotelsDeeplinkProvider.class, "intentForCallPhone"), new DeepLinkEntry("gonuclei://gonuclei/hotels/cleartop", DeepLinkEntry.Type.METHOD, HotelsDeeplinkProvider.class, "intentForHotelsLandingWithClearTop"), new DeepLinkEntry("gonuclei://gonuclei/hotels/hotelBooking", DeepLinkEntry.Type.CLASS, HotelBookingsActivity.class, null), new DeepLinkEntry("gonuclei://gonuclei/hotels/hotelList", DeepLinkEntry.Type.CLASS, HotelListingActivity.class, null), new DeepLinkEntry("gonuclei://gonuclei/hotels/hotelSummary", DeepLinkEntry.Type.CLASS, HotelsSummaryActivity.class, null), new DeepLinkEntry("gonuclei://gonuclei/hotels", DeepLinkEntry.Type.CLASS, HotelsLandingActivity.class, null)};

    private static java.lang.String matchIndex0() {
        return "";
    }

    public HotelDeepLinkModuleRegistry() {
        // Arrays.asList is a view backed by ENTRIES, and wrapping it as unmodifiable keeps the
        // registry from writing through to the shared static array.
        super(Collections.unmodifiableList(Arrays.asList(ENTRIES)),
                Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }
}
