/*
 * Builds DisConnectBankInfoViewModel objects for Dagger. create() stores two providers, and each
 * get() resolves a Repository and an Application from them for newInstance.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisConnectBankInfoViewModel_Factory implements Factory<DisConnectBankInfoViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public DisConnectBankInfoViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DisConnectBankInfoViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static DisConnectBankInfoViewModel_Factory create(
      Provider<Repository> repositoryProvider, Provider<Application> applicationProvider) {
    return new DisConnectBankInfoViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Constructs the view model from resolved dependencies with no providers involved. Because get()
   * delegates here, a change to the constructor's parameters must be reflected in this method and
   * in the provider fields.
   */
  public static DisConnectBankInfoViewModel newInstance(Repository repository,
      Application application) {
    return new DisConnectBankInfoViewModel(repository, application);
  }
}
