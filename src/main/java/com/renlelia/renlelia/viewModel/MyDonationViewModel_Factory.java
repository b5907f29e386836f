/*
 * Supplies MyDonationViewModel objects to Dagger. A Repository provider and an Application
 * provider are kept from construction. Each get() asks them for current values and passes both to
 * newInstance, which constructs a new view model.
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
public final class MyDonationViewModel_Factory implements Factory<MyDonationViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public MyDonationViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyDonationViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static MyDonationViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new MyDonationViewModel_Factory(repositoryProvider, applicationProvider);
  }

  // Also usable directly when both dependencies are already at hand; get() goes through here, so
  // both routes build the view model identically.
  public static MyDonationViewModel newInstance(Repository repository, Application application) {
    return new MyDonationViewModel(repository, application);
  }
}
