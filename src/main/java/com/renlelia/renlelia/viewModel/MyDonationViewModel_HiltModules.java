/*
 * Registers MyDonationViewModel with Hilt through two Dagger modules. KeyModule adds the qualified
 * class name to a set of strings, and BindsModule adds the view model to a ViewModel map under the
 * same key.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDonationViewModel_HiltModules {
  private MyDonationViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings({
      "unchecked",
      "rawtypes"
  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.renlelia.renlelia.viewModel.MyDonationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.MyDonationViewModel")
    public abstract ViewModel binds(MyDonationViewModel vm);
  }
}
