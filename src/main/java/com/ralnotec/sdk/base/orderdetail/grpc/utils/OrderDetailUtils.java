/*
 * Applies a text style named by a string to a TextView, on the default typeface family.
 */
package com.ralnotec.sdk.base.orderdetail.grpc.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.Locale;

public final class OrderDetailUtils {

    private OrderDetailUtils() {
    }

    /** Sets the style an order attribute's "font_type" names: bold, italic, bold_italic or normal. */
    public static void setFontType(TextView textView, String fontType) {
        int style;
        // Lowercasing with Locale.ROOT makes "BOLD" or "Italic" match whatever the device locale
        // is. Any other name, including an empty one, falls to normal.
        switch (fontType.toLowerCase(Locale.ROOT)) {
            case "bold":
                style = Typeface.BOLD;
                break;
            case "italic":
                style = Typeface.ITALIC;
                break;
            case "bold_italic":
                style = Typeface.BOLD_ITALIC;
                break;
            default:
                style = Typeface.NORMAL;
        }
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, style));
    }
}
