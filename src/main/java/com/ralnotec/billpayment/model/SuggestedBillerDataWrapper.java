/*
 * Puts a SuggestedBillerData into the landing list as a BaseLandingItem; view type 4 sends it to
 * the suggested-biller row.
 */
package com.ralnotec.billpayment.model;

import com.gonuclei.billpayments.v1.messages.SuggestedBillerData;

/** The landing's suggested billers (view type 4). */
public class SuggestedBillerDataWrapper implements BaseLandingItem {
    private final SuggestedBillerData data;

    public SuggestedBillerDataWrapper(SuggestedBillerData data) {
        this.data = data;
    }

    public SuggestedBillerData getSuggestedData() {
        return data;
    }

    @Override
    public int getLandingViewType() {
        return 4;
    }
}
