package com.ralnotec.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.Toast;

import com.ralnotec.billpayment.BillPaymentApplication;
import com.ralnotec.bus.BusApplication;
import com.ralnotec.flights.application.FlightsApplication;
import com.ralnotec.giftcard.GiftCardApplication;
import com.ralnotec.hotels.HotelsApplication;
import com.ralnotec.sdk.dagger.component.Graph;
import com.ralnotec.sdk.eventbus.SdkExitEvent;
import com.ralnotec.sdk.provider.HostProviders;
import com.ralnotec.sdk.provider.ProviderComponent;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserManager;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's hold on the running program: the host's {@link Application} hands itself in at start
 * and the SDK's classes reach the context through it.
 */
public class NucleiApplication {

  /** The settings file and key that name the gRPC back end ("host:port"). */
  public static final String SETTINGS = "nuclei_settings";
  public static final String GRPC_SERVER_HOST = "grpc_server_host";

  private static NucleiApplication instance;

  private final Application application;

  public final boolean isDebuggable;

  private Graph component;

  private ProviderComponent providerComponent;

  private NucleiApplication(Application application) {
    this.application = application;
    this.isDebuggable = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
  }

  public static void init(Application application) {
    instance = new NucleiApplication(application);
    instance.onCreate();
  }

  /** Starts the SDK, then each module in the build (their graphs stand on the SDK's). */
  private void onCreate() {
    SDKManager.initialize(application);
    component = Graph.Initializer.init();
    providerComponent = new HostProviders(application);
    initializeModules();
  }

  /** One line per module in the build: its {@code *Application.initialize()}. */
  private static void initializeModules() {
    BillPaymentApplication.initialize();
    BusApplication.initialize();
    FlightsApplication.initialize();
    GiftCardApplication.initialize();
    HotelsApplication.initialize();
  }

  public static NucleiApplication getInstance() {
    return instance;
  }

  public static Context getInstanceContext() {
    return instance.application;
  }

  public static String getString(int resId) {
    return getInstanceContext().getString(resId);
  }

  public Graph getComponent() {
    return component;
  }

  public ProviderComponent getProviderComponent() {
    return providerComponent;
  }

  /** The theme the SDK's screens take: the host app's. */
  public int getThemeId() {
    return application.getApplicationInfo().theme;
  }

  public boolean isTestInternal() {
    return application.getResources().getBoolean(R.bool.nu_sdk_test_internal);
  }

  /** The gRPC back end, "host:port": the setting, else the default of this machine. */
  public String getGrpcServerHost() {
    return application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        .getString(GRPC_SERVER_HOST, application.getString(R.string.nu_sdk_grpc_server_host));
  }

  public void showToast(int messageId) {
    showToast(application.getString(messageId));
  }

  public void showToast(String message) {
    Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
  }

  /** Ends the user's session and closes the SDK's screens. */
  public void logout() {
    UserManager.getInstance().clear();
    EventBus.getDefault().post(new SdkExitEvent(true));
  }
}
