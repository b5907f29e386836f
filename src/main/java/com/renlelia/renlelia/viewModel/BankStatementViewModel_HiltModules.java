/*
 * Binds BankStatementViewModel into Dagger's map of ViewModel instances keyed by its fully
 * qualified class name, and adds that same name to a set of strings.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BankStatementViewModel_HiltModules {
  private BankStatementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.BankStatementViewModel")
    public abstract ViewModel binds(BankStatementViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() { 
      return "com.renlelia.renlelia.viewModel.BankStatementViewModel";
    }
  }
}
