package com.ixrelor.mconnect;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits in the mobile-banking screens' tests, whose customer signs in through stubs.MconnectSignIn. */
public final class MconnectSession {
  private MconnectSession() {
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
