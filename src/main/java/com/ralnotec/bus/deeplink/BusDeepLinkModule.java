/*
 * Empty class that gives its name to the BusDeepLinkModuleRegistry.
 */
package com.ralnotec.bus.deeplink;

public class BusDeepLinkModule {
}
