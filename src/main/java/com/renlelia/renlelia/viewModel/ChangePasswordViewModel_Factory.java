/*
 * Produces a ChangePasswordViewModel per get() call by fetching a Repository and an Application
 * from the stored providers and passing both to its constructor.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  /**
   * Stored but not invoked at construction; it is invoked once per get().
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ChangePasswordViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // No caching here, so two get() calls return two separate view models.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    // Equivalent to calling the constructor, offered as a static entry point.
    return new ChangePasswordViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ChangePasswordViewModel newInstance(Repository repository,
      Application application) {
    return new ChangePasswordViewModel(repository, application);
  }
}
