/*
 * Registers CommonDataViewModel under its fully qualified class name twice: as a key in a
 * string-to-ViewModel map and as an element of a string set.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommonDataViewModel_HiltModules {
  private CommonDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.CommonDataViewModel")
    public abstract ViewModel binds(CommonDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() { 
      // Must stay equal to the @StringKey value in BindsModule so that both registrations name the
      // same class.
      return "com.renlelia.renlelia.viewModel.CommonDataViewModel";
    }
  }
}
