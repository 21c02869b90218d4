/*
 * Supplies the IBillPaymentStubProvider by passing the gRPC control room to BillPaymentModule. The
 * control room comes from its own Provider on each get(), and the module call sits in a static
 * method that DaggerBillPaymentGraph uses directly.
 */
package com.ralnotec.billpayment.di;

import com.ralnotec.billpayment.grpc.stubs.IBillPaymentStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillPaymentModule_ProvideBillPaymentServiceStubProviderFactory implements
        Provider<IBillPaymentStubProvider> {
  private final BillPaymentModule module;

  private final Provider<IGrpcControlRoom> grpcControlRoomProvider;

  public BillPaymentModule_ProvideBillPaymentServiceStubProviderFactory(
      BillPaymentModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
    this.module = module;
    this.grpcControlRoomProvider = grpcControlRoomProvider;
  }

  /**
   * Nothing is cached: every call fetches the control room again and asks the module for a stub
   * provider.
   */
  @Override
  public IBillPaymentStubProvider get() {
    return provideBillPaymentServiceStubProvider(module, grpcControlRoomProvider.get());
  }

  public static BillPaymentModule_ProvideBillPaymentServiceStubProviderFactory create(
      BillPaymentModule module, Provider<IGrpcControlRoom> grpcControlRoomProvider) {
    return new BillPaymentModule_ProvideBillPaymentServiceStubProviderFactory(
        module, grpcControlRoomProvider);
  }

  /**
   * A null result from the module fails here with a NullPointerException carrying the message
   * below.
   */
  public static IBillPaymentStubProvider provideBillPaymentServiceStubProvider(
      BillPaymentModule instance, IGrpcControlRoom grpcControlRoom) {
    return Preconditions.checkNotNull(instance.provideBillPaymentServiceStubProvider(
            grpcControlRoom),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
