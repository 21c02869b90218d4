/*
 * Supplies a TravellerDetailController with its presenter through Dagger's MembersInjector
 * contract. create wraps a provider, and injectMembers takes one presenter from it and hands it to
 * injectPresenter, which writes it straight into the controller's presenter field.
 */
package com.ralnotec.flights.view.controller.travallerdetail;

import com.ralnotec.flights.presenter.TravellerDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TravellerDetailController_MembersInjector implements MembersInjector<TravellerDetailController> {
  private final Provider<TravellerDetailsPresenter> presenterProvider;

  public TravellerDetailController_MembersInjector(
      Provider<TravellerDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TravellerDetailController> create(
      Provider<TravellerDetailsPresenter> presenterProvider) {
    return new TravellerDetailController_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(TravellerDetailController instance,
      TravellerDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(TravellerDetailController instance) {
    // Calls the provider again on every injection, so whether controllers share one presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }
}
