package com.ralnotec.fluttercore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.fluttercore.activity.ModuleActivityContextStack;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.renvatra.bob.DeepLinkActivity;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import stubs.Servers;

/**
 * The Dart side of the Flutter screens in the tests, on the engine the program starts: it calls the
 * native handlers, keeps what they answer, and reads what native code called on Dart.
 */
public final class DartSide implements MethodChannel.Result {
  public boolean answered;
  public Object value;
  public String errorCode;
  public boolean notImplemented;

  @Override
  public void success(Object result) {
    answered = true;
    value = result;
  }

  @Override
  public void error(String code, String message, Object details) {
    answered = true;
    errorCode = code;
    value = message;
  }

  @Override
  public void notImplemented() {
    answered = true;
    notImplemented = true;
  }

  private static DartExecutor dart() {
    return FlutterEngineCache.getInstance().get(FlutterCoreApplication.FLUTTER_ENGINE_ID).getDartExecutor();
  }

  /** Starts the servers and leaves no module screen or call to Dart from an earlier test. */
  public static void reset() {
    Servers.startAll(ApplicationProvider.getApplicationContext());
    ModuleActivityContextStack.getInstance().finishAndPopAll();
    dart().callsToDart.clear();
  }

  /** Calls the method from the Dart side of the channel; the answer, if any, lands in the result. */
  public static DartSide call(String channel, String method, Object arguments) {
    DartSide reply = new DartSide();
    dart().callFromDart(channel, method, arguments, reply);
    return reply;
  }

  /** The last call native code made on Dart, on the channel, or null. */
  public static MethodCall lastCallToDart(String channel) {
    List<Map.Entry<String, MethodCall>> calls = dart().callsToDart;
    for (int i = calls.size() - 1; i >= 0; i--) {
      if (calls.get(i).getKey().equals(channel)) {
        return calls.get(i).getValue();
      }
    }
    return null;
  }

  /** Opens the link as the program does, through the app's link entry, and creates the screen it starts. */
  public static Activity openLink(String link) throws ClassNotFoundException {
    Application app = ApplicationProvider.getApplicationContext();
    DeepLinkHandler.openDeeplink(link);
    Robolectric.buildActivity(DeepLinkActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    return open(shadowOf(app).getNextStartedActivity());
  }

  /** Creates the activity an intent names. */
  @SuppressWarnings("unchecked")
  public static Activity open(Intent intent) throws ClassNotFoundException {
    return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent)
        .setup().get();
  }
}
