/*
 * Exposes the CMSViewModel key string as a Factory and shares one instance because it holds no
 * state.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CMSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CMSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CMSViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built lazily on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CMSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CMSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
