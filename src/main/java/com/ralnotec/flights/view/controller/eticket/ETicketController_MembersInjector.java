/*
 * Puts a presenter from a Dagger Provider into the ETicketController's eTicketsPresenter field.
 * create wraps the provider, and injectMembers fetches one presenter per call. The static
 * injectETicketsPresenter then assigns that presenter to the field directly.
 */
package com.ralnotec.flights.view.controller.eticket;

import com.ralnotec.flights.presenter.ETicketsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ETicketController_MembersInjector implements MembersInjector<ETicketController> {
  private final Provider<ETicketsPresenter> eTicketsPresenterProvider;

  public ETicketController_MembersInjector(Provider<ETicketsPresenter> eTicketsPresenterProvider) {
    this.eTicketsPresenterProvider = eTicketsPresenterProvider;
  }

  public static MembersInjector<ETicketController> create(
      Provider<ETicketsPresenter> eTicketsPresenterProvider) {
    return new ETicketController_MembersInjector(eTicketsPresenterProvider);
  }

  @Override
  public void injectMembers(ETicketController instance) {
    // Calls get() on every injection, so whether controllers share a presenter depends on how the
    // provider's binding is scoped.
    injectETicketsPresenter(instance, eTicketsPresenterProvider.get());
  }

  public static void injectETicketsPresenter(ETicketController instance,
      ETicketsPresenter eTicketsPresenter) {
    instance.eTicketsPresenter = eTicketsPresenter;
  }
}
