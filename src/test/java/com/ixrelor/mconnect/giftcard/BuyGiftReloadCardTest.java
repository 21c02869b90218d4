/*
 * Tests buying a gift card: choosing the paying account, the amount and balance checks, the terms
 * dialog, the confirmation screen and the adapter's answer, all against the stub servers for
 * customer C1001. open waits for the balance to show, and balance parses it so a purchase can be
 * checked by arithmetic. In both cases the charges shown come to 118.00 over the load amount, of
 * which 18.00 is tax.
 */
package com.ixrelor.mconnect.giftcard;

import static com.ixrelor.mconnect.MconnectSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ixrelor.mconnect.R;
import com.ixrelor.mconnect.fundtransfer.FundTrfConfirmation;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.MconnectSignIn;
import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class BuyGiftReloadCardTest {

  @Before
  public void signIn() throws Exception {
    Servers.startAll(ApplicationProvider.getApplicationContext());
    MconnectSignIn.signIn("C1001");
  }

  private static BuyGiftReloadCard open() throws InterruptedException {
    BuyGiftReloadCard screen = Robolectric.buildActivity(BuyGiftReloadCard.class).setup().get();
    await(() -> screen.availableBalanceView.getText().toString().startsWith("Rs. "));
    return screen;
  }

  private static BigDecimal balance(BuyGiftReloadCard screen) {
    // Drops the four-character "Rs. " prefix and the commas, so "Rs. 12,345.00" gives 12345.00.
    return new BigDecimal(screen.availableBalanceView.getText().toString().substring(4).replace(",", ""));
  }

  private static String awaitAlert(String start) throws InterruptedException {
    await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && message(ShadowDialog.getLatestDialog()).startsWith(start));
    return message(ShadowDialog.getLatestDialog());
  }

  private static String message(Dialog dialog) {
    TextView message = dialog.findViewById(android.R.id.message);
    return message == null ? "" : message.getText().toString();
  }

  @Test
  public void buysAGiftCardFromTheFirstSavingsAccount() throws Exception {
    BuyGiftReloadCard screen = open();
    // The first savings account and the beneficiary's first name are filled in on opening.
    assertEquals("10010100012345", screen.fundAccountSpinner.getText().toString());
    assertEquals("ASHA", screen.beneficiaryFirstName.getText().toString());
    BigDecimal before = balance(screen);

    screen.debitAmount.setText("1000");
    screen.proceedButton.performClick();
    await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
    // Proceeding first shows the terms in a platform AlertDialog; accepting them starts the
    // confirmation.
    assertEquals(screen.getString(R.string.mc_gift_terms), message(ShadowDialog.getLatestDialog()));
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();

    // Started for a result, which the confirmation sets to RESULT_OK on success.
    Intent confirm = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(FundTrfConfirmation.class.getName(), confirm.getComponent().getClassName());
    assertEquals("BGR", confirm.getStringExtra("TYPE"));
    // FEES is the whole debit: 1000 plus 18.00 tax plus another 100.00 gives 1118.00.
    assertEquals("1118.00", confirm.getStringExtra("FEES"));
    assertEquals("18.00", confirm.getStringExtra("TAX"));
    assertEquals("G", confirm.getStringExtra("APPLIED_FOR"));
    assertEquals("S", confirm.getStringExtra("PURCHASING_FOR_SELF"));

    FundTrfConfirmation confirmation = Robolectric.buildActivity(FundTrfConfirmation.class, confirm).setup().get();
    confirmation.findViewById(R.id.mc_confirm).performClick();
    // The prefix alone is 40 characters, so a longer message carries a reference after "GC".
    assertTrue(awaitAlert("Your card has been issued. Reference: GC").length() > 40);
    ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertTrue(confirmation.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(confirmation).getResultCode());

    // A fresh screen shows the balance lowered by the full 1118.00.
    assertEquals(before.subtract(new BigDecimal("1118.00")), balance(open()));
  }

  @Test
  public void amountLimitsBalanceChecksAndTheAdaptersRefusalAreShown() throws Exception {
    BuyGiftReloadCard screen = open();
    screen.debitAmount.setText("50");
    screen.proceedButton.performClick();
    // 50 is below the Rs.100 minimum.
    awaitAlert("Load Amount should be between Rs.100 and Rs.10000");

    // the savings account with Rs. 300
    screen.fundAccountSpinner.setText("10010100054321", false);
    // The text is set without filtering and the item click is sent by hand, as picking the second
    // account would; the balance then reloads.
    screen.fundAccountSpinner.getOnItemClickListener().onItemClick(null, null, 1, 1);
    await(() -> screen.availableBalanceView.getText().toString().equals("Rs. 300.00"));
    screen.debitAmount.setText("400");
    screen.proceedButton.performClick();
    // 400 is above the Rs. 300 balance; 200 passes, and the net debit shown is 200 plus 118.00,
    // that is 318.00.
    awaitAlert("Insufficient balance");
    screen.debitAmount.setText("200");
    screen.proceedButton.performClick();
    awaitAlert("Net Debit Amount will be 318.00 including all charges");

    // A confirmation built directly with FEES 5000 against the Rs. 300 account, so the adapter
    // refuses and the screen stays open.
    Intent confirm = new Intent(screen, FundTrfConfirmation.class).putExtra("TYPE", "BGR")
        .putExtra("FUND_AC_NUM", "10010100054321").putExtra("FEES", "5000");
    FundTrfConfirmation confirmation = Robolectric.buildActivity(FundTrfConfirmation.class, confirm).setup().get();
    confirmation.findViewById(R.id.mc_confirm).performClick();
    awaitAlert("Insufficient balance in account 10010100054321");
    assertTrue(!confirmation.isFinishing());
  }
}
