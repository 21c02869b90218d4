package com.ixrelor.upi.uisdk.modules.transact.qr.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixrelor.upi.uisdk.common.data.models.response.banking.CoreData;
import com.ixrelor.upi.uisdk.modules.transact.bharatqr.BharatQrBuilder;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenerateQrActivityTest {

  /**
   * Builds the launch intent: a CoreData whose business details carry the merchant fields BharatQR
   * uses, plus the payee, remark, org id, sign and mode flag as extras.
   */
  private static Intent receive(String amount, boolean bharatQr, String merchantType) {
    CoreData coreData = new CoreData();
    coreData.userDetails.name = "Asha Rao";
    coreData.businessDetails.businessName = "Asha Stores";
    coreData.businessDetails.merchantId = "M100200";
    coreData.businessDetails.merchantType = merchantType;
    coreData.businessDetails.merchantPincode = "560038";
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), GenerateQrActivity.class)
        .putExtra("vpa", "asha@bob").putExtra("user_name", "Asha Rao").putExtra("remark", "Rent May")
        .putExtra("core_data", coreData).putExtra("orgid", "159000").putExtra("sign", "c2ln")
        .putExtra("BHARATQR", bharatQr);
    // With a null amount the collect_amount extra is left out entirely rather than set empty,
    // which is the case the no-amount tests exercise.
    return amount == null ? intent : intent.putExtra("collect_amount", amount);
  }

  /**
   * Recovers the text from the activity's qrBitmap: its ARGB pixels become luminance,
   * HybridBinarizer turns that into black and white, and QRCodeReader decodes it; if no QR code is
   * found the reader throws and the test fails.
   */
  private static String qrText(GenerateQrActivity screen) throws Exception {
    Bitmap qr = screen.qrBitmap;
    int[] pixels = new int[qr.getWidth() * qr.getHeight()];
    qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
        new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
  }

  /** The top-level EMV data objects of a BharatQR string, after checking its CRC. */
  private static Map<String, String> emv(String qr) {
    // The last four characters must be the uppercase, zero-padded hex of crc16 over everything
    // before them, so a wrong checksum fails here before any field is read.
    assertEquals(String.format("%04X", BharatQrBuilder.crc16(qr.substring(0, qr.length() - 4))), qr.substring(qr.length() - 4));
    Map<String, String> fields = new LinkedHashMap<>();
    for (int i = 0; i < qr.length(); ) {
      // Each object is a two-digit tag, a two-digit decimal length and that many characters; e.g.
      // 52045411 gives tag 52 mapped to 5411 and moves i on by 4 + 4 = 8. Nested objects such as
      // tag 62 stay as one raw value.
      int length = Integer.parseInt(qr.substring(i + 2, i + 4));
      fields.put(qr.substring(i, i + 2), qr.substring(i + 4, i + 4 + length));
      i += 4 + length;
    }
    return fields;
  }

  @Test
  public void showsSharesAndSavesTheUpiLinkWithAnAmount() throws Exception {
    GenerateQrActivity screen = Robolectric.buildActivity(GenerateQrActivity.class, receive("150", false, "5411")).setup().get();
    // Empty keys such as mc, tid and tr are still written, and the spaces in the name and remark
    // become %20.
    assertEquals("upi://pay?pa=asha@bob&pn=Asha%20Rao&mc=&tid=&tr=&tn=Rent%20May&am=150&mam=&cu=&url=&mode=02"
        + "&purpose=00&orgid=159000&sign=c2ln", qrText(screen));
    assertEquals(View.VISIBLE, screen.amountTextView.getVisibility());
    // The amount 150 is shown with the rupee sign and two decimals.
    assertEquals("\u20B9 150.00", screen.amountTextView.getText().toString());
    assertEquals("Asha Rao", screen.nameTextView.getText().toString());

    // The share button starts a chooser whose wrapped intent is an ACTION_SEND carrying the image
    // as a content Uri from the app's file provider.
    screen.shareImageView.performClick();
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals("com.renvatra.bob.upi.fileprovider", image.getAuthority());
    // Before sharing, the image is written to the cache directory under qr/, named after the VPA.
    assertTrue(new File(screen.getCacheDir(), "qr/asha@bob.png").length() > 0);

    // Download writes the same file name into the app-specific external Pictures directory and
    // reports its absolute path in a toast.
    screen.downloadImageView.performClick();
    File saved = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "asha@bob.png");
    assertTrue(saved.length() > 0);
    assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void withoutAnAmountTheLinkLeavesItEmptyAndNoAmountIsShown() throws Exception {
    GenerateQrActivity screen = Robolectric.buildActivity(GenerateQrActivity.class,
        receive(null, false, "5411").putExtra("remark", "Rent & water #5")).setup().get();
    // The &, the # and the spaces in the remark are percent-encoded so they cannot split or end
    // the query, and am stays present but empty.
    assertTrue(qrText(screen).contains("&tn=Rent%20%26%20water%20%235&am=&mam="));
    assertEquals(View.GONE, screen.amountTextView.getVisibility());
  }

  @Test
  public void bharatQrCarriesTheMerchantAndTheAmountWhenGiven() throws Exception {
    GenerateQrActivity withAmount = Robolectric.buildActivity(GenerateQrActivity.class, receive("150", true, "5411")).setup().get();
    // With the amount given, tag 54 holds 150 and tag 26 nests the VPA; tag 62 nests sub-tag 07 of
    // length 07 with the merchant id M100200 and sub-tag 08 of length 08 with the remark.
    Map<String, String> fields = emv(qrText(withAmount));
    assertEquals("01", fields.get("00"));
    assertEquals("12", fields.get("01"));
    assertEquals("0016A0000006770101110108asha@bob", fields.get("26"));
    assertEquals("5411", fields.get("52"));
    assertEquals("356", fields.get("53"));
    assertEquals("150", fields.get("54"));
    assertEquals("IN", fields.get("58"));
    assertEquals("Asha Stores", fields.get("59"));
    assertEquals("560038", fields.get("61"));
    assertEquals("0707M1002000808Rent May", fields.get("62"));

    GenerateQrActivity without = Robolectric.buildActivity(GenerateQrActivity.class, receive(null, true, "5411")).setup().get();
    // Without an amount, tag 54 is left out rather than written empty.
    assertFalse(emv(qrText(without)).containsKey("54"));
  }

  @Test
  public void bharatQrRules() {
    BharatQrBuilder builder = new BharatQrBuilder();
    builder.payeeVpa = "asha@bob";
    builder.merchantName = "Asha Stores";
    builder.merchantType = "5411";
    builder.currency = "INR";
    builder.countryCode = "IN";
    // With both flags true and no card number, tag 01 becomes 11 instead of the 12 the screen
    // produced above.
    assertEquals("11", emv(builder.buildQrString(true, true, null)).get("01"));
    // With both flags false and a card number, the number goes into tag 06 and the VPA object
    // under tag 26 is left out.
    Map<String, String> cardOnly = emv(builder.buildQrString(false, false, "4403847800202706"));
    assertEquals("4403847800202706", cardOnly.get("06"));
    assertFalse(cardOnly.containsKey("26"));
    // An empty card number with both flags false is refused with IllegalArgumentException instead
    // of producing a string.
    assertThrows(IllegalArgumentException.class, () -> builder.buildQrString(false, false, ""));

    // a merchant without a category code gets no QR, and the screen's buttons still answer
    GenerateQrActivity screen = Robolectric.buildActivity(GenerateQrActivity.class, receive("150", true, "")).setup().get();
    // With an empty merchant category the image view gets no drawable, yet share keeps its
    // listener and back still finishes the activity.
    assertNull(screen.qrImageView.getDrawable());
    assertTrue(screen.shareImageView.hasOnClickListeners());
    screen.backImageView.performClick();
    assertTrue(screen.isFinishing());
  }
}
