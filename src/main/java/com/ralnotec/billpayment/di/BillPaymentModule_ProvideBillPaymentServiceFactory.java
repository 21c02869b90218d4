/*
 * Builds the IBillPaymentApi for the bill payment graph by handing BillPaymentModule a stub
 * provider obtained from another Provider. get() resolves that dependency on every call and then
 * goes through the static provideBillPaymentService, which DaggerBillPaymentGraph also calls
 * directly without creating this factory.
 */
package com.ralnotec.billpayment.di;

import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.grpc.stubs.IBillPaymentStubProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillPaymentModule_ProvideBillPaymentServiceFactory implements
        Provider<IBillPaymentApi> {
    private final BillPaymentModule module;

    /**
     * Resolved again on every get(), so the stub provider is never held by this factory.
     */
    private final Provider<IBillPaymentStubProvider> billPaymentStubProvider;

    public BillPaymentModule_ProvideBillPaymentServiceFactory(BillPaymentModule module,
                                                              Provider<IBillPaymentStubProvider> billPaymentStubProvider) {
        this.module = module;
        this.billPaymentStubProvider = billPaymentStubProvider;
    }

    @Override
    public IBillPaymentApi get() {
        return provideBillPaymentService(module, billPaymentStubProvider.get());
    }

    public static BillPaymentModule_ProvideBillPaymentServiceFactory create(
            BillPaymentModule module,
            Provider<IBillPaymentStubProvider> billPaymentStubProvider) {
        return new BillPaymentModule_ProvideBillPaymentServiceFactory(
                module, billPaymentStubProvider);
    }

    /**
     * A null from the module is turned into a NullPointerException with the message below, so
     * callers never receive a null API.
     */
    public static IBillPaymentApi provideBillPaymentService(BillPaymentModule instance,
                                                            IBillPaymentStubProvider billPaymentStubProvider) {
        return Preconditions.checkNotNull(instance.provideBillPaymentService(
                billPaymentStubProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
