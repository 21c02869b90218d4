/*
 * Gson-mapped coupon holder; the displayMsg field is filled from the JSON key successMsg, not from
 * a key of its own name.
 */
package com.ralnotec.giftcard.util;

import com.google.gson.annotations.SerializedName;

public class CouponData {
    @SerializedName("couponCode")
    public String couponCode;
    @SerializedName("successMsg")
    public String displayMsg;
    @SerializedName("cartUid")
    public String cartUid;
}
