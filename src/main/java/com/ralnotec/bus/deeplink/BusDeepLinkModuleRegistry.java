/*
 * Registers three bus deep-link URIs. Each one maps to a static method of BusDeeplinkProvider that
 * builds the Intent to open, and the deep-link library matches incoming links against this list.
 */
package com.ralnotec.bus.deeplink;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;

import java.util.Arrays;
import java.util.Collections;

/*
 * This class contains all parsed deeplinks for your {@link BusDeepLinkModule} module.
 */
@SuppressWarnings("unused")
public final class BusDeepLinkModuleRegistry extends BaseRegistry {
  /**
   * The entry list is wrapped as unmodifiable, so the registered links are fixed once the registry
   * is built.
   */
  public BusDeepLinkModuleRegistry() {
    super(Collections.unmodifiableList(Arrays.asList(
      new DeepLinkEntry("gonuclei://gonuclei/bus/bookingDetails", DeepLinkEntry.Type.METHOD, BusDeeplinkProvider.class, "openBookingDetails"),
      new DeepLinkEntry("gonuclei://gonuclei/bus/cleartop", DeepLinkEntry.Type.METHOD, BusDeeplinkProvider.class, "intentForBusLandingWithClearTop"),
      new DeepLinkEntry("gonuclei://gonuclei/bus", DeepLinkEntry.Type.METHOD, BusDeeplinkProvider.class, "intentForLanding")
    )), Utils.readMatchIndexFromStrings(new String[]{
      matchIndex0()}), new String[0]);
  }

  private static String matchIndex0() {
    return "";
  }
}
