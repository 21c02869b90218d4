/*
 * Supplies the SDK's bindings: one control room and one scheduler set per graph, plus
 * common-service clients that each take that control room, so every client sends its calls over
 * the same channel.
 */
package com.ralnotec.sdk.dagger.module;

import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.grpc.commonservices.cart_order.CartOrderService;
import com.ralnotec.sdk.grpc.commonservices.cart_order.ICartOrderService;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.location.LocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.grpc.commonservices.order_details.OrderDetailsService;
import com.ralnotec.sdk.grpc.control_room.GrpcControlRoom;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkModule {

    /**
     * Kept single so that the channel built lazily inside it is created once and reused by every
     * client below.
     */
    @Provides
    @Singleton
    public IGrpcControlRoom provideGrpcControlRoom() {
        return new GrpcControlRoom();
    }

    @Provides
    @Singleton
    public RxSchedulersAbstractBase provideRxSchedular() {
        return new RxSchedulers();
    }

    /**
     * Unscoped: each injection gets a new client, but the control room passed in is the shared
     * single one, so no new channel results.
     */
    @Provides
    public ILocationStubProvider provideLocationStubProvider(IGrpcControlRoom grpcControlRoom) {
        return new LocationStubProvider(grpcControlRoom);
    }

    @Provides
    public IOrderDetailsService provideOrderDetailsService(IGrpcControlRoom grpcControlRoom) {
        return new OrderDetailsService(grpcControlRoom);
    }

    @Provides
    public ICartOrderService provideCartOrderService(IGrpcControlRoom grpcControlRoom) {
        return new CartOrderService(grpcControlRoom);
    }
}
