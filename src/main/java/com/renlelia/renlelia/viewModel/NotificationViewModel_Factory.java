/*
 * Creates NotificationViewModel objects for Dagger. The factory holds providers for a Repository
 * and an Application. Each get() draws one of each and hands them to newInstance, which invokes
 * the constructor, so repeated calls give separate view models.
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
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  // Only stores the providers; nothing is resolved until get() runs.
  public NotificationViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationViewModel get() {
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    return new NotificationViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static NotificationViewModel newInstance(Repository repository, Application application) {
    return new NotificationViewModel(repository, application);
  }
}
