/*
 * Checks what the host application's start leaves behind, which the test runner has run before
 * each test: the SDK, its component and each module's instance. It also checks that the gRPC host
 * follows the stored setting and that logout posts an exit event on EventBus.
 */
package com.ralnotec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ralnotec.sdk.eventbus.SdkExitEvent;
import com.ralnotec.sdk.provider.SDKManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.bus.BusApplication;
import com.ralnotec.giftcard.GiftCardApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host's start brings up the SDK, then each module in the build. */
@RunWith(RobolectricTestRunner.class)
public class NucleiApplicationTest {

  @Test
  public void startInitialisesTheSdkAndTheModulesInTheBuild() {
    // BobApplication.onCreate has run NucleiApplication.init.
    assertNotNull(SDKManager.getInstance());
    assertNotNull(NucleiApplication.getInstance().getComponent().getGrpcControlRoom());
    assertNotNull(BillPaymentApplication.getInstance());
    assertNotNull(BusApplication.getInstance());
    assertNotNull(GiftCardApplication.getInstance());
  }

  @Test
  public void grpcServerIsTheSettingElseThisMachine() {
    Application app = ApplicationProvider.getApplicationContext();
    // With no stored setting, the host is this machine with some port.
    assertTrue(NucleiApplication.getInstance().getGrpcServerHost().startsWith("127.0.0.1:"));

    // commit writes synchronously, so the very next getGrpcServerHost read sees the new value.
    app.getSharedPreferences(NucleiApplication.SETTINGS, Context.MODE_PRIVATE).edit()
        .putString(NucleiApplication.GRPC_SERVER_HOST, "127.0.0.1:4321").commit();
    assertEquals("127.0.0.1:4321", NucleiApplication.getInstance().getGrpcServerHost());
  }

  public static final class ExitListener {
    SdkExitEvent received;

    @Subscribe
    public void onExit(SdkExitEvent event) {
      received = event;
    }
  }

  @Test
  public void logoutClosesTheSdksScreens() {
    ExitListener listener = new ExitListener();
    EventBus.getDefault().register(listener);
    // Unregistering in finally keeps the listener off the default bus for later tests, even if
    // logout throws.
    try {
      NucleiApplication.getInstance().logout();
    } finally {
      EventBus.getDefault().unregister(listener);
    }
    // The default POSTING thread mode delivers the event during logout's post, so it is already
    // set here.
    assertTrue(listener.received.shouldExitSdk);
  }
}
