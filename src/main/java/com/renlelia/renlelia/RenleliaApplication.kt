/*
 * Sets up the Facebook SDK and builds one shared Repository and view-model factory when the
 * process starts. BaseActivity hands that factory to every screen's view-model lookup, so both
 * lateinit fields must be set here before any activity asks for a view model.
 */
package com.renlelia.renlelia

import android.app.Application
import com.facebook.FacebookSdk
import com.renlelia.renlelia.di.NetworkModule
import com.renlelia.renlelia.di.NetworkModule_ProvideCurrencyServiceFactory
import com.renlelia.renlelia.di.NetworkModule_ProvideHttpClientFactory
import com.renlelia.renlelia.remote.RemoteDataSource
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.viewModel.AppViewModelFactory

/**
 * Creates the app-wide objects once, through NetworkModule and its factories: HTTP client,
 * Retrofit, APIInterface, RemoteDataSource, Repository and the view-model factory.
 */
class RenleliaApplication : Application() {
    lateinit var repository: Repository
    lateinit var viewModelFactory: AppViewModelFactory

    override fun onCreate() {
        super.onCreate()
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The factory is given a provider that returns this Application, and get() builds the
        // client from it.
        val httpClient = NetworkModule_ProvideHttpClientFactory.create { this }.get()
        val retrofit = NetworkModule.provideRetrofit(httpClient, NetworkModule.provideConverterFactory())
        val api = NetworkModule_ProvideCurrencyServiceFactory.create { retrofit }.get()
        repository = Repository(RemoteDataSource(api))
        viewModelFactory = AppViewModelFactory(repository, this)
    }
}
