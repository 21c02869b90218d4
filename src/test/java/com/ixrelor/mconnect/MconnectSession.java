package com.ixrelor.mconnect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import stubs.Servers;

/** What sign-in leaves in ApplicationReference, for customer C1001 of the adapter server's data. */
public final class MconnectSession {
  public static final String CUSTOMER = "C1001";

  private MconnectSession() {
  }

  public static void signIn() throws Exception {
    Servers.startAll(ApplicationProvider.getApplicationContext());
    JSONObject data;
    try (InputStreamReader in = new InputStreamReader(
        MconnectSession.class.getResourceAsStream("/mconnect-adapter.json"), StandardCharsets.UTF_8)) {
      data = (JSONObject) new JSONParser().parse(in);
    }
    JSONObject customer = (JSONObject) ((JSONObject) data.get("customers")).get(CUSTOMER);
    ApplicationReference.loggedIn = true;
    ApplicationReference.sessionAval = true;
    ApplicationReference.customerId = CUSTOMER;
    ApplicationReference.custId = CUSTOMER;
    ApplicationReference.pinSalt = (String) customer.get("pinSalt");
    ApplicationReference.pinKey = (String) customer.get("pinKey");
    ApplicationReference.customerDetails = (JSONObject) customer.get("profile");
    JSONObject operative = new JSONObject();
    operative.put("FRMAC", (JSONArray) customer.get("accounts"));
    ApplicationReference.operAcntJson = operative;
  }

  /** Runs the main looper until the condition holds (answers arrive from the adapter's thread). */
  public static void await(BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      Thread.sleep(20);
    }
  }
}
