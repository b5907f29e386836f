/*
 * Adds SavePersonalDetailsViewModel to Dagger's ViewModel multibindings: BindsModule enters the
 * instance in a string-keyed ViewModel map, and KeyModule enters the same key in a set of strings.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SavePersonalDetailsViewModel_HiltModules {
  private SavePersonalDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.SavePersonalDetailsViewModel")
    public abstract ViewModel binds(SavePersonalDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.renlelia.renlelia.viewModel.SavePersonalDetailsViewModel";
    }
  }
}
