/*
 * Builds a BankStatementViewModel each time get() is called, taking a Repository and an
 * Application from its two providers and handing them to the view model's constructor.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankStatementViewModel_Factory implements Factory<BankStatementViewModel> {
  /**
   * Queried once per get() call and never cached here.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public BankStatementViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BankStatementViewModel get() {
    // Returns a new instance on every call.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static BankStatementViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new BankStatementViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static BankStatementViewModel newInstance(Repository repository, Application application) {
    return new BankStatementViewModel(repository, application);
  }
}
