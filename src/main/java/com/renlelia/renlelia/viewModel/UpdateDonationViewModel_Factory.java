/*
 * Builds UpdateDonationViewModel objects for Dagger. create keeps a Repository provider and an
 * Application provider; get draws one value from each and hands them to newInstance, which invokes
 * the constructor.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateDonationViewModel_Factory implements Factory<UpdateDonationViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public UpdateDonationViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UpdateDonationViewModel get() {
    // The providers are asked again on each get, so every call returns a new view model; whether
    // the Repository behind it is new depends on its provider.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static UpdateDonationViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new UpdateDonationViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static UpdateDonationViewModel newInstance(Repository repository,
      Application application) {
    return new UpdateDonationViewModel(repository, application);
  }
}
