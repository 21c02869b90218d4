/*
 * Builds the SDK's service graph from one SdkModule. The control room and the Rx schedulers are
 * made lazily on first use and then kept. The location stub provider, order details service and
 * cart order service are requested from the module anew on every call, and each is handed the one
 * shared control room. Builder supplies a default module when none is given.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.dagger.module.SdkModule;
import com.ralnotec.sdk.grpc.commonservices.cart_order.ICartOrderService;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Written by hand in the form Dagger generates (no annotation processor runs in this build).
 * Both bindings are singletons: one control room (so one channel) and one scheduler set.
 */
public final class DaggerGraph implements Graph {

  /**
   * DoubleCheck makes the wrapped module method run at most once, on the first get, even when
   * threads race; later gets return the same object.
   */
  private final Provider<IGrpcControlRoom> provideGrpcControlRoomProvider;

  private final Provider<RxSchedulersAbstractBase> provideRxSchedularProvider;

  /**
   * Kept for the unscoped getters, which call the module directly.
   */
  private final SdkModule sdkModule;

  private DaggerGraph(final SdkModule sdkModuleParam) {
    this.sdkModule = sdkModuleParam;
    // A null from the module fails with a NullPointerException when the object is first requested,
    // not when the graph is constructed.
    this.provideGrpcControlRoomProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        sdkModuleParam.provideGrpcControlRoom(), "Cannot return null from a non-@Nullable @Provides method"));
    this.provideRxSchedularProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(
        sdkModuleParam.provideRxSchedular(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public ILocationStubProvider getLocationStubProvider() {
    // Nothing is cached here: two calls give two services from the module, both on the same
    // control room.
    return Preconditions.checkNotNull(sdkModule.provideLocationStubProvider(getGrpcControlRoom()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IOrderDetailsService getOrderDetailsService() {
    return Preconditions.checkNotNull(sdkModule.provideOrderDetailsService(getGrpcControlRoom()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ICartOrderService getCartOrderService() {
    return Preconditions.checkNotNull(sdkModule.provideCartOrderService(getGrpcControlRoom()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public IGrpcControlRoom getGrpcControlRoom() {
    return provideGrpcControlRoomProvider.get();
  }

  @Override
  public RxSchedulersAbstractBase getRxSchedular() {
    return provideRxSchedularProvider.get();
  }

  public static final class Builder {
    private SdkModule sdkModule;

    private Builder() {
    }

    public Builder sdkModule(SdkModule sdkModule) {
      // A null module is rejected at once; to get the default module, skip this call instead.
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    public Graph build() {
      if (sdkModule == null) {
        this.sdkModule = new SdkModule();
      }
      return new DaggerGraph(sdkModule);
    }
  }
}
