/*
 * Binds ConfirmPaymentViewModel into a ViewModel map keyed by its fully qualified class name, and
 * contributes that same name to a string set.
 */
package com.renlelia.renlelia.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConfirmPaymentViewModel_HiltModules {
  private ConfirmPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.renlelia.renlelia.viewModel.ConfirmPaymentViewModel")
    public abstract ViewModel binds(ConfirmPaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() { 
      return "com.renlelia.renlelia.viewModel.ConfirmPaymentViewModel";
    }
  }
}
