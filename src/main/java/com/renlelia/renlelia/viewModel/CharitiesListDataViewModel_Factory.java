/*
 * Turns a Repository provider and an Application provider into CharitiesListDataViewModel
 * instances, building a fresh one whenever get() runs.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CharitiesListDataViewModel_Factory implements Factory<CharitiesListDataViewModel> {
  /**
   * Queried on every get(), and may hand out a shared or a new Repository depending on its own
   * binding.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CharitiesListDataViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CharitiesListDataViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static CharitiesListDataViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new CharitiesListDataViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Direct constructor call for callers that already hold both dependencies.
   */
  public static CharitiesListDataViewModel newInstance(Repository repository,
      Application application) {
    return new CharitiesListDataViewModel(repository, application);
  }
}
