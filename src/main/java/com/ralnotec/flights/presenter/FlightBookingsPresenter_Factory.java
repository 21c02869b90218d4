/*
 * Supplies FlightBookingsPresenter instances from one shared factory object; the presenter takes
 * no dependencies.
 */
package com.ralnotec.flights.presenter;

import javax.inject.Provider;

public final class FlightBookingsPresenter_Factory implements Provider {
  @Override
  public FlightBookingsPresenter get() {
    // Every call builds a new presenter; only the factory object is shared.
    return newInstance();
  }

  public static FlightBookingsPresenter_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static FlightBookingsPresenter newInstance() {
    return new FlightBookingsPresenter();
  }

  /**
   * The holder class is loaded on first use, so INSTANCE is created once, at that point.
   */
  public static final class SingletonHolder {
    public static final FlightBookingsPresenter_Factory INSTANCE = new FlightBookingsPresenter_Factory();
  }
}
