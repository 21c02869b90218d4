/*
 * Robolectric tests drive the add/edit traveller dialog through its own views against stub
 * services, which are started before each test. Each test builds the dialog with newInstance from
 * a profile and two flags. It subscribes to one of the dialog's subjects before showing it, then
 * types into fields and clicks buttons. Checks made right after a click cover validation that
 * finishes on the click itself. Anything that depends on the service is polled with Wait.until
 * before it is asserted.
 */
package com.ralnotec.sdk.universaltravellerprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.core.app.ApplicationProvider;

import com.gonuclei.userservices.proto.messages.TravellerProfile;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.universaltravellerprofile.controllers.UniversalAddEditTravellerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;
import stubs.Servers;
import stubs.TravellerProfileServiceImpl;

@RunWith(RobolectricTestRunner.class)
public class TravellerDialogTest {

  @Before
  public void startServers() {
    // Runs before every test, so each dialog's calls reach the stub services; the first test later
    // reads TravellerProfileServiceImpl.profiles() to see what was stored.
    Servers.startAll(ApplicationProvider.getApplicationContext());
  }

  /**
   * Hosts the dialog in a fully set-up activity. executePendingTransactions runs the show
   * transaction at once, so getView() returns the inflated view instead of null.
   */
  private static View show(UniversalAddEditTravellerDialog dialog) {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    dialog.show(host.getSupportFragmentManager(), "traveller");
    host.getSupportFragmentManager().executePendingTransactions();
    return dialog.getView();
  }

  @Test
  public void aNewTravellerIsSavedWithTheIdTheServiceGives() {
    // The starting profile has no id, so its proto id reads 0, and its salutation is a placeholder
    // that the test later replaces by clicking a button.
    UniversalAddEditTravellerDialog dialog = UniversalAddEditTravellerDialog.newInstance(
        TravellerProfile.newBuilder().setSalutation("Select Title").setTravellerType("Child").build(), false, false);
    List<Pair<TravellerProfile, Boolean>> saved = new ArrayList<>();
    // Subscribed before the dialog is shown or clicked, so every emission after this point lands
    // in saved.
    dialog.getTravellerProfileUpdatedSubject().subscribe(saved::add);
    View view = show(dialog);
    // Picks the salutation by its button; the saved profile is later expected to read "Ms" instead
    // of the placeholder.
    view.findViewById(R.id.traveller_ms).performClick();
    ((EditText) view.findViewById(R.id.traveller_first_name)).setText("Asha");
    ((EditText) view.findViewById(R.id.traveller_last_name)).setText("Rao");
    ((EditText) view.findViewById(R.id.traveller_dob)).setText("31/02/2019");
    view.findViewById(R.id.traveller_save).performClick();
    // no 31 February: the form says so and nothing is sent
    TextView error = view.findViewById(R.id.traveller_error);
    // Asserted straight after the click with no wait, so the invalid date is caught before
    // anything asynchronous happens.
    assertEquals(view.getContext().getString(R.string.nu_traveller_bad_dob), error.getText().toString());

    ((EditText) view.findViewById(R.id.traveller_dob)).setText("28/02/2019");
    view.findViewById(R.id.traveller_save).performClick();
    // The second save goes through the service, so the emission arrives later and is polled for.
    Wait.until(() -> !saved.isEmpty());
    TravellerProfile profile = saved.get(0).first;
    // The test expects the pair's second value to be false for this save.
    assertFalse(saved.get(0).second);
    // The built profile had id 0, so a positive id must have come from the service.
    assertTrue(profile.getId() > 0);
    assertEquals("Ms", profile.getSalutation());
    // Proto messages compare by value, so this passes only if the stub stored a profile equal to
    // the one emitted.
    assertTrue(TravellerProfileServiceImpl.profiles().contains(profile));
  }

  @Test
  public void anUnknownTravellerShowsTheServicesMessage() {
    // Id 999 with the first flag true; the stub service answers the delete with an error.
    UniversalAddEditTravellerDialog dialog = UniversalAddEditTravellerDialog.newInstance(
        TravellerProfile.newBuilder().setId(999).setSalutation("Mr").setFirstName("Ravi").setLastName("Kumar")
            .setTravellerType("Adult").build(), true, false);
    // TestObserver records any deletion, so assertNoValues below proves that none was emitted.
    TestObserver<TravellerProfile> deleted = dialog.getTravellerProfileDeletedSubject().test();
    View view = show(dialog);
    view.findViewById(R.id.traveller_delete).performClick();
    TextView error = view.findViewById(R.id.traveller_error);
    // The error view becomes visible only once the service has answered, so the test waits for
    // that before reading its text.
    Wait.until(() -> error.getVisibility() == View.VISIBLE);
    assertEquals("Unknown traveller", error.getText().toString());
    deleted.assertNoValues();
  }

  @Test
  public void anInternationalTripAsksForAPassportThatHasNotExpired() {
    UniversalAddEditTravellerDialog dialog = UniversalAddEditTravellerDialog.newInstance(
        TravellerProfile.newBuilder().setSalutation("Mr").setFirstName("Ravi").setLastName("Kumar")
            .setTravellerType("Adult").build(), false, true);
    List<Pair<TravellerProfile, Boolean>> saved = new ArrayList<>();
    dialog.getTravellerProfileUpdatedSubject().subscribe(saved::add);
    View view = show(dialog);
    ((EditText) view.findViewById(R.id.traveller_passport)).setText("Z1234567");
    ((EditText) view.findViewById(R.id.traveller_passport_expiry)).setText("01/01/2020");
    view.findViewById(R.id.traveller_save).performClick();
    // an expired passport is refused like a missing one
    TextView error = view.findViewById(R.id.traveller_error);
    // The expiry date has already passed by the current clock, so it gets the same message as a
    // missing passport.
    assertEquals(view.getContext().getString(R.string.nu_traveller_bad_passport), error.getText().toString());

    ((EditText) view.findViewById(R.id.traveller_passport_expiry)).setText("01/01/2099");
    view.findViewById(R.id.traveller_save).performClick();
    Wait.until(() -> !saved.isEmpty());
    // The expiry is stored as epoch milliseconds, so it is compared directly with
    // System.currentTimeMillis().
    assertTrue(saved.get(0).first.getPassportExpiry() > System.currentTimeMillis());
  }
}
