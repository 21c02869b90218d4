/*
 * Provides HotelAmenityListPresenter instances. get builds a new presenter on every call, while
 * create always returns the one factory held in InstanceHolder, which is created when that holder
 * class is first loaded.
 */
package com.ralnotec.hotels.presenter;

import javax.inject.Provider;

public final class HotelAmenityListPresenter_Factory implements Provider<HotelAmenityListPresenter> {
  @Override
  public HotelAmenityListPresenter get() {
    return newInstance();
  }

  public static HotelAmenityListPresenter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static HotelAmenityListPresenter newInstance() {
    return new HotelAmenityListPresenter();
  }

  public static final class InstanceHolder {
    public static final HotelAmenityListPresenter_Factory INSTANCE = new HotelAmenityListPresenter_Factory();

    public static HotelAmenityListPresenter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
