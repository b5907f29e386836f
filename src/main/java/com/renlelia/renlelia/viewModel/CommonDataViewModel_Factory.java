/*
 * Creates a CommonDataViewModel whenever get() is called, taking a Repository and an Application
 * from the stored providers and passing them to its constructor.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonDataViewModel_Factory implements Factory<CommonDataViewModel> {
  /**
   * Invoked on every get(), never at construction time.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CommonDataViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommonDataViewModel get() {
    // Arguments are fetched in constructor order: repository first, then application.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CommonDataViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    // Same as calling the public constructor.
    return new CommonDataViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Plain constructor call that works without providers.
   */
  public static CommonDataViewModel newInstance(Repository repository, Application application) {
    return new CommonDataViewModel(repository, application);
  }
}
