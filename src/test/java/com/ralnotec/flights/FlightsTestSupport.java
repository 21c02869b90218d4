package com.ralnotec.flights;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.flights.di.module.GrpcStubModule;
import com.ralnotec.flights.grpc.FlightsApi;
import com.ralnotec.sdk.NucleiApplication;

import io.reactivex.Observable;

import org.robolectric.Robolectric;

import java.time.Duration;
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

  /** The row an adapter shows at a position, in a list on a screen. */
  static <H extends RecyclerView.ViewHolder> View row(RecyclerView.Adapter<H> adapter, int position) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    FrameLayout parent = new FrameLayout(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light));
    activity.setContentView(parent);
    H holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
    parent.addView(holder.itemView);
    adapter.onBindViewHolder(holder, position);
    // a binding that changes after its bind draws on the next frame
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    return holder.itemView;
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

  /** The shown text view at or below this one with the text, or null. */
  static View withText(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = withText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
