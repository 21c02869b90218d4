/*
 * Exposes GrpcStubModule.getrxSchedulersBase as a Provider of RxSchedulersAbstractBase with no
 * dependencies; each get() calls the module again, and a null result raises a
 * NullPointerException.
 */
package com.ralnotec.hotels.di.module;

import com.ralnotec.rx.RxSchedulersAbstractBase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GrpcStubModule_GetrxSchedulersBaseFactory implements Provider<RxSchedulersAbstractBase> {
  private final GrpcStubModule module;

  public GrpcStubModule_GetrxSchedulersBaseFactory(GrpcStubModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulersAbstractBase get() {
        return getrxSchedulersBase(module);
  }

  public static GrpcStubModule_GetrxSchedulersBaseFactory create(GrpcStubModule module) {
    return new GrpcStubModule_GetrxSchedulersBaseFactory(module);
  }

  /**
   * Also callable directly with any module instance, keeping the same non-null rule.
   */
  public static RxSchedulersAbstractBase getrxSchedulersBase(GrpcStubModule instance) {
    return Preconditions.checkNotNull(instance.getrxSchedulersBase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
