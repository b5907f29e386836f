/*
 * Builds CheckForgotCodeViewModel objects from two providers, resolving a Repository and an
 * Application on each get() and passing them to the constructor.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckForgotCodeViewModel_Factory implements Factory<CheckForgotCodeViewModel> {
  /**
   * Held for the factory's lifetime and queried on each get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CheckForgotCodeViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CheckForgotCodeViewModel get() {
    // Each call yields a distinct view model.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CheckForgotCodeViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    // Stores the providers only; no dependency is created here.
    return new CheckForgotCodeViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Bypasses the providers when both arguments are already available.
   */
  public static CheckForgotCodeViewModel newInstance(Repository repository, Application application) {
    return new CheckForgotCodeViewModel(repository, application);
  }
}
