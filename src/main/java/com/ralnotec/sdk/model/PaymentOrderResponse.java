package com.ralnotec.sdk.model;

import java.util.Map;

/** An order a vertical's back end created for payment: its id and the payment gateway's payload. */
public class PaymentOrderResponse {
    public Map<String, String> payLoad;
    public String orderUid;
    public String code;
    public String message;
}
