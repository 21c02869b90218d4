/*
 * Empty class with no fields, methods or constructors declared.
 */
package com.ralnotec.fluttercore.deeplink;

public class FlutterCoreDeeplinkModule {
}
