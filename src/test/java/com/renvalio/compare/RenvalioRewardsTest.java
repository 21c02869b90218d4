/*
 * Opens the rewards overview for three users and checks which view the stub backend's answer
 * brings up: the list of trips, the empty view or the unknown-error view. For each user,
 * overview() stores the user id in shared preferences and builds a fresh landing activity. It then
 * nests the overview fragment inside a RewardsHost and runs the main looper until the backend has
 * answered. The servers are started in @Before, so every landing activity built in the test
 * already has a backend to reach.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.renvalio.compare.rewards.CHEGOverviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Servers;

/** The rewards overview: the user's shopping trips, none, or an error. */
@RunWith(RobolectricTestRunner.class)
public class RenvalioRewardsTest {
  /**
   * Set before each test and used to reach the "renvalio_preference" preferences that hold the
   * user id.
   */
  private Application app;

  /** Stands for the rewards screen that holds the overview (not in the program). */
  public static class RewardsHost extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle state) {
      // The frame gets a generated id because the overview is added to the host's child fragment
      // manager by that id; a view without an id gives the transaction no container.
      FrameLayout frame = new FrameLayout(inflater.getContext());
      frame.setId(View.generateViewId());
      return frame;
    }
  }

  @Before
  public void startServers() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
  }

  @Test
  public void overviewShowsTripsEmptyOrError() {
    View view = overview("U1");
    RecyclerView list = view.findViewById(R.id.offerMoreItem);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertEquals(2, list.getAdapter().getItemCount());
    // A RecyclerView creates no child views until it is measured and laid out, so getChildAt(0)
    // needs this step first.
    list.measure(0, 0);
    list.layout(0, 0, 400, 800);
    assertEquals("Bookmart", ((TextView) list.getChildAt(0).findViewById(R.id.trip_store)).getText().toString());
    assertEquals(View.GONE, view.findViewById(R.id.overviewLoaderUi).getVisibility());

    // With user U2 the empty view shows and the list is hidden.
    view = overview("U2");
    assertEquals(View.VISIBLE, view.findViewById(R.id.includeOverviewEmptyErrorView).getVisibility());
    assertEquals(View.GONE, view.findViewById(R.id.offerMoreItem).getVisibility());

    // With user U999 the unknown-error view shows, and the empty view stays hidden.
    view = overview("U999");
    assertEquals(View.VISIBLE, view.findViewById(R.id.includeUnknownErrorView).getVisibility());
    assertEquals(View.GONE, view.findViewById(R.id.includeOverviewEmptyErrorView).getVisibility());
  }

  /** Opens the overview on the landing screen for the user and waits for the backend's answer. */
  private View overview(String userId) {
    // commit() writes synchronously, so the user id is stored before the activity built next reads
    // it.
    app.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).edit().putString("user_id", userId).commit();
    CHEGLandingActivity landing = Robolectric.buildActivity(CHEGLandingActivity.class).setup().get();
    // Runs the main looper until the landing activity has put its own fragment into
    // fragment_container; await gives up after 400 rounds of about 10 ms.
    RenvalioScreens.await(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
    RewardsHost host = new RewardsHost();
    landing.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, host).commitNow();
    CHEGOverviewFragment overview = CHEGOverviewFragment.Companion.newInstance();
    // commitNow on the host (the previous line) means host.getView() already exists here, and its
    // id becomes the overview's container.
    host.getChildFragmentManager().beginTransaction().add(host.getView().getId(), overview).commitNow();
    View view = overview.getView();
    // Either condition ends the wait: the loader hidden covers the list and error cases, and the
    // empty view shown covers a user with no trips.
    RenvalioScreens.await(() -> view.findViewById(R.id.overviewLoaderUi).getVisibility() != View.VISIBLE
        || view.findViewById(R.id.includeOverviewEmptyErrorView).getVisibility() == View.VISIBLE);
    return view;
  }
}
