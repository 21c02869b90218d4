package com.ralnotec.sdk.base.cartreviewgrpc;

import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;

import java.util.HashMap;
import java.util.Map;

public final class CartReviewUtil {

    private CartReviewUtil() {
    }

    /** The payment of an order, from the payment data its back end answered. */
    public static NucleiPaymentInitData getPaymentInitData(Map<String, String> paymentData, int categoryId, String orderId) {
        NucleiPaymentInitData initData = new NucleiPaymentInitData();
        initData.paymentData = new HashMap<>(paymentData);
        initData.categoryId = categoryId;
        initData.orderId = orderId;
        return initData;
    }
}
