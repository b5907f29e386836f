/*
 * Builds a BankListViewModel on demand by pulling a Repository and an Application from the two
 * stored providers and passing them to the view model's constructor.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankListViewModel_Factory implements Factory<BankListViewModel> {
  /**
   * Source of the repository, asked again on every get() call.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public BankListViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BankListViewModel get() {
    // Each call constructs a new view model, fetching both dependencies afresh from their
    // providers in argument order.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static BankListViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new BankListViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static BankListViewModel newInstance(Repository repository, Application application) {
    return new BankListViewModel(repository, application);
  }
}
