/*
 * Drives gift-card purchase on the landing activity against stub servers. A logged-in user is
 * faked through shared preferences, a card is picked from the strip, and the flow passes through
 * the buy-now, message, recipient and preview fragments. It then covers the payment gateway's
 * Checkout, or a payment made wholly with rewards, and ends on the gift-card history. Helpers idle
 * the main looper and search the landing's fragments from the top down for the resumed fragment or
 * the shown view. All lookups therefore depend on the landing field that open sets. Price, fee and
 * reward figures on the preview are checked against worked amounts.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renvalio.compare.RenvalioScreens.await;
import static com.renvalio.compare.RenvalioScreens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.razorpay.CheckoutActivity;
import com.renvalio.compare.category.CHEGCategoryTabsHomeFragment;
import com.renvalio.compare.databinding.FragmentChegGiftCardPreviewBinding;
import com.renvalio.compare.dialogs.CHEGGiftCardProcessingDialog;
import com.renvalio.compare.dialogs.CHEGMyGiftCardDetailDialog;
import com.renvalio.compare.giftcard.CHEGGiftCardBuyNowFragment;
import com.renvalio.compare.giftcard.CHEGGiftCardHistoryFragment;
import com.renvalio.compare.giftcard.CHEGGiftCardPreviewFragment;
import com.renvalio.compare.giftcard.CHEGGiftCardRecipientFragment;
import com.renvalio.compare.giftcard.ChegOtherAmountBottomShet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.Servers;

/** Buying and sending a gift card, and the cards bought, through the screens and the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class RenvalioGiftCardTest {
  /**
   * Set in startServers.
   */
  private Application app;
  /**
   * Set by open and read by every helper, so open must run before any of them.
   */
  private CHEGLandingActivity landing;

  @Before
  public void startServers() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
  }

  @Test
  public void buyGiftCardShowsFeesAndRewardsAndStaysUnpaid() {
    // U1 is a user the stub knows, with 100 reward points on its preview.
    open("U1");
    buyNow(0);
    click(R.id.buyNowButton);
    // Applying with no message fills nothing in, and the error is placed on nameInputLayout.
    click(R.id.applyButton);
    assertEquals(app.getString(R.string.error_cheg_select_recipient), layoutError(R.id.nameInputLayout));
    type(R.id.message, "Happy birthday!");
    click(R.id.applyButton);
    Fragment recipient = current(CHEGGiftCardRecipientFragment.class);
    // The first preset amount is checked by default when the recipient screen opens.
    assertEquals("₹500", checkedChip().getText().toString());
    type(R.id.fourthInput, "Nila");
    type(R.id.firstInput, "nila@example");
    // The email has no domain suffix and the mobile number has five digits, so both fields get
    // errors and submit stays on this screen.
    type(R.id.thirdInput, "98765");
    type(R.id.secondInput, "Asha");
    click(R.id.submitButton);
    assertEquals(app.getString(R.string.invalid_email), layoutError(R.id.firstInputLayout));
    assertEquals(app.getString(R.string.invalid_mobile), layoutError(R.id.thirdInputLayout));
    // The same fragment instance is still resumed, so the refused submit did not navigate.
    assertEquals(recipient, current(CHEGGiftCardRecipientFragment.class));
    type(R.id.firstInput, "nila@example.com");
    type(R.id.thirdInput, "9876512345");
    click(R.id.submitButton);

    // 500 less 10% is 450; without rewards a 2% fee of 9 makes 459
    CHEGGiftCardPreviewFragment preview = current(CHEGGiftCardPreviewFragment.class);
    FragmentChegGiftCardPreviewBinding binding = preview.binding;
    // The discount is 10% of 500; amounts print with one decimal here, while reward amounts below
    // print whole.
    assertEquals("- ₹50.0", binding.preOrderSummaryTvDiscount.getText().toString());
    assertEquals("₹459.0", binding.preOrderSummaryTvAmoutPayable.getText().toString());
    // The reward row appears only after the user's points load, so it is waited for.
    await(() -> binding.rewardWrapper.getVisibility() == View.VISIBLE);
    assertEquals("₹100", binding.preOrderSummaryTvRewards.getText().toString());
    // with the 100 reward points: 350 left, a 2% fee of 7 makes 357
    binding.rewardSwitch.setChecked(true);
    assertEquals("₹357.0", binding.preOrderSummaryTvAmoutPayable.getText().toString());
    assertEquals("- ₹100", binding.preOrderSummaryTvRewardsApplied.getText().toString());
    assertEquals("₹7.0", binding.processingFee.getText().toString());

    // no payment method: refused; then an order for 357 goes to the gateway's Checkout
    click(R.id.buyGiftCardButton);
    assertTrue(shows("Please select the payment method"));
    binding.paymentMethods.check(R.id.cheg_method_upi);
    click(R.id.buyGiftCardButton);
    // The processing dialog is a child fragment tagged with its class name; it appears when the
    // order is placed.
    await(() -> preview.getChildFragmentManager().findFragmentByTag(CHEGGiftCardProcessingDialog.class.getName()) != null);
    // The landing starts Checkout for a result, so the intent is read from the landing's shadow.
    ShadowActivity.IntentForResult checkout = shadowOf(landing).getNextStartedActivityForResult();
    assertEquals(CheckoutActivity.class.getName(), checkout.intent.getComponent().getClassName());
    // the user leaves Checkout and cancels the payment; the gateway answers an error
    CheckoutActivity gateway = Robolectric.buildActivity(CheckoutActivity.class, checkout.intent).setup().get();
    gateway.onBackPressed();
    ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    idle();
    assertTrue(gateway.isFinishing());
    // Robolectric does not pass the result back on its own, so Checkout's result code and data are
    // handed to the landing through receiveResult.
    shadowOf(landing).receiveResult(checkout.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    await(() -> preview.getChildFragmentManager().findFragmentByTag(CHEGGiftCardProcessingDialog.class.getName()) == null);
    assertEquals(preview, current(CHEGGiftCardPreviewFragment.class));
    // Scoped to the landing, so this is the same view model the flow wrote the payment outcome
    // into.
    CHEGLandingViewModel payment = new ViewModelProvider(landing).get(CHEGLandingViewModel.class);
    assertNotNull(payment.getPaymentErrorData());
    assertNull(payment.getPaymentSuccessData());
    // The appcompat AlertDialog that follows a completed purchase (see the rewards test) did not
    // appear.
    assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
  }

  @Test
  public void otherAmountMustBeWithinTheCardsPrices() {
    CHEGGiftCardRecipientFragment recipient = recipientForAMessage();
    ChipGroup chips = landing.findViewById(R.id.chipGroup);
    // preset chips within 100..2000: 500 and 1000, then Other
    assertEquals(3, chips.getChildCount());
    chips.getChildAt(2).performClick();
    idle();
    // The Other sheet is the recipient fragment's only child fragment after idle.
    ChegOtherAmountBottomShet sheet = (ChegOtherAmountBottomShet) recipient.getChildFragmentManager().getFragments().get(0);
    View sheetView = sheet.getView();
    ((TextView) sheetView.findViewById(R.id.otherAmount)).setText("2500");
    sheetView.findViewById(R.id.otherAmountDone).performClick();
    // 2500 is above the range, so the error string is formatted with the card's limits 100 and
    // 2000.
    assertEquals(app.getString(R.string.cheg_amount_range_error, 100, 2000),
        ((com.google.android.material.textfield.TextInputLayout) sheetView.findViewById(R.id.otherAmountLayout)).getError().toString());
    ((TextView) sheetView.findViewById(R.id.otherAmount)).setText("1500");
    sheetView.findViewById(R.id.otherAmountDone).performClick();
    idle();
    // An accepted amount becomes the text of the checked chip.
    assertEquals("₹1500", checkedChip().getText().toString());
  }

  @Test
  public void otherAmountLeftEmptyAsksForAnAmount() {
    CHEGGiftCardRecipientFragment recipient = recipientForAMessage();
    type(R.id.fourthInput, "Nila");
    type(R.id.firstInput, "nila@example.com");
    type(R.id.thirdInput, "9876512345");
    type(R.id.secondInput, "Asha");
    // Other is chosen, its sheet closed with no amount: next asks for an amount
    ((ChipGroup) landing.findViewById(R.id.chipGroup)).getChildAt(2).performClick();
    idle();
    ((ChegOtherAmountBottomShet) recipient.getChildFragmentManager().getFragments().get(0)).dismiss();
    click(R.id.submitButton);
    // The amount error is shown as the secondLabel text, not as a field error.
    assertEquals(app.getString(R.string.select_amount_error), ((TextView) visible(R.id.secondLabel)).getText().toString());
    assertEquals(recipient, current(CHEGGiftCardRecipientFragment.class));
  }

  @Test
  public void rewardsPayForCardAndItShowsInMyGiftCards() {
    // U3 has 1000 reward points, enough to pay for the second card in full.
    open("U3");
    buyNow(1);
    click(R.id.buyNowButton);
    type(R.id.message, "Thanks");
    click(R.id.applyButton);
    // a slab card: only its preset amounts, no Other chip
    assertEquals(2, ((ChipGroup) landing.findViewById(R.id.chipGroup)).getChildCount());
    type(R.id.fourthInput, "Ravi");
    type(R.id.firstInput, "ravi@example.com");
    type(R.id.thirdInput, "9876500011");
    type(R.id.secondInput, "Mira");
    click(R.id.submitButton);
    CHEGGiftCardPreviewFragment preview = current(CHEGGiftCardPreviewFragment.class);
    await(() -> preview.binding.rewardWrapper.getVisibility() == View.VISIBLE);
    // 250 less 10% is 225, all paid by the 1000 points: nothing to pay, the fee waived
    preview.binding.rewardSwitch.setChecked(true);
    assertEquals("₹0", preview.binding.preOrderSummaryTvAmoutPayable.getText().toString());
    assertEquals("Waived", preview.binding.processingFee.getText().toString());
    // 1000 points less the 225 used leaves 775.
    assertEquals("₹775.0", preview.binding.preOrderSummaryRemainingRewards.getText().toString());
    click(R.id.buyGiftCardButton);
    // With nothing to pay, no Checkout is started; the flow shows an appcompat AlertDialog, so the
    // test waits for it to be showing.
    await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    AlertDialog sent = (AlertDialog) ShadowDialog.getLatestDialog();
    // The positive button leads to the gift-card history.
    sent.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();

    // my gift cards: the new card, and its details
    CHEGGiftCardHistoryFragment history = current(CHEGGiftCardHistoryFragment.class);
    androidx.recyclerview.widget.RecyclerView list = history.getView().findViewById(R.id.historyList);
    await(() -> list.getAdapter().getItemCount() == 1);
    // Measuring and laying the list out makes the RecyclerView create its item views; without
    // this, getChildAt(0) has nothing to return.
    list.measure(0, 0);
    list.layout(0, 0, 400, 800);
    list.getChildAt(0).performClick();
    idle();
    // The detail dialog is the history fragment's only child fragment.
    CHEGMyGiftCardDetailDialog detail = (CHEGMyGiftCardDetailDialog) history.getChildFragmentManager().getFragments().get(0);
    View view = detail.getView();
    await(() -> view.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    assertEquals("Shoe Street Gift Card", ((TextView) view.findViewById(R.id.txtAppName)).getText().toString());
    assertEquals("₹250", ((TextView) view.findViewById(R.id.txtAmount)).getText().toString());
    // Only the pin's length is checked, not its digits.
    assertEquals(4, ((TextView) view.findViewById(R.id.cardPin)).getText().length());
    assertEquals(View.GONE, view.findViewById(R.id.errorLayout).getVisibility());
  }

  @Test
  public void unknownGiftCardShowsTheErrorView() {
    open("U1");
    CHEGGiftCardHistoryFragment history = new CHEGGiftCardHistoryFragment();
    // commitNow adds the fragment synchronously, so its child fragment manager can host the dialog
    // on the next line.
    landing.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, history).commitNow();
    // The stub has no card with this id, so loading ends in the error layout.
    CHEGMyGiftCardDetailDialog.Companion.newInstance(12345L).show(history.getChildFragmentManager(), "detail");
    idle();
    View view = history.getChildFragmentManager().findFragmentByTag("detail").getView();
    await(() -> view.findViewById(R.id.progressBar).getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, view.findViewById(R.id.errorLayout).getVisibility());
  }

  // ---- helpers

  /** The landing screen of a logged-in user, on its top-level category. */
  private void open(String userId) {
    // commit writes synchronously, so the landing built next reads the user id and login flag when
    // it is created.
    app.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).edit()
        .putString("user_id", userId).putString("user_name", "Asha").putBoolean("logged_in", true).commit();
    landing = Robolectric.buildActivity(CHEGLandingActivity.class).setup().get();
    // The landing fills its container asynchronously; later lookups assume the category tabs home
    // is shown.
    await(() -> landing.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CHEGCategoryTabsHomeFragment);
  }

  /** Opens the buy-now page of the category's gift card at that place in the strip. */
  private void buyNow(int position) {
    RecyclerView strip = landing.findViewById(R.id.giftCard);
    // The strip loads asynchronously and is expected to hold two cards.
    await(() -> strip.getVisibility() == View.VISIBLE && strip.getAdapter().getItemCount() == 2);
    // An exact 600 by 400 size lets both items be laid out; the child index is then taken as the
    // card's place in the strip.
    strip.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    strip.layout(0, 0, 600, 400);
    strip.getChildAt(position).performClick();
    // Used only as an assertion: it throws unless the buy-now fragment is resumed.
    current(CHEGGiftCardBuyNowFragment.class);
  }

  /** The first card's recipient screen, reached with a message. */
  private CHEGGiftCardRecipientFragment recipientForAMessage() {
    open("U1");
    buyNow(0);
    click(R.id.buyNowButton);
    type(R.id.message, "For you");
    click(R.id.applyButton);
    return current(CHEGGiftCardRecipientFragment.class);
  }

  private <T extends Fragment> T current(Class<T> type) {
    // Idling first runs any pending fragment transactions; isResumed skips fragments that are
    // added but not resumed.
    idle();
    for (Fragment fragment : landing.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment) && fragment.isResumed()) {
        return type.cast(fragment);
      }
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  private Chip checkedChip() {
    ChipGroup chips = landing.findViewById(R.id.chipGroup);
    // With no chip checked, the id is View.NO_ID and no chip is found.
    return chips.findViewById(chips.getCheckedChipId());
  }

  private void click(int id) {
    // Idling before the click settles the screen; idling after it runs the work the click posted.
    idle();
    visible(id).performClick();
    idle();
  }

  private void type(int id, String text) {
    ((TextView) visible(id)).setText(text);
  }

  private String layoutError(int id) {
    CharSequence error = ((com.google.android.material.textfield.TextInputLayout) visible(id)).getError();
    // Returns null when the layout has no error, so a missing error can be asserted.
    return error == null ? null : error.toString();
  }

  /** The view of that id on the top screen. */
  private View visible(int id) {
    List<Fragment> fragments = landing.getSupportFragmentManager().getFragments();
    // Searches from the last added fragment backwards, so a sheet or later screen wins over the
    // one underneath; only views that are shown count.
    for (int i = fragments.size() - 1; i >= 0; i--) {
      View view = fragments.get(i).getView() == null ? null : fragments.get(i).getView().findViewById(id);
      if (view != null && view.isShown()) {
        return view;
      }
    }
    // The failure names the view by its resource entry name.
    throw new AssertionError("no view " + app.getResources().getResourceEntryName(id));
  }

  private boolean shows(String text) {
    // Searches the landing's window view tree for the given text.
    return RenvalioScreens.shows(landing.getWindow().getDecorView(), text);
  }
}
