/*
 * Requests donation data from the repository with a LangTokenRequest and pushes each emitted
 * result into LiveData. LiveData keeps the latest value, so observers that subscribe later still
 * receive it.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.LangTokenRequest
import com.renlelia.renlelia.model.response.MyDonationResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class MyDonationViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {
    val _response = MutableLiveData<NetworkResult<MyDonationResponse>>()
    val response: LiveData<NetworkResult<MyDonationResponse>> = _response

    /**
     * The Job returned by launch is cancelled along with viewModelScope when the view model is
     * cleared, which ends collection before any further results arrive.
     */
    fun myDonation(langTokenRequest: LangTokenRequest) = viewModelScope.launch {
        repository.myDonation(langTokenRequest).collect { values ->
            _response.value = values
        }
    }
}
