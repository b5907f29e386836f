/*
 * Registers BankListViewModel with Dagger twice under the same fully qualified class-name string:
 * once as a map entry from that key to the instance, and once as a member of a string set.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankListViewModel_HiltModules {
  /**
   * Private constructor keeps this holder from being instantiated.
   */
  private BankListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.BankListViewModel")
    public abstract ViewModel binds(BankListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() { 
      return "com.renlelia.renlelia.viewModel.BankListViewModel";
    }
  }
}
