package com.ralnotec.sdk.dagger.module;

import com.ralnotec.rx.RxSchedulers;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.grpc.control_room.GrpcControlRoom;
import com.ralnotec.sdk.grpc.control_room.IGrpcControlRoom;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SdkModule {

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
}
