/*
 * Robolectric tests show CouponsDialogFragment's list form for category 17 inside a bare
 * AppCompatActivity, against stub servers started before each test. One test checks that two
 * coupons are listed and that the first row's action copies its code to the clipboard. The other
 * points the gRPC host at an unreachable port and waits for the error view.
 */
package com.ralnotec.sdk.coupons;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.Wait;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class CouponsDialogTest {
  private Application app;

  @Before
  public void startServers() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
  }

  private View show(int categoryId) {
    AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    CouponsDialogFragment dialog = CouponsDialogFragment.newInstanceForList(categoryId, "Hotels coupons");
    dialog.show(host.getSupportFragmentManager(), "coupons");
    // Running the pending transaction now attaches the dialog, so getView returns its view instead
    // of null.
    host.getSupportFragmentManager().executePendingTransactions();
    return dialog.getView();
  }

  @Test
  public void aCategorysCouponsAreListedAndACodeIsCopied() {
    View view = show(17);
    RecyclerView list = view.findViewById(R.id.coupon_list);
    Wait.until(() -> list.getAdapter() != null);
    // A manual measure and layout pass creates the row views, so getChildAt can reach them.
    list.measure(0, 0);
    list.layout(0, 0, 320, 1000);
    assertEquals(2, list.getAdapter().getItemCount());
    View first = list.getChildAt(0);
    assertEquals("HOTEL10", ((TextView) first.findViewById(R.id.coupon_code)).getText().toString());
    first.findViewById(R.id.coupon_action).performClick();
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("HOTEL10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
  }

  @Test
  public void theErrorViewShowsWhenTheServerIsDown() {
    // commit() writes the unreachable host synchronously before the dialog is shown, so the coupon
    // load fails.
    app.getSharedPreferences(Servers.SETTINGS, Context.MODE_PRIVATE).edit()
        .putString(Servers.GRPC_SERVER_HOST, "127.0.0.1:1").commit();
    View error = show(17).findViewById(R.id.coupon_error);
    Wait.until(() -> error.getVisibility() == View.VISIBLE);
  }
}
