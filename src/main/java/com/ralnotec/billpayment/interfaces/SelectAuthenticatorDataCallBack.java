/*
 * Callback for the option the user picks from an authenticator's list of values.
 */
package com.ralnotec.billpayment.interfaces;

import com.gonuclei.billpayments.v1.messages.MultiValueObject;

public interface SelectAuthenticatorDataCallBack {

    void onSelectedAuthenticatorItem(MultiValueObject selectedItem);
}
