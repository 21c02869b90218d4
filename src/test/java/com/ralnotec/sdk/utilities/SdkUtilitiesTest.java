/*
 * Pins the formatting and mapping helpers that the screens use. Indian grouping keeps the last
 * three digits together and then groups in pairs. Whole-rupee amounts are rounded. Symbol amounts
 * keep up to two decimals, and trailing zeros are dropped. gRPC statuses map to user messages, and
 * a Java-serialized list survives a round trip.
 */
package com.ralnotec.sdk.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import io.grpc.Status;

/** The rules the screens' amounts, error messages and stored searches rest on. */
@RunWith(RobolectricTestRunner.class)
public class SdkUtilitiesTest {

  @Test
  public void amountsAreGroupedTheIndianWay() {
    assertEquals("999", CommonUtil.getIndFormattedAmount(999));
    assertEquals("1,000", CommonUtil.getIndFormattedAmount(1000));
    // 1234567.5 is rounded to 1234568 before grouping, which gives 12,34,568 (three digits, then
    // pairs).
    assertEquals("12,34,568", CommonUtil.getIndFormattedAmount(1234567.5));
    assertEquals("1,23,45,678", CommonUtil.getIndFormattedAmount(12345678));
    // The minus sign stays in front of the grouped digits.
    assertEquals("-1,00,000", CommonUtil.getIndFormattedAmount(-100000));
  }

  @Test
  public void amountsWithSymbolKeepAtMostTwoDecimals() {
    // Decimals are trimmed rather than padded: .5 stays .5, 12345.678 becomes .68, and a whole
    // 500.0 shows no decimal point.
    assertEquals("\u20B91,23,456.5", CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(123456.5));
    assertEquals("\u20B912,345.68", CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(12345.678));
    assertEquals("\u20B9500", CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(500.0));
  }

  @Test
  public void unreachableServerReadsAsANetworkProblem() {
    // Only UNAVAILABLE counts as a network problem; another status, or an exception that is not
    // from gRPC, falls back to the generic message.
    assertEquals(NucleiApplication.getString(R.string.nu_sdk_error_no_network),
        CommonUtil.getErrorMessageForUser(Status.UNAVAILABLE.asRuntimeException()));
    assertEquals(NucleiApplication.getString(R.string.nu_sdk_error_generic),
        CommonUtil.getErrorMessageForUser(Status.INTERNAL.asRuntimeException()));
    assertEquals(NucleiApplication.getString(R.string.nu_sdk_error_generic),
        CommonUtil.getErrorMessageForUser(new IllegalStateException()));
  }

  @Test
  public void storedSearchesComeBackAndGarbageIsAnIOException() throws Exception {
    ArrayList<String> search = new ArrayList<>(Arrays.asList("DEL", "BOM"));
    // ArrayList equality is element by element, so this checks both the contents and the order
    // after the round trip.
    assertEquals(search, BasicUtils.deserialize(BasicUtils.serializeObject(search)));
    try {
      // Three arbitrary bytes are not a serialized object; the test expects an IOException rather
      // than any other failure.
      BasicUtils.deserialize(new byte[] {1, 2, 3});
      fail("not a serialized object");
    } catch (IOException expected) {
      // an entry that can't be read is skipped by its callers
    }
  }
}
