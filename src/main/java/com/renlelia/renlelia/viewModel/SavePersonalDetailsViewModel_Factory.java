/*
 * Creates SavePersonalDetailsViewModel instances for Dagger. The factory keeps a Provider for
 * Repository and one for Application; get resolves both in that order and passes them to
 * newInstance, which calls the constructor.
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
public final class SavePersonalDetailsViewModel_Factory implements Factory<SavePersonalDetailsViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public SavePersonalDetailsViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SavePersonalDetailsViewModel get() {
    // The providers are consulted on every get, so no value is cached here and each call yields a
    // new view model.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static SavePersonalDetailsViewModel_Factory create(
      Provider<Repository> repositoryProvider, Provider<Application> applicationProvider) {
    return new SavePersonalDetailsViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static SavePersonalDetailsViewModel newInstance(Repository repository,
      Application application) {
    return new SavePersonalDetailsViewModel(repository, application);
  }
}
