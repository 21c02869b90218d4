/*
 * Callback for the country the user picks from the list.
 */
package com.ralnotec.billpayment.interfaces;

import com.gonuclei.billpayments.v1.messages.Country;

public interface SelectCountryCallBack {

    void onSelectedCountry(Country country);
}
