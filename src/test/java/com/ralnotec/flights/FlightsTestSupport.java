package com.ralnotec.flights;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.flights.di.module.GrpcStubModule;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.sdk.NucleiApplication;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import stubs.Servers;

/** The flights calls as the program joins them, against the replacement back end. */
final class FlightsTestSupport {
  private FlightsTestSupport() {
  }

  static FlightsApi flightsApi() {
    Servers.startAll(ApplicationProvider.getApplicationContext());
    GrpcStubModule module = new GrpcStubModule();
    return module.getFlightApiEndpoint(
        module.getFlightsStubProvider(NucleiApplication.getInstance().getComponent().getGrpcControlRoom()),
        NucleiApplication.getInstance().getComponent().getRxSchedular());
  }

  /** Runs the main looper until done, for at most ten seconds. */
  static void await(BooleanSupplier done) {
    long end = System.currentTimeMillis() + 10_000;
    while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    assertTrue("no answer in time", done.getAsBoolean());
  }

  /** The one answer of a call, delivered on the main thread. */
  static <T> T answer(Observable<T> call) {
    AtomicReference<T> value = new AtomicReference<>();
    AtomicReference<Throwable> error = new AtomicReference<>();
    call.subscribe(value::set, error::set);
    await(() -> value.get() != null || error.get() != null);
    if (error.get() != null) {
      throw new AssertionError(error.get());
    }
    return value.get();
  }
}
