/*
 * Callback for the state the user picks from the list.
 */
package com.ralnotec.billpayment.interfaces;

import com.gonuclei.billpayments.v1.messages.State;

public interface SelectStateCallBack {

    void onSelectedState(State state);
}
