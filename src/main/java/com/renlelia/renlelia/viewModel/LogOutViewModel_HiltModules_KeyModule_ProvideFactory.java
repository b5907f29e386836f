/*
 * Serves KeyModule's LogOutViewModel name as a Dagger Factory of String. get() delegates to the
 * static provide(), which checks KeyModule.provide() for null, and create() returns a lazily built
 * singleton.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogOutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogOutViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if the module method ever yields null.
    return Preconditions.checkNotNullFromProvides(LogOutViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LogOutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogOutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
