/*
 * Creates ContactUsViewModel objects for Dagger. It takes a Repository and an Application from the
 * two providers given to create() and hands them to the constructor through newInstance.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactUsViewModel_Factory implements Factory<ContactUsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ContactUsViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ContactUsViewModel get() {
    // Each call asks both providers again and builds a fresh view model, so the factory keeps no
    // view model between calls.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ContactUsViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new ContactUsViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ContactUsViewModel newInstance(Repository repository, Application application) {
    return new ContactUsViewModel(repository, application);
  }
}
