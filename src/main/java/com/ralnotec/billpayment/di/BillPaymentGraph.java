/*
 * Dagger component for bill payment. It takes the SDK's Graph as a component dependency and
 * BillPaymentModule for its own bindings, and it hands out the stub provider, the API and the
 * landing interactor.
 */
package com.ralnotec.billpayment.di;

import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.grpc.stubs.IBillPaymentStubProvider;
import com.ralnotec.billpayment.interactor.BillPaymentLandingInteractor;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.dagger.component.Graph;

import dagger.Component;

/**
 * The bill-payment dependency graph, built over the SDK's graph.
 */
@Component(dependencies = Graph.class, modules = BillPaymentModule.class)
public interface BillPaymentGraph {

    IBillPaymentStubProvider getBillPaymentServiceStub();

    IBillPaymentApi getBillPaymentsApi();

    BillPaymentLandingInteractor getBillPaymentLandingInteractor();

    final class Initializer {
        private Initializer() {
        }

        /**
         * NucleiApplication's instance and component must exist first. Each call builds a new
         * graph with a new module instance.
         */
        public static BillPaymentGraph initialize() {
            return DaggerBillPaymentGraph.builder()
                    .graph(NucleiApplication.getInstance().getComponent())
                    .billPaymentModule(new BillPaymentModule())
                    .build();
        }
    }
}
