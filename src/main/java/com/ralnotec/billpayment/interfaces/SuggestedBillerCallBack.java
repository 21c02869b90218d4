/*
 * Callback for a click on a suggested-biller card, with its billers.
 */
package com.ralnotec.billpayment.interfaces;

import com.gonuclei.billpayments.v1.messages.SuggestedBillers;

public interface SuggestedBillerCallBack {

    void onSuggestedBillerCardClick(SuggestedBillers billers);
}
