/*
 * Calls the core method channel from the Dart side through DartSide and checks each handler's
 * answer and its side effects. The effects checked are the intents the application records, the
 * lines logged under the analytics tag, module screens finishing and the signed-in user. setUp
 * resets the stub servers, the module screen stack and the recorded calls to Dart before every
 * test, so screens opened through DartSide.openLink do not carry over. Each result is read right
 * after the call returns, so these handlers must answer synchronously.
 */
package com.ralnotec.fluttercore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.sdk.user.UserManager;
import com.renvatra.bob.BobMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import stubs.Servers;

/** The core channel (nuclei/core) through its handler, as the Flutter screens call it. */
@RunWith(RobolectricTestRunner.class)
public class FlutterCoreChannelTest {
  private static final String CORE = "nuclei/core";

  private Application app;

  @Before
  public void setUp() {
    app = ApplicationProvider.getApplicationContext();
    // Also empties the module screen stack, so the finishing checks below see only this test's
    // screens.
    DartSide.reset();
  }

  @Test
  public void hostAndTestFlagAreTheSettings() {
    // The host comes from the settings the stub servers write, and is null if they wrote none.
    String host = app.getSharedPreferences(Servers.SETTINGS, Context.MODE_PRIVATE).getString(Servers.GRPC_SERVER_HOST, null);
    assertEquals(host, DartSide.call(CORE, "getHostName", null).value);
    assertEquals(false, DartSide.call(CORE, "isTestInternal", null).value);
  }

  @Test
  public void headersCarryTheSignedInUserAndAreEmptyWithoutOne() {
    // The headers come from the user the stubs sign in; a missing cif is sent as the text null
    // rather than left out, and fcm-token is absent.
    Map<?, ?> headers = (Map<?, ?>) DartSide.call(CORE, "getRequestHeaders", null).value;
    assertEquals("Bearer host-session", headers.get("Authorization"));
    assertEquals("host-user-1", headers.get("user_uid"));
    assertEquals("9876543210", headers.get("mobile"));
    assertEquals("null", headers.get("cif"));
    assertEquals("true", headers.get("isCouponsEnabled"));
    assertFalse(headers.containsKey("fcm-token"));
    assertEquals(headers, DartSide.call(CORE, "getAuthHeaders", null).value);

    // With no user signed in, the handler answers an empty map rather than headers with null
    // values.
    UserManager.getInstance().clear();
    assertEquals(new HashMap<>(), DartSide.call(CORE, "getRequestHeaders", null).value);
  }

  @Test
  public void certificateIsTheHostsPinnedOne() {
    assertArrayEquals(new byte[0], (byte[]) DartSide.call(CORE, "getCertificateBytes", null).value);
  }

  @Test
  public void themeGivesTheHostThemesColours() {
    // Colours are eight hex digits with alpha first, so the 80 in the disabled button colour is
    // about half opacity.
    Map<?, ?> theme = (Map<?, ?>) DartSide.call(CORE, "getThemeData", null).value;
    assertEquals("ff0d47a1", theme.get("primaryColor"));
    assertEquals("80ff6f00", theme.get("buttonDisabledColor"));
    assertEquals("ffffffff", theme.get("appBarElementsColor"));
    // no loader colour: the primary one; no app background: no font or style flags
    assertEquals("ff0d47a1", theme.get("loaderColor"));
    assertFalse(theme.containsKey("appBackgroundColor"));
    assertFalse(theme.containsKey("fontFamily"));
    assertFalse(theme.containsKey("buttonCornerRadius"));
  }

  @Test
  public void analyticsEventsAreTracked() {
    Map<String, String> event = new HashMap<>();
    event.put("event_category", "bus");
    event.put("desc_15", "seat 12");
    // The flag's TRUE text is logged as true; once the key is removed, the advanced event logs it
    // as false.
    event.put("trackWithCleverTap", "TRUE");
    assertTrue(DartSide.call(CORE, "trackNucleiEvent", event).answered);
    event.remove("trackWithCleverTap");
    DartSide.call(CORE, "trackNucleiAdvancedEvent", event);

    StringBuilder logged = new StringBuilder();
    // ShadowLog keeps every log call by tag, so both events can be checked after both calls.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("NucleiAnalytics")) {
      logged.append(item.msg).append('\n');
    }
    assertTrue(logged.toString(), logged.toString().contains("event {event_category=bus, desc_15=seat 12, clevertap=true}"));
    assertTrue(logged.toString(), logged.toString().contains("advanced_event {event_category=bus, desc_15=seat 12, clevertap=false}"));
  }

  @Test
  public void deepLinkAndCustomerSupportAreOpenedInTheApp() {
    assertTrue(DartSide.call(CORE, "openDeepLink", "gonuclei://gonuclei/giftcard").answered);
    assertEquals("gonuclei://gonuclei/giftcard", shadowOf(app).getNextStartedActivity().getDataString());
    // The category number becomes the category_id query of the help link, e.g. 18 gives
    // category_id=18.
    DartSide.call(CORE, "openCustomerSupport", 18);
    assertEquals("gonuclei://gonuclei/common/help/category?category_id=18", shadowOf(app).getNextStartedActivity().getDataString());

    // A null link is answered with the error code error, and nothing is opened.
    DartSide noLink = DartSide.call(CORE, "openDeepLink", null);
    assertEquals("error", noLink.errorCode);
  }

  @Test
  public void closeViewFinishesTheTopModuleScreen() throws ClassNotFoundException {
    // openLink goes through DeepLinkActivity and builds the screen it starts, so it is on the
    // module screen stack.
    Activity giftCard = DartSide.openLink("gonuclei://gonuclei/giftcard");
    DartSide reply = DartSide.call(CORE, "closeFlutterView", null);
    assertTrue(reply.answered);
    assertTrue(giftCard.isFinishing());
  }

  @Test
  public void partnerMenuEntryClosesTheModuleAndGoesHome() throws ClassNotFoundException {
    // The menu holds only Home; any other label is refused with an error and leaves the screen
    // open.
    assertEquals(Arrays.asList("Home"), DartSide.call(CORE, "getPartnerMenuOptions", null).value);
    Activity giftCard = DartSide.openLink("gonuclei://gonuclei/giftcard");

    // a label that is not on the menu is refused
    assertEquals("error", DartSide.call(CORE, "partnerMenuOptionClicked", "Cards").errorCode);
    assertFalse(giftCard.isFinishing());

    DartSide.call(CORE, "partnerMenuOptionClicked", "Home");
    assertTrue(giftCard.isFinishing());
    Intent home = shadowOf(app).getNextStartedActivity();
    assertEquals(BobMainActivity.class.getName(), home.getComponent().getClassName());
    // With FLAG_ACTIVITY_CLEAR_TOP, an existing home instance comes to the top and the activities
    // above it finish.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test
  public void logoutEndsTheSessionAndClosesTheModuleScreens() throws ClassNotFoundException {
    Activity landing = DartSide.openLink("gonuclei://gonuclei/giftcard");
    // Two module screens are stacked, so logout must finish each of them, not just the top one.
    Activity card = DartSide.openLink("gonuclei://gonuclei/giftcard/giftcarddetail?giftcardid=GC7&amount=500&quantity=1&deliveryOption=email");

    DartSide reply = DartSide.call(CORE, "logout", null);
    assertFalse(UserManager.getInstance().hasUserDetails());
    assertTrue(landing.isFinishing());
    assertTrue(card.isFinishing());
    assertTrue(reply.answered);
    assertNull(reply.value);
  }

  @Test
  public void anUnknownMethodIsLeftUnanswered() {
    // An unknown method gets no reply at all, not even notImplemented, so answered stays false.
    DartSide reply = DartSide.call(CORE, "openWallet", null);
    assertFalse(reply.answered);
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
