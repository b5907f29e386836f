/*
 * Serves the CharitiesListDataViewModel key string as a Factory; get() and provide() both route to
 * KeyModule.provide().
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CharitiesListDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CharitiesListDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null return with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CharitiesListDataViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final CharitiesListDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CharitiesListDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
