/*
 * Callback a screen gets when the user picks a bill-payment category.
 */
package com.ralnotec.billpayment.interfaces;

import com.gonuclei.billpayments.v1.messages.CategoryDetails;

public interface BillerDetailsCallBack {

    void onSelectingCategory(CategoryDetails categoryDetails);
}
