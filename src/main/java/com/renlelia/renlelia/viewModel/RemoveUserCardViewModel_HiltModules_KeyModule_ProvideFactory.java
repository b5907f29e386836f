/*
 * Exposes KeyModule's RemoveUserCardViewModel name as a Dagger Factory of String. get() and the
 * static provide() return it after a not-null check, and create() returns a single shared
 * instance.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoveUserCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RemoveUserCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Turns an unexpected null from the module method into an immediate exception.
    return Preconditions.checkNotNullFromProvides(RemoveUserCardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RemoveUserCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemoveUserCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
