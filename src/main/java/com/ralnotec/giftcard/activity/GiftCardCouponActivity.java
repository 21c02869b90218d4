/*
 * Shows the coupon fragment for the gift card flow and reports the outcome to a pending Flutter
 * method call. The static start stores the Flutter result and launches this activity from the top
 * module activity, passing the call arguments as a string extra. onCreate parses that string as
 * CouponData, picks a checkout or list variant of the fragment and registers this activity as its
 * callback. Applying or removing a coupon answers the stored result with the coupon data as JSON,
 * and dismissing answers with null; each path then clears the result and finishes.
 */
package com.ralnotec.giftcard.activity;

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

public class GiftCardCouponActivity extends BaseActivity implements CouponListCallback {

    /**
     * Static because start runs before this instance exists; it holds the pending Flutter reply
     * until a callback answers it, and is set to null once answered.
     */
    private static MethodChannel.Result result;
    /**
     * Cart id from the launch arguments, copied into each CouponData sent back; it stays null in
     * list mode.
     */
    private String cartUid;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_flutter_coupon);
        CouponsDialogFragmentFlutter couponsDialogFragmentFlutter;

        // Absent or malformed JSON gives null here, which selects the list variant below.
        CouponData couponData = getCouponData(getIntent().getStringExtra("arguments"));
        if (couponData != null) {
            cartUid = couponData.cartUid;
            // Null message and code become empty strings before reaching the fragment, so checkout
            // mode never passes nulls for them.
            String displayMsg = couponData.displayMsg != null ? couponData.displayMsg : "";
            String couponCode = couponData.couponCode != null ? couponData.couponCode : "";
            couponsDialogFragmentFlutter = CouponsDialogFragmentFlutter.newInstanceForCheckout(couponData.cartUid,
                    couponCode, displayMsg);
        } else {
            // The header resource is formatted with the label "Gift Card".
            couponsDialogFragmentFlutter = CouponsDialogFragmentFlutter.newInstanceForList(27,
                    String.format(getString(com.ralnotec.sdk.R.string.nu_coupons_header), "Gift Card"));
        }
        couponsDialogFragmentFlutter.setCouponCallback(this);
        getFragmentManager().beginTransaction().add(R.id.couponFragment, couponsDialogFragmentFlutter, "").commit();
    }

    public static void start(Context context, MethodCall call, MethodChannel.Result _result) {
        // Stored before launching so the new instance can answer this call when the fragment
        // reports back.
        result = _result;
        Intent intent = new Intent(ModuleActivityContextStack.getInstance().getTopActivity(), GiftCardCouponActivity.class);
        Bundle b = new Bundle();
        // Without arguments no extra is set, getStringExtra returns null, and onCreate falls back
        // to list mode.
        if (call.arguments != null) {
            b.putString("arguments", call.arguments.toString());
        }
        intent.putExtras(b);
        ModuleActivityContextStack.getInstance().getTopActivity().startActivityForResult(intent, GiftCardActivity.COUPON_REQUEST_CODE);
    }

    @Override
    public void handleDismiss() {
        // The null check lets a dismiss that follows an apply or remove callback finish without
        // answering a second time.
        if (result != null) {
            result.success(null);
            result = null;
        }
        finish();
    }

    @Override
    public void eventDataForCoupon(String couponCode, String couponError, String rawDisplayMsg) {

    }

    @Override
    public void onApplyCouponSuccess(String couponCode, String displayMsg) {
        Logger.log(couponCode + "---->" + displayMsg);
        CouponData couponData = new CouponData();
        couponData.cartUid = cartUid;
        couponData.couponCode = couponCode;
        couponData.displayMsg = displayMsg;
        finishActivityWithResult(couponData);
    }

    @Override
    public void onRemoveCouponSuccess() {
        Logger.log("Remove Coupon success");
        // Sends the cart id with a null code and message.
        CouponData couponData = new CouponData();
        couponData.cartUid = cartUid;
        couponData.couponCode = null;
        couponData.displayMsg = null;
        finishActivityWithResult(couponData);
    }


    /**
     * Gson leaves out null fields by default, so a removal serialises only the cart id, while an
     * apply also carries the code and message.
     */
    private void finishActivityWithResult(CouponData couponData) {
        Gson gson = new Gson();
        String stringCouponData = gson.toJson(couponData);
        result.success(stringCouponData);
        result = null;
        finish();
    }

    /**
     * Returns null for null input, or after logging a JSON syntax error.
     */
    private CouponData getCouponData(Object args) {
        CouponData couponData = null;
        if (args != null) {
            try {
                Gson gson = new Gson();
                String jsonArgument = args.toString();
                couponData = gson.fromJson(jsonArgument, CouponData.class);
            } catch (JsonSyntaxException e) {
                Logger.logException(e);
            }
        }
        return couponData;
    }
}
