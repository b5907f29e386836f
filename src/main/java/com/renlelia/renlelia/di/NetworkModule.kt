/*
 * A Hilt module in the singleton component that builds the app's networking in one chain. It
 * builds an OkHttpClient with the authorization interceptor, then a Retrofit instance using that
 * client and Gson, and finally the APIInterface created from that Retrofit. Each provider is a
 * singleton, so every injection shares one client and one API instance.
 */
package com.renlelia.renlelia.di

import android.content.Context

import com.renlelia.renlelia.remote.APIInterface

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    fun provideHttpClient(@ApplicationContext context: Context): OkHttpClient {

        // The authorization interceptor is added as an application interceptor. Reads and connects
        // each give up after 15 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(AuthorizationInterceptor(context))
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .build()
    }
    @Singleton
    @Provides
    fun provideConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }
    @Singleton
    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs headers and full request and response bodies, but only on a client that
        // registers this interceptor.
        val httpLoggingInterceptor = HttpLoggingInterceptor()
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        return httpLoggingInterceptor
    }
    @Singleton
    @Provides
    fun provideRetrofit(
        okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // Retrofit requires the base URL to end in "/"; endpoint paths in APIInterface resolve
        // against it. The system property renlelia.baseUrl points the app at another server.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("renlelia.baseUrl", "https://backend.example/api/"))
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }

    /**
     * The APIInterface is built from the single shared Retrofit instance, so its calls use the
     * base URL, the authorization header and the Gson conversion.
     */
    @Provides
    @Singleton
    fun provideCurrencyService(retrofit: Retrofit): APIInterface =
        retrofit.create(APIInterface::class.java)

}
