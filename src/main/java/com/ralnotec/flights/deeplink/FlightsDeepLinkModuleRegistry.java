/*
 * Maps flights deep-link URIs to the activities they open, and hands that table and its match
 * index to DeepLinkDispatch's BaseRegistry when it is constructed.
 */
package com.ralnotec.flights.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.ralnotec.flights.view.activity.FlightETicketActivity;
import com.ralnotec.flights.view.activity.FlightLandingActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * Deep link entries of the flights module: its {@link FlightsDeepLink} screens and the app's
 * "/flights" link to the landing.
 */
public final class FlightsDeepLinkModuleRegistry extends BaseRegistry {

    /**
     * The bare flights URI and its "/landing" path both open FlightLandingActivity, and "/ticket"
     * opens FlightETicketActivity. CLASS entries with a null method start the activity itself
     * rather than calling a method.
     */
    private static final DeepLinkEntry[] ENTRIES = {
            new DeepLinkEntry("gonuclei://gonuclei/flights/landing", DeepLinkEntry.Type.CLASS, FlightLandingActivity.class, null),
            new DeepLinkEntry("gonuclei://gonuclei/flights/ticket", DeepLinkEntry.Type.CLASS, FlightETicketActivity.class, null),
            new DeepLinkEntry("gonuclei://gonuclei/flights", DeepLinkEntry.Type.CLASS, FlightLandingActivity.class, null)};

    private static String matchIndex0() {
        return "";
    }

    public FlightsDeepLinkModuleRegistry() {
        // The list is an unmodifiable view over the static array, so the registry cannot change
        // the entries through it.
        super(Collections.unmodifiableList(Arrays.asList(ENTRIES)),
                Utils.readMatchIndexFromStrings(new String[]{matchIndex0()}), new String[0]);
    }
}
