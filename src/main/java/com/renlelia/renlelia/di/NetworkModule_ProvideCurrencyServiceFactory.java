/*
 * Supplies an APIInterface to Dagger by taking a Retrofit from its provider and passing it to
 * NetworkModule.INSTANCE.provideCurrencyService. get resolves the Retrofit again on each call, and
 * the static provideCurrencyService can be used without a factory instance.
 */
package com.renlelia.renlelia.di;

import com.renlelia.renlelia.remote.APIInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideCurrencyServiceFactory implements Factory<APIInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCurrencyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public APIInterface get() {
    return provideCurrencyService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCurrencyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCurrencyServiceFactory(retrofitProvider);
  }

  public static APIInterface provideCurrencyService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCurrencyService(retrofit));
  }
}
