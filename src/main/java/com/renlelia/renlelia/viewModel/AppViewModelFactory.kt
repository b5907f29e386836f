/*
 * Creates every view model of the app from one Repository and one Application. ViewModelProvider
 * passes in the requested class, create looks up its name in a fixed map, and the matching factory
 * builds an instance whose constructor gets the shared repository and application. The map is
 * filled once, when this factory is constructed. A view model absent from the map cannot be
 * created through this factory.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renlelia.renlelia.repository.Repository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The app's one view-model factory: each view model is built through its committed _Factory,
 * keyed by the class name that its _HiltModules.KeyModule provides.
 */
class AppViewModelFactory(repository: Repository, application: Application) : ViewModelProvider.Factory {
    /**
     * Each _Factory.create takes Providers, so the repository is wrapped in one; every get() hands
     * out the same captured instance, so all view models built here share it.
     */
    private val repositoryProvider = Provider { repository }
    /**
     * The same is done for the application, which the AndroidViewModel constructors of these view
     * models take.
     */
    private val applicationProvider = Provider { application }

    /**
     * Keys are compared with Class.name in create, so an entry is found only when its key equals
     * the fully qualified class name of the view model. A new view model needs its own line here,
     * and if two keys are equal, mapOf keeps the later entry.
     */
    private val factories: Map<String, Factory<out ViewModel>> = mapOf(
        BankListViewModel_HiltModules.KeyModule.provide() to BankListViewModel_Factory.create(repositoryProvider, applicationProvider),
        BankStatementViewModel_HiltModules.KeyModule.provide() to BankStatementViewModel_Factory.create(repositoryProvider, applicationProvider),
        CMSViewModel_HiltModules.KeyModule.provide() to CMSViewModel_Factory.create(repositoryProvider, applicationProvider),
        ChangePasswordViewModel_HiltModules.KeyModule.provide() to ChangePasswordViewModel_Factory.create(repositoryProvider, applicationProvider),
        CharitiesListDataViewModel_HiltModules.KeyModule.provide() to CharitiesListDataViewModel_Factory.create(repositoryProvider, applicationProvider),
        CheckForgotCodeViewModel_HiltModules.KeyModule.provide() to CheckForgotCodeViewModel_Factory.create(repositoryProvider, applicationProvider),
        CommonDataViewModel_HiltModules.KeyModule.provide() to CommonDataViewModel_Factory.create(repositoryProvider, applicationProvider),
        ConfirmPaymentViewModel_HiltModules.KeyModule.provide() to ConfirmPaymentViewModel_Factory.create(repositoryProvider, applicationProvider),
        ConnectBankInfoViewModel_HiltModules.KeyModule.provide() to ConnectBankInfoViewModel_Factory.create(repositoryProvider, applicationProvider),
        ContactUsViewModel_HiltModules.KeyModule.provide() to ContactUsViewModel_Factory.create(repositoryProvider, applicationProvider),
        CurrentBankInfoViewModel_HiltModules.KeyModule.provide() to CurrentBankInfoViewModel_Factory.create(repositoryProvider, applicationProvider),
        DeleteAccountViewModel_HiltModules.KeyModule.provide() to DeleteAccountViewModel_Factory.create(repositoryProvider, applicationProvider),
        DeleteDonationViewModel_HiltModules.KeyModule.provide() to DeleteDonationViewModel_Factory.create(repositoryProvider, applicationProvider),
        DisConnectBankInfoViewModel_HiltModules.KeyModule.provide() to DisConnectBankInfoViewModel_Factory.create(repositoryProvider, applicationProvider),
        FaqViewModel_HiltModules.KeyModule.provide() to FaqViewModel_Factory.create(repositoryProvider, applicationProvider),
        ForgotPasswordViewModel_HiltModules.KeyModule.provide() to ForgotPasswordViewModel_Factory.create(repositoryProvider, applicationProvider),
        GetUserCardListViewModel_HiltModules.KeyModule.provide() to GetUserCardListViewModel_Factory.create(repositoryProvider, applicationProvider),
        LogOutViewModel_HiltModules.KeyModule.provide() to LogOutViewModel_Factory.create(repositoryProvider, applicationProvider),
        LoginViewModel_HiltModules.KeyModule.provide() to LoginViewModel_Factory.create(repositoryProvider, applicationProvider),
        MediaUploadViewModel_HiltModules.KeyModule.provide() to MediaUploadViewModel_Factory.create(repositoryProvider, applicationProvider),
        MyDonationViewModel_HiltModules.KeyModule.provide() to MyDonationViewModel_Factory.create(repositoryProvider, applicationProvider),
        NotificationViewModel_HiltModules.KeyModule.provide() to NotificationViewModel_Factory.create(repositoryProvider, applicationProvider),
        ReceiptDownloadViewModel_HiltModules.KeyModule.provide() to ReceiptDownloadViewModel_Factory.create(repositoryProvider, applicationProvider),
        RemoveUserCardViewModel_HiltModules.KeyModule.provide() to RemoveUserCardViewModel_Factory.create(repositoryProvider, applicationProvider),
        ResendVerificationViewModel_HiltModules.KeyModule.provide() to ResendVerificationViewModel_Factory.create(repositoryProvider, applicationProvider),
        ResetPasswordViewModel_HiltModules.KeyModule.provide() to ResetPasswordViewModel_Factory.create(repositoryProvider, applicationProvider),
        SavePersonalDetailsViewModel_HiltModules.KeyModule.provide() to SavePersonalDetailsViewModel_Factory.create(repositoryProvider, applicationProvider),
        SaveUserCardViewModel_HiltModules.KeyModule.provide() to SaveUserCardViewModel_Factory.create(repositoryProvider, applicationProvider),
        SignUpViewModel_HiltModules.KeyModule.provide() to SignUpViewModel_Factory.create(repositoryProvider, applicationProvider),
        SocialLoginViewModel_HiltModules.KeyModule.provide() to SocialLoginViewModel_Factory.create(repositoryProvider, applicationProvider),
        UpdateDonationViewModel_HiltModules.KeyModule.provide() to UpdateDonationViewModel_Factory.create(repositoryProvider, applicationProvider),
        UserInfoViewModel_HiltModules.KeyModule.provide() to UserInfoViewModel_Factory.create(repositoryProvider, applicationProvider),
        VerifyViewModel_HiltModules.KeyModule.provide() to VerifyViewModel_Factory.create(repositoryProvider, applicationProvider)
    )

    /**
     * The cast to T is not checked at run time; only the key match ties the factory's output to
     * the requested class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is an exact name match: a class not in the map, including a subclass of one that
        // is, throws IllegalArgumentException naming it, so asking for a class named Foo gives
        // "Unknown view model: Foo".
        val factory = factories[modelClass.name]
            ?: throw IllegalArgumentException("Unknown view model: ${modelClass.name}")
        // ViewModelProvider calls create only when its store lacks the view model and then keeps
        // the returned instance, so repeated lookups from the same owner reuse it.
        return factory.get() as T
    }
}
