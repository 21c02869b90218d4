package com.ralnotec.hotels.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ralnotec.hotels.activity.HotelsLandingActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;

/**
 * Hotels deep links that open an Intent built here rather than an activity by class.
 */
public class HotelsDeeplinkProvider {

    /** The hotels home, with the screens above it in the task cleared. */
    @AppDeepLink("/hotels/cleartop")
    public static Intent intentForHotelsLandingWithClearTop(Context context, Bundle bundle) {
        Intent intent = new Intent(context, HotelsLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /** The dialer with the number of the link's "phone" parameter. */
    @AppDeepLink("/hotels/callhotel")
    public static Intent intentForCallPhone(Context context, Bundle bundle) {
        String phone = bundle == null ? null : bundle.getString("phone");
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
    }
}
