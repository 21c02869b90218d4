package com.ixrelor.upi.uisdk.modules.transact.bharatqr;

import java.nio.charset.StandardCharsets;
import java.util.Currency;
import java.util.Locale;

/**
 * Builds the BharatQR string of a merchant: EMV merchant-presented QR data objects (two-digit
 * id, two-digit length, value), closed by the CRC-16 of the whole string (id 63).
 */
public class BharatQrBuilder {

    /** Id under which the UPI payee address is carried, and the UPI id in its first sub-field. */
    public static final String UPI_TAG = "26";
    public static final String UPI_GUID = "A000000677010111";
    /** Id of the card network's merchant account (the BharatQR pay id). */
    public static final String CARD_TAG = "06";

    public String payeeVpa;
    public String merchantName;
    public String amount;
    public String remark;
    public String merchantId;
    public String merchantType;
    public String currency;
    public String countryCode;
    public String merchantCity;
    public String merchantPincode;

    /**
     * @param isStatic a static QR (point of initiation 11) rather than one for this payment (12)
     * @param isUPI    carry the payee's UPI address
     * @param payId    the card network's merchant pay id; needed when the QR carries no UPI address
     * @throws IllegalArgumentException when a required field is missing or too long
     */
    public String buildQrString(boolean isStatic, boolean isUPI, String payId) {
        boolean hasPayId = payId != null && !payId.trim().isEmpty();
        if (isUPI && isBlank(payeeVpa)) {
            throw new IllegalArgumentException("payee VPA is required");
        }
        if (!isUPI && !hasPayId) {
            throw new IllegalArgumentException("a pay id is required without a UPI address");
        }
        if (isBlank(merchantName)) {
            throw new IllegalArgumentException("merchant name is required");
        }
        if (merchantType == null || !merchantType.matches("\\d{4}")) {
            throw new IllegalArgumentException("merchant category code must have four digits");
        }
        StringBuilder qr = new StringBuilder();
        append(qr, "00", "01");
        append(qr, "01", isStatic ? "11" : "12");
        if (hasPayId) {
            append(qr, CARD_TAG, payId.trim());
        }
        if (isUPI) {
            StringBuilder upi = new StringBuilder();
            append(upi, "00", UPI_GUID);
            append(upi, "01", payeeVpa.trim());
            append(qr, UPI_TAG, upi.toString());
        }
        append(qr, "52", merchantType);
        append(qr, "53", String.format(Locale.US, "%03d", Currency.getInstance(currency).getNumericCode()));
        append(qr, "54", amount);
        append(qr, "58", countryCode);
        append(qr, "59", merchantName);
        append(qr, "60", merchantCity);
        append(qr, "61", merchantPincode);
        StringBuilder additional = new StringBuilder();
        append(additional, "07", merchantId);
        append(additional, "08", remark);
        append(qr, "62", additional.toString());
        qr.append("6304");
        return qr.append(String.format(Locale.US, "%04X", crc16(qr.toString()))).toString();
    }

    /** Appends one data object; an empty value is left out. */
    private static void append(StringBuilder out, String id, String value) {
        if (isBlank(value)) {
            return;
        }
        if (value.length() > 99) {
            throw new IllegalArgumentException("field " + id + " is longer than 99 characters");
        }
        out.append(id).append(String.format(Locale.US, "%02d", value.length())).append(value);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** CRC-16/CCITT-FALSE (polynomial 0x1021, start 0xFFFF), as the EMV QR format prescribes. */
    public static int crc16(String data) {
        int crc = 0xFFFF;
        for (byte b : data.getBytes(StandardCharsets.UTF_8)) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }
}
