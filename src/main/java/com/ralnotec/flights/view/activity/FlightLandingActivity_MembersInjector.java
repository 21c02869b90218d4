/*
 * Fills FlightLandingActivity's two injectable fields. It is built from one provider per field,
 * and injectMembers asks each provider for a value at the moment of injection, then hands it to
 * the matching static helper. Each helper writes the public field directly, and
 * FlightLandingActivity.onCreate calls the injection through the app component before it uses
 * either field.
 */
package com.ralnotec.flights.view.activity;

import com.ralnotec.flights.presenter.FlightSearchPresenter;
import com.ralnotec.flights.util.FlightsCustomPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FlightLandingActivity_MembersInjector implements MembersInjector<FlightLandingActivity> {
  private final Provider<FlightsCustomPreference> mCustomPreferenceProvider;

  private final Provider<FlightSearchPresenter> searchPresenterProvider;

  public FlightLandingActivity_MembersInjector(
      Provider<FlightsCustomPreference> mCustomPreferenceProvider,
      Provider<FlightSearchPresenter> searchPresenterProvider) {
    this.mCustomPreferenceProvider = mCustomPreferenceProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<FlightLandingActivity> create(
      Provider<FlightsCustomPreference> mCustomPreferenceProvider,
      Provider<FlightSearchPresenter> searchPresenterProvider) {
    return new FlightLandingActivity_MembersInjector(mCustomPreferenceProvider, searchPresenterProvider);
  }

  @Override
  public final void injectMembers(FlightLandingActivity instance) {
    // Each call fetches fresh values from the providers, so every injected activity gets whatever
    // the providers return at that moment.
    injectMCustomPreference(instance, mCustomPreferenceProvider.get());
    injectSearchPresenter(instance, searchPresenterProvider.get());
  }

  public static void injectMCustomPreference(FlightLandingActivity instance,
      FlightsCustomPreference mCustomPreference) {
    instance.mCustomPreference = mCustomPreference;
  }

  public static void injectSearchPresenter(FlightLandingActivity instance,
      FlightSearchPresenter searchPresenter) {
    instance.searchPresenter = searchPresenter;
  }
}
