/*
 * Produces LoginViewModel objects for Dagger. Two providers, fixed at construction, supply a
 * Repository and an Application on each get(), which forwards them to newInstance, so every call
 * returns a new view model.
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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public LoginViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are read here rather than in the constructor, so dependencies are resolved
    // only when a view model is actually requested.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new LoginViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static LoginViewModel newInstance(Repository repository, Application application) {
    return new LoginViewModel(repository, application);
  }
}
