/*
 * Starts the replacement servers on 127.0.0.1 (once per JVM) and points the program's settings at
 * them. Called by the run command and by the tests before they open a screen.
 */
package stubs;

import android.content.Context;

import java.io.IOException;

public final class Servers {
  /** The program's settings file and its keys for the servers' addresses, as the program names them. */
  public static final String SETTINGS = com.ralnotec.sdk.NucleiApplication.SETTINGS;
  public static final String GRPC_SERVER_HOST = com.ralnotec.sdk.NucleiApplication.GRPC_SERVER_HOST;
  public static final String RENVALIO_SERVER_URL = com.renvalio.compare.network.RenvalioApiClient.SERVER_URL_KEY;
  public static final String CV_SYNC_SERVER = xxxxx.Sdk.SERVER_SETTING;
  public static final String PL_BASE_URL = com.renvatra.bob.utils.UtilsKt.PL_BASE_URL;
  public static final String ITR_BASE_URL = com.renvatra.bob.utils.UtilsKt.ITR_BASE_URL;
  public static final String MCONNECT_ADAPTER_HOST = com.worklight.wlclient.api.WLResourceRequest.ADAPTER_HOST;

  private Servers() {
  }

  public static void startAll(Context context) {
    try {
      context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
          .putString(GRPC_SERVER_HOST, "127.0.0.1:" + GrpcServer.port())
          .putString(RENVALIO_SERVER_URL, "http://127.0.0.1:" + RenvalioServer.port() + "/")
          .putString(CV_SYNC_SERVER, "127.0.0.1:" + CvSyncServer.port())
          .putString(PL_BASE_URL, JourneyServer.baseUrl())
          .putString(ITR_BASE_URL, JourneyServer.baseUrl())
          .putString(MCONNECT_ADAPTER_HOST, "127.0.0.1:" + MconnectAdapterServer.port())
          .commit();
      FileServer.port();
    } catch (IOException e) {
      throw new IllegalStateException("replacement servers did not start", e);
    }
  }
}
