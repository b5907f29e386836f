/*
 * Asks the repository to resend a verification message and passes its results to observers.
 * resendVerification collects the repository's stream in viewModelScope and stores each
 * NetworkResult in _response, which response exposes as read-only LiveData.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.ResendVerificationRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ResendVerificationViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    /**
     * Assigning value directly works because viewModelScope runs on the main thread, and the
     * coroutine is cancelled when the ViewModel is cleared.
     */
    fun resendVerification(request: ResendVerificationRequest): Job = viewModelScope.launch {
        repository.resendVerification(request).collect {
            _response.value = it
        }
    }
}
