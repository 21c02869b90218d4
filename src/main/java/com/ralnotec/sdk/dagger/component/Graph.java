package com.ralnotec.sdk.dagger.component;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

/**
 * The SDK's graph: what the modules' graphs take from the SDK as their dependency.
 */
public interface Graph {

    IGrpcControlRoom getGrpcControlRoom();

    RxSchedulersAbstractBase getRxSchedular();

    final class Initializer {
        private Initializer() {
        }

        public static Graph init() {
            return DaggerGraph.builder().build();
        }
    }
}
