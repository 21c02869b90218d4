/*
 * Hosts the coupon dialog in its own activity for the Flutter bus flow. start() saves the channel
 * Result in a static field and launches this activity with the call arguments as a string extra.
 * onCreate then either applies the coupon described by those arguments or lists the coupons for
 * the bus category. Apply and remove reply with the CouponData as JSON, dismiss replies with null
 * if no reply has gone yet, and each then finishes the activity.
 */
package com.ralnotec.bus.flutter_bridge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ralnotec.fluttercore.R;
import com.ralnotec.fluttercore.activity.ModuleActivityContextStack;
import com.ralnotec.fluttercore.base.coupon.CouponData;
import com.ralnotec.fluttercore.base.coupon.CouponsDialogFragmentFlutter;
import com.ralnotec.sdk.base.BaseActivity;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;
import com.ralnotec.sdk.utilities.Logger;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class BusFlutterCoupon extends BaseActivity implements CouponListCallback {
    /**
     * A Result can't be carried in an Intent, so this static field links the static start() to the
     * activity instance. It is cleared after each reply, and handleDismiss, which checks for null,
     * then sends nothing more.
     */
    private static MethodChannel.Result result;
    /**
     * Set only in apply mode; in list mode it stays null, so replies carry a null cartUid.
     */
    private String cartUid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_flutter_coupon);

        Intent intent = getIntent();
        // The extra is absent when the call had no arguments. getCouponData then returns null,
        // which selects list mode.
        String arguments = intent.getStringExtra("arguments");

        CouponData couponData = getCouponData(arguments);

        CouponsDialogFragmentFlutter fragment;

        if (couponData != null) {
            /*
            if coupon data is passed from flutter, then apply the coupon passed instead of showing list.
             */
            cartUid = couponData.cartUid;
            String displayMsg = couponData.displayMsg;
            // A null message or code is replaced with an empty string before the checkout fragment
            // is built.
            if (displayMsg == null) {
                displayMsg = "";
            }

            String couponCode = couponData.couponCode;
            if (couponCode == null) {
                couponCode = "";
            }

            fragment = CouponsDialogFragmentFlutter.newInstanceForCheckout(cartUid, couponCode, displayMsg);
        } else {
            // The header format gets "Bus" as its argument; 18 is the category number the bridge
            // and calendar also use.
            String headerText = String.format(getString(com.ralnotec.sdk.R.string.nu_coupons_header), "Bus");
            int category = 18;
            fragment = CouponsDialogFragmentFlutter.newInstanceForList(category, headerText);
        }

        fragment.setCouponCallback(this);
        getFragmentManager().beginTransaction().add(R.id.couponFragment, fragment, "").commit();
    }

    @Override
    public void handleDismiss() {
        // Replies only if an apply or remove reply has not already cleared result.
        if (result != null) {
            result.success(null);
            result = null;
        }
        finish();
    }

    public static void start(Context context, MethodCall call, MethodChannel.Result result) {
        BusFlutterCoupon.result = result;
        // Both the Intent and the launch use the top activity from ModuleActivityContextStack, not
        // the context argument, with request code 101.
        Intent intent = new Intent(ModuleActivityContextStack.getInstance().getTopActivity(),
                BusFlutterCoupon.class);
        Bundle bundle = new Bundle();
        Object arguments = call.arguments;
        if (arguments != null) {
            String jsonString = arguments.toString();
            bundle.putString("arguments", jsonString);
        }
        intent.putExtras(bundle);

        ModuleActivityContextStack.getInstance().getTopActivity().startActivityForResult(intent,
                101);
    }

    @Override
    public void onApplyCouponSuccess(String coupon, String couponMsg) {
        Logger.log(coupon + "---->" + couponMsg);
        CouponData couponData = new CouponData();
        couponData.cartUid = cartUid;
        couponData.couponCode = coupon;
        couponData.displayMsg = couponMsg;
        finishActivityWithResult(couponData);
    }

    /**
     * Serializes the CouponData with Gson as the reply, clears the static result, then closes this
     * activity.
     */
    private void finishActivityWithResult(CouponData couponData) {
        String jsonString = new Gson().toJson(couponData);
        result.success(jsonString);
        result = null;
        finish();
    }

    @Override
    public void onRemoveCouponSuccess() {
        Logger.log("Remove Coupon success");
        CouponData couponData = new CouponData();
        couponData.cartUid = cartUid;
        // Gson omits null fields by default, so the code and message fields are absent from this
        // reply's JSON.
        couponData.couponCode = null;
        couponData.displayMsg = null;
        finishActivityWithResult(couponData);
    }

    @Override
    public void eventDataForCoupon(String action, String label, String value) {

    }

    private CouponData getCouponData(Object arguments) {
        CouponData couponData = null;
        if (arguments != null) {
            try {
                String jsonString = arguments.toString();
                // Malformed JSON is logged and yields null, which makes onCreate fall back to the
                // coupon list.
                couponData = new Gson().fromJson(jsonString, CouponData.class);
            } catch (JsonSyntaxException je) {
                Logger.logException(je);
            }
        }

        return couponData;
    }
}
