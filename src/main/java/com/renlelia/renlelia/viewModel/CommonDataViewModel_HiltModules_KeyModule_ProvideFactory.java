/*
 * Provides the CommonDataViewModel key string through one stateless, shared factory that forwards
 * to KeyModule.provide().
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommonDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(CommonDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized on the first create() call and reused after that.
   */
  private static final class InstanceHolder {
    private static final CommonDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommonDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
