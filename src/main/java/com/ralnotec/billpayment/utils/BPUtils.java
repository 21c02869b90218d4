/*
 * Static helpers for the bill-payment screens: showing the keyboard, logging under the caller's
 * class name, turning authenticator options into a name-to-value map, and reading a picked
 * contact's name and number. The contact lookup is deferred inside an Observable, so the query
 * runs on whatever scheduler subscribes to it.
 */
package com.ralnotec.billpayment.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gonuclei.billpayments.v1.messages.MultiValueObject;
import com.ralnotec.billpayment.model.ContactData;
import com.ralnotec.sdk.utilities.Logger;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/** The bill-payment screens' helpers. */
public final class BPUtils {

    private BPUtils() {
    }

    public static void showKeyboard(View view) {
        // The view takes focus first, so the input method has a target to show the keyboard for.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The tag is the caller's simple class name, so pass the calling object itself; a Class object
     * would be logged as Class.
     */
    public static void log(Object caller, String message) {
        Logger.log(caller.getClass().getSimpleName(), message);
    }

    public static void logException(Object caller, Throwable throwable) {
        Logger.logException(caller.getClass().getSimpleName(), throwable);
    }

    /** A LIST authenticator's values by the name the user picks. */
    public static HashMap<String, String> convertMultiValueObjectToHashMap(List<MultiValueObject> multiValueObjects) {
        // Duplicate names keep the last value. For example, (A,1), (B,2), (A,3) gives A=3 and B=2.
        HashMap<String, String> map = new HashMap<>();
        for (MultiValueObject multiValueObject : multiValueObjects) {
            map.put(multiValueObject.getName(), multiValueObject.getValue());
        }
        return map;
    }

    /** The name and number of the contact phone entry the picker returned. */
    public static Observable<ContactData> getObservableExtractNumberFromContacts(Uri dataUri, Activity activity) {
        // Nothing is queried until subscription, and each new subscription runs the query again.
        return Observable.fromCallable(() -> {
            String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER};
            // try-with-resources closes the cursor even when the empty case throws.
            try (Cursor cursor = activity.getContentResolver().query(dataUri, projection, null, null, null)) {
                // A null cursor or a missing row becomes an error in the Observable instead of a
                // null item, which RxJava does not allow.
                if (cursor == null || !cursor.moveToFirst()) {
                    throw new IllegalStateException("No contact at " + dataUri);
                }
                // Column 0 is the display name and column 1 the number, as the projection orders
                // them.
                return new ContactData(cursor.getString(0), cursor.getString(1));
            }
        });
    }
}
