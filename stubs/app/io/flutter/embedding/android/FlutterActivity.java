/*
 * Stand-in for Flutter's io.flutter.embedding.android.FlutterActivity (the Flutter embedding is not
 * served): an activity that, when created, takes the engine its subclass provides and has it
 * configured, and hands it to clean-up when destroyed. No Dart view is drawn: the screen's content
 * is the Dart side's, whose calls cross the engine's channels.
 */
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = provideFlutterEngine(this);
    configureFlutterEngine(flutterEngine);
  }

  @Override
  protected void onDestroy() {
    cleanUpFlutterEngine(flutterEngine);
    super.onDestroy();
  }

  public FlutterEngine provideFlutterEngine(Context context) {
    return null;
  }

  public void configureFlutterEngine(FlutterEngine flutterEngine) {
  }

  public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
  }
}
