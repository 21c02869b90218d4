/*
 * Parses the text as a BigDecimal and prints it with grouping and two decimals after a rupee sign.
 * Text that is not a number is returned unchanged.
 */
package com.ixrelor.upi.uisdk.common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Shows an amount in rupees with two decimals, e.g. "1500" as "₹ 1,500.00". */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String format(String amount) {
        try {
            // US symbols keep the comma grouping and the decimal point whatever the device locale.
            // Half-even rounding turns "1500.005" into "1,500.00".
            DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
            return "\u20B9 " + format.format(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            // Non-numeric input such as "N/A" is shown exactly as given.
            return amount;
        }
    }
}
