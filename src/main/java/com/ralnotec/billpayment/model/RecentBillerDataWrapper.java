/*
 * Puts a RecentBillerData into the landing list as a BaseLandingItem; view type 3 sends it to the
 * recent-biller row.
 */
package com.ralnotec.billpayment.model;

import com.gonuclei.billpayments.v1.messages.RecentBillerData;

/** The landing's recent billers (view type 3). */
public class RecentBillerDataWrapper implements BaseLandingItem {
    private final RecentBillerData data;

    public RecentBillerDataWrapper(RecentBillerData data) {
        this.data = data;
    }

    public RecentBillerData getRecentBillerData() {
        return data;
    }

    @Override
    public int getLandingViewType() {
        return 3;
    }
}
