/*
 * Gathers the calls of the payment step. Three are handed back as flows for the caller to collect,
 * while the Stripe outcome report and the charity details are collected here and published on
 * LiveData of their own.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.CharityDetailsRequest
import com.renlelia.renlelia.model.request.ConfirmPaymentRequest
import com.renlelia.renlelia.model.request.RefreshTokenRequest
import com.renlelia.renlelia.model.request.StripeKeyRequest
import com.renlelia.renlelia.model.request.StripePaymentResp
import com.renlelia.renlelia.model.request.StripePaymentSuccessOrFail
import com.renlelia.renlelia.model.response.CharityDetailsResponse
import com.renlelia.renlelia.model.response.ConfirmPaymentResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class ConfirmPaymentViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<ConfirmPaymentResponse>>()

    /**
     * Holds the result of reporting the Stripe outcome; it is kept apart from responseCD so the
     * two calls never overwrite each other's value.
     */
    private val _responseSF = MutableLiveData<NetworkResult<StripePaymentResp>>()
    val responseSF: LiveData<NetworkResult<StripePaymentResp>> = _responseSF

    private val _responseCD = MutableLiveData<NetworkResult<CharityDetailsResponse>>()
    val responseCD: LiveData<NetworkResult<CharityDetailsResponse>> = _responseCD

    /**
     * confirmPayment, refreshToken and getStripeKeys return the repository's cold flows for the
     * caller to collect in its own scope; each collection sends the request again.
     */
    suspend fun confirmPayment(request: ConfirmPaymentRequest) =
        repository.confirmPayment(request)

    /**
     * Declared suspend, so it can only be called from a coroutine, even though collecting the
     * result is left to the caller.
     */
    suspend fun refreshToken(request: RefreshTokenRequest) =
        repository.refreshToken(request)

    suspend fun getStripeKeys(request: StripeKeyRequest) =
        repository.getStripeKeys(request)

    /**
     * Launched in viewModelScope, so the report survives a configuration change of the screen but
     * is cancelled when the view model is cleared.
     */
    fun stripePaymentSuccessOrFail(request: StripePaymentSuccessOrFail) = viewModelScope.launch {
        repository.stripePaymentSuccessOrFail(request).collect { values ->
            _responseSF.value = values
        }
    }

    /**
     * As with stripePaymentSuccessOrFail, each emission is set on the main thread, and repeated
     * calls are not cancelled.
     */
    fun getCharityDetails(request: CharityDetailsRequest) = viewModelScope.launch {
        repository.getCharityDetails(request).collect { values ->
            _responseCD.value = values
        }
    }
}
