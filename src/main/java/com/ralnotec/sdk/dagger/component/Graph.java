/*
 * Exposes the SDK's shared gRPC control room, Rx schedulers and common-service clients to module
 * graphs, and builds the graph through its nested initializer.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.grpc.commonservices.cart_order.ICartOrderService;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.commonservices.order_details.IOrderDetailsService;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

/**
 * The SDK's graph: what the modules' graphs take from the SDK as their dependency.
 */
public interface Graph {

    IGrpcControlRoom getGrpcControlRoom();

    RxSchedulersAbstractBase getRxSchedular();

    ILocationStubProvider getLocationStubProvider();

    IOrderDetailsService getOrderDetailsService();

    ICartOrderService getCartOrderService();

    final class Initializer {
        private Initializer() {
        }

        /**
         * Each call builds a fresh graph, so anything it keeps single is single only within the
         * returned instance; keep and share that one.
         */
        public static Graph init() {
            return DaggerGraph.builder().build();
        }
    }
}
