package com.ralnotec.sdk.provider;

import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;

/** The host's payment hand-off. */
public interface PaymentProvider {

    PaymentInterface providePaymentInterface();

    interface PaymentInterface {
        /** Hands an order's payment data to the host's payment, and answers whether it was paid. */
        boolean startPayment(NucleiPaymentInitData paymentInitData);
    }
}
