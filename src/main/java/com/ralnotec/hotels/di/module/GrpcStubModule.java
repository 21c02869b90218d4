/*
 * Dagger module that builds the hotels server access over the SDK's control room. The stub
 * provider is made over the control room, and the Observable api is made over that provider and
 * the SDK's location stubs.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.grpc.HotelsApiObservableImpl;
import com.ralnotec.hotels.grpc.HotelsStubProvider;
import com.ralnotec.hotels.grpc.IHotelsStubProvider;
import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.grpc.commonservices.location.ILocationStubProvider;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import dagger.Module;
import dagger.Provides;

/**
 * The hotels server side: the stubs over the control room's channel and the Observable api over
 * them.
 */
@Module
public class GrpcStubModule {

    @Provides
    public IHotelsStubProvider getHotelsStubProvider(IGrpcControlRoom iGrpcControlRoom) {
        // A new provider for every request, because nothing in this module is scoped or cached.
        return new HotelsStubProvider(iGrpcControlRoom);
    }

    @Provides
    public HotelsApi getHotelsApiEndPoint(IHotelsStubProvider hotelsStubProvider,
                                          ILocationStubProvider locationStubProvider) {
        return new HotelsApiObservableImpl(hotelsStubProvider, locationStubProvider);
    }

    @Provides
    public RxSchedulersAbstractBase getrxSchedulersBase() {
        // Anything asking for the abstract scheduler base gets a new RxSchedulers each time.
        return new RxSchedulers();
    }
}
