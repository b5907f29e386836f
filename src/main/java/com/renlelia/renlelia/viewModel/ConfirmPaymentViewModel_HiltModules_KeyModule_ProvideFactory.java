/*
 * Supplies the ConfirmPaymentViewModel key string through a single stateless factory whose get()
 * forwards to KeyModule.provide().
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Guards the @Provides result and throws a NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(ConfirmPaymentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConfirmPaymentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
