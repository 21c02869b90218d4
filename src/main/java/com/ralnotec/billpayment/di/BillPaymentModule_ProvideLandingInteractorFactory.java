/*
 * Supplies BillPaymentLandingInteractor from BillPaymentModule alone; with no other dependencies,
 * the factory holds just the module.
 */
package com.ralnotec.billpayment.di;

import com.ralnotec.billpayment.interactor.BillPaymentLandingInteractor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BillPaymentModule_ProvideLandingInteractorFactory implements
		Provider<BillPaymentLandingInteractor> {
	private final BillPaymentModule module;

	public BillPaymentModule_ProvideLandingInteractorFactory(BillPaymentModule module) {
		this.module = module;
	}

	@Override
	public BillPaymentLandingInteractor get() {
		return provideLandingInteractor(module);
	}

	public static BillPaymentModule_ProvideLandingInteractorFactory create(BillPaymentModule module) {
		return new BillPaymentModule_ProvideLandingInteractorFactory(module);
	}

	/**
	 * Asks the module on every call with no caching, and turns a null result into a
	 * NullPointerException with the message below.
	 */
	public static BillPaymentLandingInteractor provideLandingInteractor(BillPaymentModule instance) {
		return Preconditions.checkNotNull(instance.provideLandingInteractor(),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
