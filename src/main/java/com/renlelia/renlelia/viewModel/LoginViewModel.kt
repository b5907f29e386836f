/*
 * Sends a login request through the repository and exposes each emitted result as LiveData for
 * observers to read. Collection runs in viewModelScope, so it stops when the view model is
 * cleared.
 */
package com.renlelia.renlelia.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.renlelia.renlelia.model.request.LoginRequest
import com.renlelia.renlelia.model.response.LoginResponse
import com.renlelia.renlelia.repository.Repository
import com.renlelia.renlelia.util.NetworkResult

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repository: Repository,
    application: Application
) : AndroidViewModel(application) {
    var _response: MutableLiveData<NetworkResult<LoginResponse>> = MutableLiveData()
    /**
     * Captured once from _response, so if _response is reassigned later, observers of response
     * stay on the old instance.
     */
    var response: LiveData<NetworkResult<LoginResponse>> = _response

    fun login(request: LoginRequest) = viewModelScope.launch {
        repository.login(request).collect { values ->
            _response.value = values
        }
    }
}
