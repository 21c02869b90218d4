/*
 * Callback for a click on a recent-biller card, with its item.
 */
package com.ralnotec.billpayment.interfaces;

import com.ralnotec.billpayment.model.RecentBillerItem;

public interface RecentBillerCallBack {

    void onRecentBillerCardClick(RecentBillerItem item);
}
