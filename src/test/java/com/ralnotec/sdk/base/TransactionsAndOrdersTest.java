/*
 * Opens the transaction history and order details screens against the stub servers. Each screen is
 * reached through its start helper, and the activity class named in the recorded intent is then
 * built. serverDown points the stored gRPC host at port 1, so a screen opened after it gets a
 * failed call and shows its error view.
 */
package com.ralnotec.sdk.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.Wait;
import com.ralnotec.sdk.base.mytransaction.grpc.TransactionHistoryActivity;
import com.ralnotec.sdk.base.orderdetail.grpc.OrderDetailsActivity;
import com.ralnotec.sdk.base.orderdetail.legacy.LegacyOrderDetailsActivity;
import com.ralnotec.sdk.base.views.ErrorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Servers;

@RunWith(RobolectricTestRunner.class)
public class TransactionsAndOrdersTest {
  private Application app;

  @Before
  public void startServers() {
    app = ApplicationProvider.getApplicationContext();
    Servers.startAll(app);
  }

  private void serverDown() {
    // Must be called before the screen opens, so the screen's calls use this host.
    app.getSharedPreferences(Servers.SETTINGS, Context.MODE_PRIVATE).edit()
        .putString(Servers.GRPC_SERVER_HOST, "127.0.0.1:1").commit();
  }

  private Activity open(Intent intent) {
    return Robolectric.buildActivity(intentClass(intent), intent).setup().get();
  }

  @SuppressWarnings("unchecked")
  private static Class<? extends Activity> intentClass(Intent intent) {
    try {
      // Builds whatever activity the intent names; a missing class fails the test.
      return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  private Activity transactions(int categoryId) {
    TransactionHistoryActivity.start(app, categoryId, "hotels", true);
    return open(shadowOf(app).getNextStartedActivity());
  }

  private Activity order(String orderId) {
    // OrderDetailsActivity.start needs an activity, with request code 5001; this plain host's
    // shadow records the intent it starts.
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    OrderDetailsActivity.start(host, 17, orderId, 5001);
    return open(shadowOf(host).getNextStartedActivity());
  }

  @Test
  public void aCategorysOrdersAreListedNewestFirstAndOpenTheirPages() {
    Activity activity = transactions(17);
    RecyclerView list = activity.findViewById(R.id.transactions_list);
    Wait.until(() -> list.getAdapter() != null);
    // Laying the list out 100000 px tall makes every row a child, so child index equals adapter
    // position.
    list.measure(0, 0);
    list.layout(0, 0, 320, 100000);
    // the data's two orders of the category, after those that other tests' bookings added
    int count = list.getAdapter().getItemCount();
    // The data's two orders of this category are the last two rows; the first of them opens the
    // gRPC order page.
    View first = list.getChildAt(count - 2);
    assertEquals("Sea View Resort, Panaji", ((TextView) first.findViewById(R.id.transaction_title)).getText().toString());

    first.performClick();
    Intent details = shadowOf(activity).getNextStartedActivity();
    assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("ORD-H-1001", details.getStringExtra("order_id"));
    // The last row opens the legacy order page.
    list.getChildAt(count - 1).performClick();
    assertEquals(LegacyOrderDetailsActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void transactionsShowTheErrorViewWhenTheServerIsDown() {
    serverDown();
    Activity activity = transactions(17);
    View error = activity.findViewById(R.id.transactions_error);
    Wait.until(() -> error.getVisibility() == View.VISIBLE);
  }

  @Test
  public void anOrdersDetailsAndStateAreShown() {
    Activity activity = order("TXN-H-1001");
    View content = activity.findViewById(R.id.order_content);
    Wait.until(() -> content.getVisibility() == View.VISIBLE);
    assertEquals("CONFIRMED", ((TextView) activity.findViewById(R.id.order_state)).getText().toString());
    // The asserts check two timeline entries and three attribute rows for this order.
    assertEquals(2, ((LinearLayout) activity.findViewById(R.id.order_timeline)).getChildCount());
    assertEquals(3, ((LinearLayout) activity.findViewById(R.id.order_attributes)).getChildCount());
  }

  @Test
  public void anUnknownOrderShowsTheServersMessageInTheErrorView() {
    Activity activity = order("NO-SUCH-ORDER");
    ErrorView error = activity.findViewById(R.id.order_error);
    Wait.until(() -> error.getVisibility() == View.VISIBLE);
    // The server's message for an unknown order is shown in the error view's description.
    assertEquals("Order not found", error.tvErrorDesc.getText().toString());
  }
}
