/*
 * Robolectric tests walk sign-up, OTP, account creation, login and password reset against stub
 * servers started before each test. Each screen is built from an intent, filled in, and submitted.
 * The screen it opens is read from the shadow application's next started-activity intent, and that
 * intent is used to build the following screen. RenvalioServer.lastOtp reveals the code the stub
 * issued for a user id, so OTP steps can enter it. Because getNextStartedActivity removes the
 * intent it returns, each wait sees only the next start.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.renvalio.compare.RenvalioScreens.await;
import static com.renvalio.compare.RenvalioScreens.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.renvalio.compare.databinding.ActivityChegForgotPasswordBinding;
import com.renvalio.compare.databinding.ActivityChegLoginBinding;
import com.renvalio.compare.databinding.ActivityChegOTPBinding;
import com.renvalio.compare.login.CHEGForgotPasswordActivity;
import com.renvalio.compare.login.CHEGLoginActivity;
import com.renvalio.compare.signup.CHEGAccountInfoActivity;
import com.renvalio.compare.signup.CHEGOTPActivity;
import com.renvalio.compare.signup.CHEGSignUpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import stubs.RenvalioServer;
import stubs.Servers;

/** Sign-up, OTP, account, login and password reset through the screens and the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class RenvalioAccountTest {
  /**
   * Set in startServers and used for the shadow application and shared preferences.
   */
  private Application app;

  @Before
  public void startServers() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
  }

  @Test
  public void signUpRoutesByAccountState() {
    // a number nobody knows: a new account
    Intent next = signUp("9000000001", "0");
    assertEquals(CHEGAccountInfoActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(next.getStringExtra("userId"));
    // the registered number: login
    next = signUp("9876543210", "0");
    assertEquals(CHEGLoginActivity.class.getName(), next.getComponent().getClassName());
    // a bank customer under another number: confirm, then OTP
    next = signUpLinked("9000000002");
    assertEquals(CHEGOTPActivity.class.getName(), next.getComponent().getClassName());
    assertNotNull(RenvalioServer.lastOtp(next.getStringExtra("userId")));
  }

  @Test
  public void signUpRefusesShortAndForeignNumbers() {
    CHEGSignUpActivity activity = Robolectric.buildActivity(CHEGSignUpActivity.class, bankIntent("0")).setup().get();
    TextView number = activity.findViewById(R.id.number);
    number.setText("98765");
    // The button is enabled directly, so the click is made while the five-digit number is in the
    // field.
    activity.findViewById(R.id.submit).setEnabled(true);
    activity.findViewById(R.id.submit).performClick();
    // The length error is set on the field during the click itself, so no wait is needed.
    assertEquals(activity.getString(R.string.invalid_mobile_number), number.getError().toString());
    // another bank customer's number
    submit(activity, "9876500002");
    // The stub treats this number as another bank customer's: the message is shown, the field is
    // cleared, and no screen is started.
    assertTrue(shows(activity, "Provided mobile number does not match with our records. Please enter your registered mobile number with the bank."));
    assertEquals("", number.getText().toString());
    // getNextStartedActivity returns null when nothing was started since the last call.
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void otpIsVerifiedAndResent() {
    Intent otpIntent = signUpLinked("9000000003");
    String userId = otpIntent.getStringExtra("userId");
    CHEGOTPActivity activity = Robolectric.buildActivity(CHEGOTPActivity.class, otpIntent).setup().get();
    ActivityChegOTPBinding binding = activity.binding;
    // The first code is kept to compare with the one issued after the resend.
    String sent = RenvalioServer.lastOtp(userId);
    // resend: the first code no longer counts
    binding.tvResend.performClick();
    await(() -> shows(activity, "OTP sent"));
    // Chooses a code that must fail. If the resend changed the code, the old one is the wrong
    // code. If it gave the same code again, any other six-digit code is used. For example, sent
    // "123456" and new "654321" gives wrong = "123456".
    String wrong = sent.equals(RenvalioServer.lastOtp(userId)) ? (sent.equals("000000") ? "111111" : "000000") : sent;
    // No submit is clicked; entering the text alone triggers verification, which the following
    // await relies on.
    binding.otp.setText(wrong);
    await(() -> shows(activity, activity.getString(R.string.error_msg_invalid_otp)));
    assertNull(shadowOf(app).getNextStartedActivity());
    binding.otp.setText(RenvalioServer.lastOtp(userId));
    Intent next = awaitStarted();
    assertEquals(CHEGAccountInfoActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(userId, next.getStringExtra("userId"));
  }

  @Test
  public void accountIsCreatedAfterFieldChecks() {
    Intent accountIntent = signUp("9000000004", "0");
    CHEGAccountInfoActivity activity = Robolectric.buildActivity(CHEGAccountInfoActivity.class, accountIntent).setup().get();
    // The last name is left empty, the email has no domain suffix, and the password is short;
    // three field errors are expected and the first name gets none.
    type(activity, R.id.firstName, "Mira");
    type(activity, R.id.email, "mira@example");
    type(activity, R.id.password, "short");
    activity.findViewById(R.id.createAccountButton).performClick();
    assertEquals(activity.getString(R.string.last_name_error), activity.binding.lastNameInputLayout.getError().toString());
    assertEquals(activity.getString(R.string.email_error), activity.binding.emailInputLayout.getError().toString());
    // The password error is read from zipCodeInputLayout, the layout the binding holds for it.
    assertEquals(activity.getString(R.string.password_error), activity.binding.zipCodeInputLayout.getError().toString());
    assertNull(activity.binding.firstNameInputLayout.getError());

    type(activity, R.id.lastName, "Shah");
    type(activity, R.id.email, "mira@example.com");
    type(activity, R.id.password, "Mira2024");
    activity.findViewById(R.id.createAccountButton).performClick();
    Intent next = awaitStarted();
    assertEquals(CHEGLandingActivity.class.getName(), next.getComponent().getClassName());
    // Account creation stores logged_in in the renvalio_preference file.
    assertTrue(app.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).getBoolean("logged_in", false));
    // the new account logs in
    Robolectric.buildActivity(CHEGLandingActivity.class, next).setup();
    CHEGLoginActivity login = login("9000000004", "Mira2024");
    assertEquals(CHEGLandingActivity.class.getName(), awaitStarted().getComponent().getClassName());
    // A successful login finishes the login screen.
    assertTrue(login.isFinishing());
  }

  @Test
  public void loginRefusesWrongPasswordAndOpensLanding() {
    CHEGLoginActivity activity = login("9876543210", "wrong-pass1");
    await(() -> shows(activity, "Invalid Password"));
    assertNull(shadowOf(app).getNextStartedActivity());

    // The login helper put the password into usernameField, so the corrected password is typed
    // into that same field.
    activity.binding.usernameField.setText("Passw0rd1");
    activity.binding.submitButton.performClick();
    Intent next = awaitStarted();
    assertEquals(CHEGLandingActivity.class.getName(), next.getComponent().getClassName());
    // The stub's registered user's first name and id, saved by the login.
    assertEquals("Asha", app.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).getString("first_name", null));
    assertEquals("U1", app.getSharedPreferences("renvalio_preference", Context.MODE_PRIVATE).getString("user_id", null));
    // the landing opens on the top-level category, with its sub-categories
    CHEGLandingActivity landing = Robolectric.buildActivity(CHEGLandingActivity.class, next).setup().get();
    // Sub-category names load asynchronously, so the test waits for both names to appear.
    await(() -> shows(landing, "Phones") && shows(landing, "Laptops"));
    assertEquals("Electronics", landing.getSupportActionBar().getTitle().toString());
    // an empty password is refused before the backend is asked
    CHEGLoginActivity empty = login("9876543210", "");
    // Read straight after the click, so the empty password is rejected before the backend is
    // asked.
    assertEquals(empty.getString(R.string.login_password_error_msg), empty.binding.passwordWrapper.getError().toString());
  }

  @Test
  public void forgotPasswordSendsOtpAndResetsPassword() {
    // Starts from login with a mobile number and bank id; clickableText begins the reset flow.
    Intent intent = new Intent(app, CHEGLoginActivity.class).putExtra("mobile_num", "9876500001").putExtra("bankId", "BOB1001");
    CHEGLoginActivity login = Robolectric.buildActivity(CHEGLoginActivity.class, intent).setup().get();
    login.binding.clickableText.performClick();
    Intent otp = awaitStarted();
    assertEquals(CHEGOTPActivity.class.getName(), otp.getComponent().getClassName());
    // page_type marks this OTP screen as part of the reset flow, so a correct code leads to the
    // reset screen instead of account info.
    assertEquals("otp_page", otp.getStringExtra("page_type"));
    String userId = otp.getStringExtra("userId");
    CHEGOTPActivity otpActivity = Robolectric.buildActivity(CHEGOTPActivity.class, otp).setup().get();
    otpActivity.binding.otp.setText(RenvalioServer.lastOtp(userId));
    Intent reset = awaitStarted();
    assertEquals(CHEGForgotPasswordActivity.class.getName(), reset.getComponent().getClassName());

    CHEGForgotPasswordActivity activity = Robolectric.buildActivity(CHEGForgotPasswordActivity.class, reset).setup().get();
    ActivityChegForgotPasswordBinding binding = activity.binding;
    binding.password.setText("NewPass99");
    binding.confirmPassword.setText("NewPass98");
    binding.submitButton.performClick();
    // The two entries differ by one character, so the confirm field's layout shows the mismatch
    // error.
    assertEquals(activity.getString(R.string.confirm_password_error_msg), binding.inputLayout.getError().toString());
    binding.confirmPassword.setText("NewPass99");
    binding.submitButton.performClick();
    await(activity::isFinishing);
    // The reset screen finishes with result code 300.
    assertEquals(300, shadowOf(activity).getResultCode());
    // the OTP is spent and the new password logs in
    login("9876500001", "NewPass99");
    assertEquals(CHEGLandingActivity.class.getName(), awaitStarted().getComponent().getClassName());
  }

  // ---- helpers

  private Intent bankIntent(String bankId) {
    // The bank id is the only extra the sign-up screen is given.
    return new Intent(app, CHEGSignUpActivity.class).putExtra("bankId", bankId);
  }

  /** Submits the number on a new sign-up screen and returns the screen it opens. */
  private Intent signUp(String mobile, String bankId) {
    // Builds a fresh sign-up screen for each call, so earlier calls leave no state on the screen.
    CHEGSignUpActivity activity = Robolectric.buildActivity(CHEGSignUpActivity.class, bankIntent(bankId)).setup().get();
    submit(activity, mobile);
    return awaitStarted();
  }

  /** Signs up as bank customer BOB1002 under another number and confirms it. */
  private Intent signUpLinked(String mobile) {
    CHEGSignUpActivity activity = Robolectric.buildActivity(CHEGSignUpActivity.class, bankIntent("BOB1002")).setup().get();
    submit(activity, mobile);
    // The latest appcompat AlertDialog is the confirmation for the linked customer; its positive
    // button continues to the OTP screen.
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    return awaitStarted();
  }

  private void submit(CHEGSignUpActivity activity, String mobile) {
    type(activity, R.id.number, mobile);
    View progress = activity.findViewById(R.id.progress);
    activity.findViewById(R.id.submit).performClick();
    // Waits for the progress view to be GONE after the click, that is, for the request to finish,
    // before any result is read.
    await(() -> progress.getVisibility() == View.GONE);
  }

  private CHEGLoginActivity login(String mobile, String password) {
    // mobile_num is "0" here; the real number is typed into the mobile field instead.
    Intent intent = new Intent(app, CHEGLoginActivity.class).putExtra("mobile_num", "0");
    CHEGLoginActivity activity = Robolectric.buildActivity(CHEGLoginActivity.class, intent).setup().get();
    ActivityChegLoginBinding binding = activity.binding;
    binding.mobile.setText(mobile);
    binding.usernameField.setText(password);
    binding.submitButton.performClick();
    return activity;
  }

  private static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  private Intent awaitStarted() {
    Intent[] started = new Intent[1];
    // A one-element array lets the lambda hand back the intent it polled; each poll removes the
    // intent it returns, so the one found is stored.
    await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
    return started[0];
  }


  private static boolean shows(Activity activity, String text) {
    // Searches the whole window's view tree, dialogs excluded, for the given text.
    return RenvalioScreens.shows(activity.getWindow().getDecorView(), text);
  }
}
