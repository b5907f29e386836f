/*
 * Supplies SocialLoginViewModel objects to Dagger. It holds providers for Repository and
 * Application; get resolves each one, in that order, and passes the pair to newInstance, which
 * calls the constructor.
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
public final class SocialLoginViewModel_Factory implements Factory<SocialLoginViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  // Stores the providers as given; nothing is resolved until get.
  public SocialLoginViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SocialLoginViewModel get() {
    // Nothing is cached: every get makes a new view model from whatever the providers return at
    // that moment.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static SocialLoginViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new SocialLoginViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static SocialLoginViewModel newInstance(Repository repository,
      Application application) {
    return new SocialLoginViewModel(repository, application);
  }
}
