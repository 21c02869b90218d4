/*
 * Static helpers for the SDK's screens: input checks, rupee formatting, user-facing error text,
 * tinting, and downloading or sharing files. Both amount formatters round through BigDecimal, then
 * hand the whole-number part to groupIndian for comma placement. downloadDocument funnels into
 * downloadFile with a .pdf suffix and the Documents folder, and its message variant toasts as soon
 * as the download is queued, not when it finishes.
 */
package com.ralnotec.sdk.utilities.scopes;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Patterns;

import androidx.core.content.FileProvider;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.views.NuToast;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collection;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;

public final class CommonUtil {

    private static final String RUPEE = "\u20B9";

    private CommonUtil() {
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNonNull(Object object) {
        return object != null;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** An Indian mobile number: ten digits, the first 6 to 9. */
    public static boolean isValidMobile(String mobile) {
        // matches needs the whole string to fit: "9876543210" passes, while "5876543210",
        // "+919876543210" or a number with spaces fails.
        return mobile != null && mobile.matches("[6-9][0-9]{9}");
    }

    /** The amount rounded to whole rupees, grouped the Indian way: 1,23,45,678. */
    public static String getIndFormattedAmount(double amount) {
        // valueOf goes through the double's shortest decimal text, so 1234567.5 rounds HALF_UP to
        // 1234568, giving "12,34,568"; toPlainString keeps large values out of exponent form.
        BigDecimal rounded = BigDecimal.valueOf(amount).setScale(0, RoundingMode.HALF_UP);
        return groupIndian(rounded.toPlainString());
    }

    /** "₹" and the amount grouped the Indian way, with at most two decimals: ₹1,23,456.5. */
    public static String getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(double amount) {
        // 123456.499 rounds to 123456.50 and strips to 123456.5, giving "₹1,23,456.5"; 100.0
        // becomes 100.00, strips to 1E+2, and toPlainString turns that back into "100", so no dot
        // or fraction appears.
        String plain = BigDecimal.valueOf(amount).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
        int dot = plain.indexOf('.');
        String whole = dot < 0 ? plain : plain.substring(0, dot);
        String fraction = dot < 0 ? "" : plain.substring(dot);
        return RUPEE + groupIndian(whole) + fraction;
    }

    private static String groupIndian(String whole) {
        String sign = whole.startsWith("-") ? "-" : "";
        String digits = sign.isEmpty() ? whole : whole.substring(1);
        // Three digits or fewer take no comma, so "-999" comes back unchanged.
        if (digits.length() <= 3) {
            return sign + digits;
        }
        // Keeps the last three digits, then prepends two-digit groups leftwards: for "12345678"
        // the tail is "678", then "45,", "23," and finally a lone "1," once start clamps at 0,
        // giving "1,23,45,678".
        StringBuilder grouped = new StringBuilder(digits.substring(digits.length() - 3));
        int end = digits.length() - 3;
        while (end > 0) {
            int start = Math.max(0, end - 2);
            grouped.insert(0, digits.substring(start, end) + ",");
            end = start;
        }
        return sign + grouped;
    }

    /** A message for the user: a server that can't be reached reads as a network problem. */
    public static String getErrorMessageForUser(Throwable throwable) {
        // Only gRPC UNAVAILABLE and DEADLINE_EXCEEDED give the network message; every other
        // status, any other throwable, and null (instanceof is false) give the generic one.
        if (throwable instanceof StatusRuntimeException) {
            Status.Code code = ((StatusRuntimeException) throwable).getStatus().getCode();
            if (code == Status.Code.UNAVAILABLE || code == Status.Code.DEADLINE_EXCEEDED) {
                return NucleiApplication.getString(R.string.nu_sdk_error_no_network);
            }
        }
        return NucleiApplication.getString(R.string.nu_sdk_error_generic);
    }

    public static void changeDrawableColor(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate gives this drawable its own state, so the filter doesn't tint other drawables
            // loaded from the same resource.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Has the download manager fetch the address into the app's Documents folder as
     * {@code name + type}, and answers the download's id.
     */
    public static long downloadFile(Context context, String name, String type, String directory, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(name)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, directory, name + type);
        // enqueue returns as soon as the request is queued; the system service does the transfer
        // and shows the notification when it is done.
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return manager.enqueue(request);
    }

    /** Starts a PDF download into the app's Documents folder. */
    public static void downloadDocument(String url, String name, Activity activity) {
        downloadFile(activity, name, ".pdf", Environment.DIRECTORY_DOCUMENTS, url);
    }

    /** Starts a PDF download and tells the user with the given message. */
    public static void downloadDocument(String url, String name, String message, Activity activity) {
        downloadDocument(url, name, activity);
        NuToast.show(message);
    }

    /** Offers the file to other apps through the SDK's file provider. */
    public static void shareFile(Context context, File file, String mimeType, String title) {
        // getUriForFile needs a FileProvider declared under this exact authority whose paths cover
        // the file, and throws IllegalArgumentException otherwise.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".sdk.fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(share, title);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
