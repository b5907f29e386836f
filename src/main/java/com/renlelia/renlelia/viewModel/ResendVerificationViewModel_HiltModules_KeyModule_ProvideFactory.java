/*
 * Hands Dagger the ResendVerificationViewModel key string through one shared factory; get and the
 * static provide both read KeyModule.provide and pass the result through Dagger's non-null check,
 * which throws on null.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResendVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResendVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResendVerificationViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the single INSTANCE is created lazily, on the first call to create.
  private static final class InstanceHolder {
    private static final ResendVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResendVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
