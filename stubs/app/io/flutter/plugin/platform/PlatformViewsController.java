/*
 * Stand-in for Flutter's io.flutter.plugin.platform.PlatformViewsController (the Flutter embedding
 * is not served): the native views embedded in a Flutter view. None are embedded here, so detaching
 * them from the view leaves nothing to do.
 */
package io.flutter.plugin.platform;

public class PlatformViewsController {

  public void detachFromView() {
  }
}
