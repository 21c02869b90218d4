/*
 * Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine (the Flutter engine is not
 * served): holds the Dart side's place (DartExecutor) that the channels use, and the platform views.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.platform.PlatformViewsController;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();
  private final PlatformViewsController platformViewsController = new PlatformViewsController();

  public FlutterEngine(Context context) {
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }

  public PlatformViewsController getPlatformViewsController() {
    return platformViewsController;
  }
}
