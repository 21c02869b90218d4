/*
 * Callback from the delete or mark-as-paid dialog, with the row, its adapter and the chosen
 * action.
 */
package com.ralnotec.billpayment.interfaces;

import com.ralnotec.billpayment.adapter.RecentBillerAdapter;

public interface DeleteOrMarkAsPaidDialogCallBack {

    void onDeleteOrMarkAsPaidDialogCallBack(int position, RecentBillerAdapter adapter, boolean isDelete, boolean isMarkAsPaid);
}
