/*
 * Starts the passbook service and checks, through the stub adapter server, the request its timer
 * sends, and that airplane mode leaves it without a timer.
 */
package com.ixrelor.mconnect.common;

import static com.ixrelor.mconnect.MconnectSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.ixrelor.mconnect.ApplicationReference;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.MconnectAdapterServer;
import stubs.MconnectSignIn;
import stubs.Servers;

/**
 * The passbook account list goes as far as the hidden cipher name lets it: the request reaches the
 * adapter, but without its encrypted DATA (HtsValue keeps the name hidden), so the list stays unset.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceAsycTest {

  @Before
  public void signIn() throws Exception {
    Servers.startAll(ApplicationProvider.getApplicationContext());
    MconnectSignIn.signIn("C1001");
    // These static fields are set before each test so every run starts from the same device number
    // and session, with no list and no recorded request.
    ApplicationReference.imeiNo = "356938035643809";
    ApplicationReference.jsessionId = "S-1";
    ApplicationReference.setPbAcList(null);
    MconnectAdapterServer.lastRequest = null;
  }

  @Test
  public void asksTheAdapterForThePassbookAccountList() throws Exception {
    // Creating the service starts its timer, whose request the stub server records.
    ServiceAsyc service = Robolectric.buildService(ServiceAsyc.class).create().get();
    try {
      await(() -> MconnectAdapterServer.lastRequest != null);
      Map<String, String> request = MconnectAdapterServer.lastRequest;
      assertEquals("356938035643809", request.get("DATANUM"));
      assertEquals("S-1", request.get("JSESSIONID"));
      assertFalse(request.containsKey("DATA"));
      assertEquals("getPBaclist", service.methodName);
      // Gives the answer time to arrive before checking that the list is still unset.
      Thread.sleep(200);
      assertNull(ApplicationReference.getPbAcList());
    } finally {
      // Cancelled so the timer stops sending once the test ends.
      service.timer.cancel();
    }
  }

  @Test
  public void inAirplaneModeNothingIsScheduled() {
    // With airplane mode on, onCreate schedules nothing.
    Settings.Global.putInt(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
    ServiceAsyc service = Robolectric.buildService(ServiceAsyc.class).create().get();
    assertNull(service.timer);
  }
}
