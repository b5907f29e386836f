/*
 * Builds ReceiptDownloadViewModel objects for Dagger. Providers for a Repository and an
 * Application are captured once. Each get() reads both and forwards them to newInstance, which
 * calls the constructor, giving a separate view model per call.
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
public final class ReceiptDownloadViewModel_Factory implements Factory<ReceiptDownloadViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public ReceiptDownloadViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ReceiptDownloadViewModel get() {
    // The providers are read here, not in the constructor, so the factory can exist before its
    // dependencies are resolved.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static ReceiptDownloadViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new ReceiptDownloadViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static ReceiptDownloadViewModel newInstance(Repository repository,
      Application application) {
    return new ReceiptDownloadViewModel(repository, application);
  }
}
