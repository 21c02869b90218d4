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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherIntentOpensBobMainActivity() {
    Application app = ApplicationProvider.getApplicationContext();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    assertEquals(BobMainActivity.class.getName(), launcher.getComponent().getClassName());

    Activity activity = Robolectric.buildActivity(BobMainActivity.class, launcher).setup().get();
    assertEquals(app.getString(R.string.app_name), ((android.widget.TextView) activity.findViewById(R.id.title_text)).getText().toString());
  }

  @Test
  public void unknownDeepLinkIsAnsweredWithoutACrash() {
    Application app = ApplicationProvider.getApplicationContext();
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gonuclei://gonuclei/no/such/page"));
    ResolveInfo entry = app.getPackageManager().resolveActivity(link, 0);
    assertEquals(DeepLinkActivity.class.getName(), entry.activityInfo.name);

    Activity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
    assertTrue(activity.isFinishing());
    assertNull(shadowOf(app).getNextStartedActivity());
    assertEquals(app.getString(R.string.unknown_link), ShadowToast.getTextOfLatestToast());
  }
}
