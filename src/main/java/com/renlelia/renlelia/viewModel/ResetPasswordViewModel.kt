/*
 * Sends a password reset request through the repository and shows its results to the UI through
 * LiveData. resetPassword collects the repository's stream in viewModelScope and writes every
 * NetworkResult into _response, which response exposes as read-only LiveData.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.ResetPasswordRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {

    /**
     * _response is public, so code outside this class can also set or clear the value that
     * response reports.
     */
    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Job = viewModelScope.launch {
        repository.resetPassword(resetPasswordRequest).collect {
            _response.value = it

        }
    }
}
