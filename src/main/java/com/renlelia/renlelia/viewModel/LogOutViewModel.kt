/*
 * Runs a logout call on the view model's coroutine scope and republishes each result the
 * repository emits through LiveData, so observers of response see every emitted value in order.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.DeleteAccountRequest
import com.renlelia.renlelia.model.response.CommonResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LogOutViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {
    val _response = MutableLiveData<NetworkResult<CommonResponse>>()
    val response: LiveData<NetworkResult<CommonResponse>> = _response

    /**
     * Returns the launched Job, and each call starts its own collection, so overlapping calls can
     * interleave their values on the same LiveData.
     */
    fun logout(request: DeleteAccountRequest) = viewModelScope.launch {
        repository.logout(request).collect { values ->
            _response.value = values
        }
    }
}
