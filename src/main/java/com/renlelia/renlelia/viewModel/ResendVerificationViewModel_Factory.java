/*
 * Supplies ResendVerificationViewModel objects to Dagger. The factory holds one provider for a
 * Repository and one for an Application. Each get() fetches both and passes them to newInstance,
 * which calls the constructor, so every call returns a new view model.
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
public final class ResendVerificationViewModel_Factory implements Factory<ResendVerificationViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ResendVerificationViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResendVerificationViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ResendVerificationViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    // Gives the same result as calling the public constructor; the factory holds no state apart
    // from the two providers.
    return new ResendVerificationViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ResendVerificationViewModel newInstance(Repository repository,
      Application application) {
    return new ResendVerificationViewModel(repository, application);
  }
}
