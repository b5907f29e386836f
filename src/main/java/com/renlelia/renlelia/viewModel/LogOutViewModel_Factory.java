/*
 * Creates LogOutViewModel objects for Dagger from two stored providers. Each get() fetches a
 * Repository and an Application and passes them to newInstance, which constructs a new view model.
 * The static create() builds the same factory as the public constructor.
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
public final class LogOutViewModel_Factory implements Factory<LogOutViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public LogOutViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LogOutViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static LogOutViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new LogOutViewModel_Factory(repositoryProvider, applicationProvider);
  }

  // Can be called directly with dependencies already at hand; get() routes through it, so both
  // paths build the view model the same way.
  public static LogOutViewModel newInstance(Repository repository, Application application) {
    return new LogOutViewModel(repository, application);
  }
}
