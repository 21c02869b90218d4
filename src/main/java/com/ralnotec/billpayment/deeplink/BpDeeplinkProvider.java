package com.ralnotec.billpayment.deeplink;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnotec.billpayment.activity.BillPaymentLandingActivity;
import com.ralnotec.sdk.deeplink.AppDeepLink;

/** The bill-payment deep links that open an intent of their own. */
public class BpDeeplinkProvider {

    /** Back to the bill-payment landing, closing the screens above it. */
    @AppDeepLink("/billpayment/cleartop")
    public static Intent intentForBPLandingWithClearTop(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BillPaymentLandingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * The complaints screen is a controller: the link opens the landing activity that hosts it,
     * which shows it over the landing.
     */
    @AppDeepLink("/billpayment/complaint")
    public static Intent intentForComplaints(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BillPaymentLandingActivity.class);
        intent.putExtra(BillPaymentLandingActivity.KEY_OPEN_COMPLAINTS, true);
        return intent;
    }
}
