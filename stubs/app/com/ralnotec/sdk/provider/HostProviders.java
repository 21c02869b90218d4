/*
 * Stand-in for the host (partner) app's providers to the SDK, which come from the bank app that
 * embeds it. Payment is a billing hand-off that is not rebuilt: it answers unpaid. The partner
 * menu has one entry, "Home", which brings the host's start screen back; no certificate is
 * pinned, as the back end here is reached in plaintext on this machine. Sign-in is the host's and
 * is not rebuilt either: the host's user is signed in when the SDK starts.
 */
package com.ralnotec.sdk.provider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Toast;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.user.UserDetails;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;

import java.util.Arrays;
import java.util.List;

public class HostProviders implements ProviderComponent, PaymentProvider, PaymentProvider.PaymentInterface,
        BaseAppProvider, MenuProvider {

    private static final String TAG = "HostProviders";

    private final Application application;

    public HostProviders(Application application) {
        this.application = application;
        UserDetails user = new UserDetails();
        user.userId = "1";
        user.userUid = "host-user-1";
        user.mobileNumber = "9876543210";
        user.emailId = "user@example.com";
        user.countryCode = "91";
        user.partnerId = "1";
        user.analyticsId = "host-user-1";
        UserManager.getInstance().signIn("host-session", user);
    }

    @Override
    public PaymentProvider getPaymentProvider() {
        return this;
    }

    @Override
    public BaseAppProvider getBaseAppProvider() {
        return this;
    }

    @Override
    public MenuProvider getMenuProvider() {
        return this;
    }

    @Override
    public PaymentInterface providePaymentInterface() {
        return this;
    }

    @Override
    public boolean startPayment(NucleiPaymentInitData paymentInitData) {
        Logger.log(TAG, "payment not available, not paid: order " + paymentInitData.orderId);
        Toast.makeText(application, R.string.nu_sdk_payment_not_done, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onActivityBackPressed(Activity activity) {
        Logger.log(TAG, "left " + activity.getClass().getSimpleName());
    }

    @Override
    public List<String> getPartnerMenuList() {
        return Arrays.asList(application.getResources().getStringArray(R.array.nu_sdk_partner_menu));
    }

    @Override
    public byte[] getPartnerCertificateBytes() {
        return new byte[0];
    }

    @Override
    public void onOptionsItemSelected(int position) {
        Intent home = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (position == 1 && home != null) {
            application.startActivity(home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
    }
}
