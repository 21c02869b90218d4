/*
 * Robolectric tests first check that DeepLinkHandler.openDeeplink starts an intent that resolves
 * to DeepLinkActivity. They then either dispatch that intent through a BaseDeepLinkDelegate over
 * TestRegistry from a plain activity, or launch DeepLinkActivity with it. TestRegistry maps one
 * link to a class entry and one to a method entry, openByMethod, which stores its parameters in a
 * static field for the test. The help-link test follows the intent DeepLinkActivity starts into
 * NuWebViewActivity, then fetches the loaded URL from the stub server.
 */
package com.ralnotec.sdk.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.ralnotec.sdk.NuWebViewActivity;
import com.renvatra.bob.BobMainActivity;
import com.renvatra.bob.DeepLinkActivity;
import com.renvatra.bob.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import stubs.Servers;

/**
 * A link opened through DeepLinkHandler reaches the app's link entry, which dispatches it through
 * the host's and the modules' registries (a test registry stands for a module's here).
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkDispatchTest {

  /**
   * The field is static because the delegate calls openByMethod statically. The method test resets
   * it to null, so a value left by an earlier call cannot satisfy the assertion.
   */
  static Bundle methodParameters;

  /** A module's METHOD entry: builds the intent of the screen it opens. */
  public static Intent openByMethod(Context context, Bundle parameters) {
    methodParameters = parameters;
    return new Intent(context, BobMainActivity.class);
  }

  private static final class TestRegistry extends BaseRegistry {
    TestRegistry() {
      // The screen link maps to a class entry and the method link maps to a method entry. Every
      // other link fails to dispatch through this registry.
      super(Collections.unmodifiableList(Arrays.asList(
          new DeepLinkEntry("gonuclei://gonuclei/test/screen", DeepLinkEntry.Type.CLASS, BobMainActivity.class, null),
          new DeepLinkEntry("gonuclei://gonuclei/test/method", DeepLinkEntry.Type.METHOD, DeepLinkDispatchTest.class, "openByMethod")
      )), new byte[0], new String[0]);
    }
  }

  /** Opens the link as the program does and answers the intent the app's link entry receives. */
  private Intent openedLink(String link) {
    Application app = ApplicationProvider.getApplicationContext();
    DeepLinkHandler.openDeeplink(link);
    Intent viewed = shadowOf(app).getNextStartedActivity();
    // The link's intent must resolve to DeepLinkActivity through the package manager, which shows
    // the manifest routes it there before any dispatch.
    assertEquals(DeepLinkActivity.class.getName(),
        app.getPackageManager().resolveActivity(viewed, 0).activityInfo.name);
    return viewed;
  }

  private Intent dispatch(Intent link) {
    // Because the dispatch runs from a bare activity, the intent the delegate starts is that
    // activity's next started intent.
    Activity entry = Robolectric.buildActivity(Activity.class).setup().get();
    assertTrue(new BaseDeepLinkDelegate(Collections.singletonList(new TestRegistry()))
        .dispatchFrom(entry, link).isSuccessful());
    return shadowOf(entry).getNextStartedActivity();
  }

  @Test
  public void registeredLinkOpensItsScreenWithTheQueryParametersAsExtras() {
    // The link's query parameters arrive as string extras: orderId "42" and tab "past".
    Intent opened = dispatch(openedLink("gonuclei://gonuclei/test/screen?orderId=42&tab=past"));

    assertEquals(BobMainActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("42", opened.getStringExtra("orderId"));
    assertEquals("past", opened.getStringExtra("tab"));
  }

  @Test
  public void methodEntryIsCalledWithTheLinksParameters() {
    methodParameters = null;
    // The method entry receives category_id "7" in its Bundle, and the intent it returns is the
    // one that is started.
    Intent opened = dispatch(openedLink("gonuclei://gonuclei/test/method?category_id=7"));

    assertEquals("7", methodParameters.getString("category_id"));
    assertEquals(BobMainActivity.class.getName(), opened.getComponent().getClassName());
  }

  @Test
  public void helpLinkOpensTheCategorysHelpPageOfTheHost() throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
    Robolectric.buildActivity(DeepLinkActivity.class,
        openedLink("gonuclei://gonuclei/common/help/category?category_id=2")).setup();

    Intent help = shadowOf(app).getNextStartedActivity();
    NuWebViewActivity page = Robolectric.buildActivity(NuWebViewActivity.class, help).setup().get();
    String url = shadowOf((WebView) page.findViewById(com.ralnotec.sdk.R.id.web_view)).getLastLoadedUrl();
    // The expected URL is the stub's PL_BASE_URL setting joined directly to
    // "help/category?category_id=2".
    assertEquals(app.getSharedPreferences(Servers.SETTINGS, Context.MODE_PRIVATE).getString(Servers.PL_BASE_URL, null)
        + "help/category?category_id=2", url);
    // Fetching the URL proves the stub server serves a help page at that address, not just that
    // the address was built.
    try (InputStream body = new URL(url).openStream()) {
      assertTrue(new String(body.readAllBytes(), StandardCharsets.UTF_8).contains("Help: Bill payment"));
    }
  }

  @Test
  public void unknownLinkIsAnsweredWithoutACrash() {
    Activity entry = Robolectric.buildActivity(DeepLinkActivity.class,
        openedLink("gonuclei://gonuclei/common/help/topics")).setup().get();

    // An unrecognised common link must finish the entry activity and show the unknown-link toast.
    // A link no registry knows must fail to dispatch through TestRegistry.
    assertTrue(entry.isFinishing());
    assertEquals(entry.getString(R.string.unknown_link), ShadowToast.getTextOfLatestToast());
    assertFalse(new BaseDeepLinkDelegate(Collections.singletonList(new TestRegistry()))
        .dispatchFrom(Robolectric.buildActivity(Activity.class).setup().get(),
            openedLink("gonuclei://gonuclei/no/such/page")).isSuccessful());
  }
}
