/*
 * Registers VerifyViewModel for Hilt injection: BindsModule binds it into a ViewModel map under
 * its class-name key, and KeyModule adds that same key to a set of strings.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyViewModel_HiltModules {
  private VerifyViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.VerifyViewModel")
    public abstract ViewModel binds(VerifyViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, since the set entry and the map key name the
      // same view model.
      return "com.renlelia.renlelia.viewModel.VerifyViewModel";
    }
  }
}
