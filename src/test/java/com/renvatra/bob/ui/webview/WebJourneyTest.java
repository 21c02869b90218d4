/*
 * Drives BobMainActivity's web journeys, each chosen by EXTRA_JOURNEY, with the servers started
 * before every test. Links are followed by calling the view's WebViewClient directly, as the
 * WebView itself would. nextLink fetches the last loaded URL over a real connection to find the
 * page's first href. A journey ends when the client sees its end link: the done text shows the
 * journey's string and the web view is gone. For itr, the end link is posted to the server as a
 * return, and a refused return keeps the journey open.
 */
package com.renvatra.bob.ui.webview;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.sdk.Wait;
import com.renvatra.bob.BobMainActivity;
import com.renvatra.bob.R;
import com.renvatra.bob.di.RestApiService;
import com.renvatra.bob.utils.UtilsKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import stubs.JourneyServer;
import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class WebJourneyTest {
  private final Application app = ApplicationProvider.getApplicationContext();

  @Before
  public void startServers() {
    // Runs before each test, so every test finds the servers started.
    Servers.startAll(app);
  }

  @Test
  public void paymentShowsLoadingUntilItNavigatesAndEndsAtThePublicPage() throws Exception {
    Activity activity = open("payment");
    WebView view = activity.findViewById(R.id.journey_web_view);
    assertEquals(UtilsKt.plBaseUrl() + "pl/payment", shadowOf(view).getLastLoadedUrl());
    // The loading bar is visible right after opening, before any navigation.
    assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_progress).getVisibility());
    String end = nextLink(view);

    String step = UtilsKt.plBaseUrl() + "pl/payment?step=2";
    // A true result means the client took the URL itself; it loads step 2, and once the looper
    // idles the loading bar is gone.
    assertTrue(follow(view, step));
    ShadowLooper.idleMainLooper();
    assertEquals(step, shadowOf(view).getLastLoadedUrl());
    assertEquals(View.GONE, activity.findViewById(R.id.loading_progress).getVisibility());

    AtomicBoolean cancelled = new AtomicBoolean();
    // The handler's cancel only records that it was called; the SslError passed is null. The test
    // requires the client to cancel the load.
    shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
      @Override
      public void cancel() {
        cancelled.set(true);
      }
    }, null);
    assertTrue(cancelled.get());

    // The payment ends at an outside page: following it loads nothing (the last URL stays at step
    // 2) and shows the done text.
    assertTrue(end.startsWith("https://www.google.com/"));
    assertTrue(follow(view, end));
    ShadowLooper.idleMainLooper();
    assertEquals(step, shadowOf(view).getLastLoadedUrl());
    assertDone(activity, R.string.journey_payment_done);
  }

  @Test
  public void eSignShowsLoadingWhilePagesLoadAndEndsAtTheEContract() throws Exception {
    Activity activity = open("esign");
    WebView view = activity.findViewById(R.id.journey_web_view);
    WebViewClient client = shadowOf(view).getWebViewClient();
    // The page events are fired by hand with the loaded URL; idling the looper runs whatever the
    // client posted to the main thread.
    client.onPageStarted(view, shadowOf(view).getLastLoadedUrl(), null);
    ShadowLooper.idleMainLooper();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_progress).getVisibility());
    // loadCount lives on the companion. With it set to 3, one finished page must hide the loading
    // bar and leave the count at 1.
    BobMainActivity.Companion.setLoadCount(3);
    client.onPageFinished(view, shadowOf(view).getLastLoadedUrl());
    ShadowLooper.idleMainLooper();
    assertEquals(View.GONE, activity.findViewById(R.id.loading_progress).getVisibility());
    assertEquals(1, BobMainActivity.Companion.getLoadCount());

    String end = nextLink(view);
    assertTrue(end.startsWith(UtilsKt.plBaseUrl() + "pl/application-setup/e-contract"));
    assertTrue(follow(view, end));
    ShadowLooper.idleMainLooper();
    assertDone(activity, R.string.journey_esign_done);
  }

  @Test
  public void itrSubmitsTheReturnUrlToTheServer() throws Exception {
    Activity activity = open("itr");
    WebView view = activity.findViewById(R.id.journey_web_view);
    String end = nextLink(view);
    // a return the server refuses leaves the journey open, in the Mudra form too
    WebView mudra = open("mudra-itr").findViewById(R.id.journey_web_view);
    assertTrue(follow(mudra, UtilsKt.itrBaseUrl() + "itr/itr-return?ack=none"));
    assertTrue(follow(view, UtilsKt.itrBaseUrl() + "itr/itr-return?ack=none"));
    // About 1 s of sleeping and idling gives the refusals time to arrive before checking that both
    // views are still visible.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertEquals(View.VISIBLE, mudra.getVisibility());
    assertEquals(View.VISIBLE, view.getVisibility());
    assertTrue(follow(view, end));
    // Submitting the accepted return answers asynchronously, so the test waits for the view to be
    // hidden before checking the done text.
    Wait.until(() -> view.getVisibility() == View.GONE);
    assertDone(activity, R.string.journey_itr_done);
    assertTrue(JourneyServer.submittedReturns().contains(end));
  }

  @Test
  public void bankStatementsEndAtThePublicPage() throws Exception {
    Activity activity = open("mudra-statements");
    WebView view = activity.findViewById(R.id.journey_web_view);
    assertEquals(UtilsKt.plBaseUrl() + "mudra/bank-statements", shadowOf(view).getLastLoadedUrl());
    assertTrue(follow(view, nextLink(view)));
    ShadowLooper.idleMainLooper();
    assertDone(activity, R.string.journey_statements_done);
  }

  @Test
  public void submitItrReturnTellsWhenTheServerRefusesTheReturn() throws Exception {
    // taken starts true, so assertFalse passes only if the callback really reported false.
    CountDownLatch answered = new CountDownLatch(1);
    AtomicBoolean taken = new AtomicBoolean(true);
    new RestApiService().submitItrReturn(UtilsKt.itrBaseUrl() + "itr/itr-return?ack=none", ok -> {
      taken.set(ok);
      answered.countDown();
      // A Kotlin lambda called from Java must return Unit explicitly.
      return Unit.INSTANCE;
    });
    // Times out after 10 s; false here means the callback was never called.
    assertTrue(answered.await(10, TimeUnit.SECONDS));
    assertFalse(taken.get());
  }

  private Activity open(String journey) {
    Intent intent = new Intent(app, BobMainActivity.class).putExtra(BobMainActivity.EXTRA_JOURNEY, journey);
    Activity activity = Robolectric.buildActivity(BobMainActivity.class, intent).setup().get();
    // Idles the looper after setup so work the activity posted has run before the test reads its
    // views.
    ShadowLooper.idleMainLooper();
    return activity;
  }

  /** The link of the page the view loaded, as the server serves it. */
  private static String nextLink(WebView view) throws Exception {
    // The page is read whole as UTF-8 and the first href is taken; assertTrue fails when the page
    // has no link.
    try (InputStream in = new URL(shadowOf(view).getLastLoadedUrl()).openStream()) {
      Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), UTF_8));
      assertTrue(link.find());
      return link.group(1);
    }
  }

  /** Opens a link of the page as the WebView does: through its client. */
  private static boolean follow(WebView view, String url) {
    // Returns whether the client handled the URL itself rather than leaving it to the view.
    return shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
  }

  /**
   * A finished journey shows the done text with the expected string and hides the web view.
   */
  private static void assertDone(Activity activity, int text) {
    TextView done = activity.findViewById(R.id.journey_done);
    assertEquals(View.VISIBLE, done.getVisibility());
    assertEquals(activity.getString(text), done.getText().toString());
    assertEquals(View.GONE, activity.findViewById(R.id.journey_web_view).getVisibility());
  }
}
