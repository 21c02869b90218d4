package com.renvatra.bob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.test.core.app.ApplicationProvider;

import com.cv.sdk.RegistrationParams;
import com.cv.sdk.TrustScoreHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixrelor.mconnect.ApplicationReference;
import com.ixrelor.mconnect.common.ServiceAsyc;
import com.ixrelor.upi.uisdk.common.data.models.response.banking.CoreData;
import com.ixrelor.upi.uisdk.modules.transact.qr.generate.GenerateQrActivity;
import com.ralnoria.tone.RalnoRiaManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubs.CvSyncServer;
import stubs.MconnectAdapterServer;
import stubs.MconnectSignIn;

/**
 * The host's part for the library parts that no screen of the program starts (the run command's -x
 * NAME, with the -e KEY=VALUE as input): each does what its host does and prints what came back.
 */
final class HostExamples {
  private HostExamples() {
  }

  /** Runs the example; answers the intent of the screen it opens, or null when it has none. */
  static Intent run(String name, Intent input, String customer, StringBuilder out) throws Exception {
    switch (name) {
      case "passbook":
        passbook(customer, out);
        return null;
      case "upi-qr":
        return upiQr(input);
      case "trust-score":
        trustScore(input.getStringExtra("apiKey"), out);
        return null;
      case "tone":
        tone(input.getStringExtra("key"), out);
        return null;
      default:
        throw new IllegalArgumentException("no example " + name + " (passbook, upi-qr, trust-score, tone)");
    }
  }

  /** The passbook service started after sign-in; what the adapter got and answered. */
  private static void passbook(String customer, StringBuilder out) throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    MconnectSignIn.signIn(customer);
    app.startService(new Intent(app, ServiceAsyc.class));
    ServiceController<ServiceAsyc> service = Robolectric.buildService(ServiceAsyc.class, shadowOf(app).getNextStartedService())
        .create().startCommand(0, 1);
    await(() -> MconnectAdapterServer.lastAnswer != null);
    service.get().timer.cancel();
    out.append("adapter got ").append(MconnectAdapterServer.lastRequest).append('\n')
        .append("adapter answered ").append(MconnectAdapterServer.lastAnswer).append('\n')
        .append("passbook account list ").append(ApplicationReference.getPbAcList()).append('\n');
  }

  /**
   * The receive-money QR screen's intent as its host builds it from the user's vpa, name, amount
   * and remark (amount and remark may be left out); a merchant category code (merchantType) asks for
   * BharatQR. No signature is made (orgid and sign stay empty).
   */
  private static Intent upiQr(Intent input) {
    CoreData coreData = new CoreData();
    coreData.userDetails.name = input.getStringExtra("name");
    coreData.businessDetails.businessName = input.getStringExtra("name");
    coreData.businessDetails.merchantType = input.getStringExtra("merchantType");
    return new Intent(ApplicationProvider.getApplicationContext(), GenerateQrActivity.class)
        .putExtra("vpa", input.getStringExtra("vpa")).putExtra("user_name", input.getStringExtra("name"))
        .putExtra("collect_amount", input.getStringExtra("amount")).putExtra("remark", input.getStringExtra("remark"))
        .putExtra("core_data", coreData).putExtra("orgid", "").putExtra("sign", "")
        .putExtra("BHARATQR", input.hasExtra("merchantType"))
        .putExtra("STATIC_QR", !input.hasExtra("amount")).putExtra("isUPI", true);
  }

  /** The QR's text, when the screen shows one. */
  static void describe(Activity screen, StringBuilder out) throws Exception {
    if (screen instanceof GenerateQrActivity) {
      Bitmap qr = ((GenerateQrActivity) screen).qrBitmap;
      if (qr == null) {
        out.append("no QR\n");
        return;
      }
      int[] pixels = new int[qr.getWidth() * qr.getHeight()];
      qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
      out.append("qr ").append(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
          new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText()).append('\n');
    }
  }

  /** Registers with the API key and starts the SDK; the callback and the server's requests and uploads. */
  private static void trustScore(String apiKey, StringBuilder out) throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    TrustScoreHelper helper = TrustScoreHelper.Factory.create(app);
    RegistrationParams params = new RegistrationParams().withCallback((success, code, message) -> out.append("callback ").append(success).append(' ').append(code)
            .append(' ').append(message).append('\n'));
    helper.register(apiKey == null ? params : params.withApiKey(apiKey));
    helper.start();
    await(() -> CvSyncServer.requests().stream().anyMatch(request -> request.startsWith("POST")));
    Set<String> paths = new LinkedHashSet<>();
    for (String request : CvSyncServer.requests()) {
      out.append("server got ").append(request).append('\n');
      paths.add(request.split(" ")[1]);
    }
    for (String path : paths) {
      for (Object item : CvSyncServer.received(path)) {
        out.append("server kept at ").append(path).append(' ').append(item).append('\n');
      }
    }
  }

  /** The tone manager created with the key; the licence's answer. */
  private static void tone(String key, StringBuilder out) {
    Application app = ApplicationProvider.getApplicationContext();
    RalnoRiaManager manager;
    try {
      manager = new RalnoRiaManager(app, key);
    } catch (Exception refused) {
      out.append("key refused: ").append(refused).append('\n');
      return;
    }
    out.append("key expired ").append(manager.keyExpired).append('\n');
    try {
      out.append("key expires ").append(manager.getKeyExpiryDate(key)).append('\n');
      manager.getSoundPlayerInstance();
      out.append("player handed out\n");
    } catch (Exception refused) {
      out.append("player: ").append(refused).append('\n');
    }
    try {
      manager.getSoundRecorderInstance();
      out.append("recorder handed out\n");
    } catch (Exception refused) {
      out.append("recorder: ").append(refused).append('\n');
    }
  }

  /** Runs the main looper until the condition holds, for 20 s at most. */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (long end = System.currentTimeMillis() + 20_000; !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
      Thread.sleep(100);
      ShadowLooper.idleMainLooper();
    }
  }
}
