/*
 * Delivers the CheckForgotCodeViewModel key string through a single shared factory that calls
 * KeyModule.provide() on each get().
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckForgotCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckForgotCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CheckForgotCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created lazily when create() first reads it, then reused.
   */
  private static final class InstanceHolder {
    private static final CheckForgotCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckForgotCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
