/*
 * Callback for a click on a complaint row, with that row's data.
 */
package com.ralnotec.billpayment.interfaces;

import com.ralnotec.billpayment.model.ComplaintData;

public interface ComplaintItemCallback {

    void itemClickCallBack(ComplaintData complaintData);
}
