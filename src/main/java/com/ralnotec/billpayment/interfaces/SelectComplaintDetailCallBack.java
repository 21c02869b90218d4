/*
 * Callback for the chosen complaint option and the list position it was checked at.
 */
package com.ralnotec.billpayment.interfaces;

import com.gonuclei.billpayments.v1.messages.ComplaintOption;

public interface SelectComplaintDetailCallBack {

    void onSelectComplaint(ComplaintOption complaintOption, int lastCheckedPosition);
}
