/*
 * Exposes HotelsModule.provideHotelDataSource as a Provider of HotelDataSource; the factory holds
 * only the module, calls it on each get(), and throws a NullPointerException if the module returns
 * null.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.hotels.data.local.HotelDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelsModule_ProvideHotelDataSourceFactory implements Provider<HotelDataSource> {
  private final HotelsModule module;

  public HotelsModule_ProvideHotelDataSourceFactory(HotelsModule module) {
    this.module = module;
  }

  @Override
  public HotelDataSource get() {
        return provideHotelDataSource(module);
  }

  public static HotelsModule_ProvideHotelDataSourceFactory create(HotelsModule module) {
    return new HotelsModule_ProvideHotelDataSourceFactory(module);
  }

  /**
   * Shared by get() and direct callers, so the non-null rule holds on both paths.
   */
  public static HotelDataSource provideHotelDataSource(HotelsModule instance) {
    return Preconditions.checkNotNull(instance.provideHotelDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
