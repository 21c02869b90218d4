package com.ralnotec.sdk.payments.data;

import java.util.Map;

/**
 * What the host's payment needs to take a payment: the order, its category and the gateway's
 * payload (read from JSON by the Flutter modules, so the names are the JSON keys).
 */
public class NucleiPaymentInitData {
    public String orderId;
    public int categoryId;
    public Map<String, String> paymentData;
}
