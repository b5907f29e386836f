/*
 * Wraps KeyModule.provide for SaveUserCardViewModel as a Dagger factory of String; create returns
 * one shared instance, and get and provide both apply a non-null check to the key.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveUserCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SaveUserCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SaveUserCardViewModel_HiltModules.KeyModule.provide());
  }

  // Built lazily, on the first call to create.
  private static final class InstanceHolder {
    private static final SaveUserCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SaveUserCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
