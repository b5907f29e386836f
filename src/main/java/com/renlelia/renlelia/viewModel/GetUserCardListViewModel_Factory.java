/*
 * Supplies GetUserCardListViewModel objects to Dagger. The factory keeps one Provider per
 * constructor argument. Each get() asks both providers for a Repository and an Application and
 * hands them to newInstance, which calls the view model's constructor, so every call yields a new
 * view model.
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
public final class GetUserCardListViewModel_Factory implements Factory<GetUserCardListViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<Application> applicationProvider;

  public GetUserCardListViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetUserCardListViewModel get() {
    // Both providers are asked again on every call, so whether the Repository is shared between
    // view models depends on how its provider is bound.
    return newInstance(repositoryProvider.get(), applicationProvider.get());
  }

  public static GetUserCardListViewModel_Factory create(
      Provider<Repository> repositoryProvider, Provider<Application> applicationProvider) {
    return new GetUserCardListViewModel_Factory(repositoryProvider, applicationProvider);
  }

  public static GetUserCardListViewModel newInstance(Repository repository,
      Application application) {
    return new GetUserCardListViewModel(repository, application);
  }
}
