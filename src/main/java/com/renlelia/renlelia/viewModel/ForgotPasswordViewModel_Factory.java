/*
 * Builds ForgotPasswordViewModel objects for Dagger. It resolves a Repository and an Application
 * from the providers stored by create() and hands them to the constructor through newInstance.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ForgotPasswordViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Providers are resolved inside get() rather than at construction. The factory can therefore
    // be created before its dependencies are resolved, and it yields a fresh view model on every
    // call.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new ForgotPasswordViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ForgotPasswordViewModel newInstance(Repository repository,
      Application application) {
    return new ForgotPasswordViewModel(repository, application);
  }
}
