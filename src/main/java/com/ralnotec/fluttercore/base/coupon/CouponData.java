/*
 * Holds a coupon code, cart id and display message, read from JSON through Gson field names.
 */
package com.ralnotec.fluttercore.base.coupon;

import com.google.gson.annotations.SerializedName;

public class CouponData {
    @SerializedName("couponCode")
    public String couponCode;
    @SerializedName("cartUid")
    public String cartUid;
    @SerializedName("successMsg")
    public String displayMsg;

}
