/*
 * Presents the MyDonationViewModel name from KeyModule as a Dagger Factory of String. get() calls
 * the static provide(), which null-checks KeyModule.provide(), and create() returns a single
 * shared instance.
 */
package com.renlelia.renlelia.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDonationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyDonationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(MyDonationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyDonationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyDonationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
