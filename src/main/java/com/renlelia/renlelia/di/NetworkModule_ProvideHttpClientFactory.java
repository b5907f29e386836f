/*
 * Supplies an OkHttpClient to Dagger by fetching a Context from its provider and passing it to
 * NetworkModule.INSTANCE.provideHttpClient. Nothing is cached here, so each get call asks the
 * module again.
 */
package com.renlelia.renlelia.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideHttpClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(contextProvider.get());
  }

  public static NetworkModule_ProvideHttpClientFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideHttpClientFactory(contextProvider);
  }

  public static OkHttpClient provideHttpClient(Context context) {
    // A null result from the module method becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClient(context));
  }
}
