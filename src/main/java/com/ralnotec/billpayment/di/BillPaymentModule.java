/*
 * Dagger bindings for bill payment: the stub provider takes the gRPC channel from the SDK's
 * IGrpcControlRoom, the API wraps that provider, and the landing interactor is a plain new
 * instance. None of the provider methods carries a scope, so each injection gets a new object.
 */
package com.ralnotec.billpayment.di;

import com.gonuclei.billpayments.v1.services.BillPaymentServiceGrpc;
import com.ralnotec.billpayment.grpc.rpc.BillPaymentRPCsObservablesImpl;
import com.ralnotec.billpayment.grpc.rpc.IBillPaymentApi;
import com.ralnotec.billpayment.grpc.stubs.IBillPaymentStubProvider;
import com.ralnotec.billpayment.interactor.BillPaymentLandingInteractor;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.Module;
import dagger.Provides;

@Module
public class BillPaymentModule {

    /** The bill-payment service's blocking stub, on the SDK's channel. */
    @Provides
    IBillPaymentStubProvider provideBillPaymentServiceStubProvider(IGrpcControlRoom grpcControlRoom) {
        // The lambda asks the control room for its channel on every call, so each stub is built on
        // whatever channel it returns at that moment.
        return () -> BillPaymentServiceGrpc.newBlockingStub(grpcControlRoom.getChannel());
    }

    @Provides
    IBillPaymentApi provideBillPaymentService(IBillPaymentStubProvider billPaymentStubProvider) {
        return new BillPaymentRPCsObservablesImpl(billPaymentStubProvider);
    }

    @Provides
    BillPaymentLandingInteractor provideLandingInteractor() {
        return new BillPaymentLandingInteractor();
    }
}
