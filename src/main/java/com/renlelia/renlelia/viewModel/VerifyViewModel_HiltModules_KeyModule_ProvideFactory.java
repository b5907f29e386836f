/*
 * Dagger factory that supplies KeyModule's key string, shared through one instance that the holder
 * class creates on first use.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key cannot be injected.
    return Preconditions.checkNotNullFromProvides(VerifyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VerifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
