package com.ralnotec.sdk;

import static org.junit.Assert.fail;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** Waits for a back-end answer: runs the main looper until the condition holds (5 s at most). */
public final class Wait {
  private Wait() {
  }

  public static void until(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 5000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      if (condition.getAsBoolean()) {
        return;
      }
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
    fail("no answer in 5 s");
  }
}
