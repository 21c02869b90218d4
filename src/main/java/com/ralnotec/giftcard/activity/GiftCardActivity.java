/*
 * Hosts the gift card Flutter screen by supplying the gift card application singleton to the
 * shared Flutter activity base. It also filters activity results before the base class sees them.
 */
package com.ralnotec.giftcard.activity;

import android.content.Intent;

import com.ralnotec.fluttercore.FlutterCoreApplication;
import com.ralnotec.fluttercore.activity.FlutterCoreActivity;
import com.ralnotec.giftcard.GiftCardApplication;

public class GiftCardActivity extends FlutterCoreActivity {

    public static final int COUPON_REQUEST_CODE = 3456;

    @Override
    public FlutterCoreApplication getFlutterApplication() {
        return GiftCardApplication.getInstance();
    }

    @Override
    public String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A null Intent returns early, so the base handler only sees results that carry data,
        // whatever the request or result code.
        if (data == null) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
