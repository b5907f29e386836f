/*
 * Registers CharitiesListDataViewModel in a map from class-name strings to ViewModel bindings and
 * adds the same class-name string to a string set.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CharitiesListDataViewModel_HiltModules {
  private CharitiesListDataViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete view model to ViewModel with no body; Dagger resolves the argument from
     * the view model's own binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.CharitiesListDataViewModel")
    public abstract ViewModel binds(CharitiesListDataViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() { 
      return "com.renlelia.renlelia.viewModel.CharitiesListDataViewModel";
    }
  }
}
