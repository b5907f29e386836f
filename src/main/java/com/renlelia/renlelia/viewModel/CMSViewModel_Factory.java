/*
 * Creates CMSViewModel instances from a Repository provider and an Application provider, calling
 * the constructor once per get().
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CMSViewModel_Factory implements Factory<CMSViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public CMSViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CMSViewModel get() {
    // Repository is fetched before Application, matching the constructor's parameter order.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static CMSViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    // Wraps the given providers without calling them, so dependencies are resolved only on get().
    return new CMSViewModel_Factory(repositoryProvider, applicationProvider);
  }

  /**
   * Usable directly when both dependencies are already in hand.
   */
  public static CMSViewModel newInstance(Repository repository, Application application) {
    return new CMSViewModel(repository, application);
  }
}
