package com.ralnotec.hotels.di.module;

import android.content.Context;

import com.ralnotec.hotels.data.local.HotelDataSource;
import com.ralnotec.hotels.grpc.HotelsApi;
import com.ralnotec.hotels.interactor.HotelsLandingInteractor;
import com.ralnotec.sdk.NucleiApplication;

import dagger.Module;
import dagger.Provides;

/**
 * The hotels graph's own objects: the application context, the one local search store and the
 * landing interactor over it and the server.
 */
@Module
public class HotelsModule {

    private HotelDataSource hotelDataSource;

    @Provides
    public Context provideApplicationConctext() {
        return NucleiApplication.getInstanceContext();
    }

    @Provides
    public HotelDataSource provideHotelDataSource() {
        if (hotelDataSource == null) {
            hotelDataSource = new HotelDataSource(provideApplicationConctext());
        }
        return hotelDataSource;
    }

    @Provides
    public HotelsLandingInteractor provideLandingInteractor(HotelsApi hotelsService, HotelDataSource hotelDataSource) {
        return new HotelsLandingInteractor(hotelsService, hotelDataSource);
    }
}
