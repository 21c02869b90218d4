package com.ralnotec.billpayment.utils;

/**
 * Reads the national mobile number out of a contact's number as stored (spaces, dashes, a
 * country code or a trunk 0 before it): its last ten digits.
 */
public class PhoneNumberDetect {
    private static final int MOBILE_NUMBER_LENGTH = 10;
    private final String number;
    private final String countryIso;

    public PhoneNumberDetect(String number, String countryIso) {
        this.number = number;
        this.countryIso = countryIso;
    }

    public String getMobileNumber() {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        return digits.length() > MOBILE_NUMBER_LENGTH
                ? digits.substring(digits.length() - MOBILE_NUMBER_LENGTH) : digits;
    }
}
