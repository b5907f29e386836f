/*
 * Supplies the BankStatementViewModel key string by delegating to KeyModule.provide(), through one
 * shared stateless instance.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BankStatementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BankStatementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(BankStatementViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: INSTANCE is built once, when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final BankStatementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BankStatementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
