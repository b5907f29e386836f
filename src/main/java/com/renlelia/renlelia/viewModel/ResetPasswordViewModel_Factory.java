/*
 * Builds ResetPasswordViewModel objects for Dagger. create stores a Provider for Repository and
 * one for Application; get then draws one value from each and passes them to newInstance, which
 * calls the view model's constructor.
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
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ResetPasswordViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Both providers are asked anew on each get, and each call returns a new view model; whether
    // the Repository is shared depends on what its provider returns.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new ResetPasswordViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ResetPasswordViewModel newInstance(Repository repository,
      Application application) {
    return new ResetPasswordViewModel(repository, application);
  }
}
