/*
 * Builds ConfirmPaymentViewModel instances by fetching a Repository and an Application from its
 * providers on each get() and passing them to the constructor.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPaymentViewModel_Factory implements Factory<ConfirmPaymentViewModel> {
  /**
   * Kept as a provider rather than an instance, so each get() asks it again.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ConfirmPaymentViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConfirmPaymentViewModel get() {
    // Creates a new view model per call; this factory caches nothing.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ConfirmPaymentViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    // Wraps the providers without resolving them.
    return new ConfirmPaymentViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ConfirmPaymentViewModel newInstance(Repository repository,
      Application application) {
    return new ConfirmPaymentViewModel(repository, application);
  }
}
