/*
 * Checks how the app starts under Robolectric. The launcher intent opens BobMainActivity, which
 * shows the app name as its title. The Flutter engine cached under
 * FlutterCoreApplication.FLUTTER_ENGINE_ID has sent Dart the signed-in user's bearer token and
 * then the theme. An unknown gonuclei link resolves to DeepLinkActivity, which answers with a
 * toast and starts nothing. The token test builds no activity; it reads only the calls already
 * recorded on that engine.
 */
package com.renvatra.bob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.fluttercore.FlutterCoreApplication;

import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherIntentOpensBobMainActivity() {
    Application app = ApplicationProvider.getApplicationContext();
    // The launch intent comes from the manifest's launcher entry; if none resolved, getComponent
    // would throw NullPointerException instead of failing the assertion.
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(BobMainActivity.class.getName(), launcher.getComponent().getClassName());

    // setup() takes the activity through create, start and resume, so the layout is inflated
    // before findViewById.
    Activity activity = Robolectric.buildActivity(BobMainActivity.class, launcher).setup().get();
    assertEquals(app.getString(R.string.app_name), ((android.widget.TextView) activity.findViewById(R.id.title_text)).getText().toString());
  }

  @Test
  public void startGivesDartTheSignedInUsersTokenAndTheTheme() {
    List<Map.Entry<String, MethodCall>> calls = FlutterEngineCache.getInstance()
        .get(FlutterCoreApplication.FLUTTER_ENGINE_ID).getDartExecutor().callsToDart;
    // The order matters: the token must be the next-to-last call to Dart and the theme the last,
    // so any later call would shift both and fail these checks.
    MethodCall token = calls.get(calls.size() - 2).getValue();
    assertEquals("updateRequestHeaderToken", token.method);
    assertEquals("Bearer host-session", token.arguments);
    MethodCall theme = calls.get(calls.size() - 1).getValue();
    assertEquals("updateTheme", theme.method);
    // The colour is compared as the exact string "ff0d47a1", not as a parsed number.
    assertEquals("ff0d47a1", ((Map<?, ?>) theme.arguments).get("primaryColor"));
  }

  @Test
  public void unknownDeepLinkIsAnsweredWithoutACrash() {
    Application app = ApplicationProvider.getApplicationContext();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gonuclei://gonuclei/no/such/page"));
    // With flags 0 this asserts only that the manifest's filter for the gonuclei scheme routes the
    // link to DeepLinkActivity.
    ResolveInfo entry = app.getPackageManager().resolveActivity(link, 0);
    assertEquals(DeepLinkActivity.class.getName(), entry.activityInfo.name);

    Activity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
    // An unknown path must finish the activity, start no other screen and leave the unknown_link
    // text as the latest toast.
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals(app.getString(R.string.unknown_link), ShadowToast.getTextOfLatestToast());
  }
}
