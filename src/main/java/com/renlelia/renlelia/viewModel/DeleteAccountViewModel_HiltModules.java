/*
 * Registers DeleteAccountViewModel through two Dagger modules. BindsModule maps it as a ViewModel
 * under its class name, and KeyModule adds that name to a string set.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.DeleteAccountViewModel")
    public abstract ViewModel binds(DeleteAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds so that both registrations refer to the same view
      // model.
      return "com.renlelia.renlelia.viewModel.DeleteAccountViewModel";
    }
  }
}
