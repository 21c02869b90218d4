/*
 * Callback for the biller the user selects, with its details.
 */
package com.ralnotec.billpayment.interfaces;

import com.gonuclei.billpayments.v1.messages.BillerDetails;

public interface SelectBillerCallBack {

    void onSelectedBiller(BillerDetails billerDetails);
}
