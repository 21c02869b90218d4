package com.ralnotec.sdk.provider;

/** What the host app provides to the SDK: payment, its own app's hooks and its menu. */
public interface ProviderComponent {

    PaymentProvider getPaymentProvider();

    BaseAppProvider getBaseAppProvider();

    MenuProvider getMenuProvider();
}
