/*
 * Runs the verification request for the UI and republishes each LoginResponse result that the
 * repository flow emits through response, in the order emitted.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.VerifyRequest
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import javax.inject.Inject

import kotlinx.coroutines.launch

class VerifyViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<LoginResponse>>()
    val response: LiveData<NetworkResult<LoginResponse>> = _response

    /**
     * Each call starts a new coroutine, so calls made before an earlier one finishes collect side
     * by side and all write to the same _response.
     */
    fun verify(verifyRequest: VerifyRequest) = viewModelScope.launch {
        repository.verify(verifyRequest).collect {
            _response.value = it
        }
    }

}
