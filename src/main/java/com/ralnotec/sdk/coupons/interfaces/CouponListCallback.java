package com.ralnotec.sdk.coupons.interfaces;

/** Hears what happens in a coupon list: a coupon applied to the cart or removed, and its closing. */
public interface CouponListCallback {
    void onApplyCouponSuccess(String couponCode, String displayMessage);

    void onRemoveCouponSuccess();

    /** An analytics event of the list (e.g. a coupon that failed to apply and why). */
    void eventDataForCoupon(String couponCode, String result, String message);

    void handleDismiss();
}
