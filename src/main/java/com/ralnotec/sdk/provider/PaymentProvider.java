package com.ralnotec.sdk.provider;

/** The host's payment hand-off. */
public interface PaymentProvider {

    PaymentInterface providePaymentInterface();

    interface PaymentInterface {
        /**
         * Hands an order's payment data (the modules pass their NucleiPaymentInitData) to the
         * host's payment, and answers whether it was paid.
         */
        boolean startPayment(Object paymentInitData);
    }
}
