/*
 * Supplies the ConnectBankInfoViewModel key string to Dagger by calling KeyModule.provide() and
 * rejecting a null result.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConnectBankInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConnectBankInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConnectBankInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single instance until create() is first called. JVM class
   * initialization makes that creation thread safe.
   */
  private static final class InstanceHolder {
    private static final ConnectBankInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectBankInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
