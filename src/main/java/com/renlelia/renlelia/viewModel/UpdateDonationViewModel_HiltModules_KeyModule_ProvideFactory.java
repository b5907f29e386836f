/*
 * Gives Dagger the UpdateDonationViewModel key string through a single shared factory; get and the
 * static provide both call KeyModule.provide and check that the result is not null.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDonationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateDonationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null here raises NullPointerException instead of reaching the key set.
    return Preconditions.checkNotNullFromProvides(UpdateDonationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdateDonationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateDonationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
