/*
 * Puts CMSViewModel into a string-keyed map of ViewModel bindings and its class name into a string
 * set, using the identical literal in both.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CMSViewModel_HiltModules {
  private CMSViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.CMSViewModel")
    public abstract ViewModel binds(CMSViewModel vm);
  }

  /**
   * Holds only a static provider method, so it is final with a private constructor.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() { 
      return "com.renlelia.renlelia.viewModel.CMSViewModel";
    }
  }
}
