/*
 * Hosts the bill-payment landing flow in a Conductor router attached to the controller container.
 * On create it attaches the router. If no root controller exists yet, it sets the landing
 * controller as root, passing the sub-category extras when the intent is flagged as a deep link.
 * It then pushes the complaints pager on top when the open-complaints extra is set. A new intent
 * replaces the stored intent and rebuilds the root on the main thread. The router gets the first
 * chance to handle back presses and the toolbar home button.
 */
package com.ralnotec.billpayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.billpayment.R;
import com.ralnotec.billpayment.controller.BpLandingController;
import com.ralnotec.billpayment.controller.ComplaintsPagerController;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.base.ActionBarProvider;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

@AppDeepLink("/billpayment")
public class BillPaymentLandingActivity extends BaseActivity implements ActionBarProvider {

  public  static final String LANDING_CONTROLLER = "landing_controller";
  public static final String BILLER_SELECTION_CONTROLLER="biller_selection_controller";
  public static final String KEY_OPEN_COMPLAINTS = "open_complaints";
  private Router router;
  private double latitude;
  private double longitude;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_bill_payment);
    initializeToolbar(getString(R.string.nu_title_activity_bill_payment), R.id.toolbar);
    attachRouter(this, savedInstanceState);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The partner menu is turned off before the base class builds the menu.
    setShouldAddPartnerMenu(false);
    return super.onCreateOptionsMenu(menu);
  }




  private void attachRouter(final Activity activity, final Bundle savedInstanceState) {
    ViewGroup container = findViewById(R.id.controller_container);
    router = Conductor.attachRouter(activity, container, null);
    // The root is set only when the router has none, so an existing back stack is kept rather than
    // replaced.
    if (!router.hasRootController()) {
      setRootController();
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setRootController reads getIntent, so the new intent must be stored first or the old extras
    // would be used.
    setIntent(intent);
    // Schedules the root rebuild on the main thread through RxJava and ignores the emitted value.
    // Errors are logged, and the subscription is kept in compositeDisposable.
    compositeDisposable.add(Observable.just(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(counter -> restoreRootController(counter), Logger::logException));
  }

  private void restoreRootController(Integer counter) throws Exception {
    setRootController();
  }

  private void setRootController() {
    Intent intent = getIntent();
    boolean isExternalSubCatRoute = false;
    // Without the deep-link flag, the sub-category id and name stay empty strings and external
    // routing stays false.
    String subCategoryId = "";
    String subCategoryName="";
    if (intent.getBooleanExtra("is_deep_link_flag", false)) {
      // The flag arrives as a string. parseBoolean gives true only for "true" in any letter case,
      // and false for null or any other text.
      isExternalSubCatRoute = Boolean.parseBoolean(intent.getStringExtra("ExternalSubCatRoute"));
      subCategoryId = intent.getStringExtra("subCategoryId");
      subCategoryName=intent.getStringExtra("SubCategoryName");
    }
    // setRoot replaces the whole back stack with the landing controller, tagged so it can be
    // looked up later.
    router.setRoot(RouterTransaction.with(BpLandingController.newInstance(latitude, longitude,isExternalSubCatRoute,subCategoryId,subCategoryName)).tag(LANDING_CONTROLLER));
    if (intent.getBooleanExtra(KEY_OPEN_COMPLAINTS, false)) {
      // The pager sits above the landing root, so pressing back returns to the landing screen.
      router.pushController(RouterTransaction.with(ComplaintsPagerController.newInstance()));
    }
  }

  @Override
  public void onBackPressed() {
    // The router pops its own back stack first; the activity handles back only when the router has
    // nothing left to pop.
    if (router.handleBack()) {
      return;
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      AndroidUtilities.hideKeyboard(this);
      // When the stack size is anything but one, home pops the current controller. With exactly
      // one controller it finishes the activity and then falls through to the base handler.
      if (router.getBackstackSize() != 1) {
        return router.popCurrentController();
      } else {
        finish();
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider().onActivityBackPressed(this);
    super.onDestroy();
  }
}
