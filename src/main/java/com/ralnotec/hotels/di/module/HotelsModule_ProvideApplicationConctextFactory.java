/*
 * Exposes HotelsModule.provideApplicationConctext as a Provider of Context; get() calls the module
 * each time without caching, and a null Context is rejected with a NullPointerException.
 */
package com.ralnotec.hotels.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotelsModule_ProvideApplicationConctextFactory implements Provider<Context> {
  private final HotelsModule module;

  public HotelsModule_ProvideApplicationConctextFactory(HotelsModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
        return provideApplicationConctext(module);
  }

  public static HotelsModule_ProvideApplicationConctextFactory create(HotelsModule module) {
    return new HotelsModule_ProvideApplicationConctextFactory(module);
  }

  /**
   * Used by get(), and callable directly when a module instance is already at hand.
   */
  public static Context provideApplicationConctext(HotelsModule instance) {
    return Preconditions.checkNotNull(instance.provideApplicationConctext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
