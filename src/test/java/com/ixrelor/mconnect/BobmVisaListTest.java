/*
 * Tests the card list screen against the stub servers for customer C1001: registering a card with
 * its MPIN, paying with it, deregistering it, and refusing a wrong MPIN. open builds the activity
 * and waits until the list has an adapter or a platform alert is up, which is the instruction
 * dialog shown while no card is registered. Typing the four MPIN digits is enough to send the
 * request; awaitAlert then waits for the answer's message and ok dismisses it.
 */
package com.ixrelor.mconnect;

import static com.ixrelor.mconnect.MconnectSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.MconnectSignIn;
import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class BobmVisaListTest {

  @Before
  public void signIn() throws Exception {
    // The stub servers start before sign-in so that sign-in reaches them.
    Servers.startAll(ApplicationProvider.getApplicationContext());
    MconnectSignIn.signIn("C1001");
  }

  private static BobmVisaList open(Intent intent) throws InterruptedException {
    BobmVisaList screen = Robolectric.buildActivity(BobmVisaList.class, intent).setup().get();
    // Returns in either case, so the caller decides whether a dialog must be dismissed first.
    await(() -> list(screen).getAdapter() != null
        || ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    return screen;
  }

  private static ListView list(BobmVisaList screen) {
    return screen.findViewById(android.R.id.list);
  }

  /** Row 1 (the first card) as the list's adapter draws it. */
  private static View firstCard(BobmVisaList screen) {
    // Passing null makes the adapter build a new row view on each call, so a view from before a
    // change is never reused.
    return list(screen).getAdapter().getView(1, null, list(screen));
  }

  private static void typeMpin(BobmVisaList screen, String mpin) {
    for (char digit : mpin.toCharArray()) {
      // Digits go in one at a time as typing would; no button is pressed afterwards, so the screen
      // acts by itself once the MPIN is entered.
      screen.mpinField.append(String.valueOf(digit));
    }
  }

  private static String awaitAlert(String start) throws InterruptedException {
    await(() -> {
      Dialog dialog = ShadowDialog.getLatestDialog();
      TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
      // Matches on the start of the message, while awaitAlert returns the full text.
      return dialog.isShowing() && message != null && message.getText().toString().startsWith(start);
    });
    return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
  }

  private static void ok() {
    ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs what the click posted, such as a restart or a finish.
    shadowOf(android.os.Looper.getMainLooper()).idle();
  }

  @Test
  public void registersAVisaCardWithItsMpinPaysWithItAndDeregistersIt() throws Exception {
    Intent start = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), BobmVisaList.class);
    BobmVisaList screen = open(start);
    // no card registered yet: the instructions come first, then the list
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    await(() -> list(screen).getAdapter() != null);
    // With no card registered the list has three rows, and the first card offers no payment.
    assertEquals(3, list(screen).getAdapter().getCount());
    View card = firstCard(screen);
    assertEquals(View.GONE, card.findViewById(R.id.mc_pay).getVisibility());

    card.findViewById(R.id.mc_register).performClick();
    typeMpin(screen, "1234");
    awaitAlert("Your card number 4111XXXXXXXX1111 is successfully registered");
    ok();
    // Success restarts the screen: its next started intent opens the fresh list and the old one
    // finishes.
    Intent again = shadowOf(screen).getNextStartedActivity();
    assertTrue(screen.isFinishing());

    BobmVisaList registered = open(again);
    await(() -> list(registered).getAdapter() != null);
    View registeredCard = firstCard(registered);
    // Once registered the card shows Pay, which starts BobmVisaPayment with a non-empty CARD_SL.
    assertEquals(View.VISIBLE, registeredCard.findViewById(R.id.mc_pay).getVisibility());
    registeredCard.findViewById(R.id.mc_pay).performClick();
    Intent pay = shadowOf(registered).getNextStartedActivity();
    assertEquals(BobmVisaPayment.class.getName(), pay.getComponent().getClassName());
    assertTrue(!pay.getStringExtra("CARD_SL").isEmpty());
    BobmVisaPayment payment = Robolectric.buildActivity(BobmVisaPayment.class, pay).setup().get();
    // The payment screen shows the masked number followed by the card type.
    assertEquals("4111XXXXXXXX1111  VISA CLASSIC", ((TextView) payment.findViewById(R.id.mc_pay_card)).getText().toString());

    // Reopened from the original intent to deregister the card with the same MPIN.
    BobmVisaList before = open(start);
    await(() -> list(before).getAdapter() != null);
    firstCard(before).findViewById(R.id.mc_deregister).performClick();
    typeMpin(before, "1234");
    awaitAlert("Card has been deregistered Successfully!");
    ok();
    assertTrue(before.isFinishing());
  }

  @Test
  public void aWrongMpinIsRefusedByTheAdapterAndTheCardStaysUnregistered() throws Exception {
    BobmVisaList screen = open(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), BobmVisaList.class));
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    await(() -> list(screen).getAdapter() != null);
    // Row 2, the second card, gets the wrong MPIN 9999.
    list(screen).getAdapter().getView(2, null, list(screen)).findViewById(R.id.mc_register).performClick();
    typeMpin(screen, "9999");
    awaitAlert("Invalid MPIN");
    ok();
    // A refused MPIN keeps the screen open instead of restarting it.
    assertTrue(!screen.isFinishing());

    BobmVisaList reopened = open(new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), BobmVisaList.class));
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    await(() -> list(reopened).getAdapter() != null);
    View secondCard = list(reopened).getAdapter().getView(2, null, list(reopened));
    // The second card still offers registration after reopening.
    assertEquals(View.VISIBLE, secondCard.findViewById(R.id.mc_register).getVisibility());
  }
}
