/*
 * Adds CheckForgotCodeViewModel to a map of ViewModel bindings keyed by its fully qualified class
 * name, and adds that name to a set of strings.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckForgotCodeViewModel_HiltModules {
  /**
   * Private constructor, because this class only groups the two nested modules.
   */
  private CheckForgotCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.CheckForgotCodeViewModel")
    public abstract ViewModel binds(CheckForgotCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating a KeyModule.
     */
    @Provides
    @IntoSet
    public static String provide() { 
      return "com.renlelia.renlelia.viewModel.CheckForgotCodeViewModel";
    }
  }
}
