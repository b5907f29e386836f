/*
 * Creates FaqViewModel objects for Dagger. It resolves a Repository and an Application from stored
 * providers and passes them to the constructor through newInstance.
 */
package com.renlelia.renlelia.viewModel;

import android.app.Application;

import com.renlelia.renlelia.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqViewModel_Factory implements Factory<FaqViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public FaqViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FaqViewModel get() {
    // Nothing is cached here: every call queries both providers and builds a new view model.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  /**
   * This static entry point wires up the factory. It only stores the providers and leaves their
   * resolution to get().
   */
  public static FaqViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new FaqViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static FaqViewModel newInstance(Repository repository, Application application) {
    return new FaqViewModel(repository, application);
  }
}
