package com.ralnotec.sdk.coupons.controller;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** The coupons of a cart on a vertical's review screen: apply one, or remove the applied one. */
public class NuCouponController extends CouponsListingController {

    public NuCouponController(@Nullable Bundle args) {
        super(args);
    }

    public static NuCouponController newInstance(String cartId) {
        return new NuCouponController(checkoutArgs(cartId, "", ""));
    }
}
